/*
 * Keeps the logged-in account in the shared preference file. saveAccount writes each field under
 * its own key, stores the whole AccountBean as JSON and sets the login flag. getUserInfo rebuilds
 * an AccountBean from that JSON or, when the JSON is empty, from the single keys, and clearAccount
 * resets most keys after logout. Small getters and setters wrap single keys; the cached login name
 * survives clearAccount, while the cached password does not.
 */
package com.pelvevik.modulelogin.sharedUtil;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;

/**
 * @describe: 账号的保存和读取
 **/
public class UserAccountInfoUtil {
    //缓存的登录密码
    public static final String ACCOUNT_PSD_CACHE = "ACCOUNT_PSD_CACHE";
    //缓存的登录名
    public static final String ACCOUNT_USERNAME_CACHE = "ACCOUNT_USERNAME_CACHE";
    //用户session id
    public static final String ACCOUNT_SEESIONS = "ACCOUNT_SEESIONS";
    //用户id
    public static final String ACCOUNT_ID = "ACCOUNT_ID";
    //用户头像
    public static final String ACCOUNT_HEAD_IMG = "ACCOUNT_HEAD_IMG";
    //用户名
    public static final String ACCOUNT_NAME = "ACCOUNT_NAME";
    //身份证号码
    public static final String ID_CARD_NUMBER = "ID_CARD_NUMBER";
    //是否登录成功
    public static final String IS_LOGIN = "IS_LOGIN";
    //用户手机号
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    //设备token
    public static final String DEVICE_TOKEN = "Device_token";
    /**
     * All keys share SharedPreferencesUtil's single file with AppSpUtil's keys, so a new key must
     * not reuse any of their strings.
     */
    public static final String HAS_BUSINESS = "HAS_BUSINESS";
    public static final String IS_REAL_NAME = "IS_REAL_NAME";
    public static final String HAS_PASSWORD = "HAS_PASSWORD";
    public static final String HAS_READ_NOTICE = "HAS_READ_NOTICE";
    public static final String LOGN_ROLE = "LOGIN_ROLE";
    public static final String REAL_STATE = "REAL_STATE";
    //用户真实信息
    public static final String USER_ACCOUNT_JSON = "USER_ACCOUNT_JSON";
    public static final String BUSINESS = "BUSINESS";
    public static final String BUSINESS_NAME = "BUSINESS_NAME";

    public static void setIsLogin(Context context, boolean isLogin) {
        SharedPreferencesUtil.setParam(context, IS_LOGIN, isLogin);
    }
    public static boolean getIsLogin(Context context) {
        // Defaults to false, so an install that never logged in reads as logged out; clearAccount
        // writes false and saveAccount writes true.
        return (boolean)SharedPreferencesUtil.getBoolean(context, IS_LOGIN, false);
    }

    public static void setHasPassword(Context context, boolean hasPassword) {
        SharedPreferencesUtil.setParam(context, HAS_PASSWORD, hasPassword);
    }
    public static boolean getHasPassword(Context context) {
        return (boolean)SharedPreferencesUtil.getBoolean(context, HAS_PASSWORD, false);
    }

    /**
     * 实名状态
     * @param context
     * @param realName
     */
    public static void setIsRealName(Context context, boolean realName) {
        SharedPreferencesUtil.setParam(context, IS_REAL_NAME, realName);
    }
    public static boolean IsRealName(Context context) {
        return (boolean)SharedPreferencesUtil.getBoolean(context, IS_REAL_NAME, false);
    }

    /**
     * 实名状态
     * @param context
     * @param realName
     */
    public static void setRealState(Context context, int realName) {
        SharedPreferencesUtil.setParam(context, REAL_STATE, realName);
    }
    public static int getRealState(Context context) {
        // Defaults to 1 when never saved, but clearAccount writes 0, so after logout this returns
        // 0 rather than 1.
        return SharedPreferencesUtil.getInt(context, REAL_STATE, 1);
    }

    /**
     * 登录角色，默认 4
     * @param context
     * @param role
     */
    public static void setLoginRole(Context context, int role) {
        SharedPreferencesUtil.setParam(context, LOGN_ROLE, role);
    }
    public static int getLoginRole(Context context) {
        // clearAccount does not reset this key, so the last role stays until setLoginRole is
        // called again; 4 is returned only before any role was saved.
        return SharedPreferencesUtil.getInt(context, LOGN_ROLE, 4);
    }

    /**
     * 是否拥有项目
     * @param context
     * @param hasBusiness
     */
    public static void setHasBusiness(Context context, boolean hasBusiness) {
        SharedPreferencesUtil.setParam(context, HAS_BUSINESS, hasBusiness);
    }
    public static boolean getHasBusiness(Context context) {
        return (boolean)SharedPreferencesUtil.getBoolean(context, HAS_BUSINESS, false);
    }

    /**
     * 是否已读公告
     * @param context
     * @param hasReadNotice
     */
    public static void setHasReadNotice(Context context, boolean hasReadNotice) {
        SharedPreferencesUtil.setParam(context, HAS_READ_NOTICE, hasReadNotice);
    }
    public static boolean getHasReadNotice(Context context) {
        return (boolean)SharedPreferencesUtil.getBoolean(context, HAS_READ_NOTICE, false);
    }

    /**
     * Each setParam commits on its own, so these keys are written one at a time, not as one
     * transaction. ACCOUNT_USERNAME_CACHE, PHONE_NUMBER, BUSINESS_NAME, DEVICE_TOKEN and
     * LOGIN_ROLE are left untouched.
     */
    public static void clearAccount(Context context) {
        SharedPreferencesUtil.setParam(context, IS_LOGIN, false);
        SharedPreferencesUtil.setParam(context, IS_REAL_NAME, false);
        SharedPreferencesUtil.setParam(context, REAL_STATE, 0);
        SharedPreferencesUtil.setParam(context, ACCOUNT_SEESIONS, "");
        SharedPreferencesUtil.setParam(context, ACCOUNT_HEAD_IMG, "");
        SharedPreferencesUtil.setParam(context, ACCOUNT_NAME, "");
        SharedPreferencesUtil.setParam(context, ACCOUNT_ID, "");
        SharedPreferencesUtil.setParam(context, ID_CARD_NUMBER, "");
        SharedPreferencesUtil.setParam(context, ACCOUNT_PSD_CACHE, "");
        SharedPreferencesUtil.setParam(context, USER_ACCOUNT_JSON, "");
        SharedPreferencesUtil.setParam(context, BUSINESS, "");
        SharedPreferencesUtil.setParam(context, HAS_BUSINESS, false);
        SharedPreferencesUtil.setParam(context, HAS_PASSWORD, false);
        SharedPreferencesUtil.setParam(context, HAS_READ_NOTICE, false);
    }

    /**
     * 保存登录账号密码
     * @param context
     * @param userName
     * @param psd
     */
    public static void saveNameAndPsd(Context context, String userName, String psd) {
        // Empty or null values are skipped, so a previously cached name or password stays in place
        // rather than being blanked.
        if(!TextUtils.isEmpty(userName)) {
            SharedPreferencesUtil.setParam(context, ACCOUNT_USERNAME_CACHE, userName);
        }
        if(!TextUtils.isEmpty(psd)) {
            SharedPreferencesUtil.setParam(context, ACCOUNT_PSD_CACHE, psd);
        }
    }

    public static void savePsd(Context context, String psd) {
        // Unlike saveNameAndPsd, this writes even an empty string, overwriting the cached
        // password.
        SharedPreferencesUtil.setParam(context, ACCOUNT_PSD_CACHE, psd);
    }

    /**
     * There are two paths. When USER_ACCOUNT_JSON is empty, because it was never saved or was
     * cleared by clearAccount, a bean is built from the separate head image, name, phone and
     * password keys. Otherwise the JSON is parsed and its status flags are replaced by the values
     * stored under their own keys, so a later setIsRealName, setRealState, setHasBusiness or
     * setHasReadNotice overrides what the JSON held.
     */
    public static AccountBean getUserInfo(Context context) {

        String userInfo = SharedPreferencesUtil.getString(context, USER_ACCOUNT_JSON, "");

        if (TextUtils.isEmpty(userInfo)) {
            AccountBean accountBean = new AccountBean();
            accountBean.setHead_photo_url(SharedPreferencesUtil.getString(context, ACCOUNT_HEAD_IMG, ""));
            accountBean.setName(SharedPreferencesUtil.getString(context, ACCOUNT_NAME, ""));
            accountBean.setPhone_number(SharedPreferencesUtil.getString(context, PHONE_NUMBER, ""));
            // Here a missing HAS_PASSWORD key reads as true, while getHasPassword reads the same
            // missing key as false.
            accountBean.setHasPassword((boolean)SharedPreferencesUtil.getBoolean(context, HAS_PASSWORD, true));
            return accountBean;
        }
        AccountBean accountBean = JSON.parseObject(userInfo, AccountBean.class);
        // These defaults of true and 1 apply only when the flag keys are absent; saveAccount
        // writes them alongside the JSON, so after saveAccount the stored flags win.
        accountBean.setRealNameAuth((boolean)SharedPreferencesUtil.getBoolean(context, IS_REAL_NAME, true));
        accountBean.setState((int)SharedPreferencesUtil.getInt(context, REAL_STATE, 1));
        accountBean.setHasBusiness((boolean)SharedPreferencesUtil.getBoolean(context, HAS_BUSINESS, true));
        accountBean.setHasReadNotice((boolean)SharedPreferencesUtil.getBoolean(context, HAS_READ_NOTICE, true));
        return accountBean;
    }
    /**
     * Sets the login flag first, then writes each field with its own commit. The value types
     * returned by AccountBean's getters decide which typed put is used, and setParam skips a value
     * of an unsupported type.
     */
    public static void saveAccount(Context context, AccountBean accountBean) {
        setIsLogin(context, true);
        SharedPreferencesUtil.setParam(context, ACCOUNT_SEESIONS, accountBean.getSession_id());
        SharedPreferencesUtil.setParam(context, ACCOUNT_HEAD_IMG, accountBean.getHead_photo_url());
        SharedPreferencesUtil.setParam(context, ACCOUNT_NAME, accountBean.getName());
        SharedPreferencesUtil.setParam(context, ACCOUNT_ID, accountBean.getPractitioner_id());
        SharedPreferencesUtil.setParam(context, ID_CARD_NUMBER, accountBean.getIdentification_number());
        SharedPreferencesUtil.setParam(context, PHONE_NUMBER, accountBean.getPhone_number());
        SharedPreferencesUtil.setParam(context, HAS_PASSWORD, accountBean.isHasPassword());
        SharedPreferencesUtil.setParam(context, IS_REAL_NAME, accountBean.isRealNameAuth());
        SharedPreferencesUtil.setParam(context, REAL_STATE, accountBean.getState());
        // The full bean is also stored as JSON, which getUserInfo prefers over the single keys;
        // the flags written around it are read back to override the JSON's copies.
        SharedPreferencesUtil.setParam(context, USER_ACCOUNT_JSON, JSON.toJSONString(accountBean));
        SharedPreferencesUtil.setParam(context, HAS_BUSINESS, accountBean.isHasBusiness());
        SharedPreferencesUtil.setParam(context, HAS_READ_NOTICE, accountBean.isHasReadNotice());
    }

    public static String getLoginName(Context context) {
        return SharedPreferencesUtil.getString(context, ACCOUNT_USERNAME_CACHE, "");
    }
    public static String getLoginPsd(Context context) {
        return SharedPreferencesUtil.getString(context, ACCOUNT_PSD_CACHE, "");
    }
    public static String getUserSessionId(Context context) {
        // Returns an empty string when no session is stored, including after clearAccount.
        return SharedPreferencesUtil.getString(context, ACCOUNT_SEESIONS, "");
    }
    public static String getUserId(Context context) {
        return SharedPreferencesUtil.getString(context, ACCOUNT_ID, "");
    }

    public static String getBusiness(Context context) {
        String business = SharedPreferencesUtil.getString(context, BUSINESS, "");
        return business;
    }

    public static String getBusinessName(Context context) {
        String business = SharedPreferencesUtil.getString(context, BUSINESS_NAME, "");
        return business;
    }
    /**
     * The id and name are saved as a pair, but clearAccount later blanks only the id.
     */
    public static void saveBusiness(Context context, String id, String businessName) {
        SharedPreferencesUtil.setParam(context, BUSINESS, id);
        SharedPreferencesUtil.setParam(context, BUSINESS_NAME, businessName);
    }
    public static String getDevicetoken(Context context) {
        // The fixed fallback string is returned until saveDevicetoken stores a real token;
        // clearAccount leaves the saved token in place.
        return SharedPreferencesUtil.getString(context, DEVICE_TOKEN, "1234560001");
    }
    public static void saveDevicetoken(Context context, String token) {
        SharedPreferencesUtil.setParam(context, DEVICE_TOKEN, token);
    }

    public static void savePhoneNumber(Context context, String phoneNum) {
        SharedPreferencesUtil.setParam(context, PHONE_NUMBER, phoneNum);
    }
    public static String getPhoneNumber(Context context) {
        return (String)SharedPreferencesUtil.getString(context, PHONE_NUMBER, "");
    }
}
