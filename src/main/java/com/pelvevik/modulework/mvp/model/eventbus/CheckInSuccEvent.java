/*
 * Carries only the id of the order whose check-in succeeded, set once in the constructor.
 */
package com.pelvevik.modulework.mvp.model.eventbus;

/**
 * 入住成功，eventbus事件
 */
public class CheckInSuccEvent {
    private String orderId;

    public CheckInSuccEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
