/*
 * A plain holder for a business's registration data: its id, name and type, a publishing name,
 * license numbers with their image URLs, a social code and a sideline value.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class InformationBean extends BaseBean {

    private String businessId;
    private String businessLicenseUrl;
    private String businessName;
    /**
     * businessType and sideline are ints that read 0 until set.
     */
    private int businessType;
    private String hygieneLicenseNumber;
    private String hygieneLicenseUrl;
    private String publishName;
    private String serviceLicenseNumber;
    private String serviceLicenseUrl;
    private int sideline;
    /**
     * Starts as "", so getSocialCode returns an empty string rather than null unless null is
     * passed to setSocialCode. Every other String field here starts null.
     */
    private String socialCode = "";

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getHygieneLicenseNumber() {
        return hygieneLicenseNumber;
    }

    public void setHygieneLicenseNumber(String hygieneLicenseNumber) {
        this.hygieneLicenseNumber = hygieneLicenseNumber;
    }

    public String getHygieneLicenseUrl() {
        return hygieneLicenseUrl;
    }

    public void setHygieneLicenseUrl(String hygieneLicenseUrl) {
        this.hygieneLicenseUrl = hygieneLicenseUrl;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getServiceLicenseNumber() {
        return serviceLicenseNumber;
    }

    public void setServiceLicenseNumber(String serviceLicenseNumber) {
        this.serviceLicenseNumber = serviceLicenseNumber;
    }

    public String getServiceLicenseUrl() {
        return serviceLicenseUrl;
    }

    public void setServiceLicenseUrl(String serviceLicenseUrl) {
        this.serviceLicenseUrl = serviceLicenseUrl;
    }

    public int getSideline() {
        return sideline;
    }

    public void setSideline(int sideline) {
        this.sideline = sideline;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }
}
