/*
 * Second step of the employee route, verifying a phone by code. The user name and phone arrive as
 * "userName" and "phone" extras from ForgetPsdEmployeActivity and are read from the intent on each
 * getUserName or getPhone call; only the code comes from a field. The resend countdown starts as
 * soon as the screen opens, and forgetPsdSucc moves on to SetPsdActivity with type 4.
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
import com.pelvevik.modulelogin.di.component.DaggerForgetPsdCodeComponent;
import com.pelvevik.modulelogin.di.module.ForgetPsdCodeModule;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdCodePresenter;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdCodeMvpView;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulelogin.utils.StringUtils;
import com.pelvevik.modulelogin.utils.ViewUtil;

/**
 * 用户名 + 验证码 设置密码
 */
public class ForgetPsdCodeActivity extends BaseCommActivity<ForgetPsdCodePresenter> implements IForgetPsdCodeMvpView {
    TextView txtPhoneNum ;
    EditText etCode;
    TextView txtGetCode;
    private int count = 120;

    private void initView() {
        txtPhoneNum = findViewById(R.id.txt_phone_num);
        etCode = findViewById(R.id.et_code);
        txtGetCode = findViewById(R.id.txt_get_code);
        findViewById(R.id.txt_get_code).setOnClickListener(this::onClick);
        findViewById(R.id.btn_sure).setOnClickListener(this::onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initToolbar();
        setTitle("校验手机");
        // The label shows the phone extra passed through StringUtils.getPhoneHint.
        txtPhoneNum.setText(StringUtils.getPhoneHint(getIntent().getStringExtra("phone")));
        // Starts the countdown at once, so the get-code button stays locked for about two minutes
        // after the screen opens.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        // Stops pending countdown ticks before teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_phone);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerForgetPsdCodeComponent.builder().loginApiComponent(LoginManager.getInstance().loginApiComponent())
                .forgetPsdCodeModule(new ForgetPsdCodeModule(this)).build().inject(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.txt_get_code) {
            mPresenter.getPinCode();
        } else if (view.getId() == R.id.btn_sure) {
            mPresenter.verfiyCode();
        }
    }

    @Override
    public String getUserName() {
        return getIntent().getStringExtra("userName");
    }

    @Override
    public String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    @Override
    public String getPinCode() {
        return ViewUtil.getStrByET(etCode);
    }

    @Override
    public void forgetPsdSucc() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        ActTo.toAct(mContext, SetPsdActivity.class,bundle);
    }

    @Override
    public void pinCodeSucc() {
        handler.sendEmptyMessage(1);
    }

    /**
     * One tick per second shows the remaining count and locks the button. At 0 it restores the
     * label and click, resets count to 120 and cancels the tick it had just queued, so
     * removeMessages has to come after sendEmptyMessageDelayed. From 120 the label runs down to 0
     * over about 121 seconds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            txtGetCode.setText("重新发送(" + count + ")");
            handler.sendEmptyMessageDelayed(1, 1000);
            txtGetCode.setClickable(false);
            if (count <= 0) {
                count = 120;
                txtGetCode.setText("获取验证码");
                txtGetCode.setClickable(true);
                handler.removeMessages(1);
                return;
            }
            count--;
        }
    };
}
