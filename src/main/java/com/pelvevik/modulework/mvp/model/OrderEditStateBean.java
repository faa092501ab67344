package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Body of the order state update: 2 check out, 3 cancel.
 */
public class OrderEditStateBean extends BaseBean {
    private int state;

    public OrderEditStateBean(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
