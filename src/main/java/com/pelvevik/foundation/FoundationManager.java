/*
 * Lazily created process-wide singleton that the host app configures through chained setter/getter
 * pairs for server URLs, storage credentials, page classes and text labels, then binds to the
 * Application. Per-user toggles, the gesture password and a JSON user record live in
 * SharedPreferences under keys derived from the current user id that userInfo(...) stores. Every
 * preference-backed method dereferences mAppContext, so initialize must run first. initialize
 * registers the background/foreground callback only if foundationListener(...) was already called.
 * The readCard calls remember the calling activity weakly so that setResult can later reopen it
 * with the result intent.
 */
package com.pelvevik.foundation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.pelvevik.foundation.model.DefaultUserInfo;
import com.pelvevik.foundation.model.FdtDictBean;
import com.pelvevik.foundation.model.PositionBean;
import com.pelvevik.foundation.model.UserInfo;
import com.pelvevik.foundation.ui.FdtAboutActivity;
import com.pelvevik.foundation.ui.FdtBaseGestureActivity;
import com.pelvevik.foundation.ui.FdtCertificationActivity;
import com.pelvevik.foundation.ui.comparison.FdtReadCardActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fdt android 库基本服务配置类
 */
public class FoundationManager {

    /**
     * The options file holds the toggles, the current user id and the user JSON (keyed by that
     * id); gesture passwords are kept in a separate file.
     */
    private static final String SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS = "SP.NAME.OPTIONS";                 // 存放用户选项
    private static final String SHARED_PREFERENCE_NAME_GESTURE = "SP.NAME.GESTURE";                             // 存放手势密码

    private static final String SHARED_PREFERENCE_KEY_GESTURE_PASSWORD = "SP.KEY.GESTURE.PASSWORD";             // 手势密码
    private static final String SHARED_PREFERENCE_KEY_USER_ID = "SP.KEY.USER.ID";                               // 用户id

    /**
     * Only the gesture toggle key gets the user id prefix; the notification and recognition
     * toggles are shared by every user on the device.
     */
    private static final String SHARED_PREFERENCE_KEY_OPTION_NEW_MESSAGE_NOTIFICATION = "SP.KEY.OPTION.NOTIFICATION";      // 新消息推送
    private static final String SHARED_PREFERENCE_KEY_OPTION_RECOGNITION_TOGGLE = "SP.KEY.OPTION.RECOGNITION.TOGGLE";      // 识别开关
    private static final String SHARED_PREFERENCE_KEY_OPTION_GESTURE_TOGGLE = "SP.KEY.OPTION.GESTURE.TOGGLE";      // 手势开关

    // 基本配置
    private Application mAppContext;

    private FoundationListener foundationListener;

    /**
     * Written by the readCard methods and read by setResult; the weak reference lets the caller be
     * collected, in which case setResult does nothing.
     */
    private WeakReference<Activity> mRefActivity;

    @SuppressLint("StaticFieldLeak")
    private static FoundationManager mInitializer;

    /**
     * Every URL starts empty, so a getter returns "" until the host configures it.
     */
    private String url_submit_permanent_address = "";
    private String url_obtain_permanent_address = "";
    private String url_logout = "";
    private String url_feedback = "";
    private String url_app_release = "";
    private String url_sms = "";
    private String url_phone_update = "";
    private String url_set_password = "";
    private String url_update_password = "";
    private String url_auth_identification = "";
    private String url_auth_identification_result = "";
    private String url_auth_manual_check = "";
    private String url_nfc_validate = "";
    private String url_get_provinces = "";
    private String url_get_cities = "";
    private String url_get_areas = "";
    private String url_get_towns = "";

    private String industryCode = "";
    /**
     * Returned by productType() when the host never sets a value.
     */
    private int productType = 1;
    private String accessKeyId = "";
    private String bucketName = "";
    private String endpoint = "";
    private String accessKeySecret = "";
    private String packageName = "";

    private String serviceAgreementStr = "";
    private String serviceAgreementUrl = "";

    private String privacyPolicyStr = "";
    private String privacyPolicyUrl = "";

    private String ethnicityListStr = "";
    /**
     * Static and shared across calls; ethnicityListStr refills it and the static lookup methods
     * scan it.
     */
    private static List<FdtDictBean> ethnicityList = new ArrayList<>();

    // 页面配置
    private Class gestureClass;
    private Class deviceClass;
    private Class webClass;
    private Class aboutClass;
    private Class forgetPasswordClass;
    private Class loginClass;
    private Class userConfigClass;

    private Class readCardClass;

    // 进入拍照页面时置为 true，返回时不触发手势验证
    public static boolean sEnterTakePhotoPage;


    /**
     * Creates the instance on first call; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static FoundationManager getInstance() {
        if (mInitializer == null) {
            synchronized (FoundationManager.class) {
                if (mInitializer == null) {
                    mInitializer = new FoundationManager();
                }
            }
        }

        return mInitializer;
    }

    public FoundationManager url_submit_permanent_address(String url_submit_permanent_address) {
        this.url_submit_permanent_address = url_submit_permanent_address;
        return this;
    }

    public String url_submit_permanent_address() {
        return url_submit_permanent_address;
    }

    public FoundationManager url_obtain_permanent_address(String url_obtain_permanent_address) {
        this.url_obtain_permanent_address = url_obtain_permanent_address;
        return this;
    }

    public String url_obtain_permanent_address() {
        return url_obtain_permanent_address;
    }

    public FoundationManager url_logout(String url_logout) {
        this.url_logout = url_logout;
        return this;
    }

    /**
     * Replaces the {id} placeholder with the stored user's session id, e.g. "/logout/{id}" with
     * session "abc" becomes "/logout/abc". Returns "" when no URL is configured or no user record
     * is stored.
     */
    public String url_logout() {
        if (TextUtils.isEmpty(url_logout)) {
            return "";
        }

        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return "";
        }

        return url_logout.replace("{id}", userInfo.getSession_id());
    }

    public FoundationManager url_feedback(String url_feedback) {
        this.url_feedback = url_feedback;
        return this;
    }

    public String url_feedback() {
        return url_feedback;
    }

    public FoundationManager url_app_release(String url_app_release) {
        this.url_app_release = url_app_release;
        return this;
    }

    public String url_app_release() {
        return url_app_release;
    }

    public FoundationManager url_sms(String url_sms) {
        this.url_sms = url_sms;
        return this;
    }

    public String url_sms() {
        return url_sms;
    }

    public FoundationManager url_phone_update(String url_phone_update) {
        this.url_phone_update = url_phone_update;
        return this;
    }

    public String url_phone_update() {
        return url_phone_update;
    }

    public FoundationManager url_set_password(String url_set_password) {
        this.url_set_password = url_set_password;
        return this;
    }

    public String url_set_password() {
        return url_set_password;
    }

    public FoundationManager url_update_password(String url_update_password) {
        this.url_update_password = url_update_password;
        return this;
    }

    public String url_update_password() {
        return url_update_password;
    }

    public FoundationManager url_auth_identification(String url_auth_identification) {
        this.url_auth_identification = url_auth_identification;
        return this;
    }

    public String url_auth_identification() {
        return url_auth_identification;
    }

    public FoundationManager url_auth_manual_check(String url_auth_manual_check) {
        this.url_auth_manual_check = url_auth_manual_check;
        return this;
    }

    public String url_auth_manual_check() {
        return url_auth_manual_check;
    }

    public FoundationManager url_auth_identification_result(String url_auth_identification_result) {
        this.url_auth_identification_result = url_auth_identification_result;
        return this;
    }

    public String url_auth_identification_result() {
        return url_auth_identification_result;
    }

    public FoundationManager url_nfc_validate(String url_nfc_validate) {
        this.url_nfc_validate = url_nfc_validate;
        return this;
    }

    public String url_nfc_validate() {
        return url_nfc_validate;
    }

    public FoundationManager url_get_provinces(String url_get_provinces) {
        this.url_get_provinces = url_get_provinces;
        return this;
    }

    public String url_get_provinces() {
        return url_get_provinces;
    }

    public FoundationManager url_get_cities(String url_get_cities) {
        this.url_get_cities = url_get_cities;
        return this;
    }

    public String url_get_cities() {
        return url_get_cities;
    }

    public FoundationManager url_get_areas(String url_get_areas) {
        this.url_get_areas = url_get_areas;
        return this;
    }

    public String url_get_areas() {
        return url_get_areas;
    }

    public FoundationManager url_get_towns(String url_get_towns) {
        this.url_get_towns = url_get_towns;
        return this;
    }

    public String url_get_towns() {
        return url_get_towns;
    }

    public FoundationManager productType(int productType) {
        this.productType = productType;
        return this;
    }

    public int productType() {
        return productType;
    }

    public FoundationManager industryCode(String industryCode) {
        this.industryCode = industryCode;
        return this;
    }

    public String industryCode() {
        return industryCode;
    }

    public FoundationManager accessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
        return this;
    }

    public String accessKeyId() {
        return accessKeyId;
    }

    public FoundationManager bucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public String bucketName() {
        return bucketName;
    }

    public FoundationManager endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public String endpoint() {
        return endpoint;
    }

    public FoundationManager packageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String packageName() {
        return packageName;
    }

    public FoundationManager accessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
        return this;
    }

    public String accessKeySecret() {
        return accessKeySecret;
    }

    /**
     * Defaults to true when never written, whereas the recognition and gesture toggles default to
     * false.
     */
    public boolean isNotification() {
        return mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .getBoolean(SHARED_PREFERENCE_KEY_OPTION_NEW_MESSAGE_NOTIFICATION, true);
    }

    public void setNotification(boolean isNotification) {
        mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .edit().putBoolean(SHARED_PREFERENCE_KEY_OPTION_NEW_MESSAGE_NOTIFICATION, isNotification).apply();
    }

    public boolean isRecognition() {
        return mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .getBoolean(SHARED_PREFERENCE_KEY_OPTION_RECOGNITION_TOGGLE, false);
    }

    public void setRecognition(boolean isRecognition) {
        mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .edit().putBoolean(SHARED_PREFERENCE_KEY_OPTION_RECOGNITION_TOGGLE, isRecognition).apply();
    }

    /**
     * Key is the user id followed by the constant, e.g. user "42" reads
     * "42SP.KEY.OPTION.GESTURE.TOGGLE"; before any user is stored the prefix is "invalid_id".
     */
    public boolean isGesture() {
        return mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .getBoolean(getUserId() + SHARED_PREFERENCE_KEY_OPTION_GESTURE_TOGGLE, false);
    }

    public void setGesture(boolean isGesture) {
        mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .edit().putBoolean(getUserId() + SHARED_PREFERENCE_KEY_OPTION_GESTURE_TOGGLE, isGesture).apply();
    }

    /**
     * An empty string counts as no password, which is exactly what clearGesturePassword writes.
     */
    public boolean hasGesturePassword() {
        return !TextUtils.isEmpty(getGesturePassword());
    }

    public String getGesturePassword() {
        return mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_GESTURE, Context.MODE_PRIVATE)
                .getString(getUserId() + SHARED_PREFERENCE_KEY_GESTURE_PASSWORD, "");
    }

    /**
     * Writes "" under the per-user key instead of removing it, so hasGesturePassword reports false
     * afterwards.
     */
    public void clearGesturePassword() {
        mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_GESTURE, Context.MODE_PRIVATE).edit()
                .putString(getUserId() + SHARED_PREFERENCE_KEY_GESTURE_PASSWORD, "").apply();
    }

    /**
     * False when no user record is stored.
     */
    public boolean isRealNameAuth() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) return false;
        return userInfo.isRealNameAuth();
    }

    /**
     * Rebuilds the record keeping the stored password flag and replacing only the real-name flag;
     * does nothing without a stored record.
     */
    public void setRealNameAuth(boolean isRealNameAuth) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) return;

        DefaultUserInfo temp = new DefaultUserInfo(userInfo, userInfo.isHasPassword(), isRealNameAuth);
        saveUserInfo(temp);
    }

    public boolean isHasPassword() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) return false;
        return userInfo.isHasPassword();
    }

    /**
     * Mirror of setRealNameAuth: keeps the stored real-name flag and replaces the password flag.
     */
    public void setHasPassword(boolean isHasPassword) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) return;

        DefaultUserInfo temp = new DefaultUserInfo(userInfo, isHasPassword, userInfo.isRealNameAuth());
        saveUserInfo(temp);
    }

    /**
     * Wraps the value in DefaultUserInfo before serializing, so the stored JSON always has that
     * class's shape. It is stored under the bare user id key, the same key getUserInfo reads.
     */
    private void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        String json = new Gson().toJson(new DefaultUserInfo(userInfo));
        mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .edit().putString(getUserId(), json).apply();
    }

    /**
     * Gson yields null for the "" default, so a missing record reaches callers as null, and each
     * caller here checks for that.
     */
    private UserInfo getUserInfo() {
        String jsonString = mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .getString(getUserId(), "");
        return new Gson().fromJson(jsonString, DefaultUserInfo.class);
    }

    /**
     * Rejected at configuration time, so the lifecycle callback can start the class without
     * checking its type.
     */
    public FoundationManager gestureClass(Class clazz) {
        if (!FdtBaseGestureActivity.class.isAssignableFrom(clazz))
            throw new IllegalArgumentException("gesture class must be a FdtBaseGestureActivity!");
        this.gestureClass = clazz;
        return this;
    }

    public Class gestureClass() {
        return gestureClass;
    }

    /**
     * Unlike the gesture, about, login, forget-password and read-card setters, the device, web and
     * user-config setters accept any class without checking.
     */
    public FoundationManager deviceClass(Class clazz) {
        this.deviceClass = clazz;
        return this;
    }

    public Class deviceClass() {
        return deviceClass;
    }

    public FoundationManager aboutClass(Class clazz) {
        if (!FdtAboutActivity.class.isAssignableFrom(clazz))
            throw new IllegalArgumentException("about class must be a FdtAboutActivity!");
        this.aboutClass = clazz;
        return this;
    }

    public Class aboutClass() {
        return aboutClass;
    }

    public FoundationManager webClass(Class clazz) {
        this.webClass = clazz;
        return this;
    }

    public Class webClass() {
        return webClass;
    }

    public FoundationManager userConfigClass(Class clazz) {
        this.userConfigClass = clazz;
        return this;
    }

    public Class userConfigClass() {
        return userConfigClass;
    }

    /**
     * Any Activity subclass is accepted here, not one specific base screen.
     */
    public FoundationManager forgetPasswordClass(Class clazz) {
        if (!Activity.class.isAssignableFrom(clazz))
            throw new IllegalArgumentException("forget password class must be a Activity!");
        this.forgetPasswordClass = clazz;
        return this;
    }

    public Class forgetPasswordClass() {
        return forgetPasswordClass;
    }

    public FoundationManager loginClass(Class clazz) {
        if (!Activity.class.isAssignableFrom(clazz))
            throw new IllegalArgumentException("login class must be a Activity!");
        this.loginClass = clazz;
        return this;
    }

    public Class loginClass() {
        return loginClass;
    }

    public FoundationManager readCardClass(Class clazz) {
        if (!FdtReadCardActivity.class.isAssignableFrom(clazz))
            throw new IllegalArgumentException("read card class must be a FdtReadCardActivity!");
        this.readCardClass = clazz;
        return this;
    }

    public Class readCardClass() {
        return readCardClass;
    }

    /**
     * Shortcut that passes compare type 1 to the three-argument overload.
     */
    public void readCard(Activity activity, String nameAndCardNo) {
        readCard(activity, nameAndCardNo, 1);
    }

    /**
     * Starts the given confirm screen directly with only the card extra and no type; does nothing
     * when the class is null.
     */
    public void readCard(Activity activity, Class confirmActivity, String nameAndCardNo) {
        if (confirmActivity == null) return;
        mRefActivity = new WeakReference<>(activity);
        activity.startActivity(new Intent(activity, confirmActivity)
                .putExtra("extra.intent.key.CARD_INFO", nameAndCardNo));
    }

    /**
     * Does nothing until readCardClass is configured. Otherwise it remembers the caller for
     * setResult and passes the card text and compare type as extras.
     */
    public void readCard(Activity activity, String nameAndCardNo, int compareType) {
        if (readCardClass == null) return;
        mRefActivity = new WeakReference<>(activity);
        activity.startActivity(new Intent(activity, readCardClass)
                .putExtra("extra.intent.key.CARD_INFO", nameAndCardNo)
                .putExtra("extra.intent.key.READ_CARD_TYPE", compareType));
    }

    /**
     * Same as the three-argument overload plus the employee-auth extra.
     */
    public void readCard(Activity activity, String nameAndCardNo, int compareType, int employeeAuth) {
        if (readCardClass == null) return;
        mRefActivity = new WeakReference<>(activity);
        activity.startActivity(new Intent(activity, readCardClass)
                .putExtra("extra.intent.key.CARD_INFO", nameAndCardNo)
                .putExtra("extra.intent.key.READ_CARD_TYPE", compareType)
                .putExtra("extra.intent.key.EMPLOYEE_AUTH", employeeAuth));
    }

    /**
     * Redirects the given intent to the class of the activity remembered by the last readCard call
     * and starts it from the confirming screen. The reference is never cleared, so repeated calls
     * target the same caller.
     */
    public void setResult(Activity confirmRecognitionActivity, Intent intent) {
        if (mRefActivity != null) {
            Activity previousActivity = mRefActivity.get();
            if (previousActivity != null) {
                intent.setClass(confirmRecognitionActivity, previousActivity.getClass());
                confirmRecognitionActivity.startActivity(intent);
            }
        }
    }

    /**
     * Passes the position bean as an extra; no check is made on the class or the bean.
     */
    public void certification(Activity activity, Class<? extends FdtCertificationActivity> clazz, PositionBean bean) {
        activity.startActivity(new Intent(activity, clazz).putExtra("extra.intent.key.POSITION_INFO", bean));
    }

    public FoundationManager foundationListener(FoundationListener foundationListener) {
        this.foundationListener = foundationListener;
        return this;
    }

    /**
     * Only forwards to the listener; no stored preference or login flag is cleared here.
     */
    public void logout() {
        if (foundationListener != null) {
            foundationListener.logout();
        }
    }

    /**
     * Rewrites the stored record through DefaultUserInfo(record, true) before notifying the
     * listener; the record from getUserInfo is passed even when it is null.
     */
    public void addressSaveSucc() {
        saveUserInfo(new DefaultUserInfo(getUserInfo(), true));
        if (foundationListener != null) {
            foundationListener.addressSaveSucc();
        }
    }

    /**
     * Returns null when no listener is set; the context may already have been collected, and
     * whatever get() yields is handed to the listener.
     */
    public Dialog dialog(WeakReference<Context> refContext) {
        if (foundationListener == null)
            return null;
        return foundationListener.dialog(refContext.get());
    }

    /**
     * Stores a record rebuilt with the new number first, so listener code that reads userInfo()
     * sees the update.
     */
    public void phoneNumberUpdated(String phoneNumber) {
        saveUserInfo(new DefaultUserInfo(getUserInfo(), phoneNumber));
        if (foundationListener != null) {
            foundationListener.phoneNumberUpdated(phoneNumber);
        }
    }

    /**
     * Kept only in memory and never persisted, so it reads false in a new process until userInfo
     * or setLogin sets it.
     */
    private boolean isLogin;

    /**
     * Saves the bean's id as the current user before reading, so getUserInfo looks up the record
     * for the new id. The record is overwritten only at login or when none exists, so a non-login
     * call keeps flags edited locally, such as a real-name flag saved earlier.
     */
    public FoundationManager userInfo(UserInfo bean, boolean isLogin) {
        this.isLogin = isLogin;
        mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .edit().putString(SHARED_PREFERENCE_KEY_USER_ID, bean.getId()).apply();
        if (getUserInfo() == null || isLogin) {
            saveUserInfo(bean);
        }
        return this;
    }

    public UserInfo userInfo() {
        return getUserInfo();
    }

    /**
     * Falls back to "invalid_id" before any user is stored, so per-user keys written then all
     * share that prefix.
     */
    public String getUserId() {
        return mAppContext.getSharedPreferences(SHARED_PREFERENCE_NAME_FOUNDATION_OPTIONS, Context.MODE_PRIVATE)
                .getString(SHARED_PREFERENCE_KEY_USER_ID, "invalid_id");
    }

    public boolean isLogin() {
        return isLogin;
    }

    public FoundationManager setLogin(boolean login) {
        isLogin = login;
        return this;
    }

    /**
     * An empty configured label falls back to the built-in default text; privacyPolicyStr does the
     * same.
     */
    public String serviceAgreementStr() {
        if (TextUtils.isEmpty(serviceAgreementStr)) {
            return "用户协议";
        }
        return serviceAgreementStr;
    }

    public FoundationManager serviceAgreementStr(String serviceAgreementStr) {
        this.serviceAgreementStr = serviceAgreementStr;
        return this;
    }

    public String serviceAgreementUrl() {
        return serviceAgreementUrl;
    }

    public FoundationManager serviceAgreementUrl(String serviceAgreementUrl) {
        this.serviceAgreementUrl = serviceAgreementUrl;
        return this;
    }

    public String privacyPolicyStr() {
        if (TextUtils.isEmpty(privacyPolicyStr)) {
            return "隐私政策";
        }
        return privacyPolicyStr;
    }

    public FoundationManager privacyPolicyStr(String privacyPolicyStr) {
        this.privacyPolicyStr = privacyPolicyStr;
        return this;
    }

    public String privacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public FoundationManager privacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
        return this;
    }

    public String ethnicityListStr() {
        return ethnicityListStr;
    }

    /**
     * The raw string is always stored, but an empty value leaves the previously parsed list
     * untouched. A non-empty value replaces the shared list with the entries fastjson parses from
     * it.
     */
    public FoundationManager ethnicityListStr(String ethnicityListStr) {
        this.ethnicityListStr = ethnicityListStr;

        if (StringUtils.isEmpty(ethnicityListStr)) return this;

        ethnicityList.clear();
        ethnicityList.addAll(JSON.parseArray(ethnicityListStr, FdtDictBean.class));

        return this;
    }

    public static List<FdtDictBean> getEthnicityList() {
        return ethnicityList;
    }

    /**
     * Appends 族 unless the name starts with one of the listed prefixes, then looks for an exact
     * name match. For example "汉" becomes "汉族" and returns that entry's code. Returns "" when
     * nothing matches or the list was never loaded.
     */
    public static String getEthnicityCode(String ethnicityName) {
        String name = ethnicityName;
        if (!(name.startsWith("未识别") || name.startsWith("其它") || name.startsWith("外国血统")
                || name.startsWith("摩梭人") || name.startsWith("穿青人"))) {
            name = name + "族";
        }

        for (FdtDictBean bean : ethnicityList) {
            if (StringUtils.equals(bean.getName(), name)) {
                return bean.getCode();
            }
        }
        return "";
    }

    /**
     * Returns the entry named 汉族, or null when the list lacks it or was never loaded.
     */
    public static FdtDictBean getDefaultEthnicity() {
        for (FdtDictBean bean : ethnicityList) {
            if (StringUtils.equals(bean.getName(), "汉族")) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Stores the application for every preference call. The lifecycle callback is registered only
     * if a listener is already set, so a listener added after this call never drives gesture
     * checks.
     */
    public void initialize(Application application) {
        mAppContext = application;
        if (foundationListener != null) {
            application.registerActivityLifecycleCallbacks(new FdtAppLifecycleCallback(foundationListener));
        }
    }
}
