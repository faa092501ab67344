/*
 * Loads the payment detail for the view's order and hands it to an IPaymentDetailMvpView.
 * getPayDetail shows a progress dialog and sends the order id to a URL looked up by rel, on the IO
 * scheduler. The result comes back on the main thread through a BaseObserver tagged
 * TYPE_GET_PAY_DETAIL. Both loadSuccessBackData and loadFail close the dialog before passing on
 * the data or the error message.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.model.PaymentDetailBean;
import com.pelvevik.moduleequ.mvp.view.IPaymentDetailMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentDetailPresenter extends BasePresenter<IPaymentDetailMvpView> implements OnDataCallbackListener {

    public static final int TYPE_GET_PAY_DETAIL = 0x01;

    @Inject
    EquApi equApi;

    /**
     * Holds the request in flight; getPayDetail unsubscribes it before starting another, so a
     * repeated call drops the earlier response.
     */
    private Subscription mSubscription;

    @Inject
    public PaymentDetailPresenter(IPaymentDetailMvpView rootView) {
        super(rootView);
    }


    public void getPayDetail() {
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/read_pay_detail/install_order");
        mSubscription = equApi.getPaymentDetailList(url, mRootView.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PAY_DETAIL, this, null));
    }

    @Override
    public void loadFail(String msg, int requestType, Object tag) {
        // A detached view makes the callback a no-op, so neither the dialog nor a toast is
        // touched.
        if(mRootView==null) {
            return;
        }
        if(requestType == TYPE_GET_PAY_DETAIL){
            mRootView.dismissProgressDialog();
            mRootView.showToast(msg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int requestType, Object tag) {
        if(mRootView==null) {
            return;
        }
        if(requestType == TYPE_GET_PAY_DETAIL){
            mRootView.dismissProgressDialog();
            getDetailSuccess(t);
        }
    }

    private void getDetailSuccess(BaseResponse<PaymentDetailBean> t) {

        // When isSuccess is false the view is told nothing; the dialog was already closed in
        // loadSuccessBackData, so the screen simply stays as it was.
        if(t.isSuccess()){
            PaymentDetailBean bean = t.getBean(PaymentDetailBean.class);
            //初始化详情
            mRootView.loadDateSucc(bean);
        }

    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
