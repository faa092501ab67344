/*
 * Launch screen that has the presenter load the app's API links, then after a two-second pause
 * sends the user to the guide, home or login screen. onCreate drops a launch that is not the task
 * root, records the screen size and calls getPortals; the presenter answers through
 * getAppApiState, which either schedules toNext on mHandler or shows a failure toast and stays.
 * onDestroy clears the handler so a pending jump does not run after the screen is gone.
 */
package com.pelvevik.jisu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.di.component.AppApiComponent;
import com.pelvevik.jisu.di.component.DaggerStartComponent;
import com.pelvevik.jisu.di.module.StartModule;
import com.pelvevik.jisu.mvp.presenter.StartPresenter;
import com.pelvevik.jisu.mvp.view.IStartMvpView;
import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.AppModuleKit;
import com.pelvevik.modulebase.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

public class SplashActivity extends BaseCommActivity<StartPresenter> implements IStartMvpView {

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the root of its task closes at once, before loading anything.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }

        getDisplayWH();
        FoundationManager.sEnterTakePhotoPage = true;
        mPresenter.getPortals();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerStartComponent
                .builder()
                .appApiComponent(((AppApiComponent) AppModuleKit.getInstance().getComponent()))
                .startModule(new StartModule(this))
                .build()
                .inject(this);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent carrying FLAG_ACTIVITY_CLEAR_TOP closes the splash.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks and messages cancels the delayed jump posted by start.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void start() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("devlog-->", "onCreate: 44444444444444");
                toNext();
            }
        }, 2000);
    }


    private void toNext() {
        Log.i("devlog-->", "onCreate: 666666666666666666");
        // The first-run flag is checked before login state, so a first launch always goes to the
        // guide.
        if (AppSpUtil.getIsFirst(mContext)) {
            ActTo.toAct(mContext, GuideNewActivity.class);
            finish();
        } else {
            if (UserAccountInfoUtil.getIsLogin(mContext)) {
                ActTo.toAct(mContext, HomeActivity.class);
                finish();
                // The gesture screen is started after home, so it opens on top of it.
                if (FoundationManager.getInstance().isGesture()) {
                    ActTo.toAct(mContext, GestureActivity.class);
                }
            } else {
                LoginManager.getInstance().toLoginActivity(mContext);
                finish();
            }
        }
    }

    /**
     * 初始化数据过度
     */
    @Override
    public void getAppApiState(boolean success, String msg) {
        // A failed load is still accepted when ApiLinksDB already returns a non-empty URL for this
        // rel; only a failure with no such URL keeps the user on this screen.
        if (success || !TextUtils.isEmpty(ApiLinksDB.queryUrlByRel("dosser/create/rent_stay/session"))) {
            Log.i("devlog-->", "onCreate: 555555555555555");
            start();
        } else {
            showToast(msg + "-->初始化数据失败");
        }
    }

    /**
     * 获取屏幕宽高
     */
    private void getDisplayWH() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen size in pixels, kept in static fields on BaseApplication.
        BaseApplication.height = dm.heightPixels;
        BaseApplication.width = dm.widthPixels;
    }
}
