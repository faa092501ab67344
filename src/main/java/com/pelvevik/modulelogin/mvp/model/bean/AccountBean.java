/*
 * Mutable holder for one account's profile, session and flag values, extending BaseBean. Every
 * field is read and written through a plain getter and setter pair, with no checks or conversion.
 */
package com.pelvevik.modulelogin.mvp.model.bean;

import com.pelvevik.modulebase.mvp.BaseBean;

public class AccountBean extends BaseBean {
    /**
     * Starts as an empty string rather than null, so the getter returns "" while no setter has
     * run; practitioner_id below has the same default.
     */
    private String head_photo_url = "";
    private String practitioner_id = "";
    /**
     * Unlike the two fields above, this and the remaining String fields stay null until their
     * setter runs.
     */
    private String phone_number;
    private String name;
    private String sex;
    private String session_id;
    private String identification_number;
    private String place_name;
    private String place_id;
    private String hotel_code;
    /**
     * A plain int that reads 0 until set; setState stores any value without a range check.
     */
    private int state;
    private String tencent_im_sign;
    /**
     * Kept as text; the setter stores it as given and does not parse it into a date.
     */
    private String hotel_pay_end_date;
    private String id;
    private String idQrCode;//身份证二维码

    /**
     * Reads hasReadNotice, which is declared below these accessors; Java allows methods to use a
     * field declared after them.
     */
    public boolean isHasReadNotice() {
        return hasReadNotice;
    }

    public void setHasReadNotice(boolean hasReadNotice) {
        this.hasReadNotice = hasReadNotice;
    }

    /**
     * Like the other boolean flags, it reads false until a setter runs, so a bean whose flags were
     * never filled reports each of them as false.
     */
    private boolean hasReadNotice;//是否同意协议隐私
    private boolean hasBusiness;//是否拥有酒店经营
    private boolean hasAddress;
    private boolean hasPassword;//是否设置密码
    /**
     * A String, unlike the boolean flags around it, so it defaults to null rather than false.
     */
    private String industryId;
    private boolean realNameAuth;
    private boolean nfc;


    public boolean isHasBusiness() {
        return hasBusiness;
    }

    public void setHasBusiness(boolean hasBusiness) {
        this.hasBusiness = hasBusiness;
    }

    public boolean isNfc() {
        return nfc;
    }

    public void setNfc(boolean nfc) {
        this.nfc = nfc;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getHotel_pay_end_date() {
        return hotel_pay_end_date;
    }

    public void setHotel_pay_end_date(String hotel_pay_end_date) {
        this.hotel_pay_end_date = hotel_pay_end_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public String getPractitioner_id() {
        return practitioner_id;
    }

    public void setPractitioner_id(String practitioner_id) {
        this.practitioner_id = practitioner_id;
    }

    public String getTencent_im_sign() {
        return tencent_im_sign;
    }

    public void setTencent_im_sign(String tencent_im_sign) {
        this.tencent_im_sign = tencent_im_sign;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    /**
     * Passing null here replaces the "" default, so the getter returns a non-null value only until
     * a setter stores null.
     */
    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getIdentification_number() {
        return identification_number;
    }

    public void setIdentification_number(String identification_number) {
        this.identification_number = identification_number;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getHotel_code() {
        return hotel_code;
    }

    public void setHotel_code(String hotel_code) {
        this.hotel_code = hotel_code;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIdQrCode() {
        return idQrCode;
    }

    public void setIdQrCode(String idQrCode) {
        this.idQrCode = idQrCode;
    }
}
