/*
 * Holds the fields of a verification-code request: phone, code type, industry id and package name.
 * Each field is set through its setter before sending and read back through its getter.
 */
package com.pelvevik.modulelogin.mvp.model.bean;

/**
 * 获取验证码请求参数
 */
public class PinCodeRequestBean {

    private String phone;
    /**
     * PinCodeTypeEnum lists values 1 to 4 for a field named type. Left unset, this int stays 0,
     * which none of those values uses.
     */
    private int type;
    private String industryId;
    private String packageName;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
