/*
 * Verifies the user's phone with a code: on start it shows a formatted form of the "userPhone"
 * extra and has VerifyPhonePresenter send a code at once. The presenter reads phone, login name
 * and typed code through the getters and reports back through the get and check callbacks. A
 * successful send starts a Handler countdown that locks the resend text for about 120 seconds; a
 * successful check opens the main screen through the login listener and closes this one. Send and
 * check failures change nothing on this screen.
 */
package com.pelvevik.modulelogin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.di.component.DaggerVerifyPhoneComponent;
import com.pelvevik.modulelogin.di.module.VerifyPhoneModule;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.mvp.presenter.VerifyPhonePresenter;
import com.pelvevik.modulelogin.mvp.view.IVerifyPhoneMvpView;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.utils.StringUtils;

/**
 * 验证手机号
 *
 */
public class VerifyPhoneActivity extends BaseCommActivity<VerifyPhonePresenter> implements IVerifyPhoneMvpView {

    TextView tvTitle;
    TextView txtPhoneNum;
    EditText etCode;
    TextView txtGetCode;

    private String userPhone = "";
    /**
     * Seconds left on the resend countdown; put back to 120 when it runs out.
     */
    private int count = 120;

    private void findView() {
        tvTitle = findViewById(R.id.tv_title);
        txtPhoneNum = findViewById(R.id.txt_phone_num);
        etCode = findViewById(R.id.et_code);
        txtGetCode = findViewById(R.id.txt_get_code);
        findViewById(R.id.txt_get_code).setOnClickListener(this::onClick);
        findViewById(R.id.btn_sure).setOnClickListener(this::onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        init();
    }

    @Override
    protected void onDestroy() {
        // Removes queued countdown ticks so handleMessage cannot touch views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_phone);
    }

    private void init() {
        tvTitle.setText("校验手机");
        userPhone=getIntent().getStringExtra("userPhone");
        // The formatted text is only for display; the raw number stays in userPhone for getPhone.
        String s = StringUtils.getPhoneHint(userPhone);
        txtPhoneNum.setText(s);
        // A code is requested as soon as the screen opens, without a tap.
        mPresenter.getCheckCode();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerVerifyPhoneComponent
                .builder()
                .loginApiComponent(LoginManager.getInstance().loginApiComponent())
                .verifyPhoneModule(new VerifyPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getPhone() {
        return userPhone;
    }

    @Override
    public String getLoginName() {
        // Read from the intent on each call rather than kept in a field.
        return getIntent().getStringExtra("userName");
    }

    @Override
    public String getCode() {
        // Returned as typed, without trimming.
        return etCode.getText().toString();
    }

    @Override
    public void getCodeSucc() {
        // Starts the countdown; the first tick runs as soon as the main looper handles the
        // message.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void getCodeFail() {

    }

    @Override
    public void checkCodeFail() {

    }

    @Override
    public void checkCodeSucc() {
        // Only while the set-gesture dialog flag is on; if no stored account exists or its id is
        // empty, the flag is switched off.
        if (LoginManager.getInstance().isShowSetGestureDialog()){
            AccountBean userInfo = UserAccountInfoUtil.getUserInfo(mContext);
            AccountBean userInfo1 = UserAccountInfoUtil.getUserInfo(mContext);
            if (userInfo1==null|| TextUtils.isEmpty(userInfo1.getId())){
                LoginManager.getInstance().setShowSetGestureDialog(false);
            }else if (!userInfo1.getId().equals(userInfo.getId())){
                LoginManager.getInstance().setShowSetGestureDialog(false);
            }
        }
        if (LoginManager.getInstance().loginListener()!=null){
            LoginManager.getInstance().loginListener().toMainActivity(this);
        }
        // Finished after navigating so the back key does not return to the code form.
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Tapping the resend text asks for a new code; the countdown keeps it unclickable while
        // running.
        if (view.getId() == R.id.txt_get_code){
            mPresenter.getCheckCode();
        }else if (view.getId() == R.id.btn_sure){
            mPresenter.verifyCheckCode();
        }
    }

    /**
     * Each tick shows count, schedules the next tick one second later and then decrements. Traced:
     * 120 is shown first, then 119 and so on down to 0; at 0 the tick just posted is removed,
     * count goes back to 120 and the text becomes tappable again, so one run shows 121 values over
     * about 120 seconds.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            txtGetCode.setText("重新发送("+count+")");
            handler.sendEmptyMessageDelayed(1,1000);
            txtGetCode.setClickable(false);
            // This test comes after the next tick is posted, which is why removeMessages is needed
            // to stop the countdown.
            if(count<=0){
                count=120;
                txtGetCode.setText("获取验证码");
                txtGetCode.setClickable(true);
                handler.removeMessages(1);
                return;
            }
            count--;
        }
    };
}
