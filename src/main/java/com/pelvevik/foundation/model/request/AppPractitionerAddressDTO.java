/*
 * Carries an address submission as JSON whose keys are the public field names. Region levels from
 * province to street come as code and name pairs, free-text parts go down to the floor, and the
 * spot is given in two coordinate systems. Setters are the only methods, so the object is filled
 * and then sent.
 */
package com.pelvevik.foundation.model.request;

/**
 * Request body of submit_address: the practitioner's permanent address (public fields, serialized by fastjson).
 */
public class AppPractitionerAddressDTO {
    /**
     * Each region level has a separate code and name field; set both, because nothing here derives
     * one from the other.
     */
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String areaCode;
    public String areaName;
    public String streetCode;
    public String streetName;
    public String village;
    public String streetNumber;
    public String buildingNumber;
    public String unitNumber;
    public String floor;
    /**
     * The four coordinate fields are primitive doubles, so if never set they are sent as 0.0
     * rather than left out. Their names, such as gcjLan and wgsLog, are the keys the server
     * receives, so renaming a field changes the request.
     */
    public double gcjLan;
    public double gcjLon;
    public double wgsLan;
    public double wgsLog;

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setGcjLan(double gcjLan) {
        this.gcjLan = gcjLan;
    }

    public void setGcjLon(double gcjLon) {
        this.gcjLon = gcjLon;
    }

    public void setWgsLan(double wgsLan) {
        this.wgsLan = wgsLan;
    }

    public void setWgsLog(double wgsLog) {
        this.wgsLog = wgsLog;
    }
}
