/*
 * Drives the room-type management screen. Each public method looks up an endpoint by rel name,
 * fills any {id} placeholder from the bean, and runs the WorkApi call on the IO scheduler with the
 * result delivered on the main thread. BaseObserver passes the outcome to loadFail or
 * loadSuccessBackData, tagged with one of the four request codes, and the code picks the view
 * update. All requests share one subscription, so starting any request cancels the one still
 * pending; for example, a delete sent while the list is loading drops the list result.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.view.IRoomTypeListMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomTypeListPresenter extends BasePresenter<IRoomTypeListMvpView> implements OnDataCallbackListener {
    /**
     * Request codes given to BaseObserver and handed back as postType, so the callbacks can tell
     * which request finished.
     */
    public static final int GET_ROOM_TYPE_LIST = 1;
    public static final int ADD_ROOM_TYPE = 2;
    public static final int EDIT_ROOM_TYPE = 3;
    public static final int DELETE_ROOM_TYPE = 4;
    @Inject
    WorkApi workApi;
    private Subscription mSubscription;

    @Inject
    public RoomTypeListPresenter(IRoomTypeListMvpView rootView) {
        super(rootView);
    }

    /**
     * Makes the same list request as readDate but shows a progress dialog first; both callbacks
     * dismiss it.
     */
    public void loadDate() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_room_type");
        mSubscription = workApi.getRoomTypesList(url).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(GET_ROOM_TYPE_LIST,this,null));
    }

    /**
     * Reloads without a dialog; the callbacks still call dismissProgressDialog.
     */
    public void readDate() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_room_type");
        mSubscription = workApi.getRoomTypesList(url).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(GET_ROOM_TYPE_LIST,this,null));
    }

    public void updateRoomType(RoomTypeBean roomTypeBean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/update/lrs_room_type");
        url = url.replace("{id}",roomTypeBean.getId());
        // The id is carried in the URL only, so a copy of the bean is sent with its id cleared.
        // The caller's object keeps its id.
        RoomTypeBean body = JSON.parseObject(JSON.toJSONString(roomTypeBean), RoomTypeBean.class);
        body.setId("");
        mSubscription = workApi.updateRoomType(url,body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(EDIT_ROOM_TYPE,this,null));
    }

    /**
     * The id travels only in the URL, and no body is sent.
     */
    public void deleteRoomType(RoomTypeBean roomTypeBean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/delete/lrs_room_type");
        url = url.replace("{id}",roomTypeBean.getId());
        mSubscription = workApi.deleteRoomType(url).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(DELETE_ROOM_TYPE,this,null));
    }

    /**
     * The bean is sent as given, and the create URL is used exactly as looked up, with no {id}
     * substitution.
     */
    public void addRoomType(RoomTypeBean roomTypeBean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_room_type");
        mSubscription = workApi.addRoomType(url,roomTypeBean).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(ADD_ROOM_TYPE,this,null));
    }

    @Override
    public void loadFail(String s, int postType, Object o) {
        // With no view attached the result is dropped. Otherwise the dialog is dismissed for every
        // code, including requests that never showed one.
        if (mRootView != null) {
            mRootView.dismissProgressDialog();
            if (postType == GET_ROOM_TYPE_LIST) {
                mRootView.showToast(s);
            } else if (postType == EDIT_ROOM_TYPE) {
                mRootView.showToast(s);
            } else if (postType == ADD_ROOM_TYPE) {
                mRootView.showToast(s);
            } else if (postType == DELETE_ROOM_TYPE) {
                mRootView.showToast(s);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int postType, Object o) {
        if (mRootView != null) {
            mRootView.dismissProgressDialog();
            if (postType == GET_ROOM_TYPE_LIST) {
                getRoomTypeSucc(response);
            } else if (postType == EDIT_ROOM_TYPE) {
                // Edit, add and delete pass only a message to the view; no data from the response
                // reaches it for these three.
                mRootView.roomTypeOptionSucc("修改成功");
            } else if (postType == ADD_ROOM_TYPE) {
                mRootView.roomTypeOptionSucc("新增成功");
            } else if (postType == DELETE_ROOM_TYPE) {
                mRootView.roomTypeOptionSucc("删除成功");
            }
        }

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    private void getRoomTypeSucc(BaseResponse<RoomTypeBean> baseResponse) {
        List<RoomTypeBean> dataList = baseResponse.getList(RoomTypeBean.class);
        // An empty or missing list is passed on too, so the view drops the room types it showed.
        mRootView.loadDateSucc(dataList);
    }
}
