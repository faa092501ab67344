/*
 * Holds one message's full detail for display: its type label, body text, creation time, sender
 * name and sender's unit name. All five are strings stored as received, so the time is not parsed
 * and absent values read as null.
 */
package com.pelvevik.moduleim.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * 消息详情 (dosser/show/message)
 */
public class MsgDeatailBean extends BaseBean {
    private String typeName;
    private String content;
    private String createdAt;
    /**
     * The sender person and the sender unit are kept as two separate names.
     */
    private String sendName;
    private String sendUnitName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendUnitName() {
        return sendUnitName;
    }

    public void setSendUnitName(String sendUnitName) {
        this.sendUnitName = sendUnitName;
    }
}
