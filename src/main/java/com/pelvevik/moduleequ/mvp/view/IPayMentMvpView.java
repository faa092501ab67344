/*
 * Payment screen contract: it hands over its Activity and Intent, plus the order number, payment
 * type and amount, and receives a PayMentResultBean and the final PayResultBean.
 */
package com.pelvevik.moduleequ.mvp.view;

import android.app.Activity;
import android.content.Intent;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.moduleequ.mvp.model.PayMentResultBean;
import com.pelvevik.moduleequ.mvp.model.PayResultBean;

public interface IPayMentMvpView extends IBaseView {
    Activity getActivity();

    Intent getMyIntent();

    void payResult(PayResultBean payResult);

    String getOrderNum();

    int getPaymentType();

    double getPaymentAmount();

    void getPayMentSucc(PayMentResultBean paystrbean);
}
