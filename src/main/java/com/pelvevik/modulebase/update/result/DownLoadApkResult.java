/*
 * Holds the outcome of an APK download: a success flag, a message for display and the saved file
 * path. Each setter overwrites all three fields together, so both failure setters leave the path
 * empty.
 */
package com.pelvevik.modulebase.update.result;

public class DownLoadApkResult {
    private boolean isSuccess;
    private String message;
    private String apkPath;

    /**
     * Fields keep Java defaults until a setter runs, so a fresh instance reports failure with a
     * null message and path.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setNetError() {
        isSuccess = false;
        message = "网络错误";
        apkPath = "";
    }

    public void setDownloadError(String error) {
        isSuccess = false;
        message = error;
        apkPath = "";
    }

    public void setDownloadSuccess(String path) {
        isSuccess = true;
        message = "下载更新成功";
        apkPath = path;
    }


}
