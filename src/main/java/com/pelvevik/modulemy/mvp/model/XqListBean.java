/*
 * Describes a compound found in a list or on a map: its id, name and address, the province, city
 * and area it lies in, and its position as two separate coordinate pairs, gcj and wgs. cellType
 * tells a stored compound (1) from a map point not yet stored (2).
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A residential compound (小区). cellType 1 is a stored compound, 2 a map point not stored yet.
 */
public class XqListBean extends BaseBean {

    private String id;
    private String jurisdictionName;
    private String jurisdictionAddress;
    /**
     * An unset value stays 0, which is neither 1 nor 2, so code branching on cellType must handle
     * that case.
     */
    private int cellType;
    /**
     * Province, city and area each come as a code and name pair, in the same layout CreateXqBean
     * uses, so the values can be copied across field by field. This class has no street pair.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    /**
     * The two coordinate pairs are independent: setting the gcj pair leaves the wgs pair as it
     * was. Unset coordinates read as 0.0 rather than null, and 0.0 is itself a valid position.
     */
    private double gcjLat;
    private double gcjLon;
    private double wgsLat;
    private double wgsLon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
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

    public double getGcjLat() {
        return gcjLat;
    }

    public void setGcjLat(double gcjLat) {
        this.gcjLat = gcjLat;
    }

    public double getGcjLon() {
        return gcjLon;
    }

    public void setGcjLon(double gcjLon) {
        this.gcjLon = gcjLon;
    }

    public double getWgsLat() {
        return wgsLat;
    }

    public void setWgsLat(double wgsLat) {
        this.wgsLat = wgsLat;
    }

    public double getWgsLon() {
        return wgsLon;
    }

    public void setWgsLon(double wgsLon) {
        this.wgsLon = wgsLon;
    }
}
