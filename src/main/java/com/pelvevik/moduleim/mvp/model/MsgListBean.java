/*
 * Holds one row of a message list: an id, a type label, the text, a creation time and a read flag
 * stored as an int.
 */
package com.pelvevik.moduleim.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * 消息列表项 (dosser/page/message)，state 0 未读 1 已读
 */
public class MsgListBean extends BaseBean {
    private String id;
    private String typeName;
    private String content;
    /**
     * Kept as a string, so sorting or formatting by time needs parsing elsewhere.
     */
    private String createdAt;
    /**
     * An int, so a row with no state from the source reads 0, the same as unread; nothing stops
     * other values.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
