/*
 * Holds a room's Wi-Fi authorization: an int state, the room ID, and begin and end times kept as
 * raw strings. The constructor sets only the state and the room, so both times read null until
 * their setters run.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class RoomWifiAuthBean extends BaseBean {
    /**
     * Begin and end are plain strings with no parsing or ordering check, so an end earlier than
     * the begin is stored as is.
     */
    private String authBeginAt;
    private String authEndAt;
    private int authState;
    private String roomId;

    public RoomWifiAuthBean(int authState, String roomId) {
        this.authState = authState;
        this.roomId = roomId;
    }

    public String getAuthBeginAt() {
        return authBeginAt;
    }

    public void setAuthBeginAt(String authBeginAt) {
        this.authBeginAt = authBeginAt;
    }

    public String getAuthEndAt() {
        return authEndAt;
    }

    public void setAuthEndAt(String authEndAt) {
        this.authEndAt = authEndAt;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
