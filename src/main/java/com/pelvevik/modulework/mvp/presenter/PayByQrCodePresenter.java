/*
 * Runs a QR-code payment screen: startThread polls payment status on a PayQrCodeStatusThread that
 * reports to statusHandler. A paid result goes straight to the view. Any other status, or the
 * user's closePay, ends with closeOrder voiding the check-in, after which the view gets payResult
 * with the payState and tip set along the way. Those two fields carry the outcome between the
 * handler, the two request callbacks and closeOrder, and mSubscription is shared so each new
 * request cancels the previous one.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.os.Handler;
import android.os.Message;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.httpThread.PayQrCodeStatusThread;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.CheckInStateBean;
import com.pelvevik.modulework.mvp.view.IPayByQrCodeMvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayByQrCodePresenter extends BasePresenter<IPayByQrCodeMvpView> implements OnDataCallbackListener {

    /**
     * Created in startThread; closePay and onDetach stop polling by clearing its isQueryStatus
     * flag, so closePay requires startThread to have run first.
     */
    PayQrCodeStatusThread statusThread;
    @Inject
    WorkApi workApi;
    private Subscription mSubscription;

    @Inject
    public PayByQrCodePresenter(IPayByQrCodeMvpView rootView) {
        super(rootView);
    }

    public void startThread() {
        String url = HrefLinksDB.queryUrlByRel("dosser/index/pay_status");
        statusThread = new PayQrCodeStatusThread(mRootView.getContext(), statusHandler, getOrderIds(), url);
        // The flag is set before start, so polling is enabled from the moment the thread runs.
        statusThread.isQueryStatus = true;
        statusThread.start();
    }

    //---------------------------------------------关闭正在支付---------------------------------------------
    public void closePay() {
        // Polling is switched off before the pay QR codes are deleted; success continues in
        // loadSuccessBackData under TYPE_CLOSE_PAY.
        statusThread.isQueryStatus = false;
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mRootView.showProgressDialog("取消中...");
        mSubscription = workApi.closePayOrder(HrefLinksDB.queryUrlByRel("dosser/delete/qr_codes"), getOrderIds())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CLOSE_PAY, this, null));
    }

    /**
     * 获取订单ID列表
     */
    List<String> orderIds;

    /**
     * Built once from the view's QR codes and cached; if the result is empty, the next call builds
     * it again.
     */
    private List<String> getOrderIds() {
        if (JListKit.isEmpty(orderIds)) {
            orderIds = new ArrayList<>();
            for (int k = 0; k < mRootView.getQrCodesBean().size(); k++) {
                orderIds.add(mRootView.getQrCodesBean().get(k).getId());
            }
        }
        return orderIds;
    }

    /**
     * Message passed to the view together with payState once closeOrder reports back;
     * statusHandler sets it, and a user close clears it.
     */
    String tip = "";
    Handler statusHandler = new Handler() {
        // A state of 2 reports outcome 1 at once. Otherwise, for example, state 6 sets tip to the
        // timeout text plus the retry suffix and payState to 2, then calls closeOrder; a state
        // other than -1, 5 or 6 gets only the suffix.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int state = msg.arg1;
            if (state == 2) {// 查询到支付成功
                mRootView.payResult(1, "支付成功");
            } else {// 支付失败
                tip = "";
                if (state == -1) {
                    tip = "支付出现了问题";
                } else if (state == 5) {
                    tip = "支付已关闭";
                } else if (state == 6) {// 超时
                    tip = "支付超时";
                }
                tip = tip + ",是否重新支付";
                payState = 2;
                // 关闭订单
                closeOrder();
            }
        }
    };

    //----------------------------------------订单处理-----------------------------------------
    // 关闭支付
    public static final int TYPE_CLOSE_PAY = 1;
    // 关闭入住订单
    public static final int TYPE_CLOSE_ORDER = 2;

    /**
     * 作废订单
     */
    public void closeOrder() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The view's entry id fills the {entryId} placeholder; the request sets check-in state 3
        // and reports as TYPE_CLOSE_ORDER, and both its success and its failure deliver payState
        // and tip to the view.
        String param = HrefLinksDB.queryUrlByRel("dosser/update/entry_passenger")
                .replace("{entryId}", mRootView.getEntryId());
        mSubscription = workApi.updateCheckInState(param, new CheckInStateBean(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CLOSE_ORDER, this, null));
    }

    /**
     * 加载异常
     *
     * @param errorInfo
     */
    @Override
    public void loadFail(String errorInfo, int type, Object object) {
        if (mRootView != null) {
            if (type == TYPE_CLOSE_PAY) {
                mRootView.dismissProgressDialog();
                // A failed close-pay is reported as outcome 3 with the server's error, and the
                // check-in is not voided.
                mRootView.payResult(3, errorInfo);// 支付失败
            }
            if (type == TYPE_CLOSE_ORDER) {
                mRootView.dismissProgressDialog();
                // A failure to void the check-in still reports the outcome already decided, the
                // same as success does.
                mRootView.payResult(payState, tip);
            }
        }
    }

    /**
     * Outcome code for the view: 2 after a failed status, 3 after a user close, and 0 until either
     * sets it.
     */
    int payState;
    /**
     * 加载成功
     */
    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int type, Object object) {
        if (mRootView != null) {
            if (type == TYPE_CLOSE_PAY) {
                // 作废入住订单
                payState = 3;// 支付失败
                tip = "";
                closeOrder();
            }
            if (type == TYPE_CLOSE_ORDER) {
                mRootView.dismissProgressDialog();
                mRootView.payResult(payState, tip);// 支付关闭
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDetach() {
        if (statusThread != null) {
            // The thread is null if startThread never ran, so the flag is cleared only when one
            // exists.
            statusThread.isQueryStatus = false;
        }
        super.onDetach();
    }
}
