/*
 * Loads a list of EquRoomBean items from a URL looked up by rel and feeds it to an
 * IRoomDeviceListMvpView. loadRoomDeviceList runs the call on the IO scheduler and receives the
 * result on the main thread through a BaseObserver tagged TYPE_GET_ROOM_DEVICE. Each callback
 * first stops the view's refresh indicator, then shows the list, an empty state or the failure
 * message.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.model.EquRoomBean;
import com.pelvevik.moduleequ.mvp.view.IRoomDeviceListMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomDeviceListPresenter extends BasePresenter<IRoomDeviceListMvpView> implements OnDataCallbackListener {
    @Inject
    public RoomDeviceListPresenter(IRoomDeviceListMvpView rootView) {
        super(rootView);
    }

    public static final int TYPE_GET_ROOM_DEVICE = 0x01;

    @Inject
    EquApi equApi;

    /**
     * Holds the request in flight; loadRoomDeviceList unsubscribes it before each reload, so only
     * the latest load reaches the view.
     */
    private Subscription mSubscription;

    public void loadRoomDeviceList() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // No progress dialog is opened here, yet loadFail still calls dismissProgressDialog; both
        // outcomes call setRefreshFalse.
        String url = HrefLinksDB.queryUrlByRel("dosser/show_devices/can_repair_room_devices");
        mSubscription = equApi.getEquRoomList(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ROOM_DEVICE, this, null));
    }

    @Override
    public void loadFail(String msg, int requestType, Object tag) {
        // If the view is gone by the time the response arrives, the callback returns without
        // touching it.
        if (mRootView == null) {
            return;
        }
        if (requestType == TYPE_GET_ROOM_DEVICE) {
            mRootView.setRefreshFalse();
            mRootView.showLoadFail(msg);
            mRootView.dismissProgressDialog();
        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int requestType, Object tag) {
        if (mRootView == null) {
            return;
        }
        if (requestType == TYPE_GET_ROOM_DEVICE) {
            getRoomDeviceListSucc(t);
        }
    }

    private void getRoomDeviceListSucc(BaseResponse<EquRoomBean> t) {

        // The response's list is read as EquRoomBean items, and the isEmpty check below decides
        // between the no-data state and the list.
        List<EquRoomBean> allItems = t.getList(EquRoomBean.class);
        // Refresh is reset before the empty check, so the indicator stops on both the no-data path
        // and the data path.
        mRootView.setRefreshFalse();
        //此处有数据返回可能为空

        if (JListKit.isEmpty(allItems)) {

            // A list with no items shows the no-data state and returns before showLoadSuccess, so
            // getRoomListSucc never receives an empty list.
            mRootView.showNoData();
            return;
        }

        mRootView.showLoadSuccess();
        mRootView.getRoomListSucc(allItems);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
