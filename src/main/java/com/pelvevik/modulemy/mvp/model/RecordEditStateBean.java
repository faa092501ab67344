package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Body of a filing state change: 7 cancel, 4 resubmit for review.
 */
public class RecordEditStateBean extends BaseBean {

    public RecordEditStateBean(int state) {
        this.state = state;
    }

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
