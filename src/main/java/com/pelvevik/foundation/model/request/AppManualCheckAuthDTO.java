/*
 * Plain mutable request object holding ID card details for a manual check, plus two photo URLs, an
 * identification type and an industry code. It has no logic: fields are set one by one through
 * setters and read back through getters. Nothing is validated, so any field may be null.
 */
package com.pelvevik.foundation.model.request;

public class AppManualCheckAuthDTO {

    private String name;
    private String idCardNumber;
    private String currentAddress;
    private String idCardSn;
    /**
     * Dates are kept as plain strings with no format enforced here, so the getter returns exactly
     * what the caller set.
     */
    private String birthDate;
    private String permanentAddress;
    private String issuingAuthority;
    private String validityFromDate;
    private String validityThruDate;
    private String genderCode;
    private String ethnicityCode;
    private String idPhotoUrl;
    private String bareheadedPhotoUrl;
    /**
     * Boxed Integer, so an unset type stays null instead of defaulting to zero as
     * FdtCardInfo.id_type does. Unboxing it to int when it was never set throws
     * NullPointerException.
     */
    private Integer identificationType;
    private String industryCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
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

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public String getEthnicityCode() {
        return ethnicityCode;
    }

    public void setEthnicityCode(String ethnicityCode) {
        this.ethnicityCode = ethnicityCode;
    }

    public String getIdPhotoUrl() {
        return idPhotoUrl;
    }

    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }

    public String getBareheadedPhotoUrl() {
        return bareheadedPhotoUrl;
    }

    public void setBareheadedPhotoUrl(String bareheadedPhotoUrl) {
        this.bareheadedPhotoUrl = bareheadedPhotoUrl;
    }

    /**
     * Returns null until setIdentificationType is called, so callers that need a number must check
     * for null first.
     */
    public Integer getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(Integer identificationType) {
        this.identificationType = identificationType;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    /**
     * These accessors sit at the end of the class although the field is declared fourth. Member
     * order has no effect on behaviour.
     */
    public String getIdCardSn() {
        return idCardSn;
    }

    public void setIdCardSn(String idCardSn) {
        this.idCardSn = idCardSn;
    }
}
