/*
 * View contract that supplies an order id and receives the loaded BookingOrderDetailBean.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.moduleequ.mvp.model.BookingOrderDetailBean;

public interface IBookingOrderDetailMvpView extends IBaseView{
    String getOrderId();

    void loadDateSucc(BookingOrderDetailBean paymentDetailBean);
}
