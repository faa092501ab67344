/*
 * Reports one guest's outcome of the door password SMS, matched back to the guest by
 * entryPassengerId; success tells whether it went out, and message holds the text returned with
 * it.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Result of sending the door password by SMS to one guest.
 */
public class MackCardCodeResultBean extends BaseBean {
    private String entryPassengerId;
    /**
     * A boolean field defaults to false, so an absent value reads as failure.
     */
    private boolean success;
    private String message;

    public String getEntryPassengerId() {
        return entryPassengerId;
    }

    public void setEntryPassengerId(String entryPassengerId) {
        this.entryPassengerId = entryPassengerId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
