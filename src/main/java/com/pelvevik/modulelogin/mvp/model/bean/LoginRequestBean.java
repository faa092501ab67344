/*
 * Collects the fields of one login request: credentials, push and device identifiers, an industry
 * code, the app package name and an owner type. Every field is a string, even the type-like ones,
 * and nothing is checked or defaulted, so an unset field stays null. Field names mix snake_case
 * and camelCase. Because the getters and setters follow each field name as written, renaming a
 * field changes the property name that a serializer sees.
 */
package com.pelvevik.modulelogin.mvp.model.bean;

/**
 * 登录请求参数
 */
public class LoginRequestBean {

    private String login_name;
    /**
     * A string code sitting next to login_name; which values it may take is not fixed here.
     */
    private String login_type;
    private String password;
    private String pusher_code;
    /**
     * pusher_code and device_token are separate push-related strings that are set independently.
     */
    private String device_token;
    private String industry_code;
    private String packageName;
    private String ownerType;
    private String deviceName;
    private String deviceType;
    /**
     * Together with deviceName and deviceType, this describes the handset making the request.
     */
    private String imei;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPusher_code() {
        return pusher_code;
    }

    public void setPusher_code(String pusher_code) {
        this.pusher_code = pusher_code;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getIndustry_code() {
        return industry_code;
    }

    public void setIndustry_code(String industry_code) {
        this.industry_code = industry_code;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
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
