/*
 * Holds the login module's process-wide settings and entry points in a singleton that is created
 * lazily. initialize must run first with the Application. It builds the Dagger AppComponent, then
 * the LoginApiComponent on top of it, starts xUtils and creates the database config; until then
 * those getters return null. Each pair of same-named methods works as a fluent builder: the setter
 * stores its value and returns this so calls can be chained, and the getter returns the value,
 * some with a fallback. Login state, user info and links are read on demand through
 * UserAccountInfoUtil and HrefLinksDB rather than kept here.
 */
package com.pelvevik.modulelogin;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.di.component.DaggerAppComponent;
import com.pelvevik.modulelogin.di.component.DaggerLoginApiComponent;
import com.pelvevik.modulelogin.di.component.LoginApiComponent;
import com.pelvevik.modulelogin.di.module.AppModule;
import com.pelvevik.modulelogin.listener.LoginListener;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.ui.LoginActivity;
import com.pelvevik.modulelogin.ui.StartActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.di.integration.AppManager;

import org.xutils.DbManager;
import org.xutils.x;

public class LoginManager {
    private LoginApiComponent loginApiComponent;
    /**
     * The single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static LoginManager mInitializer;
    private Application mAppContext;
    private AppComponent mAppComponent;

    private String portals_url = "";
    private String industryId = "";
    private String industryCode = "";
    private String package_name = "";
    private int owenr_type = 4;
    private String device_token = "0123456789";
    private String pusher_code = "1";

    //服务协议
    private String serviceAgreementStr = "";
    private String serviceAgreementUrl = "";
    //隐私政策
    private String privacyPolicyStr = "";
    private String privacyPolicyUrl = "";
    private String bookingOrderUrl="";


    /**
     * Stays false until setShowSetGestureDialog(true) is called.
     */
    private boolean isShowSetGestureDialog;

    /**
     * Stays 0 until logo_icon(int) is called.
     */
    private int logo_icon;

    public static final String DB_NAME = "zdht_weisu_db";
    //数据库版本号
    public static final int DB_VERSION = 1;

    /**
     * Static, so the config from the latest initialize call is the one every getDaoConfig caller
     * receives.
     */
    private static DbManager.DaoConfig daoConfig;
    LoginListener loginListener;


    /**
     * The unlocked null test skips the lock once the instance exists. The second test inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static LoginManager getInstance() {
        if (mInitializer == null) {
            synchronized (LoginManager.class) {
                if (mInitializer == null) {
                    mInitializer = new LoginManager();
                }
            }
        }
        return mInitializer;
    }

    public void initialize(Application app) {
        this.mAppContext = app;
        // The AppComponent must be built first, because the LoginApiComponent is given it as its
        // dependency.
        this.mAppComponent=DaggerAppComponent
                .builder()
                .appModule(new AppModule(mAppContext))
                .build();
        loginApiComponent= DaggerLoginApiComponent.builder().appComponent(mAppComponent)
                .build();

        // Starts the xUtils library with the Application before the database config it will use is
        // created.
        x.Ext.init(mAppContext);
        // Only the config is built here; no database is opened. The upgrade listener is empty, so
        // raising DB_VERSION above 1 runs no migration.
        daoConfig = new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                });
    }

    /**
     * Null until initialize has run.
     */
    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }

    public Application getmAppContext() {
        return mAppContext;
    }

    public LoginManager portals_url(String portals_url) {
        this.portals_url = portals_url;
        return this;
    }

    public String portals_url() {
        return portals_url;
    }


    public LoginManager industryId(String industryId) {
        this.industryId = industryId;
        return this;
    }

    public String industryId() {
        return industryId;
    }

    public LoginManager industryCode(String industryCode) {
        this.industryCode = industryCode;
        return this;
    }
    public String industryCode(){
        return industryCode;
    }

    public String package_name() {
        return package_name;
    }

    public LoginManager package_name(String package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * A null or empty token, or one shorter than six characters, is replaced by a fixed fallback.
     * For example, a five-character token returns the fallback, while the ten-character default
     * token is returned unchanged.
     */
    public String device_token() {
        if (TextUtils.isEmpty(device_token) || device_token.length() < 6) {
            return "1234560001";
        }
        return device_token;
    }

    public LoginManager device_token(String device_token) {
        this.device_token = device_token;
        return this;
    }

    public String pusher_code() {
        return pusher_code;
    }

    public LoginManager pusher_code(String pusher_code) {
        this.pusher_code = pusher_code;
        return this;
    }


    /**
     * A null or empty stored label falls back to a built-in default text. A caller therefore
     * always gets something to display.
     */
    public String serviceAgreementStr() {
        if (TextUtils.isEmpty(serviceAgreementStr)) {
            return "用户协议";
        } else {
            return serviceAgreementStr;
        }
    }

    public LoginManager serviceAgreementStr(String serviceAgreementStr) {
        this.serviceAgreementStr = serviceAgreementStr;
        return this;
    }

    /**
     * Returned exactly as stored, so it stays empty until it is set, unlike the label getters.
     */
    public String serviceAgreementUrl() {
        return serviceAgreementUrl;
    }

    public LoginManager serviceAgreementUrl(String serviceAgreementUrl) {
        this.serviceAgreementUrl = serviceAgreementUrl;
        return this;
    }

    /**
     * A null or empty stored label falls back to a built-in default text, just as
     * serviceAgreementStr() does.
     */
    public String privacyPolicyStr() {
        if (TextUtils.isEmpty(privacyPolicyStr)) {
            return "隐私政策";
        } else {
            return privacyPolicyStr;
        }
    }

    public LoginManager privacyPolicyStr(String privacyPolicyStr) {
        this.privacyPolicyStr = privacyPolicyStr;
        return this;
    }

    public String privacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public LoginManager privacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
        return this;
    }

    public String bookingOrderUrl() {
        return bookingOrderUrl;
    }

    public LoginManager bookingOrderUrl(String bookingOrderUrl) {
        this.bookingOrderUrl = bookingOrderUrl;
        return this;
    }


    public int owenr_type() {
        return owenr_type;
    }

    public LoginManager owenr_type(int owenr_type) {
        this.owenr_type = owenr_type;
        return this;
    }

    public int logo_icon() {
        return logo_icon;
    }

    public LoginManager logo_icon(int logo_icon) {
        this.logo_icon = logo_icon;
        return this;
    }

    public LoginListener loginListener() {
        return loginListener;
    }

    public LoginManager loginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Null until initialize has run.
     */
    public LoginApiComponent loginApiComponent() {
        return loginApiComponent;
    }

    /**
     * Uses ActTo.toActClearTop, whereas toStartActivity below uses the plain ActTo.toAct.
     */
    public void toLoginActivity(Context context) {
        ActTo.toActClearTop(context, LoginActivity.class);
    }

    public boolean isShowSetGestureDialog() {
        return isShowSetGestureDialog;
    }

    public LoginManager setShowSetGestureDialog(boolean showSetGestureDialog) {
        isShowSetGestureDialog = showSetGestureDialog;
        return this;
    }

    public void toStartActivity(Context context) {
        ActTo.toAct(context, StartActivity.class);
    }


    /**
     * Reads the stored flag through UserAccountInfoUtil on every call; nothing is cached in this
     * object.
     */
    public boolean isLogin(Context context){
        return UserAccountInfoUtil.getIsLogin(context);
    }
    public boolean isRealName(Context context){
        return UserAccountInfoUtil.IsRealName(context);
    }

    public boolean hasPassword(Context context){
        return UserAccountInfoUtil.getHasPassword(context);
    }


    public AccountBean getUserInfo(Context context){
        return UserAccountInfoUtil.getUserInfo(context);
    }
    /**
     * Looks up the URL for the given rel value through HrefLinksDB.
     */
    public String getHrefByRel(String rel){
        return HrefLinksDB.queryUrlByRel(rel);
    }
    //清除堆栈信息
    public void clearAllActivity(){
        // Delegates to the shared AppManager to finish its activities.
        AppManager.getAppManager().finishAllActivity();
    }


}
