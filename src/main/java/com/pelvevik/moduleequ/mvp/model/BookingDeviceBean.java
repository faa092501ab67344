/*
 * Holds one bookable device: id, model name, main picture URL, price and the picked amount. Each
 * field has a plain getter and setter, with no checks or derived values.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A device model that can be booked for installation; amount is the number picked.
 */
public class BookingDeviceBean extends BaseBean {

    private String id;
    private String modelName;
    private String mainPictureUrl;
    private double price;
    private int amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * amount is 0 until setAmount is called.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
