// Stand-in for the card-reader SDK's native reader library (no device, no licence).
package com.obdeLor;

import android.content.Intent;

/**
 * Stand-in for the vendor's native reader library. It has no device and no licence: device and
 * card operations fail, error texts describe the driver's codes.
 */
public class JniReader {
    public void uninitReadCard() {
    }

    /** -1: no error of its own, the caller reads the driver's code. */
    public int getErrorCode() {
        return -1;
    }

    public String getErrorInfo() {
        return "";
    }

    public String getErrorInfoByCode(int code) {
        switch (code) {
            case CardReadDriver.ERR_UNAUTHORIZED:
                return "读卡设备未授权";
            default:
                return "读卡失败(" + code + ")";
        }
    }

    /** Writes certInfor as upper-case hex text into phtoHex; returns the characters written. */
    public int byteBufToHex(byte[] phtoHex, byte[] certInfor) {
        String hex = "0123456789ABCDEF";
        int n = Math.min(certInfor.length, phtoHex.length / 2);
        for (int i = 0; i < n; i++) {
            phtoHex[2 * i] = (byte) hex.charAt((certInfor[i] >> 4) & 0x0F);
            phtoHex[2 * i + 1] = (byte) hex.charAt(certInfor[i] & 0x0F);
        }
        return 2 * n;
    }

    public String getACardSN(Intent intent) {
        return null;
    }

    public boolean authAPwd(Intent intent, int block, byte[] pwd) {
        return false;
    }

    public boolean authBPwd(Intent intent, int block, byte[] pwd) {
        return false;
    }

    public boolean readBlockData(Intent intent, int block, byte[] data) {
        return false;
    }

    public boolean writeBlockData(Intent intent, int block, byte[] data) {
        return false;
    }

    public String getDeviceCode(boolean print) {
        return "";
    }

    public String getDeviceSN(boolean print) {
        return "";
    }

    public boolean GetAppKeyUseNum(clientAuthInfo info) {
        return false;
    }

    public String getDeviceVersion() {
        return "";
    }

    public boolean updateDevice(String fileFullPath, String encryFileName) {
        return false;
    }
}
