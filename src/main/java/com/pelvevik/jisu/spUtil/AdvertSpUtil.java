/*
 * Stores advert data as JSON strings in one shared-preferences file and reads it back as
 * AdvertBean objects parsed with fastjson. The key constants choose which ad slot, guide or home
 * banner, is read or written.
 */
package com.pelvevik.jisu.spUtil;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;

public class AdvertSpUtil {

    public static final String AD_FILE_NAME = "WEISU_AD_FILE";
    public static final String GUIDE_AD = "WEISU_GUIDE_AD";
    public static final String HOME_BANNER_AD = "WEISU_HOME_BANNER_AD";

    public static void setAdStr(Context context, String key, String yzwlad) {
        SharedPreferencesUtil.setParam(context, AD_FILE_NAME, key, yzwlad);
    }

    public static AdvertBean getAdvertBean(Context context, String key) {
        // A missing key reads as the empty default.
        String advertBeanStr = (String) SharedPreferencesUtil.getParam(context, AD_FILE_NAME, key, "");
        // An unset slot returns null without attempting a parse, so callers must check for null
        // before using the result.
        if (TextUtils.isEmpty(advertBeanStr)) {
            return null;
        }
        return JSON.parseObject(advertBeanStr, new TypeReference<AdvertBean>() {
        });
    }
}
