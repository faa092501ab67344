/*
 * Describes a room type by id and name; the checked flag that the adapters read and toggle comes
 * from BaseBean, not from this class.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A room type; checked marks it selected in the filters.
 */
public class RoomTypeBean extends BaseBean {
    private String id;
    private String typeName;

    public RoomTypeBean() {
    }

    /**
     * Leaves id null, giving an entry that has a name but no server id.
     */
    public RoomTypeBean(String typeName) {
        this.typeName = typeName;
    }

    public RoomTypeBean(String id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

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
}
