/*
 * Holds one room as listed for a rights transfer: its id plus the place name, compound name,
 * detailed address and photo URL shown for it. It extends BaseBean and adds only String fields
 * with getters and setters.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A room whose business rights can be handed to another landlord.
 */
public class ChangeAuthRoomBean extends BaseBean {

    private String id;
    private String placeName;
    /**
     * jurisdictionName is the same field name that XqListBean and CreateXqBean use for a
     * compound's name.
     */
    private String jurisdictionName;
    private String placeDetailAddr;
    private String photoUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getJurisdictionName() {
        return jurisdictionName;
    }

    public void setJurisdictionName(String jurisdictionName) {
        this.jurisdictionName = jurisdictionName;
    }

    public String getPlaceDetailAddr() {
        return placeDetailAddr;
    }

    public void setPlaceDetailAddr(String placeDetailAddr) {
        this.placeDetailAddr = placeDetailAddr;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
