package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BasePYSortBean;

import java.util.List;

/**
 * A division (province, city, area or street): code, name and, once loaded, its sub-divisions.
 * foundation's DivisionOfChinaCityVO.CityBean is the picker form of the same data.
 */
public class CityBean extends BasePYSortBean {

    private String code;
    private List<CityBean> child;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CityBean> getChild() {
        return child;
    }

    public void setChild(List<CityBean> child) {
        this.child = child;
    }
}
