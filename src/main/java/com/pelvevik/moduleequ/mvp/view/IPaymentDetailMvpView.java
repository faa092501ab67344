/*
 * View contract that supplies an order id and receives the loaded PaymentDetailBean.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.moduleequ.mvp.model.PaymentDetailBean;

public interface IPaymentDetailMvpView extends IBaseView{
    String getOrderId();

    void loadDateSucc(PaymentDetailBean paymentDetailBean);
}
