/*
 * Carries a check-out date and an enter date as raw strings. The constructor sets both together,
 * and each can be replaced later through its setter.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class CheckInDedayBean extends BaseBean {
    private String checkOutDate;
    private String enterDate;

    /**
     * There is no no-argument constructor, so code that builds an instance must supply both dates,
     * even if one is null.
     */
    public CheckInDedayBean(String checkOutDate, String enterDate) {
        this.checkOutDate = checkOutDate;
        this.enterDate = enterDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }
}
