/*
 * Holds one person's real-name identity record and moves it between Android components through
 * Parcel. The record covers ID card details, photo URLs, status codes and timestamps, kept as
 * strings or boxed integers. Getters and setters read and write each field directly. writeToParcel
 * and the Parcel constructor must visit the same fields in the same order, because a Parcel
 * carries no field names and each read simply takes the next value. CREATOR is the static hook
 * Android uses to rebuild an instance from a Parcel.
 */
package com.pelvevik.foundation.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 真实姓名认证Model
 */

public class AppRealNameInfoAuthVO implements Parcelable {
    /**
     * Every field starts null after the no-argument constructor, and each one may stay null
     * through a parcel round trip.
     */
    private String id;
    private String idCardNumber;
    /**
     * Boxed so that an absent value can stay null, which is why the parcel code writes it with
     * writeValue rather than writeInt.
     */
    private Integer state;
    private String name;
    /**
     * Dates such as birthDate and the validity range are stored as strings exactly as given, and
     * nothing here parses or range-checks them.
     */
    private String birthDate;
    private String permanentAddress;
    private String issuingAuthority;
    private String validityFromDate;
    private String validityThruDate;
    private String ethnicity;  //民族
    /**
     * Photo locations are kept as URL strings only, and this class never loads or checks them.
     */
    private String idPhotoUrl;
    private String bareheadedPhotoUrl;
    /**
     * Boxed like state and written the same way, so null is preserved rather than turned into 0.
     */
    private Integer identificationType;
    /**
     * The creator and timestamp strings have no format enforced by this class.
     */
    private String createMan;
    private String createdAt;
    private String updatedAt;
    private String gender;
    private String industry;
    /**
     * Boxed integer, so it needs the same writeValue and readValue pairing as state.
     */
    private Integer type;
    private String bizId;
    private String idCardSn;

    /**
     * The accessors below have no validation or copying, so any value, null included, is stored
     * and returned as is.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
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

    public Integer getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(Integer identificationType) {
        this.identificationType = identificationType;
    }

    public String getCreateMan() {
        return createMan;
    }

    public void setCreateMan(String createMan) {
        this.createMan = createMan;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getIdCardSn() {
        return idCardSn;
    }

    public void setIdCardSn(String idCardSn) {
        this.idCardSn = idCardSn;
    }


    /**
     * Android finds this static field by name when unparceling, and createFromParcel delegates to
     * the Parcel constructor, so any field added to writeToParcel must also be read there at the
     * same position.
     */
    public static final Parcelable.Creator<AppRealNameInfoAuthVO> CREATOR = new Parcelable.Creator<AppRealNameInfoAuthVO>() {
        @Override
        public AppRealNameInfoAuthVO createFromParcel(Parcel source) {
            return new AppRealNameInfoAuthVO(source);
        }

        @Override
        public AppRealNameInfoAuthVO[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, which the caller fills.
            return new AppRealNameInfoAuthVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: id comes first and idCardSn
        // last, twenty-one values in total.
        dest.writeString(this.id);
        dest.writeString(this.idCardNumber);
        // writeValue tags the value with its type and encodes null, so a null Integer survives the
        // round trip, while writeInt would fail unboxing null.
        dest.writeValue(this.state);
        dest.writeString(this.name);
        dest.writeString(this.birthDate);
        dest.writeString(this.permanentAddress);
        dest.writeString(this.issuingAuthority);
        dest.writeString(this.validityFromDate);
        dest.writeString(this.validityThruDate);
        dest.writeString(this.ethnicity);
        dest.writeString(this.idPhotoUrl);
        dest.writeString(this.bareheadedPhotoUrl);
        dest.writeValue(this.identificationType);
        dest.writeString(this.createMan);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.gender);
        dest.writeString(this.industry);
        dest.writeValue(this.type);
        dest.writeString(this.bizId);
        dest.writeString(this.idCardSn);
    }

    /**
     * Declared explicitly because declaring the Parcel constructor removes the implicit
     * no-argument one.
     */
    public AppRealNameInfoAuthVO() {
    }

    /**
     * Reads must mirror writeToParcel exactly; if one read is skipped or reordered, every later
     * field is shifted, and the Integer casts can throw ClassCastException.
     */
    protected AppRealNameInfoAuthVO(Parcel in) {
        this.id = in.readString();
        this.idCardNumber = in.readString();
        // readValue returns null when null was written, so this cast keeps the absent case intact.
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.birthDate = in.readString();
        this.permanentAddress = in.readString();
        this.issuingAuthority = in.readString();
        this.validityFromDate = in.readString();
        this.validityThruDate = in.readString();
        this.ethnicity = in.readString();
        this.idPhotoUrl = in.readString();
        this.bareheadedPhotoUrl = in.readString();
        this.identificationType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createMan = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.gender = in.readString();
        this.industry = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bizId = in.readString();
        this.idCardSn = in.readString();
    }

}
