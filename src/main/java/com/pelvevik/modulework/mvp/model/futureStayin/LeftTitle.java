/*
 * Holds the row header of the room calendar: a room's id, display name and type, all strings set
 * by the caller, with no checks or derived values.
 */
package com.pelvevik.modulework.mvp.model.futureStayin;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Row header of the room calendar: the room.
 */
public class LeftTitle extends BaseBean {
    private String roomId;
    private String placeName;
    private String roomType;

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

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
