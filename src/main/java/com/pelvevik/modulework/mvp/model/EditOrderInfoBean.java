/*
 * Holds the editable order fields for an order update, the same five that CheckInByCardBean
 * carries for the order; all are set through the constructor and can be changed by setters
 * afterwards.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class EditOrderInfoBean extends BaseBean {
    private double moneyTotal;
    private String orderId;
    private int orderResource;
    private int payType;
    private String remark;

    /**
     * orderResource and payType are adjacent int parameters, so swapping them still compiles; pass
     * them in this order. A null orderId or remark is stored as null.
     */
    public EditOrderInfoBean(double moneyTotal, String orderId, int orderResource, int payType, String remark) {
        this.moneyTotal = moneyTotal;
        this.orderId = orderId;
        this.orderResource = orderResource;
        this.payType = payType;
        this.remark = remark;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderResource() {
        return orderResource;
    }

    public void setOrderResource(int orderResource) {
        this.orderResource = orderResource;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
