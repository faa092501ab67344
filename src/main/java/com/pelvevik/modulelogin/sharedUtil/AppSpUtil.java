package com.pelvevik.modulelogin.sharedUtil;

import android.content.Context;

public class AppSpUtil {
    /**
     * 是否第一次进入
     */
    public static final String IS_FIRST = "IS_FIRST";
    public static final String SP_KEY_VERSION = "SP_KEY_VERSION";
    public static void setIsFirst(Context context, boolean isFirst) {
        SharedPreferencesUtil.setParam(context, IS_FIRST, isFirst);
    }
    public static boolean getIsFirst(Context context) {
        return (boolean)SharedPreferencesUtil.getBoolean(context, IS_FIRST, true);
    }
    /**
     * 保存协议版本号
     *
     * @param context
     * @param version
     */
    public static void setAgreeVersion(Context context, String version) {
        SharedPreferencesUtil.setParam(context, SP_KEY_VERSION, version);
    }

    /**
     * 获取协议版本号
     *
     * @param context
     * @return
     */
    public static String getAgreeVersion(Context context) {
        return SharedPreferencesUtil.getString(context, SP_KEY_VERSION, "0.0.0");
    }
}
