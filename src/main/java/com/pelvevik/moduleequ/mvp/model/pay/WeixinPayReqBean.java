/*
 * Holds the fields the server returns for starting a WeChat payment: app and partner ids, prepay
 * id, nonce, timestamp, package value and signature, plus a return code and message. Every value
 * is a string, the timestamp included, kept as received.
 */
package com.pelvevik.moduleequ.mvp.model.pay;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * WeChat pay request as the server sends it; an empty retcode means usable.
 */
public class WeixinPayReqBean extends BaseBean {

    /**
     * package is a Java keyword, so the field is named packageX, and fastjson's JSONField maps it
     * to the JSON key package when reading and when writing.
     */
    @JSONField(name = "package")
    private String packageX;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * Stored as given; the class does not check it, so whoever starts the payment must test it
     * first.
     */
    private String retcode;
    private String retmsg;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }
}
