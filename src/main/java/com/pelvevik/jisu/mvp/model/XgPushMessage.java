/*
 * Holds a push message: a numeric bizType plus nested content made of note and notice strings.
 */
package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class XgPushMessage extends BaseBean{

    public ContentBean content;
    public int bizType;


    public static class ContentBean {
        public String note;
        public String notice;

    }
}
