/*
 * Sends edited order details to the server. editOrderInfo copies the view's bean into
 * editOrderInfoBean and validates it with check. On an error it shows the message and stops;
 * otherwise it shows a progress dialog and submits the bean. The reply arrives through
 * loadSuccessBackData, which tells the view the edit succeeded, or loadFail, which shows a failure
 * tip dialog with the server message.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.EditOrderInfoBean;
import com.pelvevik.modulework.mvp.view.IEditOrderInfoMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditOrderInfoPresenter extends BasePresenter<IEditOrderInfoMvpView> implements OnDataCallbackListener {
    public static final int TYPE_EDIT_ORDER = 1;

    @Inject
    WorkApi workApi;
    private Subscription mSubscription;

    /**
     * Holds the bean read from the view; check validates this field, so editOrderInfo sets it
     * first.
     */
    EditOrderInfoBean editOrderInfoBean;

    @Inject
    public EditOrderInfoPresenter(IEditOrderInfoMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void editOrderInfo() {

        editOrderInfoBean = mRootView.getEditOrderInfoBean();

        // An empty string means the bean passed; any other text is toasted and nothing is sent.
        String msg = check();
        if (!TextUtils.isEmpty(msg)) {
            mRootView.showToast(msg);
            return;
        }

        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/order_info");
        // Subscribed on io and observed on the main thread, so the callbacks can update the view
        // directly.
        mSubscription = workApi.editOrderInfo(url, editOrderInfoBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_EDIT_ORDER, this, null));
    }

    /**
     * Returns an error message, or "" when the bean is acceptable.
     */
    private String check() {
        if (editOrderInfoBean == null) {
            mRootView.getEditOrderInfoBean();
        }

        // Money totals of 10000000 and above are rejected: 9999999 passes, 10000000 returns the
        // message.
        if (editOrderInfoBean.getMoneyTotal() >= 10000000) {
            return "订单金额必须小于一千万";
        }



        return "";
    }

    @Override
    public void loadFail(String msg, int type, Object extir) {
        if (mRootView == null) return;

        switch (type) {
            case TYPE_EDIT_ORDER:
                // Shows a tip dialog with the fail icon, the server message and an empty last
                // argument.
                mRootView.showTipDialog("修改失败",msg, R.mipmap.icon_fail,"");
                break;

        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object extir) {
        if (mRootView == null) return;

        switch (type) {
            case TYPE_EDIT_ORDER:
                // Success does not read the response body; the view is only told that the edit
                // succeeded.
                mRootView.editSucc();
                break;

        }
    }

}
