/*
 * Gathers what is needed to register a new compound: its name and address, a map position, photos,
 * and the province, city, area and street it lies in, each as a code and a name. The street code
 * and name start as empty strings, while the other object fields start null. A compound with no
 * street chosen therefore still carries both street fields as empty text.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;
import com.pelvevik.modulebase.mvp.model.bean.PhotoListBean;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;

import java.util.List;

/**
 * Body of a new residential compound (小区).
 */
public class CreateXqBean extends BaseBean {

    private String jurisdictionName;
    private String jurisdictionAddress;
    /**
     * Map location as a PositionBean. It stays null if none is set.
     */
    private PositionBean position;
    /**
     * Photo entries in PhotoListBean form. The list is null until set.
     */
    private List<PhotoListBean> photoDTOList;
    /**
     * The division codes and names come in pairs. Set each code together with its name so the two
     * never describe different places.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    /**
     * Initialized to an empty string rather than null, unlike the province, city and area codes. A
     * body built without picking a street still has a non-null value here.
     */
    private String streetCode = "";
    private String streetName = "";
    private String village;
    /**
     * House number on the street, kept apart from streetName and village.
     */
    private String streetNumber;
    /**
     * Defaults to 0 when setState is never called.
     */
    private int state;

    public String getJurisdictionName() {
        return jurisdictionName;
    }

    public void setJurisdictionName(String jurisdictionName) {
        this.jurisdictionName = jurisdictionName;
    }

    public String getJurisdictionAddress() {
        return jurisdictionAddress;
    }

    public void setJurisdictionAddress(String jurisdictionAddress) {
        this.jurisdictionAddress = jurisdictionAddress;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public List<PhotoListBean> getPhotoDTOList() {
        return photoDTOList;
    }

    public void setPhotoDTOList(List<PhotoListBean> photoDTOList) {
        this.photoDTOList = photoDTOList;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
