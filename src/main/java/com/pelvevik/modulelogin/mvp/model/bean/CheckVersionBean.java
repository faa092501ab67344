/*
 * Holds an update-check result: a changelog title and body, the app's download URL and a version
 * number. It extends no base class.
 */
package com.pelvevik.modulelogin.mvp.model.bean;

/**
 * 版本更新信息
 */
public class CheckVersionBean {

    private String changeLogTitle;
    private String changeBody;
    private String appUrl;
    /**
     * Stored as an int so it can be compared numerically; an absent value reads 0, which is below
     * any positive version.
     */
    private int versionNumber;

    public String getChangeLogTitle() {
        return changeLogTitle;
    }

    public void setChangeLogTitle(String changeLogTitle) {
        this.changeLogTitle = changeLogTitle;
    }

    public String getChangeBody() {
        return changeBody;
    }

    public void setChangeBody(String changeBody) {
        this.changeBody = changeBody;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }
}
