/*
 * A plain data holder for the answer to a check-in attempt: callers branch on state and then read
 * orderId or message as that state calls for.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Check-in result: state 1 done, 2 the room has an expired order (orderId), 3 refused (message).
 */
public class CheckInBean extends BaseBean {
    /**
     * An int defaults to 0, which matches none of the documented states, so a missing value reads
     * as an unknown result.
     */
    private int state;
    private String orderId;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
