/*
 * Holds the state of one lock device and turns three of its int codes into display labels: lock
 * state, warranty state and signal level. The raw fields are set and read through plain accessors.
 * The *Str getters derive their text from the current int on every call, so they follow any later
 * setter call. Unknown codes fall to a default label rather than failing.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class MyDeviceBean extends BaseBean {

    private int authState;
    private String lockDeviceId;
    private int lockState;
    private String placeName;
    private double power;
    private int protectState;
    private String reportTime;
    private String roomId;
    private int signal;
    private String startDate;
    private String endDate;
    /**
     * Starts as the empty string rather than null, so getModel returns "" until setModel is
     * called; the other String fields start as null.
     */
    private String model = "";

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getLockDeviceId() {
        return lockDeviceId;
    }

    public void setLockDeviceId(String lockDeviceId) {
        this.lockDeviceId = lockDeviceId;
    }

    public int getLockState() {
        return lockState;
    }

    /**
     * Maps lockState to a label: 2 gives "预警", 3 gives "异常", and every other value, including the
     * default 0 and 1, keeps "正常". For example, lockState 5 returns "正常".
     */
    public String getLockStateStr() {
        String lockStateStr = "正常";
        switch (lockState) {
            case 2:
                lockStateStr = "预警";
                break;
            case 3:
                lockStateStr = "异常";
                break;
        }
        return lockStateStr;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public int getProtectState() {
        return protectState;
    }

    /**
     * Only protectState 1 gives "在保"; 0, 2 or any other value gives "过保", so a freshly built bean
     * reads "过保".
     */
    public String getProtectStateStr() {
        return protectState == 1 ? "在保" : "过保";
    }

    public void setProtectState(int protectState) {
        this.protectState = protectState;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Signal levels 1 to 4 map to rising labels from "弱" to "强". Zero, negative values and
     * anything above 4 return "无", so an unset bean reads "无".
     */
    public String getSignalStr() {
        switch (signal) {
            case 1:
                return "弱";
            case 2:
                return "一般";
            case 3:
                return "良好";
            case 4:
                return "强";
            default:
                return "无";
        }
    }
}
