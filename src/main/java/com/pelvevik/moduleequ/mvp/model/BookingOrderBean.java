/*
 * Holds one order's fields as its setters leave them: id, type name, a numeric state with its
 * display name, payment name, price, device count and creation time. No setter checks or derives
 * anything.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A service order in the list (install or repair).
 */
public class BookingOrderBean extends BaseBean {

    private String id;
    private String typeName;
    /**
     * state and orderStateName are stored separately, and nothing here maps one to the other, so
     * they agree only if whoever fills the bean sets both.
     */
    private int state;
    private String orderStateName;
    private String payName;
    /**
     * price and deviceAmount are independent fields; nothing here computes a total from them.
     */
    private double price;
    private int deviceAmount;
    /**
     * createdAt is kept as the text it was given; nothing here parses it.
     */
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getDeviceAmount() {
        return deviceAmount;
    }

    public void setDeviceAmount(int deviceAmount) {
        this.deviceAmount = deviceAmount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
