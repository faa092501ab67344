/*
 * Recovers a password by phone verification code. Clicks go to ForgetPsdPresenter's getPinCode and
 * verfiyCode. The presenter reports back through pinCodeSucc, which starts the resend countdown,
 * and forgetPsdSucc, which opens SetPsdActivity with type 1. getPhone and getPinCode give the view
 * interface the two fields' text. When the user is logged in, the phone field holds the stored
 * number and is locked.
 */
package com.pelvevik.modulelogin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.di.component.DaggerForgetPsdComponent;
import com.pelvevik.modulelogin.di.module.ForgetPsdModule;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdPresenter;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdMvpView;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulelogin.utils.ViewUtil;

public class ForgetPsdByPhoneActivity extends BaseCommActivity<ForgetPsdPresenter> implements IForgetPsdMvpView {
    TextView tvPincode;
    EditText etPinCode, etPhone;
    /**
     * Seconds left on the resend countdown; set back to 120 when it reaches 0.
     */
    private int count = 120;

    private void initView() {
        tvPincode = findViewById(R.id.tv_pincode);
        etPinCode = findViewById(R.id.et_pinCode);
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_pincode).setOnClickListener(this::onClick);
        findViewById(R.id.btn_next).setOnClickListener(this::onClick);
        findViewById(R.id.img_clear_phone).setOnClickListener(this::onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initToolbar();
        setTitle("忘记密码");
        // A logged-in user can only recover the stored number's password, so the field is filled
        // and disabled.
        if (UserAccountInfoUtil.getIsLogin(mContext)) {
            etPhone.setText(UserAccountInfoUtil.getPhoneNumber(mContext));
            etPhone.setEnabled(false);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.login_forgetpsd_phone_activity);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before teardown so the countdown does not touch views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerForgetPsdComponent.builder().loginApiComponent(LoginManager.getInstance().loginApiComponent())
                .forgetPsdModule(new ForgetPsdModule(this)).build().inject(this);
    }

    @Override
    public void onClick(View view) {
        // super handles the title-bar ids first.
        super.onClick(view);
        if (view.getId() == R.id.tv_pincode) {
            mPresenter.getPinCode();
        } else if (view.getId() == R.id.btn_next) {
            mPresenter.verfiyCode();
        } else if (view.getId() == R.id.img_clear_phone) {
            // Clearing is ignored while the field is locked to the logged-in number.
            if (etPhone.isEnabled()) {
                etPhone.setText("");
            }
        }
    }

    @Override
    public String getPhone() {
        return ViewUtil.getStrByET(etPhone);
    }

    @Override
    public String getPinCode() {
        return ViewUtil.getStrByET(etPinCode);
    }

    @Override
    public void forgetPsdSucc() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        ActTo.toAct(mContext, SetPsdActivity.class, bundle);
    }

    @Override
    public void pinCodeSucc() {
        // Message 1 starts the countdown from the current count.
        handler.sendEmptyMessage(1);
    }

    /**
     * Resend countdown. Each tick shows count, schedules the next tick one second later and locks
     * the button. At 0 the label and click are restored, and removeMessages cancels the tick just
     * scheduled, so it must stay after sendEmptyMessageDelayed. Starting from 120, each run
     * shows 120 down to 0, about two minutes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvPincode.setText("重新发送(" + count + ")");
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
