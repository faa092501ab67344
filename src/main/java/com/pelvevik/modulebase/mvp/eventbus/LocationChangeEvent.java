/*
 * Event object that carries one BDLocationBean, fixed at construction and read through getBean.
 */
package com.pelvevik.modulebase.mvp.eventbus;

import com.pelvevik.modulebase.baiduMap.BDLocationBean;

public class LocationChangeEvent {

    private BDLocationBean bean;

    public LocationChangeEvent(BDLocationBean bean) {
        this.bean = bean;
    }

    public BDLocationBean getBean() {
        return bean;
    }

}
