/*
 * Describes one installer work order attached to a service order: a contact, an address, an
 * arrival time, how many units to install and a state label. It is the element type of the
 * workOrders list in BookingOrderDetailBean.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * An installer's work order of a service order.
 */
public class WorkOrderBean extends BaseBean {

    private String contactName;
    private String contactPhone;
    private String address;
    /**
     * The arrival time is a string stored as received, with no parsing.
     */
    private String arriveTime;
    private int installNumber;
    /**
     * Only the display name of the state is carried, with no numeric code, so logic cannot branch
     * on a state code from this class.
     */
    private String workOrderStateName;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public int getInstallNumber() {
        return installNumber;
    }

    public void setInstallNumber(int installNumber) {
        this.installNumber = installNumber;
    }

    public String getWorkOrderStateName() {
        return workOrderStateName;
    }

    public void setWorkOrderStateName(String workOrderStateName) {
        this.workOrderStateName = workOrderStateName;
    }
}
