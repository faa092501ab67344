/*
 * Breaks a payment into a total and per-category lines, where each DeviceDetailsBean gives a
 * count, a price and a category name. The total is stored separately and is not computed from the
 * lines here, so the two can disagree if they are set that way.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * Payment breakdown: total price and one line per device type.
 */
public class PaymentDetailBean extends BaseBean {

    private double price;
    private List<DeviceDetailsBean> deviceDetails;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<DeviceDetailsBean> getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(List<DeviceDetailsBean> deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public static class DeviceDetailsBean extends BaseBean {

        /**
         * A no-argument constructor next to the three-argument one, so instances can also be
         * created empty and filled through setters.
         */
        public DeviceDetailsBean() {
        }

        public DeviceDetailsBean(int number, double price, String priceCategoryName) {
            this.number = number;
            this.price = price;
            this.priceCategoryName = priceCategoryName;
        }

        /**
         * Whether price is per unit or for the whole line is not fixed here, and no multiplication
         * by number happens in this class.
         */
        private int number;
        private double price;
        private String priceCategoryName;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPriceCategoryName() {
            return priceCategoryName;
        }

        public void setPriceCategoryName(String priceCategoryName) {
            this.priceCategoryName = priceCategoryName;
        }
    }
}
