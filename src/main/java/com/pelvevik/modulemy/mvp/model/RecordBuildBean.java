/*
 * Holds the building, unit, floor and room numbers of a filed house as separate strings, plus
 * placeDetailAddr. Nothing in the class joins the four parts into placeDetailAddr, so whoever sets
 * them must keep the address text consistent with them.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Building, unit, floor and room number of a filed house, and the address text made of them.
 */
public class RecordBuildBean extends BaseBean {

    /**
     * Numbers are kept as strings, so a unit with letters or a floor with a leading zero keeps its
     * exact text.
     */
    private String buildingNumber;
    private String unitNo;
    private String floorNumber;
    private String roomNo;
    private String placeDetailAddr;

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getPlaceDetailAddr() {
        return placeDetailAddr;
    }

    public void setPlaceDetailAddr(String placeDetailAddr) {
        this.placeDetailAddr = placeDetailAddr;
    }
}
