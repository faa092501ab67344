/*
 * Drives the check-in-again screen through three requests that share one subscription:
 * loadRoomList fetches today's rooms, checkInAgain submits a ChangeRoomBean, and editOrderState
 * posts a new state for an order. Each request resolves its URL through HrefLinksDB, runs the
 * WorkApi call on the io scheduler with results on the main thread, and tags its BaseObserver with
 * a TYPE_ constant. loadSuccessBackData and loadFail branch on that constant. Starting any request
 * unsubscribes the previous one, so only the latest request can reach the view.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.ChangeRoomBean;
import com.pelvevik.modulework.mvp.model.CheckInBean;
import com.pelvevik.modulework.mvp.model.OrderEditStateBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.view.ICheckInAgainMvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 再次入住界面
 */
public class CheckInAgainPresenter extends BasePresenter<ICheckInAgainMvpView> implements OnDataCallbackListener {

    public static final int TYPE_GET_ROOMS = 1;//获取房间列表
    public static final int TYPE_CHECKIN_AGAIN = 2;//再次办理入住
    public static final int TYPE_EDIT_ORDER_STATE = 3;//修改订单状态
    /**
     * Holds the last room list received. It is null until loadRoomList first succeeds and is
     * replaced on each later success.
     */
    List<RoomListBean> allRooms;
    private Subscription mSubscription;

    @Inject
    public CheckInAgainPresenter(ICheckInAgainMvpView rootView) {
        super(rootView);
    }

    @Inject
    WorkApi workApi;

    public void loadRoomList() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取数据中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/index/room_check_info");
        // Today's date is read when the call is made, so a screen left open past midnight fetches
        // the new day.
        mSubscription = workApi.getCheckInRooms(url, DateUtils.getNowDateYMD(), new ArrayList<>(), new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ROOMS, this, null));

    }

    /**
     * 再次办理入住接口
     */
    public void checkInAgain(ChangeRoomBean bean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/check_order_once_again");
        mSubscription = workApi.checkInAgain(url, bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CHECKIN_AGAIN, this, null));
    }

    /**
     * 编辑订单state
     */
    public void editOrderState(String orderId, int state) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        // The order id fills the {id} placeholder, and a null orderId makes String.replace throw.
        String url = HrefLinksDB.queryUrlByRel("dosser/update/check_in_order").replace("{id}", orderId);
        mSubscription = workApi.editOrderState(url, new OrderEditStateBean(state))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_EDIT_ORDER_STATE, this, state));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void loadFail(String message, int type, Object data) {
        if (mRootView != null) {
            if (type == TYPE_GET_ROOMS) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }
            // A failed check-in-again is reported through checkInAgainError with false and no
            // order id, while the other two failures show a toast.
            if (type == TYPE_CHECKIN_AGAIN) {
                mRootView.dismissProgressDialog();
                mRootView.checkInAgainError(false, null, message);
            }
            if (type == TYPE_EDIT_ORDER_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object data) {
        if (mRootView != null) {
            if (type == TYPE_GET_ROOMS) {
                mRootView.dismissProgressDialog();
                getListSuccess(response);
            }
            if (type == TYPE_CHECKIN_AGAIN) {
                checkAgainSucc(response);
            }
            if (type == TYPE_EDIT_ORDER_STATE) {
                mRootView.dismissProgressDialog();
                // This message is shown for any state value sent, since the response is not
                // inspected.
                mRootView.showToast("退房成功，可继续办理入住");
            }
        }
    }

    /**
     * Branches on the bean's state. State 1 reports success. State 2 reports an error with true
     * and the order id. State 3 reports an error with false only when there is a message. For any
     * other state, for a state-3 bean without a message, or for a null bean, the view only sees
     * the dialog close.
     */
    private void checkAgainSucc(BaseResponse<CheckInBean> response) {
        mRootView.dismissProgressDialog();
        CheckInBean bean = response.getBean(CheckInBean.class);
        if (bean != null && bean.getState() == 1) {
            mRootView.checkInAgainSucc();
        } else if (bean != null && bean.getState() == 2) {
            mRootView.checkInAgainError(true, bean.getOrderId(), bean.getMessage());
        } else if (bean != null && bean.getState() == 3 && !TextUtils.isEmpty(bean.getMessage())) {
            mRootView.checkInAgainError(false, bean.getOrderId(), bean.getMessage());
        }
    }

    private void getListSuccess(BaseResponse response) {
        // allRooms is assigned even when the list is empty, but the view is told only about a
        // non-empty list.
        allRooms = response.getList(RoomListBean.class);
        if (!JListKit.isEmpty(allRooms)) {
            mRootView.loadDataSucc(allRooms);
        }
    }

    /**
     * Returns place names in the same order as allRooms, so a position here matches the same room
     * there. With no rooms it returns an empty list.
     */
    public List<String> getAllRoomsStr() {
        List<String> list = new ArrayList<>();
        if (JListKit.isEmpty(allRooms)) {
            return new ArrayList<>();
        }
        for(RoomListBean bean : allRooms) {
            list.add(bean.getPlaceName());
        }
        return list;
    }
}
