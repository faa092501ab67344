/*
 * Pairs a phone number with a scene photo string. The constructor takes both, and either can be
 * replaced later through its setter.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class CheckInEditBean extends BaseBean {
    private String phoneNumber;
    private String scenePhoto;

    /**
     * Both arguments are stored as given, with no checks, so null or empty values pass through
     * unchanged.
     */
    public CheckInEditBean(String phoneNumber, String scenePhoto) {
        this.phoneNumber = phoneNumber;
        this.scenePhoto = scenePhoto;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getScenePhoto() {
        return scenePhoto;
    }

    public void setScenePhoto(String scenePhoto) {
        this.scenePhoto = scenePhoto;
    }
}
