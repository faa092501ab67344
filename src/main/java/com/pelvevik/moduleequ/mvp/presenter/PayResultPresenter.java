/*
 * Polls the server for the pay state of the view's order and reports the outcome to an
 * IPayResultMvpView. queryOrderPayState fills the order id into a URL looked up by rel, runs the
 * call on the IO scheduler and delivers the result on the main thread. Delivery goes through a
 * BaseObserver tagged TYPE_GET_PAY_RESULT, which calls back loadSuccessBackData or loadFail. The
 * success path sends the query again until the state is final, so one progress dialog stays open
 * across the whole polling loop.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.model.pay.OrderStateBean;
import com.pelvevik.moduleequ.mvp.view.IPayResultMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayResultPresenter extends BasePresenter<IPayResultMvpView> implements OnDataCallbackListener {

    @Inject
    public PayResultPresenter(IPayResultMvpView rootView) {
        super(rootView);
    }

    public static final int TYPE_GET_PAY_RESULT = 0x01;

    @Inject
    EquApi equApi;

    /**
     * Holds the request in flight; each new query unsubscribes it first, so at most one pay-state
     * query from this presenter is active.
     */
    private Subscription mSubscription;


    public void queryOrderPayState() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("查询中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/read_service_charge/install_order_pay_state");
        // The looked-up URL is a template, and its literal {orderId} placeholder is replaced with
        // the view's order id before the call.
        url = url.replace("{orderId}",mRootView.getOrderId());

        mSubscription = equApi.getOrderState(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PAY_RESULT, this, null));
    }

    @Override
    public void loadFail(String msg, int requestType, Object tag) {
        // The view may be detached by the time the response arrives; in that case the callback
        // does nothing and the dialog is left alone.
        if (mRootView == null) {
            return;
        }
        if (requestType == TYPE_GET_PAY_RESULT){
            mRootView.dismissProgressDialog();
            mRootView.loadPayStateFail(msg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int requestType, Object tag) {
        if (mRootView == null) {
            return;
        }
        if (requestType == TYPE_GET_PAY_RESULT) {
            loadPayStateSucc(t);
        }
    }

    private void loadPayStateSucc(BaseResponse<OrderStateBean> t) {
        // A failed or empty response closes the progress dialog and reports a failure to the
        // view.
        if (t.isSuccess() && !t.isNull()) {

            OrderStateBean orderStateBean = t.getBean(OrderStateBean.class);
            // keep polling until the order reaches a final pay state
            if (orderStateBean.getPayState() < 2) {
                // With a payState of 0 or 1 a new query goes out at once, with no delay between
                // rounds, and the dialog stays open; a state of 2 or more ends the loop.
                queryOrderPayState();
            } else {
                mRootView.dismissProgressDialog();
                mRootView.loadPayStateSucc(t.getBean(OrderStateBean.class));
            }
        } else {
            mRootView.dismissProgressDialog();
            mRootView.loadPayStateFail("查询失败");
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
