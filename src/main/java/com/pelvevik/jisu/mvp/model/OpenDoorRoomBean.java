/*
 * Holds one room whose door-opening records can be viewed: an id and a place name, read and
 * written through plain getters and setters on top of BaseBean.
 */
package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * 可查看开门记录的房间 (dosser/index/change/room_list)
 */
public class OpenDoorRoomBean extends BaseBean {
    private String id;
    private String placeName;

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
}
