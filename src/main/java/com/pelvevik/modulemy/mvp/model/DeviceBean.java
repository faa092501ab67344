/*
 * Describes one device logged in to the account by id, name and last login time. It also carries a
 * showEdit flag that belongs to the screen rather than to the server data.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A device logged in to the account. showEdit is screen state only.
 */
public class DeviceBean extends BaseBean {

    private String id;
    private String deviceName;
    /**
     * Last login time is held as a String, so any sorting or formatting works on text, not on a
     * parsed date.
     */
    private String lastLoginTime;
    private boolean showEdit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }
}
