/*
 * Carries a registration request: the phone number and verification code, the industry id and
 * package name, and four fields describing the device the user registers from. Every field is a
 * String that stays null until its setter runs.
 */
package com.pelvevik.modulelogin.mvp.model.bean;

/**
 * 注册请求参数
 */
public class RegRequestBean {

    private String phone;
    private String code;
    private String industryId;
    private String packageName;
    /**
     * Unlike the other fields, this one and its accessors keep an underscore. A key derived from
     * the getter name therefore reads device_token, not camel case.
     */
    private String device_token;
    private String deviceName;
    private String deviceType;
    private String imei;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
