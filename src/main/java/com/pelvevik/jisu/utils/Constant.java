/*
 * Holds shared static strings: two broadcast action names, the WeChat app ID, the WeChat payment
 * server path, and the earliest check-in time "11:00:00". None of them are final, so any code can
 * reassign them.
 */
package com.pelvevik.jisu.utils;

public class Constant {
    public static String XcBroadcast = "updateXclist";
    public static String XcPushBroadcast = "ReXclist";
    /**
     * 微信APPID
     */
    public static String WXAPPID = "YOUR_WX_APP_ID";
    /**
     * 微信支付服务器路径
     */
    public static String WXPayUrl = "https://wxpay.wxutil.com/pub_v2/app/app_pay.php";
    /**
     * 最早入住时间
     */
    public static String earliestCheckIn = "11:00:00";
}
