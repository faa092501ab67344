/*
 * Holds one code string that is read and written through a plain getter and setter pair.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class AccreditCodeBean extends BaseBean {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
