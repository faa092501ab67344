/*
 * Sets up the process-wide application: onCreate stores this object in a static field, which
 * getInstance and getContext then return. In debug builds, onCreate also installs Timber debug
 * logging and a crash handler. It then runs the component hook, sets up the Baidu map SDK from a
 * stored privacy consent, initialises xUtils and builds the database config. The static instance
 * and the database config stay null until onCreate runs, and onTerminate clears the instance
 * again.
 */
package com.pelvevik.modulebase;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.blankj.utilcode.util.AppUtils;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.BaseModuleKit;
import com.pelvevik.modulebase.utils.CrashHandler;

import org.xutils.DbManager;
import org.xutils.x;

import timber.log.Timber;

/**
 * @description 顶级的application
 */
public class BaseApplication extends MultiDexApplication {
    public static final String DB_NAME = "zdht_weisu_db";
    public static final int DB_VERSION = 1;
    public static String SP_NAME = "privacy";
    public static String SP_KEY = "ifAgree";
    public static BaseApplication mApplication;
    //当前屏幕的宽和高
    public static int width;

    public static int height;
    private static DbManager.DaoConfig daoConfig;
    /**
     * 打印日志的TAG
     */
    protected final String TAG = "devlog--->";

    /**
     * Returns null before onCreate has run or after onTerminate.
     */
    public static BaseApplication getInstance() {
        return mApplication;
    }


    public static Context getContext() {

        return mApplication;
    }


    private AppComponent mAppComponent;//dagger2依赖注入管理类，暴露出去供需要调用dagger2的地方获取实例

    private AppComponent baseAppComponent;

    /**
     * Fetches the component from BaseModuleKit on the first call and caches it; if that returns
     * null, the next call fetches again.
     */
    public AppComponent appComponent() {
        if (baseAppComponent == null) {
            baseAppComponent = BaseModuleKit.getInstance().getComponent();
        }
        return baseAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (AppUtils.isAppDebug()) {
            Timber.plant(new Timber.DebugTree());
        }


        // Assigned before the setup calls below, so getInstance and getContext already return this
        // application while they run.
        mApplication = this;
        if (AppUtils.isAppDebug()) {
            CrashHandler.getInstance().init(mApplication.getApplicationContext());
        }
        initComponentDi();
        initBaiduMap();
        x.Ext.init(this);
        // Built only here, so getDaoConfig returns null until onCreate reaches this point.
        daoConfig = new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
    }

    public void initBaiduMap() {
        // A missing key reads as false, so the SDK is told privacy was not agreed until the flag
        // is stored as true.
        SharedPreferences sp = getSharedPreferences(SP_NAME, MODE_PRIVATE);
        boolean isAgree = sp.getBoolean(SP_KEY, false);
        if (isAgree) {
            // The consent flag is set before initialize is called below.
            SDKInitializer.setAgreePrivacy(this, true);
        } else {
            SDKInitializer.setAgreePrivacy(this, false);
        }
        try {
            //百度地图初始化
            SDKInitializer.initialize(this);
        } catch (BaiduMapSDKException e) {
        }
        SDKInitializer.setCoordType(CoordType.GCJ02);
    }

    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }

    /**
     * Does nothing here; being public and non-final, a subclass can override it, and onCreate
     * calls it before the map and database setup.
     */
    public void initComponentDi() {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        mAppComponent = null;
        mApplication = null;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }


}
