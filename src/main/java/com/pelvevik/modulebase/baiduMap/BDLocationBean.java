/*
 * Getters and setters only. BDLbsService fills every field here except name from a fix and
 * serialises the bean with fastjson for storage.
 */
package com.pelvevik.modulebase.baiduMap;

import com.pelvevik.modulebase.mvp.model.bean.PositionBean;

/**
 * A located place: address parts and the area code (acCode) added to the point of PositionBean.
 */
public class BDLocationBean extends PositionBean {

    /**
     * Copied from the fix's adCode.
     */
    private String acCode;
    /**
     * Holds "无法获取位置" when BDLbsService gets no fix, with the other fields here left null.
     */
    private String address;
    /**
     * Not set by BDLbsService.
     */
    private String name;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    /**
     * The property is named acCode here even though the location's getter is getAdCode, and
     * fastjson writes it under this getter's name.
     */
    public String getAcCode() {
        return acCode;
    }

    public void setAcCode(String acCode) {
        this.acCode = acCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
