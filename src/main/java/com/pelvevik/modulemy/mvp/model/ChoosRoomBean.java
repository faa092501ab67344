/*
 * Pairs a room name with its id. The two-argument constructor fills both at once; the empty one
 * leaves both null until the setters run.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A room given to an employee: its name and id.
 */
public class ChoosRoomBean extends BaseBean {

    public ChoosRoomBean() {
    }

    public ChoosRoomBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
