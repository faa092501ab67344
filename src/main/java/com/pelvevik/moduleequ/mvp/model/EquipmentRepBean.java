/*
 * Describes one device offered for repair: its id and model, the room and division it sits in, a
 * price, a free flag and when that coverage ends. The division is kept both as a code and as a
 * display name. The class only stores and returns values.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A device that can be repaired; free = still under warranty (until expiredAt).
 */
public class EquipmentRepBean extends BaseBean {

    private String id;
    private String modelName;
    private String roomName;
    private String divisionCode;
    private String divisionName;
    /**
     * Price is stored alongside free, and nothing here zeroes it when free is true.
     */
    private double price;
    private boolean free;
    /**
     * Kept as a string exactly as received; no date parsing happens in this class.
     */
    private String expiredAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }
}
