/*
 * Carries the outcome of one payment for display. Its two constructors fill either the paid amount
 * or the failure text, each together with the state and the order number.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Outcome of a payment: state 1 paid (price), 2 failed (failMsg).
 */
public class PayResultBean extends BaseBean {

    /**
     * Success form; failMsg stays null, and the state passed in is not checked against this path.
     */
    public PayResultBean(int state, double price, String orderNum) {
        this.state = state;
        this.price = price;
        this.orderNum = orderNum;
    }

    /**
     * Failure form; price stays 0.0. The overload is chosen by the second argument's type, so
     * passing any number there, even 0, selects the success constructor instead.
     */
    public PayResultBean(int state, String failMsg, String orderNum) {
        this.state = state;
        this.failMsg = failMsg;
        this.orderNum = orderNum;
    }

    private int state;
    private double price;
    private String failMsg;
    private String orderNum;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
