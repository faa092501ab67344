package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * Pay order for paymentType 5 (WeChat: qrCode holds the request JSON) or 6 (Alipay: the order string).
 */
public class PayMentResultBean extends BaseBean {

    private int paymentType;
    private String qrCode;

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
