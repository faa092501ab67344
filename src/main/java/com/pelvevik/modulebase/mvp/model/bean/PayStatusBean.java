/*
 * Stores the payment status code as given; an unset bean reads 0, outside the listed codes.
 */
package com.pelvevik.modulebase.mvp.model.bean;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * 二维码支付状态: 1 待支付, 2 已支付, 5 已关闭, 6 超时
 */
public class PayStatusBean extends BaseBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
