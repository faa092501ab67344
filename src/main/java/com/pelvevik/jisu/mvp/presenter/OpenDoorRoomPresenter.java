/*
 * Loads the room list with one unpaged request and drives the view's loading, empty, failure and
 * list states. loadDate clears the view and starts a READLIST request. readData sends the same
 * request whatever post type it is given, and the callbacks use that type only to decide how the
 * view is updated. There is no page counter, so a LOADMORE fetches the whole list again and passes
 * it to loadDataSucc like any other reply.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.jisu.mvp.model.OpenDoorRoomBean;
import com.pelvevik.jisu.mvp.view.IOpenDoorRoomMvpView;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenDoorRoomPresenter extends BasePresenter<IOpenDoorRoomMvpView> implements OnDataCallbackListener {

    /**
     * Tags passed to BaseObserver and returned as requestType. Only REFRESH clears the list on
     * success, and LOADMORE never shows the no-data state.
     */
    public static final int POST_TYPE_READLIST = 1;//加载列表(页面初次加载)
    public static final int POST_TYPE_READLIST_LOADMORE = 2;//加载获取到新的数据
    public static final int POST_TYPE_READLIST_REFRESH = 3;//加载列表刷新


    private Subscription mSubscription;
    @Inject
    AppApi appApi;

    @Inject
    public OpenDoorRoomPresenter(IOpenDoorRoomMvpView mRootView) {
        super(mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void loadDate(){
        //加载进度显示
        mRootView.showLoading();
        //初始化列表状态
        mRootView.clearRecyclerView();
        //加载数据
        readData(POST_TYPE_READLIST);
    }
    /**
     * 查询Data
     */
    public void readData(int postType) {

        // Cancelling the earlier call means only the latest request reaches the callbacks.
        if (mSubscription != null)
            mSubscription.unsubscribe();

        String url = HrefLinksDB.queryUrlByRel("dosser/index/change/room_list");

        // The request carries no parameters beyond the URL, so postType changes only how the reply
        // is shown.
        mSubscription = appApi.getOpenDoorRoomList(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType, this, null));

    }



    //=============================接口反馈=====================================/
    @Override
    public void loadFail(String err, int requestType, Object obj) {
        // A detached view drops the failure. Only a refresh has its indicator stopped here. Every
        // list type gets a toast and the failure state with the same error text.
        if (mRootView == null) {
            return;
        }
        switch (requestType) {
            case POST_TYPE_READLIST:
            case POST_TYPE_READLIST_LOADMORE:
            case POST_TYPE_READLIST_REFRESH:
                if (requestType == POST_TYPE_READLIST_REFRESH) {
                    mRootView.setRefreshFalse();
                }
                mRootView.showToast(err);
                mRootView.showLoadFail(err);
                break;
        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int requestType, Object obj) {
        if (mRootView == null) {
            return;
        }
        switch (requestType) {
            case POST_TYPE_READLIST:
            case POST_TYPE_READLIST_LOADMORE:
            case POST_TYPE_READLIST_REFRESH:
                // The refresh indicator is stopped for every list type before the rows are
                // handled.
                mRootView.setRefreshFalse();
                getListSuccess(response, requestType);
                break;
        }
    }

    /**
     * 获取房间列表的成功方法
     *
     * @param response    统一的返回实体 类
     * @param requestType 请求类型
     */
    private void getListSuccess(BaseResponse response, int requestType) {
        List<OpenDoorRoomBean> list = response.getList(OpenDoorRoomBean.class);

        //若是 刷新, 清空页面
        if (requestType == POST_TYPE_READLIST_REFRESH) {
            // Clearing before the empty check means a refresh that returns nothing ends with an
            // empty list and the no-data state.
            mRootView.clearRecyclerView();
        }
        // Unlike the paged record list, nothing toggles load-more here. An empty LOADMORE reply
        // leaves the shown rows and the view state untouched.
        if (JListKit.isEmpty(list)) {//加载不到数据

            switch (requestType) {
                case POST_TYPE_READLIST_REFRESH:
                case POST_TYPE_READLIST:
                    mRootView.showNoData();//无数据
                    break;
            }
        } else {
            mRootView.showLoadSuccess();//有数据
            mRootView.loadDataSucc(list);
        }
    }


}
