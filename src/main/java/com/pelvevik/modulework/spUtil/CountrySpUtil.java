/*
 * Caches the country list as a JSON string in a preferences file named by COUNTRY_LIST_NAME,
 * together with the time it was written, and parses it back into CountryBean objects on read.
 * setCountryList writes both keys, and getSaveTime reads back the stored time with an empty-string
 * default.
 */
package com.pelvevik.modulework.spUtil;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulework.mvp.model.CountryListBean;

import java.util.List;

public class CountrySpUtil {
    public final static String COUNTRY_LIST_NAME = "COUNTRY_LIST_NAME";
    public final static String COUNTRY_LIST = "COUNTRY_LIST";

    public final static String SAVE_TIME="SAVE_TIME";

    public static void setCountryList(Context context, String data) {
        SharedPreferencesUtil.setParam(context, COUNTRY_LIST_NAME, COUNTRY_LIST, data);
        // The write time is stored on every save, so SAVE_TIME always follows the most recent list
        // written through this method.
        SharedPreferencesUtil.setParam(context, COUNTRY_LIST_NAME, SAVE_TIME, DateUtils.getNowTime());
    }

    public static List<CountryListBean.CountryBean> getCountryList(Context context) {
        // The empty default sends a missing entry into the null branch below instead of to the
        // JSON parser.
        String data= (String) SharedPreferencesUtil.getParam(context, COUNTRY_LIST_NAME, COUNTRY_LIST, "");
        if(TextUtils.isEmpty(data)){
            // Callers get null, not an empty list, when nothing has been saved.
            return null;
        }else{
            return JSON.parseArray(data,CountryListBean.CountryBean.class);
        }
    }

    public static String getSaveTime(Context context) {
        return (String) SharedPreferencesUtil.getParam(context, COUNTRY_LIST_NAME, SAVE_TIME, "");
    }

}
