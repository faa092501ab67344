/*
 * Carries what a payment step needs for one order: the id to pay against, the amount and the
 * device count. Nothing is checked, so an unset count reads 0 and an unset id reads null.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * The order to pay: its id, amount and number of devices.
 */
public class BookingPaymentBean extends BaseBean {

    private String id;
    private double price;
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
