/*
 * Builds the identity-check request sent as JSON: public fields become the keys, and the setters
 * only fill the object. It repeats every card field of the NFC request body under the same names.
 * It also adds a bare-headed photo URL, a current address, two integer kinds, an industry code and
 * a user id.
 */
package com.pelvevik.foundation.model.request;

/**
 * Request body of auth_identification: the card data and the two photos to compare.
 */
public class AppRentIdCardAuthDTO {
    /**
     * Both photos are carried as URL strings, not image bytes.
     */
    public String bareheadedPhotoUrl;
    public String idPhotoUrl;
    public String name;
    public String idCardNumber;
    public String idCardSn;
    public String birthDate;
    public String genderCode;
    public String ethnicityCode;
    public String issuingAuthority;
    public String permanentAddress;
    /**
     * currentAddress is the only address field here without a counterpart in the NFC request body;
     * permanentAddress mirrors that body's field.
     */
    public String currentAddress;
    public String validityFromDate;
    public String validityThruDate;
    /**
     * identificationType and type are primitive ints. If never set they are still sent as 0, so
     * set both whenever 0 is not the intended value.
     */
    public int identificationType;
    public String industryCode;
    public int type;
    public String userId;

    public void setBareheadedPhotoUrl(String bareheadedPhotoUrl) {
        this.bareheadedPhotoUrl = bareheadedPhotoUrl;
    }

    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIdCardSn(String idCardSn) {
        this.idCardSn = idCardSn;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public void setEthnicityCode(String ethnicityCode) {
        this.ethnicityCode = ethnicityCode;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public void setValidityFromDate(String validityFromDate) {
        this.validityFromDate = validityFromDate;
    }

    public void setValidityThruDate(String validityThruDate) {
        this.validityThruDate = validityThruDate;
    }

    public void setIdentificationType(int identificationType) {
        this.identificationType = identificationType;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
