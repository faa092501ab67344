/*
 * Carries the card data read over NFC as JSON, with the public field names as keys and setters as
 * the only methods. Every value is a string, including the gender and ethnicity codes and all
 * three dates.
 */
package com.pelvevik.foundation.model.request;

/**
 * Request body of nfc_validate: the ID card read by NFC and its uploaded photo.
 */
public class AppPractitionerNfcDTO {
    public String idCardSn;
    public String idCardNumber;
    public String name;
    public String genderCode;
    public String ethnicityCode;
    /**
     * Dates travel as plain strings in whatever format the caller supplies; nothing here parses or
     * checks them.
     */
    public String birthDate;
    public String permanentAddress;
    public String issuingAuthority;
    public String validityFromDate;
    public String validityThruDate;
    /**
     * The photo is referenced by URL; no image bytes are part of this body.
     */
    public String idPhotoUrl;

    public void setIdCardSn(String idCardSn) {
        this.idCardSn = idCardSn;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public void setEthnicityCode(String ethnicityCode) {
        this.ethnicityCode = ethnicityCode;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setValidityFromDate(String validityFromDate) {
        this.validityFromDate = validityFromDate;
    }

    public void setValidityThruDate(String validityThruDate) {
        this.validityThruDate = validityThruDate;
    }

    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }
}
