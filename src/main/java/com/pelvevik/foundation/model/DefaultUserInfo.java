/*
 * Holds a mutable snapshot of every UserInfo value, so code can take an existing user record and
 * get a copy with one or two values replaced. Each constructor copies the source field by field
 * and swaps in its own argument for the field it replaces: the password and real-name flags, the
 * address flag, or the phone number. The copy does not follow later changes to the source. Its
 * setters let callers edit the copy before handing it on as a UserInfo.
 */
package com.pelvevik.foundation.model;

public class DefaultUserInfo implements UserInfo {

    private boolean hasAddress;
    private boolean hasPassword;
    private String head_photo_url;
    private String hotel_code;
    private String hotel_pay_end_date;
    private String id;
    private String identification_number;
    private String industryId;
    private String name;
    private boolean nfc;
    private String phone_number;
    private String place_id;
    private String place_name;
    private String practitioner_id;
    private boolean realNameAuth;
    private String session_id;
    private String sex;
    private String tencent_im_sign;

    /**
     * Copies info but takes hasPassword and realNameAuth from the arguments instead of the source.
     * A null info throws NullPointerException on the first getter call, unlike the phone-number
     * constructor below.
     */
    public DefaultUserInfo(UserInfo info, boolean hasPassword, boolean realNameAuth) {
        this.hasAddress = info.isHasAddress();
        this.hasPassword = hasPassword;
        this.head_photo_url = info.getHead_photo_url();
        this.hotel_code = info.getHotel_code();
        this.hotel_pay_end_date = info.getHotel_pay_end_date();
        this.id = info.getId();
        this.identification_number = info.getIdentification_number();
        this.industryId = info.getIndustryId();
        this.name = info.getName();
        this.nfc = info.isNfc();
        this.phone_number = info.getPhone_number();
        this.place_id = info.getPlace_id();
        this.place_name = info.getPlace_name();
        this.practitioner_id = info.getPractitioner_id();
        this.realNameAuth = realNameAuth;
        this.session_id = info.getSession_id();
        this.sex = info.getSex();
        this.tencent_im_sign = info.getTencent_im_sign();
    }

    /**
     * Copies info but replaces only hasAddress, keeping the source's password and real-name flags.
     * Like the constructor above, it needs a non-null info.
     */
    public DefaultUserInfo(UserInfo info, boolean hasAddress) {
        this.hasAddress = hasAddress;
        this.hasPassword = info.isHasPassword();
        this.head_photo_url = info.getHead_photo_url();
        this.hotel_code = info.getHotel_code();
        this.hotel_pay_end_date = info.getHotel_pay_end_date();
        this.id = info.getId();
        this.identification_number = info.getIdentification_number();
        this.industryId = info.getIndustryId();
        this.name = info.getName();
        this.nfc = info.isNfc();
        this.phone_number = info.getPhone_number();
        this.place_id = info.getPlace_id();
        this.place_name = info.getPlace_name();
        this.practitioner_id = info.getPractitioner_id();
        this.realNameAuth = info.isRealNameAuth();
        this.session_id = info.getSession_id();
        this.sex = info.getSex();
        this.tencent_im_sign = info.getTencent_im_sign();
    }

    /**
     * Copies info with phone_number replaced by the argument. A null phone_number is stored as
     * given, so the copy can end up with no phone number even when the source had one.
     */
    public DefaultUserInfo(UserInfo info, String phone_number) {
        // With a null source the constructor returns early and leaves every field at its default.
        // The four flags stay false and every string stays null, including the phone_number that
        // was passed in.
        if (info == null) {
            return;
        }
        this.hasAddress = info.isHasAddress();
        this.hasPassword = info.isHasPassword();
        this.head_photo_url = info.getHead_photo_url();
        this.hotel_code = info.getHotel_code();
        this.hotel_pay_end_date = info.getHotel_pay_end_date();
        this.id = info.getId();
        this.identification_number = info.getIdentification_number();
        this.industryId = info.getIndustryId();
        this.name = info.getName();
        this.nfc = info.isNfc();
        this.phone_number = phone_number;
        this.place_id = info.getPlace_id();
        this.place_name = info.getPlace_name();
        this.practitioner_id = info.getPractitioner_id();
        this.realNameAuth = info.isRealNameAuth();
        this.session_id = info.getSession_id();
        this.sex = info.getSex();
        this.tencent_im_sign = info.getTencent_im_sign();
    }

    /**
     * Plain copy that passes the source's own phone number, so no value changes. The ternary
     * avoids calling a getter on null, so a null info reaches the null-tolerant constructor and
     * yields an all-default object.
     */
    public DefaultUserInfo(UserInfo info) {
        this(info, info == null ? null : info.getPhone_number());
    }

    @Override
    public boolean isHasAddress() {
        return hasAddress;
    }

    /**
     * These setters change only this copy and never the UserInfo it was built from, because the
     * constructors copied the values instead of keeping the source.
     */
    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    @Override
    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    @Override
    public String getHead_photo_url() {
        return head_photo_url;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    @Override
    public String getHotel_code() {
        return hotel_code;
    }

    public void setHotel_code(String hotel_code) {
        this.hotel_code = hotel_code;
    }

    @Override
    public String getHotel_pay_end_date() {
        return hotel_pay_end_date;
    }

    public void setHotel_pay_end_date(String hotel_pay_end_date) {
        this.hotel_pay_end_date = hotel_pay_end_date;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getIdentification_number() {
        return identification_number;
    }

    public void setIdentification_number(String identification_number) {
        this.identification_number = identification_number;
    }

    @Override
    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isNfc() {
        return nfc;
    }

    public void setNfc(boolean nfc) {
        this.nfc = nfc;
    }

    @Override
    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    @Override
    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    @Override
    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    @Override
    public String getPractitioner_id() {
        return practitioner_id;
    }

    public void setPractitioner_id(String practitioner_id) {
        this.practitioner_id = practitioner_id;
    }

    @Override
    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    @Override
    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    @Override
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String getTencent_im_sign() {
        return tencent_im_sign;
    }

    public void setTencent_im_sign(String tencent_im_sign) {
        this.tencent_im_sign = tencent_im_sign;
    }
}
