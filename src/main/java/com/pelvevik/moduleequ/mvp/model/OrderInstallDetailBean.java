/*
 * Pairs an install address with a total device count, both kept as strings exactly as passed to
 * the constructor. The count is never parsed, so any text, whether empty or null, is stored and
 * returned unchanged.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Bean: 预约单 ，安装详情 bean
 */

public class OrderInstallDetailBean extends BaseBean {
    private String installAddress;
    private String installCount;//安装设备总数

    public OrderInstallDetailBean(String installAddress, String installCount) {
        this.installAddress = installAddress;
        this.installCount = installCount;
    }

    public String getInstallAddress() {
        return installAddress;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public String getInstallCount() {
        return installCount;
    }

    public void setInstallCount(String installCount) {
        this.installCount = installCount;
    }
}
