package com.pelvevik.modulebase.mvp;

/**
 * 按拼音首字母排序的实体基类: name is the text sorted on, initial its upper-case first letter or "#".
 */
public class BasePYSortBean extends BaseBean {

    private String name;
    private String initial;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
