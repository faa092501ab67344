package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A room of the room type assignment list; checked marks it selected.
 */
public class RoomSetTypeBean extends BaseBean {
    private String id;
    private String placeName;
    private String roomType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * The list is also cached as RoomListBean JSON, which names the room id roomId.
     */
    public String getRoomId() {
        return id;
    }
}
