package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A door lock authorisation of a guest; only its password is read.
 */
public class LockPsdBean extends BaseBean {
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
