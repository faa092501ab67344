package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A created service order: its id and the amount to pay (0 = free).
 */
public class BookingResultBean extends BaseBean {

    private String id;
    private double price;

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
}
