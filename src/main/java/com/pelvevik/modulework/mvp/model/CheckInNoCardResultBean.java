/*
 * Holds a check-in result as plain fields: authentication, entry and order ids, an integer state,
 * a list of QrCodesBean entries, and the doubles freeCount and leftAmount. No logic ties the
 * fields together. Each getter returns exactly what its setter stored, and qrCodes stays null
 * until set.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

public class CheckInNoCardResultBean extends BaseBean {
    private String authenticationId;
    private String entryId;
    /**
     * freeCount is a double like leftAmount, so a fractional value is kept rather than truncated.
     */
    private double freeCount;
    private double leftAmount;
    private String orderId;
    private int state;
    private List<QrCodesBean> qrCodes;

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationId(String authenticationId) {
        this.authenticationId = authenticationId;
    }

    public double getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(double freeCount) {
        this.freeCount = freeCount;
    }

    public double getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(double leftAmount) {
        this.leftAmount = leftAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<QrCodesBean> getQrCodes() {
        return qrCodes;
    }

    public void setQrCodes(List<QrCodesBean> qrCodes) {
        this.qrCodes = qrCodes;
    }
}
