package com.pelvevik.foundation.model;

/**
 * One dictionary entry (e.g. an ethnicity): its code and display name.
 */
public class FdtDictBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
