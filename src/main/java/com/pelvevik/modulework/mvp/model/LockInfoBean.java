/*
 * Describes one door-lock device's reported status: model, device id, IMEI, place and room,
 * battery power, signal, lock, auth and protection states, report time and a start/end date pair.
 * Three getters turn integer codes into Chinese labels for lock state, signal strength and
 * protection state. For any unlisted code, each of them returns a fallback label rather than an
 * empty string. Only model is initialised, to "", so it stays non-null unless setModel is passed
 * null; every other String field starts null.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class LockInfoBean extends BaseBean {

    /**
     * model : SN600D
     * authState : 1
     * lockDeviceId : 123
     * imei : 000000000000001
     * lockState : 1
     * placeName : null
     * power : 4.2
     * protectState : 1
     * reportTime : 2019-08-16T10:33:15
     * roomId :
     * signal : 3
     */

    private String model = "";
    private int authState;
    private String lockDeviceId;
    private int lockState;
    private String placeName;
    private double power;
    private int protectState;
    private String reportTime;
    private String roomId;
    /**
     * getSignalStr expects values 1 to 4. The default 0 and every other value map to the label for
     * none.
     */
    private int signal;
    private String imei;
    /**
     * Both dates are kept as raw strings; nothing here parses them or checks that startDate comes
     * before endDate.
     */
    private String startDate;
    private String endDate;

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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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
     * 2 预警 3 异常，其余为正常
     */
    public String getLockStateStr() {
        // Every code except 2 and 3, including the default 0, reads as normal, so an unset lock
        // state never shows as a warning.
        switch (lockState) {
            case 2:
                return "预警";
            case 3:
                return "异常";
            default:
                return "正常";
        }
    }

    /**
     * 1 弱 2 一般 3 良好 4 强，其余为无
     */
    public String getSignalStr() {
        // For example, signal 3 returns the label for good, while 0 or 5 returns the label for
        // none.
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

    /**
     * 保护状态：1 在保，其余为过保
     */
    public String getProtectStateStr() {
        // Only code 1 counts as under warranty. 0, the value when the field was never set, reads
        // as out of warranty.
        switch (protectState) {
            case 1:
                return "在保";
            default:
                return "过保";
        }
    }
}
