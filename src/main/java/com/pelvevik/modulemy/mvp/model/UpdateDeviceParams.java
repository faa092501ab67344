/*
 * Wraps only the new device name, so the rename body holds that one field beside whatever BaseBean
 * adds.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Body of a device rename.
 */
public class UpdateDeviceParams extends BaseBean {

    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
