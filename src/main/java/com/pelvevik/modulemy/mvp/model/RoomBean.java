/*
 * Pairs a room id with its place name for the employee room picker. Both are Strings that stay
 * null until set.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A room that can be picked for an employee.
 */
public class RoomBean extends BaseBean {

    private String roomId;
    private String placeName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
