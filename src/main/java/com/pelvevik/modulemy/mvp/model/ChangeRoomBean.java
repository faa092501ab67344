package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * Body of the room-rights transfer: the landlord who receives them and the rooms.
 */
public class ChangeRoomBean extends BaseBean {

    private String acceptorId;
    private List<String> roomIdList;

    public String getAcceptorId() {
        return acceptorId;
    }

    public void setAcceptorId(String acceptorId) {
        this.acceptorId = acceptorId;
    }

    public List<String> getRoomIdList() {
        return roomIdList;
    }

    public void setRoomIdList(List<String> roomIdList) {
        this.roomIdList = roomIdList;
    }
}
