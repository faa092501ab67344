/*
 * Read-only view of a user record's profile, flags and session values. DefaultUserInfo implements
 * it and copies each of these values in its constructors.
 */
package com.pelvevik.foundation.model;

public interface UserInfo {

    boolean isHasAddress();

    boolean isHasPassword();

    String getHead_photo_url();

    String getHotel_code();

    String getHotel_pay_end_date();

    String getId();

    String getIdentification_number();

    String getIndustryId();

    String getName();

    boolean isNfc();

    String getPhone_number();

    String getPlace_id();

    String getPlace_name();

    String getPractitioner_id();

    boolean isRealNameAuth();

    String getSession_id();

    String getSex();

    String getTencent_im_sign();

}
