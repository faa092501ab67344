/*
 * View contract that supplies an order id and receives either that order's OrderStateBean or an
 * error message.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.moduleequ.mvp.model.pay.OrderStateBean;

public interface IPayResultMvpView extends IBaseView {

    void loadPayStateSucc(OrderStateBean orderStateBean);

    void loadPayStateFail(String errorMsg);

    String getOrderId();
}
