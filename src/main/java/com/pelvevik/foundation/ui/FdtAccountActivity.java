/*
 * Account-security screen. A switch mirrors FoundationManager's recognition flag and writes every
 * change straight back to it. onResume refreshes the gesture-lock and password indicators, so
 * changes made on the screens opened from here show up on return. The buttons open those screens;
 * the password button picks between updating and setting a password depending on whether one
 * exists. Log-off first asks for confirmation in a dialog, then calls the logout API; on success
 * it goes to the login screen, finishes this one and calls FoundationManager.logout().
 */
package com.pelvevik.foundation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.ui.dialog.MLogoffVerifyDialog;
import com.pelvevik.foundation.util.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账号安全
 */
public class FdtAccountActivity extends FdtBaseActivity {
    /**
     * Created on the first log-off tap and reused, so the confirm action is built only once.
     */
    private MLogoffVerifyDialog logoffVerifyDialog=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The switch is set from the stored flag before its listener is attached, so this initial
        // setChecked does not write the value back.
        super.onCreate(savedInstanceState);
        ((Switch) findViewById(R.id.sth_recognition)).setChecked(FoundationManager.getInstance().isRecognition());
        ((Switch) findViewById(R.id.sth_recognition)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                FoundationManager.getInstance().setRecognition(b);
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_account);
    }

    /**
     * Runs again each time the user returns from a child screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Util.text(findViewById(R.id.tv_lock), FoundationManager.getInstance().isGesture() ? "已开启" : "未开启");
        findViewById(R.id.tv_secret).setVisibility(FoundationManager.getInstance().isHasPassword() ? View.GONE : View.VISIBLE);
    }

    public void lock(View view) {
        skip(FdtLockActivity.class);
    }

    public void phone(View view) {
        skip(FdtPhoneValidateActivity.class);
    }

    /**
     * The choice is made at tap time, so a password set on FdtSetPasswordActivity sends the next
     * tap to FdtUpdatePasswordActivity.
     */
    public void password(View view) {
        if (FoundationManager.getInstance().isHasPassword()) {
            skip(FdtUpdatePasswordActivity.class);
        } else {
            skip(FdtSetPasswordActivity.class);
        }
    }

    public void device(View view) {
        // Does nothing when no device screen class is configured.
        if (FoundationManager.getInstance().deviceClass() != null){
            skip(FoundationManager.getInstance().deviceClass());
        }
    }
    public void logoff(View view) {
        if(logoffVerifyDialog==null){
            logoffVerifyDialog=new MLogoffVerifyDialog(this, () -> {
                // Runs only after the dialog's confirmation. The request is made on the io
                // scheduler and the callbacks run on the main thread.
                ApiWork.getApiClient().logout(FoundationManager.getInstance().url_logout())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new FdtBaseObserver(1001, new FdtOnDataCallbackListener() {
                            @Override
                            public void loadFail(String errorMsg, int requestType, Object objParam) {
                                ToastUtils.showShort("注销账号失败");
                            }

                            @Override
                            public <T extends FdtBaseResponse> void loadSuccessBackData(T response, int requestType, Object objParam) {
                                ToastUtils.showShort("注销账号成功");
                                // The login screen is opened before this activity finishes and
                                // before FoundationManager.logout() runs.
                                skip(FoundationManager.getInstance().loginClass());
                                finish();
                                FoundationManager.getInstance().logout();
                            }
                        }, null));
            });
        }
        logoffVerifyDialog.show();
    }
}
