/*
 * Holds the saved address returned by the server, with the same text fields as the submit body.
 * Each region level comes as a code and name pair, followed by free-text parts down to the floor.
 * Unlike the request body it carries no coordinates, and it is read-only through getters.
 */
package com.pelvevik.foundation.model.response;

import com.pelvevik.foundation.net.http.FdtBaseBean;

/**
 * The practitioner's saved permanent address (collection[0] of permanent_address).
 */
public class AppPractitionerAddressBean extends FdtBaseBean {
    /**
     * Region levels from province down to street, each stored as a code and name pair.
     */
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String areaCode;
    public String areaName;
    public String streetCode;
    public String streetName;
    /**
     * Free-text parts below street level; any of them stays null when the JSON leaves it out.
     */
    public String village;
    public String streetNumber;
    public String buildingNumber;
    public String unitNumber;
    public String floor;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getVillage() {
        return village;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public String getFloor() {
        return floor;
    }
}
