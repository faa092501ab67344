/*
 * Holds one broadcast notice with an id, title, body, publish time, sender name and first photo
 * URL. Every field is a string kept as received.
 */
package com.pelvevik.moduleim.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * 行业消息/系统通告 (dosser/load/message)，remark 为 HTML
 */
public class MsgSystemBean extends BaseBean {
    private String messageId;
    private String title;
    /**
     * The body markup is stored as text, so it needs an HTML-capable view; a plain text view would
     * show the tags.
     */
    private String remark;
    private String publishedAt;
    private String senderName;
    /**
     * Only one photo URL is carried, and it stays null when none is set.
     */
    private String firstPhotoUrl;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getFirstPhotoUrl() {
        return firstPhotoUrl;
    }

    public void setFirstPhotoUrl(String firstPhotoUrl) {
        this.firstPhotoUrl = firstPhotoUrl;
    }
}
