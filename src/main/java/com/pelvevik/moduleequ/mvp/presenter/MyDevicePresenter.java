/*
 * Loads the user's device list and runs two row actions: wifi authorization for a room and reading
 * a device's wifi password. Every request is tagged with a type, and the row actions also carry
 * the row's position boxed as an Integer. loadFail and loadSuccessBackData branch on the type and
 * unbox the position to tell the view which row the result belongs to. The list is fetched whole,
 * with no paging.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.model.DeviceWifiPsdBean;
import com.pelvevik.moduleequ.mvp.model.MyDeviceBean;
import com.pelvevik.moduleequ.mvp.model.RoomWifiAuthBean;
import com.pelvevik.moduleequ.mvp.view.IMyDeviceMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDevicePresenter extends BasePresenter<IMyDeviceMvpView> implements OnDataCallbackListener {

    @Inject
    EquApi equApi;

    /**
     * Both list request types share this subscription. A new list request cancels a pending one.
     */
    private Subscription mSubscription;

    /**
     * Wifi auth and wifi password requests share this subscription. A new one cancels a pending
     * one, but not a list load.
     */
    private Subscription mActionSubscription;

    /**
     * The two list types share their handling. The action types 4 and 5 also carry a row position
     * in the callback object.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    public static final int TYPE_AUTH = 4;
    public static final int TYPE_GET_WIFI_CODE = 5;

    @Inject
    public MyDevicePresenter(IMyDeviceMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Starts a plain load, which, unlike a refresh, does not clear the rows before the new list
     * arrives.
     */
    public void loadDate() {
        readData(POST_TYPE_READLIST);
    }

    /**
     * postType only tags the request. The endpoint takes no page or size, so both list types fetch
     * the same full list.
     */
    public void readData(int postType) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        String url = HrefLinksDB.queryUrlByRel("dosser/index/lock_info");
        mSubscription = equApi.getMyDeviceList(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType, this, null));
    }

    public void roomWifiAuth(RoomWifiAuthBean roomWifiAuthBean,int pos) {
        if (mActionSubscription != null) {
            mActionSubscription.unsubscribe();
        }
        // Both TYPE_AUTH callbacks close the dialog opened here.
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_room_wifi_auth");
        // pos is passed along unchanged so that the callbacks can report which row started the
        // action.
        mActionSubscription = equApi.roomWifiAuth(url,roomWifiAuthBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_AUTH, this, Integer.valueOf(pos)));
    }

    /**
     * devideId selects the device. Both TYPE_GET_WIFI_CODE callbacks close the dialog and pass pos
     * back to the view.
     */
    public void getDeviceWifiPsd(String devideId,int pos) {
        if (mActionSubscription != null) {
            mActionSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/show/lock_tool_password");
        mActionSubscription = equApi.getDeviceWifiPsd(url,devideId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_WIFI_CODE, this, Integer.valueOf(pos)));
    }

    @Override
    public void loadFail(String msg, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        // A list failure shows a toast and the failed state, and only a refresh also stops its
        // indicator. The checks are separate ifs, but because the types are distinct, at most one
        // branch runs.
        if(type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_REFRESH){
            if (type == POST_TYPE_READLIST_REFRESH) {
                mRootView.setRefreshFalse();
            }
            mRootView.showToast(msg);
            mRootView.showLoadFail(msg);
        }
        // An auth failure shows a fixed message instead of the server's text.
        if (type == TYPE_AUTH){
            mRootView.dismissProgressDialog();
            mRootView.showToast("设置失败");
        }
        if (type == TYPE_GET_WIFI_CODE){
            mRootView.dismissProgressDialog();
            // o is the Integer position given to BaseObserver in getDeviceWifiPsd.
            mRootView.getConfigWifiAutFail(msg,(Integer)o);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        if(type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_REFRESH){
            // On success the refresh indicator is stopped for both list types, whereas on failure
            // it is stopped only for a refresh.
            mRootView.setRefreshFalse();
            getListSuccess(data, type);
        }

        if (type == TYPE_AUTH){
            mRootView.dismissProgressDialog();
            mRootView.showToast("设置成功");
            // Passes back the position of the row the auth request was started from.
            mRootView.roomWifiAuthSucc((Integer)o);
        }

        if (type == TYPE_GET_WIFI_CODE){
            mRootView.dismissProgressDialog();
            getConfigWifiAutSucc(data,(Integer)o);
        }
    }

    private void getConfigWifiAutSucc(BaseResponse<DeviceWifiPsdBean> data,int pos){
        // The password reaches the view only when the response reports success.
        if (data.isSuccess()) {
            DeviceWifiPsdBean deviceWifiPsdBean = data.getBean(DeviceWifiPsdBean.class);
            mRootView.getConfigWifiAutSucc(deviceWifiPsdBean.getPassword(),pos);
        }
    }

    private void getListSuccess(BaseResponse data, int type) {
        List<MyDeviceBean> list = data.getList(MyDeviceBean.class);
        // A refresh clears the old rows before the new list or the empty state is shown.
        if (type == POST_TYPE_READLIST_REFRESH) {
            mRootView.clearRecyclerView();
        }
        // An empty list shows the empty state for both list types and skips loadDataSucc.
        if (JListKit.isEmpty(list)) {
            switch (type) {
                case POST_TYPE_READLIST: {
                    break;
                }
                case POST_TYPE_READLIST_REFRESH: {
                    break;
                }
                default:
                    return;

            }
            mRootView.showNoData();
            return;
        }
        mRootView.showLoadSuccess();
        mRootView.loadDataSucc(list);
    }
}
