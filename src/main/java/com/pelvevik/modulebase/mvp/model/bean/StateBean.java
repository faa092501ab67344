package com.pelvevik.modulebase.mvp.model.bean;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * 状态筛选项: name shown, state sent; checked (BaseBean) marks it chosen in the grid.
 */
public class StateBean extends BaseBean {

    private String name;
    private int state;

    public StateBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public StateBean(String name, int state, boolean checked) {
        this(name, state);
        setChecked(checked);
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
