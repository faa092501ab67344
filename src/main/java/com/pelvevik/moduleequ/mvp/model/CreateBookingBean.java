/*
 * Collects an installation booking before it is sent: the region as province, city and area, the
 * street address, a contact person and the devices to install. Province and city each carry a code
 * and a display name side by side. The area is stored as a name plus the separate division code.
 * Every field is set on its own through its setter, so keeping codes and names matched is left to
 * the caller.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * Body of an installation booking; divisionCode is the area code, "" until an area is chosen.
 */
public class CreateBookingBean extends BaseBean {

    /**
     * Starts as a non-null empty string rather than null, so getDivisionCode can be tested with
     * isEmpty without a null check, unless setDivisionCode was later given null.
     */
    private String divisionCode = "";
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaName;
    private String addess;
    private String contactName;
    private String contactPhone;
    /**
     * Devices to install; this stays null until set, not an empty list.
     */
    private List<InstallDeviceListBean> installDeviceList;

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddess() {
        return addess;
    }

    public void setAddess(String addess) {
        this.addess = addess;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public List<InstallDeviceListBean> getInstallDeviceList() {
        return installDeviceList;
    }

    public void setInstallDeviceList(List<InstallDeviceListBean> installDeviceList) {
        this.installDeviceList = installDeviceList;
    }
}
