/*
 * Registration screen that takes a phone number and SMS code and hands them, with the agreement
 * checkbox state, out through IRegMvpView getters, while clicks call the injected RegPresenter.
 * After a successful code request, a Handler counts the resend button down from 120. On successful
 * registration it opens SetPsdActivity with type 3, notifies the login listener and closes.
 */
package com.pelvevik.modulelogin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.di.component.DaggerRegisterComponent;
import com.pelvevik.modulelogin.di.module.RegisterModule;
import com.pelvevik.modulelogin.mvp.presenter.RegPresenter;
import com.pelvevik.modulelogin.mvp.view.IRegMvpView;
import com.pelvevik.modulebase.utils.ActTo;

public class RegActivity extends BaseCommActivity<RegPresenter> implements IRegMvpView{


    EditText etPhone;
    EditText etPinCode;
    TextView tvPincode;
    ImageView imgLogo;

    TextView tvServiceAgreement;
    TextView tvPrivacyPolicy;

    CheckBox cbAgreeProtocol;

    /**
     * Seconds left on the resend countdown. It is set back to 120 when it reaches zero.
     */
    private int count = 120;

    @Override
    protected void initContentView() {
        setContentView(R.layout.login_reg_activity);
    }

    private void findView() {
        etPhone = findViewById(R.id.et_phone);
        etPinCode = findViewById(R.id.et_pinCode);
        tvPincode = findViewById(R.id.tv_pincode);
        imgLogo = findViewById(R.id.img_logo);
        tvServiceAgreement = findViewById(R.id.tv_service_agreement);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        cbAgreeProtocol = findViewById(R.id.cb_agree_protocol);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        findViewById(R.id.btn_reg).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_pincode).setOnClickListener(this);
        findViewById(R.id.tv_service_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        // The title is set after initToolbar, once the toolbar exists.
        setTitle("注册");
        initView();
    }

    private void initView() {
        imgLogo.setImageResource(LoginManager.getInstance().logo_icon());
        // Wraps the configured agreement and policy names in Chinese title brackets.
        tvServiceAgreement.setText("《"+LoginManager.getInstance().serviceAgreementStr()+"》");
        tvPrivacyPolicy.setText("《"+LoginManager.getInstance().privacyPolicyStr()+"》");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);

        // The presenter comes from the login API component held by LoginManager, plus a
        // RegisterModule built with this activity as its view.
        DaggerRegisterComponent.builder()
                .loginApiComponent(LoginManager.getInstance().loginApiComponent())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the login button both just finish this screen.
        if (v.getId() == R.id.iv_title_left) {
            finish();
        } else if (v.getId() == R.id.btn_reg) {
            mPresenter.register();
        } else if (v.getId() == R.id.btn_login) {
            finish();
        } else if (v.getId() == R.id.tv_pincode) {
            mPresenter.getPinCode();
        } else if (v.getId() == R.id.tv_service_agreement) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("url", LoginManager.getInstance().serviceAgreementUrl());
            ActTo.toAct(mContext, WebActivity.class, bundle);
        } else if (v.getId() == R.id.tv_privacy_policy) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("url", LoginManager.getInstance().privacyPolicyUrl());
            ActTo.toAct(mContext, WebActivity.class, bundle);
        }
    }

    //用户是否同意协议
    @Override
    public boolean agreeProtocol() {
        return cbAgreeProtocol.isChecked();
    }

    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces never reach the presenter.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getPinCode() {
        return etPinCode.getText().toString().trim();
    }

    @Override
    public void regSucc() {
        // Starts the password screen first, then notifies the listener, then finishes, so the user
        // lands on SetPsdActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        ActTo.toAct(mContext, SetPsdActivity.class, bundle);
        LoginManager.getInstance().loginListener().onRegSucc(this);
        finish();
    }

    @Override
    public void pinCodeSucc() {
        // Posts message 1 at once, which starts the countdown.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the countdown stops with the activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Same countdown as on the login screen: it shows (120) down to (0), then restores the label.
     * Here it toggles clickability rather than the enabled state.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvPincode.setText("重新发送(" + count + ")");
            // The next tick is posted before the zero check, so removeMessages at zero is what
            // stops the loop.
            handler.sendEmptyMessageDelayed(1, 1000);
            tvPincode.setClickable(false);
            if (count <= 0) {
                count = 120;
                tvPincode.setText("获取验证码");
                tvPincode.setClickable(true);
                handler.removeMessages(1);
                return;
            }
            count--;
        }
    };
}
