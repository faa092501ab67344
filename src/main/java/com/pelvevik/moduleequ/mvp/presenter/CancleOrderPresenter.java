/*
 * Cancels an order and reaches after-sales support by phone for the cancel-order view. cancleOrder
 * posts the bean that the view supplies and shows a progress dialog, which is closed by either
 * callback for that type. getSalePhone dials a cached support number or, if none is cached,
 * fetches one and dials it on success. Both requests share mSubscription, so starting either one
 * cancels whichever request is still pending. The callbacks branch on the type tag passed to
 * BaseObserver and do nothing once the view is gone.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.jisu.mvp.model.SalePhoneBean;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.PhoneUtil;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.view.ICancleOrderMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancleOrderPresenter extends BasePresenter<ICancleOrderMvpView> implements OnDataCallbackListener {

    @Inject
    EquApi equApi;

    private Subscription mSubscription;

    public static final int TYPE_CANCLE_ORDER = 1;
    /**
     * A private tag, because the phone lookup is started only from inside this class.
     */
    private static final int TYPE_GET_SALEPHONE = 2;
    /**
     * Cached after the first successful lookup, so later calls dial from the cache without a
     * request.
     */
    SalePhoneBean salePhoneBean;

    @Inject
    public CancleOrderPresenter(ICancleOrderMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void getSalePhone() {
        // An empty cached number counts as not cached and starts a new lookup.
        if (salePhoneBean != null && !TextUtils.isEmpty(salePhoneBean.getAfterSalePhone())) {
            PhoneUtil.callPhoneToDial(salePhoneBean.getAfterSalePhone(), mRootView.getContext());
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/show/query_phone");
        mSubscription = equApi.getPhone(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_SALEPHONE, this, null));
    }

    public void cancleOrder() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("取消中");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/cancel_order");
        // The request body is read from the view at call time.
        mSubscription = equApi.cancleOrder(url, mRootView.getCancleOrderBean())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CANCLE_ORDER, this, null));
    }

    @Override
    public void loadFail(String msg, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        // A failed cancel also closes the dialog opened in cancleOrder. The phone lookup opened no
        // dialog, so its failure only shows a toast.
        if (type == TYPE_CANCLE_ORDER) {
            mRootView.dismissProgressDialog();
            mRootView.showToast(msg);
            return;
        }
        if (type == TYPE_GET_SALEPHONE) {
            mRootView.showToast(msg);
            return;
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        // The view's cancleSucc runs only for the cancel type. Unknown types fall through with no
        // effect.
        if (type == TYPE_CANCLE_ORDER) {
            mRootView.dismissProgressDialog();
            mRootView.cancleSucc();
            return;
        }
        if (type == TYPE_GET_SALEPHONE) {
            getSalePhoneSucc(data);
            return;
        }
    }

    private void getSalePhoneSucc(BaseResponse<SalePhoneBean> data) {
        // Success is checked before the bean is read and cached. A failure shows a retry message
        // and leaves any cached bean as it was.
        if (data.isSuccess()) {
            salePhoneBean = data.getBean(SalePhoneBean.class);
            PhoneUtil.callPhoneToDial(salePhoneBean.getAfterSalePhone(), mRootView.getContext());
        } else {
            mRootView.showToast("获取客服信息失败，请稍后重试");
        }
    }

}
