/*
 * Holds the fields of the update-check request body; every value, the version code and device info
 * included, is a string set through its own setter, and no getter is declared.
 */
package com.pelvevik.modulebase.update.params;

/**
 * Body of the check-for-update request.
 */
public class GetUpdateParams {

    private String appId;
    private String deviceId;
    private String userData;
    private String versionCode;
    /**
     * Typed as String, so a DeviceInfo has to be turned into text before it is set here.
     */
    private String deviceInfo;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
