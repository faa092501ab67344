/*
 * Plain user record that implements UserInfo: eighteen private fields, with one setter and one
 * overriding getter for each, and no validation or derived values. Each getter returns exactly
 * what its setter last stored, so unset String fields read as null and unset flags as false.
 * Boolean getters use the is prefix, as in isHasPassword and isRealNameAuth. The @Override marks
 * tie each getter's name to UserInfo, so renaming a getter breaks compilation until the interface
 * changes too.
 */
package com.pelvevik.modulebase.mvp.model.bean;

import com.pelvevik.foundation.model.UserInfo;

public class MyUserInfoBean implements UserInfo {
    /**
     * Stored as given, with no format or length check.
     */
    private String identification_number;
    private String name;
    private boolean nfc;
    private String place_id;
    private String place_name;
    private boolean realNameAuth;
    private String session_id;
    private String sex;
    private String phone_number;
    /**
     * Held as an opaque String; nothing here builds, refreshes or checks it.
     */
    private String tencent_im_sign;
    private String head_photo_url;
    private String hotel_code;
    /**
     * A raw String; no date parsing happens here, so whatever the setter receives is returned
     * unchanged.
     */
    private String hotel_pay_end_date;
    private String industryId;
    private String id;
    private String practitioner_id;
    /**
     * Boolean flags, like nfc and realNameAuth, start false, so a record never filled in reads as
     * having no password.
     */
    private boolean hasPassword;
    private boolean hasAddress;

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setHotel_code(String hotel_code) {
        this.hotel_code = hotel_code;
    }

    public void setHotel_pay_end_date(String hotel_pay_end_date) {
        this.hotel_pay_end_date = hotel_pay_end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentification_number(String identification_number) {
        this.identification_number = identification_number;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public void setPractitioner_id(String practitioner_id) {
        this.practitioner_id = practitioner_id;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    /**
     * Placed among the setters, but it overrides UserInfo like every other getter here.
     */
    @Override
    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNfc(boolean nfc) {
        this.nfc = nfc;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public void setTencent_im_sign(String tencent_im_sign) {
        this.tencent_im_sign = tencent_im_sign;
    }

    /**
     * Reads the hasAddress flag, which is false unless setHasAddress(true) ran.
     */
    @Override
    public boolean isHasAddress() {
        return hasAddress;
    }

    @Override
    public boolean isHasPassword() {
        return hasPassword;
    }

    @Override
    public String getHead_photo_url() {
        return head_photo_url;
    }

    @Override
    public String getHotel_code() {
        return hotel_code;
    }

    @Override
    public String getHotel_pay_end_date() {
        return hotel_pay_end_date;
    }

    /**
     * id and practitioner_id are separate fields with separate setters; setting one never fills
     * the other.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdentification_number() {
        return identification_number;
    }

    @Override
    public String getIndustryId() {
        return industryId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isNfc() {
        return nfc;
    }

    @Override
    public String getPhone_number() {
        return phone_number;
    }

    @Override
    public String getPlace_id() {
        return place_id;
    }

    @Override
    public String getPlace_name() {
        return place_name;
    }

    @Override
    public String getPractitioner_id() {
        return practitioner_id;
    }

    @Override
    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getTencent_im_sign() {
        return tencent_im_sign;
    }
}
