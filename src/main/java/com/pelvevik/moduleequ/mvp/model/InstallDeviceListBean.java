/*
 * Carries an int install count and a price-category ID string through plain getters and setters,
 * with no validation, so any value, including zero, a negative number or null, is stored and
 * returned as given.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class InstallDeviceListBean extends BaseBean {
    private int installNumber;
    private String priceCategoryId;//设备类型ID

    public int getInstallNumber() {
        return installNumber;
    }

    public void setInstallNumber(int installNumber) {
        this.installNumber = installNumber;
    }

    public String getPriceCategoryId() {
        return priceCategoryId;
    }

    public void setPriceCategoryId(String priceCategoryId) {
        this.priceCategoryId = priceCategoryId;
    }
}
