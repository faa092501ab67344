/*
 * Groups a stay's enter and check-out dates and an order id with a nested QrCodesCreateDTOBean.
 * The nested bean carries one person's name, ID number, birth date, gender and ethnicity codes,
 * address, phone, photo URL, room id and charge mode. Both classes are plain field holders with no
 * logic, so values come back exactly as they were set. The nested object stays null until
 * setQrCodesCreateDTO is called.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class CheckInNoCardBean extends BaseBean {
    private String checkOutDate;
    private String enterDate;
    private String orderId;
    /**
     * Nothing in this class creates the nested object, so code that reads it must either set it
     * first or handle null.
     */
    private QrCodesCreateDTOBean qrCodesCreateDTO;

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public QrCodesCreateDTOBean getQrCodesCreateDTO() {
        return qrCodesCreateDTO;
    }

    public void setQrCodesCreateDTO(QrCodesCreateDTOBean qrCodesCreateDTO) {
        this.qrCodesCreateDTO = qrCodesCreateDTO;
    }

    /**
     * Declared static, so instances can be created and filled on their own, without an outer
     * CheckInNoCardBean.
     */
    public static class QrCodesCreateDTOBean {
        private String birthDate;
        /**
         * This is the only int among the nested fields. It is 0 when never set, which cannot be
         * told apart from an explicit 0.
         */
        private int chargeMode;
        private String ethnicityCode;
        /**
         * Gender and ethnicity are held as code strings, and this bean does no mapping between
         * codes and display names.
         */
        private String genderCode;
        private String identificationNumber;
        private String lrsRoomId;
        private String mobilePhoneNumber;
        private String name;
        private String permanentAddress;
        /**
         * Holds only a URL string; no image data is kept here.
         */
        private String photoUrl;

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public int getChargeMode() {
            return chargeMode;
        }

        public void setChargeMode(int chargeMode) {
            this.chargeMode = chargeMode;
        }

        public String getEthnicityCode() {
            return ethnicityCode;
        }

        public void setEthnicityCode(String ethnicityCode) {
            this.ethnicityCode = ethnicityCode;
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

        public String getLrsRoomId() {
            return lrsRoomId;
        }

        public void setLrsRoomId(String lrsRoomId) {
            this.lrsRoomId = lrsRoomId;
        }

        public String getMobilePhoneNumber() {
            return mobilePhoneNumber;
        }

        public void setMobilePhoneNumber(String mobilePhoneNumber) {
            this.mobilePhoneNumber = mobilePhoneNumber;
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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
