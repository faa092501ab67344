/*
 * Holds one payment QR code of a check-in fee: its id, payment channel, amount and the qrCode
 * string.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A payment QR code of a check-in fee; paymentType 1 Alipay, 2 WeChat.
 */
public class QrCodesBean extends BaseBean {
    private String id;
    /**
     * An unset paymentType reads as 0, matching neither documented channel.
     */
    private int paymentType;
    /**
     * A double amount; any rounding or formatting for display is left to the caller.
     */
    private double amount;
    private String qrCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
