/*
 * Records filing details for a minor's check-in. These cover a chaperone's name, phone and
 * relation, a co-guest's name, phone, relation and ID number, free-text notes, a same-gender flag
 * and a filing type. All are plain fields with no validation, so any mix of filled and empty
 * values is kept as given. CheckInInfoBean holds one of these as minorCheckInFilingDTO.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class MinorCheckInFilingBean extends BaseBean {
    private String chaperonName;//陪同人姓名
    private String chaperonPhone;//陪同人手机号
    /**
     * Relations are free strings rather than codes, so no set of allowed values is enforced here.
     */
    private String chaperonType;//陪同人关系
    private String coGuestName;//同住客人姓名
    private String coGuestPhone;//同住客人手机号
    private String coGuestType;//同住客人关系
    private String coGuestIdNumber;//同住客人证件号码
    private String notes;//备注
    /**
     * The accessors are isSameGender and setSameGender, so under JavaBeans naming the property is
     * sameGender, not isSameGender.
     */
    private boolean isSameGender;//是否同性
    /**
     * Explicitly set to 0, the same as the int default. No other type values are defined in this
     * class.
     */
    private int minorCheckInType = 0;//申报类型

    public int getMinorCheckInType() {
        return minorCheckInType;
    }

    public void setMinorCheckInType(int minorCheckInType) {
        this.minorCheckInType = minorCheckInType;
    }

    public String getChaperonName() {
        return chaperonName;
    }

    public void setChaperonName(String chaperonName) {
        this.chaperonName = chaperonName;
    }

    public String getChaperonPhone() {
        return chaperonPhone;
    }

    public void setChaperonPhone(String chaperonPhone) {
        this.chaperonPhone = chaperonPhone;
    }

    public String getChaperonType() {
        return chaperonType;
    }

    public void setChaperonType(String chaperonType) {
        this.chaperonType = chaperonType;
    }

    public String getCoGuestName() {
        return coGuestName;
    }

    public void setCoGuestName(String coGuestName) {
        this.coGuestName = coGuestName;
    }

    public String getCoGuestPhone() {
        return coGuestPhone;
    }

    public void setCoGuestPhone(String coGuestPhone) {
        this.coGuestPhone = coGuestPhone;
    }

    public String getCoGuestType() {
        return coGuestType;
    }

    public void setCoGuestType(String coGuestType) {
        this.coGuestType = coGuestType;
    }

    public String getCoGuestIdNumber() {
        return coGuestIdNumber;
    }

    public void setCoGuestIdNumber(String coGuestIdNumber) {
        this.coGuestIdNumber = coGuestIdNumber;
    }

    public boolean isSameGender() {
        return isSameGender;
    }

    public void setSameGender(boolean sameGender) {
        isSameGender = sameGender;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
