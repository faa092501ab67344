/*
 * Holds four ID strings returned after creating a record; each is independent and stays null until
 * its setter runs, and the checked flag comes from BaseBean.
 */
package com.pelvevik.modulebase.mvp.model.bean;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * 新建后返回的ID
 */
public class IDBean extends BaseBean {

    /**
     * Kept as text, so IDs are passed on with no numeric parsing.
     */
    private String id;
    private String employeeId;
    private String businessId;
    private String orderId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
