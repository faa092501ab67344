/*
 * Groups the Alipay merchant PID, receiving account, app ID, and RSA and RSA2 private keys as
 * static final string constants.
 */
package com.pelvevik.jisu.utils;

public class AlipayConfig {

    //商户PID
    public static final String PID = "";
    //商户收款账号
    public static final String TARGET_ID = "";
    //应用APPID
    public static final String APPID = "";
    //支付宝应用rsa2私钥
    public static final String RSA2_PRIVATE = "";
    //支付宝应用rsa私钥
    public static final String RSA_PRIVATE = "";
}
