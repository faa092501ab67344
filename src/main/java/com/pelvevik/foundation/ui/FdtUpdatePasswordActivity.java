/*
 * Lets a user change their password. The submit button stays disabled until all three fields hold
 * text; submit then checks the inputs in order and sends the old and new password to the update
 * URL supplied by FoundationManager. On success it opens the login screen, broadcasts a
 * page-finish action and logs out. The activity is its own TextWatcher on all three fields, so
 * every edit re-evaluates the button state.
 */
package com.pelvevik.foundation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.util.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码界面
 */
public class FdtUpdatePasswordActivity extends FdtBaseActivity implements TextWatcher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts disabled because afterTextChanged only runs after an edit, and with three empty
        // fields the button must already be off.
        findViewById(R.id.btnSubmit).setEnabled(false);
        ((EditText) findViewById(R.id.et_old_pwd)).addTextChangedListener(this);
        ((EditText) findViewById(R.id.et_new_pwd)).addTextChangedListener(this);
        ((EditText) findViewById(R.id.et_confirm_pwd)).addTextChangedListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_update_password);
    }

    public void forget(View v) {
        FoundationManager.getInstance().setLogin(true);
        skip(FoundationManager.getInstance().forgetPasswordClass());
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: old present, new
     * present, new differs from old, new at least 6 characters, confirmation present, confirmation
     * matches. Only the length and mismatch failures clear a field.
     */
    public void submit(View v) {
        String original_password = Util.text((EditText) findViewById(R.id.et_old_pwd));
        if (TextUtils.isEmpty(original_password)) {
            Util.showToast(this, "请输入原始密码");
            return;
        }

        String new_password = Util.text((EditText) findViewById(R.id.et_new_pwd));
        if (TextUtils.isEmpty(new_password)) {
            Util.showToast(this, "请输入新密码");
            return;
        }
        // Comparison is exact string equality, so passwords differing only in letter case count as
        // different.
        if (original_password.equals(new_password)) {
            Util.showToast(this, "新旧密码相同");
            return;
        }
        // Example: "abc12" has length 5, so the toast shows and the new-password field is cleared;
        // "abc123" passes.
        if(TextUtils.isEmpty(new_password) || (new_password != null && new_password.length() < 6)){
            Util.showToast(this, "密码需6位及以上");
            ((EditText) findViewById(R.id.et_new_pwd)).getText().clear();
            return;
        }


        String confir_password = Util.text((EditText) findViewById(R.id.et_confirm_pwd));
        if (TextUtils.isEmpty(confir_password)) {
            Util.showToast(this, "请确认新密码");
            return;
        }
        // A mismatch clears only the confirmation field, leaving the new password in place for
        // retyping.
        if (!new_password.equals(confir_password)) {
            Util.showToast(this, "两次输入的密码不一致");
            ((EditText) findViewById(R.id.et_confirm_pwd)).getText().clear();
            return;
        }

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks may show toasts and start activities; 1001 is the method tag handed back
        // to the callbacks.
        ApiWork.getApiClient().update_password(FoundationManager.getInstance().url_update_password(), original_password, new_password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(1001, new FdtOnDataCallbackListener() {
                    @Override
                    public <T extends FdtBaseResponse> void loadSuccessBackData(T response, int method, Object object) {
                        Util.showToast(FdtUpdatePasswordActivity.this, "密码设置成功");
                        // After opening login, the "BROADCAST.ACTION.FINISH.PAGE" broadcast lets
                        // other pages registered for it close, and only then is the session logged
                        // out through the manager.
                        skip(FoundationManager.getInstance().loginClass());
                        sendBroadcast(new Intent("BROADCAST.ACTION.FINISH.PAGE"));
                        FoundationManager.getInstance().logout();
                    }

                    @Override
                    public void loadFail(String msg, int method, Object object) {
                    }
                }, null));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves all three fields, so it re-reads every field rather than using the edited
     * Editable, and enables the button only when none is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String original_password = Util.text((EditText) findViewById(R.id.et_old_pwd));

        String new_password = Util.text((EditText) findViewById(R.id.et_new_pwd));

        String confir_password = Util.text((EditText) findViewById(R.id.et_confirm_pwd));

        if (!TextUtils.isEmpty(original_password) && !TextUtils.isEmpty(new_password) && !TextUtils.isEmpty(confir_password)) {
            findViewById(R.id.btnSubmit).setEnabled(true);
        } else {
            findViewById(R.id.btnSubmit).setEnabled(false);
        }
    }
}
