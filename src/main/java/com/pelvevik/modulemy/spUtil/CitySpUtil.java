/*
 * Caches a city list as a JSON string in one preferences file, together with the time it was
 * saved, and parses it back into CityBean objects on read.
 */
package com.pelvevik.modulemy.spUtil;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulemy.mvp.model.CityBean;

import java.util.List;

public class CitySpUtil {

    public static final String  CITY_FILE_NAME = "CITY_LIST_NAME";

    public static final String CITY_LIST = "CITY_LIST";

    public static final String SAVE_TIME =  "SAVE_TIME";

    public static void setCityList(Context context,String data){
        SharedPreferencesUtil.setParam(context, CITY_FILE_NAME,CITY_LIST,data);//存储数据
        SharedPreferencesUtil.setParam(context, CITY_FILE_NAME,SAVE_TIME,DateUtils.getNowTime());//存储时间
    }

    public static List<CityBean> getCityList(Context context){
        String data =  (String) SharedPreferencesUtil.getParam(context,CITY_FILE_NAME,CITY_LIST,"");
        // Null or empty means nothing is cached, so callers get null rather than an empty list and
        // must check for it.
        if (TextUtils.isEmpty(data)){
            return null;
        }
        return JSON.parseArray(data,CityBean.class);
    }

    /**
     * Returns the stored time text, falling back to the empty-string default passed to getParam.
     */
    public static String getSaveTime(Context context){
        return (String) SharedPreferencesUtil.getParam(context,CITY_FILE_NAME,SAVE_TIME,"");
    }
}
