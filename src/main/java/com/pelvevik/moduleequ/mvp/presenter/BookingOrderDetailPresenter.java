/*
 * Loads one booking order's details for the view and dials the after-sales phone number on
 * request. The detail request and the phone request keep separate subscriptions and separate TYPE_
 * tags. Both report back through loadFail and loadSuccessBackData, which dispatch on the tag. The
 * phone bean is cached after its first successful fetch, so later calls dial at once without
 * another request.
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
import com.pelvevik.moduleequ.mvp.model.BookingOrderDetailBean;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderDetailMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter: 预约单详情
 */

@SuppressWarnings("all")
public class BookingOrderDetailPresenter extends BasePresenter<IBookingOrderDetailMvpView> implements OnDataCallbackListener {

    public static final int TYPE_GET_ORDER_DETAIL = 0x001;
    /**
     * The two tags must differ, because both callbacks tell the requests apart only by flag.
     */
    private static final int TYPE_GET_SALEPHONE = 0x002;
    @Inject
    EquApi equApi;

    private Subscription mSubscription;
    private Subscription mPhoneSubscription;
    /**
     * Caches the after-sales phone. It stays null until the first successful phone response and is
     * then reused by getSalePhone while its number is non-empty.
     */
    SalePhoneBean salePhoneBean;

    @Inject
    public BookingOrderDetailPresenter(IBookingOrderDetailMvpView rootView) {
        super(rootView);
    }

    /**
     * Function: 加载预约单详情
     */
    public void loadOrderDetail() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        // The order URL is a template: every "{id}" is replaced with the view's order ID, so
        // ".../{id}" with order ID 42 becomes ".../42".
        String  url  = HrefLinksDB.queryUrlByRel("dosser/show_order/base_orders").replace("{id}", mRootView.getOrderId());
        mSubscription = equApi.getBookingOrderDetail(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ORDER_DETAIL, this, null));
    }

    /**
     * Function: 获取售后电话
     */
    public void getSalePhone() {
        // A cached bean with a non-empty number skips the network entirely; a cached bean with an
        // empty number falls through and fetches again.
        if (salePhoneBean != null && !TextUtils.isEmpty(salePhoneBean.getAfterSalePhone())) {
            PhoneUtil.callPhoneToDial(salePhoneBean.getAfterSalePhone(), mRootView.getContext());
            return;
        }
        // This uses its own subscription, so a detail load that is still pending keeps running.
        if (mPhoneSubscription != null) {
            mPhoneSubscription.unsubscribe();
        }
        mPhoneSubscription = equApi.getPhone(HrefLinksDB.queryUrlByRel("dosser/show/query_phone"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_SALEPHONE, this, null));
    }

    @Override
    public void loadFail(String msg, int flag, Object extra) {
        // A detail failure closes the dialog opened by loadOrderDetail and shows a fixed message;
        // a phone failure shows the server's msg as given.
        if (mRootView != null) {
            if (flag == TYPE_GET_ORDER_DETAIL) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("获取预约单详情失败");
            } else if (flag == TYPE_GET_SALEPHONE) {
                mRootView.showToast(msg);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T module, int flag, Object extra) {
        if (mRootView != null) {
            if(flag == TYPE_GET_ORDER_DETAIL){
                mRootView.dismissProgressDialog();
                getBookingOrderDetailSucc(module);
            }else if(flag == TYPE_GET_SALEPHONE){
                getSalePhoneSucc(module);
            }

        }
    }

    /**
     * Only a successful, non-empty response reaches the view. Otherwise the dialog has already
     * been closed by the caller and nothing else happens.
     */
    private void getBookingOrderDetailSucc(BaseResponse<BookingOrderDetailBean> module) {
        if(module.isSuccess()&&!module.isNull()){
            BookingOrderDetailBean detailBean = module.getBean(BookingOrderDetailBean.class);
            mRootView.loadDateSucc(detailBean);
        }
    }



    /**
     * isSuccess and a non-empty body are checked. The bean is cached and its number dialled at once.
     */
    private void getSalePhoneSucc(BaseResponse<SalePhoneBean> module) {
        if(module.isSuccess()&&!module.isNull()){
            salePhoneBean=module.getBean(SalePhoneBean.class);
            PhoneUtil.callPhoneToDial(salePhoneBean.getAfterSalePhone(), mRootView.getContext());
        }else{
            mRootView.showToast("获取客服信息失败，请稍后重试");
        }
    }


    @Override
    public boolean useEventBus() {
        return false;
    }
}
