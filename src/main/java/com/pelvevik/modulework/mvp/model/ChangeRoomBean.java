/*
 * Holds the check-out date, entry date, order id and room id for a room change or a second
 * check-in. All four are set once by the constructor, and the class has no setters, so the values
 * stay fixed after construction.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Body of the room change and check-in-again requests.
 */
public class ChangeRoomBean extends BaseBean {
    private String checkOutDate;
    private String enterDate;
    private String orderId;
    private String roomId;

    public ChangeRoomBean(String checkOutDate, String enterDate, String orderId, String roomId) {
        this.checkOutDate = checkOutDate;
        this.enterDate = enterDate;
        this.orderId = orderId;
        this.roomId = roomId;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRoomId() {
        return roomId;
    }
}
