/*
 * Read-only release payload: JSON parsing fills the public fields, and callers read them through
 * getters, since no setters exist.
 */
package com.pelvevik.foundation.model.response;

import com.pelvevik.foundation.net.http.FdtBaseBean;

/**
 * The newest app release (collection[0] of app_releases).
 */
public class AppReleaseRespBean extends FdtBaseBean {
    public String appUrl;
    public String changeBody;
    public int versionNumber;

    public String getAppUrl() {
        return appUrl;
    }

    public String getChangeBody() {
        return changeBody;
    }

    public int getVersionNumber() {
        return versionNumber;
    }
}
