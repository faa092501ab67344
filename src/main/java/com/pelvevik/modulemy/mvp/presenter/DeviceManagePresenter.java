/*
 * Drives a screen that lists login devices and lets the user rename or delete one. Each request
 * method cancels any pending request, shows a progress dialog, looks up its endpoint URL in
 * HrefLinksDB by a rel key, and subscribes a BaseObserver tagged with one of the TYPE_ codes.
 * Results come back through loadSuccessBackData or loadFail, which branch on that code. After a
 * successful rename or delete, getDeviceList runs again so the list on screen is refreshed. All
 * three requests share mSubscription, so starting any of them cancels whichever one is still
 * pending.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.DeviceBean;
import com.pelvevik.modulemy.mvp.model.UpdateDeviceParams;
import com.pelvevik.modulemy.mvp.view.IDeviceManageMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnDataCallbackListener so that the BaseObserver instances it creates can report to
 * it; the TYPE_ constants tell the callbacks which request finished.
 */
public class DeviceManagePresenter extends BasePresenter<IDeviceManageMvpView> implements OnDataCallbackListener {

    //获取设备列表
    public static final int TYPE_GET_DEVICELIST = 1;
    //删除设备
    public static final int TYPE_DELETE_DEVICE = 2;
    //修改设备名称
    public static final int TYPE_UPDATE_DEVICE = 3;


    /**
     * Filled in by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    MyApi myApi;

    /**
     * Holds only the most recent request, so the next call can cancel it.
     */
    private Subscription mSubscription;

    @Inject
    public DeviceManagePresenter(IDeviceManageMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList() {
        // Cancelling here keeps an older response from reaching the callbacks after a newer
        // request has started.
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mRootView.showProgressDialog("加载中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/index/login_device");
        // Because of subscribeOn the network call runs on an io thread, and because of observeOn
        // the callbacks run on the main thread, where the view may be touched.
        mSubscription = myApi.getDeviceList(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_DEVICELIST, this, null));
    }
    /**
     * 修改设备名称
     *
     * @param deviceId
     * @param deviceName
     */
    public void updateDeviceName(String deviceId, String deviceName) {
        if(mSubscription != null)
            mSubscription.unsubscribe();
        mRootView.showProgressDialog("修改中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/login_device");
        // The URL template holds an "{id}" placeholder; with deviceId "42", the "{id}" is replaced
        // by 42.
        url = url.replace("{id}", deviceId);
        mSubscription = myApi.updateDeviceName(url, getUpdateDeviceParams(deviceName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UPDATE_DEVICE, this, null));
    }

    /**
     * 删除设备
     *
     * @param deviceId
     */
    public void deleteDevice(String deviceId) {
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mRootView.showProgressDialog("删除中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/delete/login_device");
        url = url.replace("{id}", deviceId);
        mSubscription = myApi.deleteDevice(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_DELETE_DEVICE, this, null));
    }

    /**
     * Wraps the new name in the request body object that updateDeviceName sends.
     */
    private UpdateDeviceParams getUpdateDeviceParams(String deviceName) {
        UpdateDeviceParams params = new UpdateDeviceParams();
        params.setDeviceName(deviceName);
        return params;
    }

    @Override
    public void loadFail(String message, int type, Object object) {
        // The view may be gone by the time the response arrives; in that case the result is
        // dropped.
        if (mRootView == null) return;
        // A failed list load shows the empty state, clears the old rows and shows the error
        // message in a toast.
        if (type == TYPE_GET_DEVICELIST) {
            mRootView.dismissProgressDialog();
            mRootView.showNoData("获取设备列表失败");
            mRootView.clearRecyclerView();
            mRootView.showToast(message);
        } else if (type == TYPE_UPDATE_DEVICE || type == TYPE_DELETE_DEVICE) {
            mRootView.dismissProgressDialog();
            mRootView.showToast(message);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T model, int type, Object msg) {
        if (mRootView == null) return;
        if (type == TYPE_GET_DEVICELIST) {
              // A response can arrive but still report failure through isSuccess; that case gets
              // the same empty state and cleared list as a failed load.
              if (model.isSuccess()) {
                  mRootView.dismissProgressDialog();
                  getListSuccess(model);
              } else {
                  mRootView.dismissProgressDialog();
                  mRootView.showNoData("获取登录设备列表失败");
                  mRootView.clearRecyclerView();
              }
        } else if (type == TYPE_UPDATE_DEVICE || type == TYPE_DELETE_DEVICE) {
            mRootView.dismissProgressDialog();
            // Reloads the list; getDeviceList opens a new progress dialog and replaces
            // mSubscription.
            getDeviceList();
        }
    }

    /**
     * Parses the response into DeviceBean rows. An empty list shows the "no devices" state. A
     * parse exception is only printed, which leaves the view unchanged with its dialog already
     * closed.
     */
    private void getListSuccess(BaseResponse model) {
        try {
            List<DeviceBean> list = model.getList(DeviceBean.class);
            if (!JListKit.isEmpty(list)) {
                mRootView.showLoadSuccess();
                mRootView.getDeviceListSucc(list);
            } else {
                mRootView.showNoData("暂无登录设备");
                mRootView.clearRecyclerView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
