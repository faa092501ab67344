/*
 * Places a pay order for the view's order and passes it to WeChat or Alipay. getOrderPayInfo sends
 * the order number, payment type, amount and a per-channel app id. loadSuccessBackData then routes
 * the returned PayMentResultBean by its payment type: 6 goes to payByAlipay and 5 to payByWeixin.
 * The Alipay call runs on a new thread and posts its result map back through mAlipayHandler, which
 * builds a PayResultBean for the view. On the WeChat path this class reports a result to the view
 * only when the returned data cannot be used.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.MyLog;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.model.PayMentResultBean;
import com.pelvevik.moduleequ.mvp.model.PayResult;
import com.pelvevik.moduleequ.mvp.model.PayResultBean;
import com.pelvevik.moduleequ.mvp.model.pay.WeixinPayReqBean;
import com.pelvevik.moduleequ.mvp.view.IPayMentMvpView;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentPresenter extends BasePresenter<IPayMentMvpView> implements OnDataCallbackListener {

    public static final int TYPE_GET_ORDER_PAYiNFO = 0x01;

    @Inject
    EquApi equApi;

    private Subscription mSubscription;
    //微信api
    private IWXAPI api;

    /**
     * Message.what value that marks a message as an Alipay result; the handler ignores every other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created without a Looper argument, so the Handler binds to the Looper of the thread that
     * constructs the presenter. payByAlipay's worker thread posts here so the view is touched on
     * that thread.
     */
    private Handler mAlipayHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map from PayTask.payV2 that payByAlipay sends, so the
                    // unchecked cast holds as long as only that code uses SDK_PAY_FLAG.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    PayResultBean resultBean;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        resultBean = new PayResultBean(1,
                                mRootView.getPaymentAmount(), mRootView.getOrderNum());
                    } else {
                        // Any other status, including a missing one, produces type 2, with
                        // payResult.getResult() in the slot that the success branch fills with the
                        // amount.
                        resultBean = new PayResultBean(2,
                                payResult.getResult(), mRootView.getOrderNum());
                    }
                    mRootView.payResult(resultBean);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Inject
    public PaymentPresenter(IPayMentMvpView rootView) {
        super(rootView);
    }

    public void getOrderPayInfo() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        //获取支付渠道appid
        String appId = "";
        // Types 5 and 6 each select their own app id string; any other type sends an empty string.
        if (mRootView.getPaymentType() == 5) {
            appId = "YOUR_WECHAT_APP_ID";
        } else if (mRootView.getPaymentType() == 6) {
            appId = "YOUR_ALIPAY_APP_ID";
        }

        mRootView.showProgressDialog("获取中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/read_service_charge/install_order_pay_info");
        mSubscription = equApi.getPayInfo(url,
                mRootView.getOrderNum(),
                mRootView.getPaymentType(),
                mRootView.getPaymentAmount(),
                appId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ORDER_PAYiNFO, this, null));
    }

    @Override
    public void loadFail(String msg, int requestType, Object tag) {
        if (mRootView == null) {
            return;
        }
        // On failure the view gets a toast, and the dialog opened by getOrderPayInfo is closed.
        if (requestType == TYPE_GET_ORDER_PAYiNFO) {
            mRootView.showToast(msg);
            mRootView.dismissProgressDialog();
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int requestType, Object tag) {
        if (mRootView == null) {
            return;
        }
        if (requestType == TYPE_GET_ORDER_PAYiNFO) {
            mRootView.dismissProgressDialog();
            getPayInfoSucc(t);
        }
    }

    /**
     * A null bean, or a payment type other than 5 or 6, ends here without telling the view; the
     * dialog was already closed by the caller.
     */
    public void getPayInfoSucc(BaseResponse<PayMentResultBean> t) {
        //获取支付下单结果成功
        PayMentResultBean paymentResultBean = t.getBean(PayMentResultBean.class);
        if (paymentResultBean != null) {
            //支付宝支付
            if (paymentResultBean.getPaymentType() == 6) {
                payByAlipay(paymentResultBean);
                return;
            }
            //微信支付
            if (paymentResultBean.getPaymentType() == 5) {
                payByWeixin(paymentResultBean);
            }
        }

    }

    //支付宝支付
    public void payByAlipay(PayMentResultBean paymentResultBean) {
        // The worker thread keeps the view untouched and sends its result back through
        // mAlipayHandler, so the view is updated only from the handler's thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mRootView.getActivity());
                // The Alipay order string is taken from the bean's qrCode field; the call returns
                // a result map that the handler reads as a PayResult.
                Map<String, String> result = alipay.payV2(paymentResultBean.getQrCode(), true);
                MyLog.i("msp", result.toString());
                // A fresh Message on each run carries the result map, tagged with SDK_PAY_FLAG so
                // handleMessage picks it out.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mAlipayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付
    public void payByWeixin(PayMentResultBean paymentResultBean) {
        api = WXAPIFactory.createWXAPI(mRootView.getContext(), null);
        // On this path qrCode holds JSON, which fastjson parses into the fields copied one by one
        // into the WeChat PayReq below.
        WeixinPayReqBean payReqBean = JSON.parseObject(paymentResultBean.getQrCode(), WeixinPayReqBean.class);
        // Only a parsed bean with an empty retcode is sent to WeChat; a null parse or any retcode
        // takes the failure branch.
        if (payReqBean != null && TextUtils.isEmpty(payReqBean.getRetcode())) {
            PayReq req = new PayReq();
            req.appId = payReqBean.getAppid();
            req.partnerId = payReqBean.getPartnerid();
            req.prepayId = payReqBean.getPrepayid();
            req.nonceStr = payReqBean.getNoncestr();
            req.timeStamp = payReqBean.getTimestamp();
            req.packageValue = payReqBean.getPackageX();
            req.sign = payReqBean.getSign();
            api.sendReq(req);
        }else{
            // The null check keeps a failed parse from throwing, and in that case the view
            // receives type 2 with a null message.
            String retMsg = payReqBean != null ? payReqBean.getRetmsg() : null;
            MyLog.d("PAY_GET", "返回错误" + retMsg);
            PayResultBean resultBean = new PayResultBean(2,
                    retMsg, mRootView.getOrderNum());
            mRootView.payResult(resultBean);
        }

    }

    @Override
    public boolean useEventBus() {
        return false;
    }


}
