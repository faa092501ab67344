/*
 * Holds the outcome of an update check for the caller to read. Each setter rewrites every field at
 * once, so no values from an earlier state survive. A new instance already reads as failed with a
 * fallback message and empty version data. Success splits into two cases: no update, or a new
 * version with its download URL and checksum.
 */
package com.pelvevik.modulebase.update.result;

import com.blankj.utilcode.util.StringUtils;

public class GetUpdateResult {
    /**
     * Field defaults let a result that no setter has touched read as a failure rather than as
     * nulls.
     */
    private boolean isSuccess = false;

    private String message = "未知错误";
    private boolean updateEnable = false;
    private String versionName = "";
    private String versionMessage = "";
    private String apkUrl = "";
    private String md5 = "";

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public boolean updateEnable() {
        return updateEnable;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionMessage() {
        return versionMessage;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setNetError() {
        isSuccess = false;
        message = "网络错误";
        updateEnable = false;
        versionName = "";
        versionMessage = "";
        apkUrl = "";
        md5 = "";
    }

    public void setVerError(String error) {
        isSuccess = false;
        // A null or empty error from the server is replaced by a fixed fallback message, so
        // getMessage never returns empty here.
        message = StringUtils.isEmpty(error) ? "服务器未知错误" : error;
        updateEnable = false;
        versionName = "";
        versionMessage = "";
        apkUrl = "";
        md5 = "";
    }


    /**
     * isSuccess is true but updateEnable is false, so callers must check updateEnable to decide
     * whether to download.
     */
    public void setNonUpdate() {
        isSuccess = true;
        message = "当前已是最新版本";
        updateEnable = false;
        versionName = "";
        versionMessage = "";
        apkUrl = "";
        md5 = "";
    }

    /**
     * Arguments are stored as given, with no null or empty check.
     */
    public void setNewVersion(String versionName, String versionMessage, String apkUrl, String md5) {
        isSuccess = true;
        message = "有新版本可用";
        updateEnable = true;
        this.versionName = versionName;
        this.versionMessage = versionMessage;
        this.apkUrl = apkUrl;
        this.md5 = md5;
    }
}
