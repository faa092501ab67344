/*
 * Entry screen for password recovery with three routes: phone code, employee user name or identity
 * card. The card route starts FoundationManager's card reading. The result comes back through
 * onNewIntent under the "CardInfo" key and then opens SetPsdActivity. The screen has no presenter
 * of its own.
 */
package com.pelvevik.modulelogin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.model.AuthIdentificationResult;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulebase.utils.ActTo;

public class ForgetPsdActivity extends BaseCommActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findView();
        initToolbar();
        setTitle("忘记密码");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.login_forget_psd_activity);
    }

    private void findView() {
        findViewById(R.id.tv_phone_code).setOnClickListener(this::onClick);
        findViewById(R.id.tv_phone_code_employ).setOnClickListener(this::onClick);
        findViewById(R.id.tv_real).setOnClickListener(this::onClick);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Same key as the one passed to readCard; a missing extra means no navigation. Type 2
        // marks this identity path for SetPsdActivity, where the phone path sends 1 and the
        // user-name path 4.
        AuthIdentificationResult idCardMsg = intent.getParcelableExtra("CardInfo");
        if (idCardMsg != null) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", idCardMsg.authVO.taskId);
            bundle.putInt("type", 2);
            ActTo.toAct(mContext, SetPsdActivity.class, bundle);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_phone_code) {
            ActTo.toAct(mContext, ForgetPsdByPhoneActivity.class);
        } else if (view.getId() == R.id.tv_phone_code_employ) {
            ActTo.toAct(mContext, ForgetPsdEmployeActivity.class);
        } else if (view.getId() == R.id.tv_real) {
            // A logged-in account without real-name authentication is stopped with a toast; users
            // who are not logged in go straight to card reading.
            if (UserAccountInfoUtil.getIsLogin(mContext) && !UserAccountInfoUtil.getUserInfo(mContext).isRealNameAuth()) {
                showToast("登录账号未做实名认证");
                return;
            }
            FoundationManager.getInstance().readCard(this, "CardInfo", 2);
        }
    }
}
