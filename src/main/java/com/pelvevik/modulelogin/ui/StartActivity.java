/*
 * Splash screen that first checks runtime permissions, then asks StartPresenter for portal
 * configuration, and once the presenter reports through getAppApiState that the app is configured,
 * waits two seconds and opens LoginActivity. If permissions are not yet granted, onCreate stops
 * early and the portal request is made from onRequestPermissionsResult instead.
 */
package com.pelvevik.modulelogin.ui;

import android.os.Bundle;
import android.os.Handler;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.di.component.DaggerStartComponent;
import com.pelvevik.modulelogin.di.module.StartModule;
import com.pelvevik.modulelogin.mvp.presenter.StartPresenter;
import com.pelvevik.modulelogin.mvp.view.IStartMvpView;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.PermissionUtil;

public class StartActivity extends BaseCommActivity<StartPresenter> implements IStartMvpView{
    /**
     * Holds the delayed launch posted by start, on the thread that creates the activity.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        // Drops a pending launch so LoginActivity is not opened after this screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!PermissionUtil.grantNeedPermission(this)){
            return;
        }
        mPresenter.getPortals();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.login_activity_splash);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerStartComponent
                .builder()
                .loginApiComponent(LoginManager.getInstance().loginApiComponent())
                .startModule(new StartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a result for request code 9 triggers the portal request; the grant results
        // themselves are not inspected here.
        if(requestCode == 9){
            mPresenter.getPortals();
        }
    }

    private void start() {
        // Waits 2000 ms, then finishes so the back key does not return to the splash.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActTo.toAct(mContext, LoginActivity.class);
                finish();
            }
        },2000);
    }

    @Override
    public void getAppApiState(boolean isConfiguration) {
        // When false nothing is scheduled and the splash stays open.
        if(isConfiguration){
            start();
        }
    }

}
