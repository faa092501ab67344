/*
 * Holds the fields of a check-in made without reading a document: the guest's name, identification
 * number and mobile number plus the order, room and stay dates. Unlike CheckInByCardBean, it
 * carries no photos and no card fields.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Body of the remote check-in without a document.
 */
public class CheckInNoFaceBean extends BaseBean {
    /**
     * Dates are stored as given; the bean does not compare the check-out date with the enter date.
     */
    private String checkOutDate;
    private String enterDate;
    private String identificationNumber;
    /**
     * The phone is named mobilePhoneNumber here while the card check-in body names it phoneNumber,
     * so values must be copied by hand between the two.
     */
    private String mobilePhoneNumber;
    private String name;
    private String orderId;
    private String roomId;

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

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
