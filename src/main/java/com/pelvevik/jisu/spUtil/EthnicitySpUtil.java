/*
 * Keeps a list of ethnicity dictionary entries in two places: in shared preferences, as JSON text
 * plus a save time, and in a static in-memory list. setEthnicityList writes both and forwards the
 * raw JSON to FoundationManager. getEthnicityList(Context) reloads memory from preferences. The
 * code lookup and the default lookup read only the in-memory list, so one of those two loaders
 * must run first or the lookups find nothing.
 */
package com.pelvevik.jisu.spUtil;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.jisu.mvp.model.DictBean;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulebase.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class EthnicitySpUtil {

    public static final String ETHNICITY_LIST_NAME = "ETHNICITY_LIST_NAME";
    public static final String ETHNICITY_LIST = "ETHNICITY_LIST";
    public static final String SAVE_TIME = "SAVE_TIME";
    /**
     * One shared static instance: both loaders clear and refill this same list, so a reference
     * handed out earlier sees every later reload.
     */
    private static List<DictBean> ethnicityList = new ArrayList<>();

    public static void setEthnicityList(Context context, String ethnicityListStr) {
        SharedPreferencesUtil.setParam(context, ETHNICITY_LIST_NAME, ETHNICITY_LIST, ethnicityListStr);
        // The save time is stored next to the list so that callers can read it back through
        // getSaveTime.
        SharedPreferencesUtil.setParam(context, ETHNICITY_LIST_NAME, SAVE_TIME, DateUtils.getNowTime());

        ethnicityList.clear();
        ethnicityList.addAll(JSON.parseArray(ethnicityListStr, DictBean.class));
        // The memory list is refilled from the same string just written, so memory and preferences
        // hold the same data after this call.
        FoundationManager.getInstance().ethnicityListStr(ethnicityListStr);
    }

    public static List<DictBean> getEthnicityList(Context context) {
        String ethnicityListStr = (String) SharedPreferencesUtil.getParam(context, ETHNICITY_LIST_NAME, ETHNICITY_LIST, "");
        if (TextUtils.isEmpty(ethnicityListStr)) {
            // Nothing stored yet: this returns null and leaves the in-memory list as it was,
            // without clearing it.
            return null;
        }
        ethnicityList.clear();
        ethnicityList.addAll(JSON.parseArray(ethnicityListStr, DictBean.class));
        return ethnicityList;
    }

    public static String getEthnicityStr(Context context) {
        String ethnicityListStr = (String) SharedPreferencesUtil.getParam(context, ETHNICITY_LIST_NAME, ETHNICITY_LIST, "");
        return ethnicityListStr;
    }

    public static String getSaveTime(Context context) {
        return (String) SharedPreferencesUtil.getParam(context, ETHNICITY_LIST_NAME, SAVE_TIME, "");
    }

    /**
     * Returns the in-memory list without reading preferences; it stays empty until one of the
     * loaders has run.
     */
    public static List<DictBean> getEthnicityList() {
        return ethnicityList;
    }


    /**
     * Appends 族 to the name unless it starts with one of the five listed prefixes, then returns
     * the code of the first entry whose name matches exactly, or an empty string if none does. For
     * example, 汉 is searched as 汉族, while 其它 is searched as given.
     */
    public static String getEthnicityCode(String ethnicityName) {

        // Names stored without the "族" suffix
        if (!ethnicityName.startsWith("未识别")
                && !ethnicityName.startsWith("其它")
                && !ethnicityName.startsWith("外国血统")
                && !ethnicityName.startsWith("摩梭人")
                && !ethnicityName.startsWith("穿青人")
        ) {
            ethnicityName += "族";
        }

        for (DictBean dictBean : ethnicityList) {
            if (StringUtils.equals(dictBean.getName(), ethnicityName)) {
                return dictBean.getCode();
            }
        }
        return "";
    }

    /**
     * Returns the entry named 汉族 from the in-memory list; null if that entry is absent or the list
     * has not been loaded.
     */
    public static DictBean getDefaultEthnicity() {
        for (DictBean dictBean : ethnicityList) {
            if (StringUtils.equals(dictBean.getName(), "汉族")) {
                return dictBean;
            }
        }
        return null;
    }
}
