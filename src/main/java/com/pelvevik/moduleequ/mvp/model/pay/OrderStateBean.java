/*
 * Reports an order's pay state as a numeric code with its display label. The code is an int, so a
 * missing value reads 0, which falls in the not-settled range.
 */
package com.pelvevik.moduleequ.mvp.model.pay;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Pay state of an order: below 2 not settled yet, 2 paid.
 */
public class OrderStateBean extends BaseBean {

    private int payState;
    private String payStateName;

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPayStateName() {
        return payStateName;
    }

    public void setPayStateName(String payStateName) {
        this.payStateName = payStateName;
    }
}
