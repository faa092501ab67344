/*
 * Fetches the list of rooms the user can switch authorization to, and submits a chosen room
 * change. Both requests store their subscription in the same field, so starting either one cancels
 * the other. Each request is tagged with a type code, and the success and failure callbacks branch
 * on it: list results go to the view or an empty-state message, while change results open a tip
 * dialog showing success or failure.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRoomBean;
import com.pelvevik.modulemy.mvp.view.ICheckAuthRoomsMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckAuthRoomsPresenter extends BasePresenter<ICheckAuthRoomsMvpView>
        implements OnDataCallbackListener {


    @Inject
    MyApi myApi;

    /**
     * Type codes for the room list request and the change submission.
     */
    public static final int POST_TYPE_READLIST = 0x001;
    public static final int TYPE_CHANGE_ROOM = 0x002;
    private Subscription mSubscription;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Inject
    public CheckAuthRoomsPresenter(ICheckAuthRoomsMvpView rootView) {
        super(rootView);
    }


    public void loadDate() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The progress dialog opened here is closed in whichever callback handles this request's
        // type.
        mRootView.showProgressDialog("获取中...");
        mSubscription = myApi.getChangeRoomList(HrefLinksDB.queryUrlByRel("dosser/index/change/room_list"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(POST_TYPE_READLIST, this, null));
    }

    public void changRoom() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        // The change payload is read from the view when the request is made, so it reflects the
        // user's current choice.
        mSubscription = myApi.changeRoom(HrefLinksDB.queryUrlByRel("dosser/create/change/room_change"), mRootView.getChangeRoom())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CHANGE_ROOM, this, null));
    }


    @Override
    public void loadFail(String msg, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        // A list failure shows a load-fail state with the server message.
        if (type == POST_TYPE_READLIST) {
            mRootView.dismissProgressDialog();
            mRootView.showLoadFail(msg);
        }
        if(type==TYPE_CHANGE_ROOM){
            mRootView.dismissProgressDialog();
            // The last argument is a tag string the view receives with the dialog, distinguishing
            // a failed change from a successful one.
            mRootView.showTipDialog("变更失败",msg,R.mipmap.icon_fail,"changeFail");
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        if (type == POST_TYPE_READLIST) {
            mRootView.dismissProgressDialog();
            getListSuccess(response);
        }
        if (type == TYPE_CHANGE_ROOM) {
            mRootView.dismissProgressDialog();
            // Success shows an empty message, with a distinct icon and tag from the failure
            // dialog.
            mRootView.showTipDialog("变更成功","",R.mipmap.icon_succ,"changeSucc");
        }
    }

    private void getListSuccess(BaseResponse response) {
        List<ChangeAuthRoomBean> changeRoomBeans = response.getList(ChangeAuthRoomBean.class);
        // An empty or missing list shows the no-data message and returns early, so the view never
        // gets an empty list to display.
        if(JListKit.isEmpty(changeRoomBeans)){
            mRootView.showNoData("暂无可用房屋");
            return;
        }
        mRootView.showLoadSuccess();
        mRootView.loadDataSucc(changeRoomBeans);
    }
}
