/*
 * Holds the after-sale and pre-sale customer-service phone numbers as unvalidated strings behind
 * plain getters and setters.
 */
package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class SalePhoneBean extends BaseBean{
    /**
     * afterSalePhone	售后客服电话
     * beforeSalePhone	售前客服电话
     */

    private String afterSalePhone;
    /**
     * Both numbers stay null until their setters are called.
     */
    private String beforeSalePhone;

    public String getAfterSalePhone() {
        return afterSalePhone;
    }

    public void setAfterSalePhone(String afterSalePhone) {
        this.afterSalePhone = afterSalePhone;
    }

    public String getBeforeSalePhone() {
        return beforeSalePhone;
    }

    public void setBeforeSalePhone(String beforeSalePhone) {
        this.beforeSalePhone = beforeSalePhone;
    }
}
