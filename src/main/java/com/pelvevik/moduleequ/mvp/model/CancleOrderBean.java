/*
 * Request body for cancelling a service order. The order id is fixed at construction, while the
 * reason and note are filled through setters afterwards and stay null otherwise.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Body of a service order cancellation.
 */
public class CancleOrderBean extends BaseBean {

    /**
     * This is the only constructor, and there is no no-argument form, so any code that builds this
     * class must supply the order id up front.
     */
    public CancleOrderBean(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
    private String cancelReason;
    private String cancelNote;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelNote() {
        return cancelNote;
    }

    public void setCancelNote(String cancelNote) {
        this.cancelNote = cancelNote;
    }
}
