/*
 * A plain holder for a user in an authorization change: an id, a name, a phone number and two
 * photo URLs.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class ChangeAuthUserBean extends BaseBean {

    /**
     * Every field starts null, so callers must handle null for any value not yet set.
     */
    private String bareheadedPhotoUrl;
    private String id;
    private String idPhotoUrl;
    private String name;
    private String phoneNumber;

    public String getBareheadedPhotoUrl() {
        return bareheadedPhotoUrl;
    }

    public void setBareheadedPhotoUrl(String bareheadedPhotoUrl) {
        this.bareheadedPhotoUrl = bareheadedPhotoUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdPhotoUrl() {
        return idPhotoUrl;
    }

    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
