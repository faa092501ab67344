/*
 * Lets the user set an account password. submit() checks both fields and sends the password to the
 * set-password endpoint. On success it marks the account as having a password and closes the
 * screen.
 */
package com.pelvevik.foundation.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.util.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FdtSetPasswordActivity extends FdtBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_set_password);
    }

    public void submit(View v) {
        String password = Util.text(((EditText) findViewById(R.id.et_set_pwd)));
        // Checks run in order and stop at the first problem: empty password, then empty
        // confirmation, then mismatch.
        if (TextUtils.isEmpty(password)) {
            Util.showToast(this, "请设置密码");
            return;
        }

        String passwordConfirm = Util.text(((EditText) findViewById(R.id.et_confirm_pwd)));
        if (TextUtils.isEmpty(passwordConfirm)) {
            Util.showToast(this, "请确认密码");
            return;
        }

        if (!password.equals(passwordConfirm)) {
            Util.showToast(this, "两次输入的密码不一致");
            ((EditText) findViewById(R.id.et_confirm_pwd)).getText().clear();
            return;
        }

        ApiWork.getApiClient().set_password(FoundationManager.getInstance().url_set_password(),
                password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(1001, new FdtOnDataCallbackListener() {
                    @Override
                    public <T extends FdtBaseResponse> void loadSuccessBackData(T data, int forWhat, Object attachObj) {

                        Toast.makeText(FdtSetPasswordActivity.this, "设置密码成功", Toast.LENGTH_SHORT).show();

                        // The local flag changes only after the server confirms, so it is set only
                        // once the request has succeeded.
                        FoundationManager.getInstance().setHasPassword(true);

                        finish();
                    }

                    @Override
                    public void loadFail(String info, int forWhat, Object attachObj) {
                    }
                }, null));

    }

}
