package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * 版本更新 (dosser/index/release)
 */
public class CheckVersionBean extends BaseBean {
    private int versionNumber;
    private String changeLogTitle;
    private String changeBody;
    private String appUrl;

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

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
}
