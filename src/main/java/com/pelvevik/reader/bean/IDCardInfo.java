/*
 * Holds the fields read from one identity document: ID number, Chinese and English names, a sex
 * code, nation, country, dates, address, issuing department, photo bytes, and the strings sn and
 * dn. Values go in through the setters and come back out through the getters. getSexStr turns the
 * sex code into display text, so screens need not repeat that mapping.
 */
package com.pelvevik.reader.bean;

import com.pelvevik.reader.annotation.CardType;

/**
 * 证件信息，type 取 CardType 的值，sex 1 男 2 女 0 未知
 */
public class IDCardInfo {
    private int type;
    private String typeName;
    private String idNo;
    private String cnName;
    private String enName;
    /**
     * Kept as the int code; getSexStr gives the matching text.
     */
    private int sex;
    private String nation;
    private String country;
    private String countryCode;
    /**
     * Kept as the string it was set with; no date parsing happens here.
     */
    private String birth;
    private String address;
    private String signedDepartment;
    private String validityBegin;
    private String validityEnd;
    /**
     * The setter and getter hand over the same array reference, so a caller that changes the array
     * also changes what this object returns.
     */
    private byte[] headData;
    private String sn;
    private String dn;

    /**
     * Returns whatever setType stored; with nothing set it is the int default 0.
     */
    @CardType
    public int getType() {
        return type;
    }

    public void setType(@CardType int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Any code other than 1 or 2 gives 未知, for example 0 or 3.
     */
    public String getSexStr() {
        return sex == 1 ? "男" : sex == 2 ? "女" : "未知";
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSignedDepartment() {
        return signedDepartment;
    }

    public void setSignedDepartment(String signedDepartment) {
        this.signedDepartment = signedDepartment;
    }

    public String getValidityBegin() {
        return validityBegin;
    }

    public void setValidityBegin(String validityBegin) {
        this.validityBegin = validityBegin;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    public byte[] getHeadData() {
        return headData;
    }

    public void setHeadData(byte[] headData) {
        this.headData = headData;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }
}
