/*
 * Reads and writes app-wide flags, the accepted agreement version and a saved location JSON
 * through SharedPreferencesUtil, so every value lands in the same preference file as the account
 * data. Each setter commits at once, and the getters fall back to a default when the key was never
 * written.
 */
package com.pelvevik.modulelogin.sharedUtil;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelvevik.modulebase.baiduMap.BDLocationBean;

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
        // Defaults to true, so a fresh install reads as a first entry until setIsFirst(false) is
        // called.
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
        // Returns "0.0.0" when no version was ever saved.
        return SharedPreferencesUtil.getString(context, SP_KEY_VERSION, "0.0.0");
    }

    public static final String IS_FIRST_GUIDE = "IS_FIRST_GUIDE";
    public static final String IS_FIRST_LOCK = "IS_FIRST_LOCK";
    public static final String BD_LOCATION = "BD_LOCATION";

    /**首页引导是否未显示过*/
    public static void setIsFirstGuide(Context context, boolean isFirst) {
        SharedPreferencesUtil.setParam(context, IS_FIRST_GUIDE, isFirst);
    }
    public static boolean getIsFirstGuide(Context context) {
        return SharedPreferencesUtil.getBoolean(context, IS_FIRST_GUIDE, true);
    }

    /**手势锁设置是否未提示过*/
    public static void setIsFirstLock(Context context, boolean isFirst) {
        SharedPreferencesUtil.setParam(context, IS_FIRST_LOCK, isFirst);
    }
    public static boolean getIsFirstLock(Context context) {
        return SharedPreferencesUtil.getBoolean(context, IS_FIRST_LOCK, true);
    }

    /**保存定位信息 (BDLocationBean JSON)*/
    public static void setBDLocation(Context context, String locationJson) {
        SharedPreferencesUtil.setParam(context, BD_LOCATION, locationJson);
    }
    /**上次保存的定位信息, null if none*/
    public static BDLocationBean getBDLocation(Context context) {
        // The location is stored as JSON text, so callers of setBDLocation must pass a string that
        // fastjson can map to BDLocationBean; the empty default covers the case where nothing was
        // ever saved.
        return JSON.parseObject(SharedPreferencesUtil.getString(context, BD_LOCATION, ""), BDLocationBean.class);
    }
}
