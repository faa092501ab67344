package com.pelvevik.foundation.model.request;

/**
 * Request body of auth_sms: asks the server to send a verification code.
 */
public class AppRentStaySmsCreateDTO {
    public String industryId;
    public String phone;
    public int type;
    public String packageName;

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
