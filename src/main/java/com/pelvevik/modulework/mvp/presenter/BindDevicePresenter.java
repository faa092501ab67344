/*
 * Binds a door lock to a room for its view. bindLock cancels any earlier request, checks that a
 * device number was entered and shows a progress dialog. It then fills the room id into the URL
 * from HrefLinksDB and sends the view's IMEI through WorkApi on the io scheduler. The callbacks
 * keyed by TYPE_BIND_LOCK close the dialog and report the outcome.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.view.IBindDeviceMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 绑定设备界面
 * </pre>
 */
public class BindDevicePresenter extends BasePresenter<IBindDeviceMvpView> implements OnDataCallbackListener {

    public static final int TYPE_BIND_LOCK = 1;//绑定门锁
    private Subscription mSubscription;

    @Inject
    public BindDevicePresenter(IBindDeviceMvpView rootView) {
        super(rootView);
    }

    @Inject
    WorkApi workApi;

    /**
     * 绑定门锁
     */
    public void bindLock() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Validation runs after the previous request is cancelled, so a failed check still drops
        // any bind that was already in flight.
        String msg = check();
        if (!TextUtils.isEmpty(msg)) {
            mRootView.showToast(msg);
            return;
        }
        mRootView.showProgressDialog("绑定中...");
        // getRoomId must not return null here, since String.replace throws NullPointerException on
        // a null replacement.
        String url = HrefLinksDB.queryUrlByRel("dosser/bind/lock").replace("{roomId}", mRootView.getRoomId());
        mSubscription = workApi.bindLock(url, mRootView.getImei())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_BIND_LOCK, this, null));
    }

    /**
     * Returns "" for valid input and the error text otherwise. bindLock treats any non-empty
     * result as a failure and sends no request.
     */
    private String check() {
        String msg = "";
        if (TextUtils.isEmpty(mRootView.getImei())) {
            msg = "请输入设备编号或扫描设备二维码";
            return msg;
        }
        return msg;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void loadFail(String message, int type, Object data) {
        if (mRootView != null) {
            if (type == TYPE_BIND_LOCK) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object data) {
        if (mRootView != null) {
            if (type == TYPE_BIND_LOCK) {
                mRootView.dismissProgressDialog();
                // A response can arrive here and still report failure through isSuccess. That case
                // gets its own message, and only a successful response calls bindLockSucc.
                if (response.isSuccess()) {
                    mRootView.showToast("绑定成功！");
                    mRootView.bindLockSucc();
                } else {
                    mRootView.showToast("绑定失败，请确认设备编号正确后重试！");
                }
            }
        }
    }
}
