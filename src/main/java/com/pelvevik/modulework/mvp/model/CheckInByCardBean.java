/*
 * Collects everything one check-in sends in a single request body: the guest's document fields, a
 * list of photos, the stay and payment fields of the order, and an optional minor filing record.
 * The bean only stores values and checks nothing, so callers must fill the fields the server
 * expects for the document type. The private fields go out through their getters, while the public
 * cardType is marked not to be serialised and stays a local value.
 */
package com.pelvevik.modulework.mvp.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * Body of the combined check-in request: the guest's document data, photos and the order fields.
 */
public class CheckInByCardBean extends BaseBean {
    /**
     * Card type as read by the reader (1 resident ID card, 4 passport, 5 foreign resident card).
     */
    @JSONField(serialize = false)
    public int cardType;
    /**
     * Document fields are kept as strings exactly as the caller sets them; the bean does no
     * parsing or format checking of dates, codes or numbers.
     */
    private String birthDate;
    private String checkInCardNum;
    private String genderCode;
    private String identificationNumber;
    private String issuingAuthority;
    private String name;
    private String permanentAddress;
    /**
     * The validity dates are two separate strings; nothing here checks that the start lies before
     * the end.
     */
    private String validityFromDate;
    private String validityThruDate;
    private String ethnicityCode;
    /**
     * Nationality and English-name fields sit beside the other name fields; the bean has no rule
     * on which of them are filled for a given card type.
     */
    private String nationCode;
    private String country;
    private String nameEn;
    private String familyNameEn;
    private String nationId;
    /**
     * Unlike cardType, this code is serialised, so it is the document type the server receives;
     * the bean never derives it from cardType, so the caller must set both.
     */
    private int certificateTypeCode;
    /**
     * Each PhotoListBean carries its own fileType, so one list can hold document and face photos
     * together; the bean treats a null list and an empty list alike and sets neither.
     */
    private List<PhotoListBean> photoList;
    private String orderId;
    private String roomId;
    /**
     * Enter and check-out dates are free strings with no ordering check between them.
     */
    private String enterDate;
    private String checkOutDate;
    private String phoneNumber;
    /**
     * Primitive order fields cannot be null: an unset moneyTotal, orderResource, payType or
     * sourceType holds 0 and cannot be told apart from a real 0 value.
     */
    private double moneyTotal;
    private int orderResource;
    private int payType;
    private String remark;
    private int sourceType;
    /**
     * The getter and setter names keep the DTO suffix, so the property name for this nested record
     * is minorCheckInFilingDTO, not the bean's class name.
     */
    private MinorCheckInFilingBean minorCheckInFilingDTO;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCheckInCardNum() {
        return checkInCardNum;
    }

    public void setCheckInCardNum(String checkInCardNum) {
        this.checkInCardNum = checkInCardNum;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public String getValidityFromDate() {
        return validityFromDate;
    }

    public void setValidityFromDate(String validityFromDate) {
        this.validityFromDate = validityFromDate;
    }

    public String getValidityThruDate() {
        return validityThruDate;
    }

    public void setValidityThruDate(String validityThruDate) {
        this.validityThruDate = validityThruDate;
    }

    public String getEthnicityCode() {
        return ethnicityCode;
    }

    public void setEthnicityCode(String ethnicityCode) {
        this.ethnicityCode = ethnicityCode;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getFamilyNameEn() {
        return familyNameEn;
    }

    public void setFamilyNameEn(String familyNameEn) {
        this.familyNameEn = familyNameEn;
    }

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    public int getCertificateTypeCode() {
        return certificateTypeCode;
    }

    public void setCertificateTypeCode(int certificateTypeCode) {
        this.certificateTypeCode = certificateTypeCode;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public int getOrderResource() {
        return orderResource;
    }

    public void setOrderResource(int orderResource) {
        this.orderResource = orderResource;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public MinorCheckInFilingBean getMinorCheckInFilingDTO() {
        return minorCheckInFilingDTO;
    }

    public void setMinorCheckInFilingDTO(MinorCheckInFilingBean minorCheckInFilingDTO) {
        this.minorCheckInFilingDTO = minorCheckInFilingDTO;
    }
}
