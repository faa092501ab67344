/*
 * Groups repairable devices by room: one room name and the EquipmentRepBean entries in it. The
 * list is null until set and is returned by reference, not copied.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * A room and its devices that can be repaired.
 */
public class EquRoomBean extends BaseBean {

    private String roomName;
    private List<EquipmentRepBean> deviceList;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public List<EquipmentRepBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<EquipmentRepBean> deviceList) {
        this.deviceList = deviceList;
    }
}
