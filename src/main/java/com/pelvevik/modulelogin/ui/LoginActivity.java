/*
 * Login screen that takes either an account and password or a phone number and SMS code, and hands
 * them out through the ILoginMvpView getters while clicks call the injected LoginPresenter.
 * onCreate binds the views, restores the saved role and inputs, then saves the previous account in
 * oldAccountBean before wiping stored account data and marking the foundation as logged out. The
 * tab listener sets the shared loginType field, which decides which fields getLoginName,
 * getPassword, getLoginRole and saveLoginRole read. On success, loginSucc records the agreed
 * protocol version, updates the gesture dialog flag, forwards to the main screen through the login
 * listener, saves the role and finishes. A Handler runs the countdown on the code-resend button.
 */
package com.pelvevik.modulelogin.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.di.component.DaggerLoginComponent;
import com.pelvevik.modulelogin.di.module.LoginModule;
import com.pelvevik.modulelogin.dialog.MProtocolPolicyDialog;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.mvp.model.enums.LoginTypeEnum;
import com.pelvevik.modulelogin.mvp.presenter.LoginPresenter;
import com.pelvevik.modulelogin.mvp.view.ILoginMvpView;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulelogin.utils.ViewUtil;

/**
 * Fields are bound in findView and must not be used before it runs in onCreate.
 */
public class LoginActivity extends BaseCommActivity<LoginPresenter> implements ILoginMvpView {

    FrameLayout flAccountPsd;
    EditText etPassword;
    EditText etAccount;
    CheckBox cbShowPsd;
    FrameLayout flPhoneCode;

    EditText etPhone;
    EditText etPinCode;
    TextView tvPincode;

    ImageView imgLogo;
    RadioButton rbBoss;
    RadioButton rbEmploy;
    RadioGroup rgRole;

    LottieAnimationView lottieLikeanim;
    TabLayout tlLoginType;

    CheckBox cbAgreeProtocol;

    /**
     * The account stored before initView clears it, kept so loginSucc can compare its id with the
     * newly stored account. When it is null, loginSucc treats it as no previous account.
     */
    AccountBean oldAccountBean;

    private MProtocolPolicyDialog mProtocolPolicyDialog;

    /**
     * Seconds left on the resend countdown. The handler shows it, lowers it by one per message and
     * sets it back to 120 once it reaches zero.
     */
    private int count = 120;
    /**
     * Decides which input fields the getters read. The tab listener changes it through
     * showPhoneCodeLogin and showAccountPsdLogin.
     */
    private LoginTypeEnum loginType = LoginTypeEnum.ACCOUNT_PSD;

    @Override
    protected void initContentView() {
        setContentView(R.layout.login_activity);
    }

    private void findView() {
        flAccountPsd = findViewById(R.id.fl_account_psd);
        etPassword = findViewById(R.id.et_password);
        etAccount = findViewById(R.id.et_account);
        cbShowPsd = findViewById(R.id.cb_show_psd);
        flPhoneCode = findViewById(R.id.fl_phone_code);
        etPhone = findViewById(R.id.et_phone);
        etPinCode = findViewById(R.id.et_pinCode);
        tvPincode = findViewById(R.id.tv_pincode);
        imgLogo = findViewById(R.id.img_logo);
        rbBoss = findViewById(R.id.rb_boss);
        rbEmploy = findViewById(R.id.rb_employ);
        rgRole = findViewById(R.id.rg_role);
        lottieLikeanim = findViewById(R.id.lottie_likeanim);
        tlLoginType = findViewById(R.id.tl_login_type);
        cbAgreeProtocol = findViewById(R.id.cb_agree_protocol);

        //登录方式切换
        tlLoginType.addTab(tlLoginType.newTab().setText("密码登录"));
        tlLoginType.addTab(tlLoginType.newTab().setText("验证码登录"));
        // Tabs are matched by their label text, so these labels must stay identical to the strings
        // compared in onTabSelected. Reselecting or leaving a tab does nothing.
        tlLoginType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (StringUtils.equals(tab.getText(), "验证码登录")) {
                    showPhoneCodeLogin();
                } else if (StringUtils.equals(tab.getText(), "密码登录")) {
                    showAccountPsdLogin();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // Each listed view sends its click to this activity's onClick, which dispatches on the
        // view id.
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.txt_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_psd).setOnClickListener(this);
        findViewById(R.id.img_clear_account).setOnClickListener(this);
        findViewById(R.id.img_clear_phone).setOnClickListener(this);
        findViewById(R.id.fl_booking_order).setOnClickListener(this);
        findViewById(R.id.tv_pincode).setOnClickListener(this);
        findViewById(R.id.tv_service_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findView must come first because every later step uses its fields. The role listener is
        // registered before initView checks a radio button, so restoring the role also sets the
        // matching account hint.
        findView();
        initLoginRoleChange();
        initView();
        showProtocolPolicyDialog();

        lottieLikeanim.setImageAssetsFolder("images/");
        lottieLikeanim.playAnimation();

        mPresenter.getRelease();
    }


    private void showProtocolPolicyDialog() {
        // The dialog is skipped only when the version saved as agreed equals the current app
        // version name, so each app version update shows it again. In the skip case the agreement
        // checkbox is pre-checked.
        if (AppSpUtil.getAgreeVersion(this).equals(AppUtils.getAppVersionName())) {
            cbAgreeProtocol.setChecked(true);
            return;
        }

        mProtocolPolicyDialog = new MProtocolPolicyDialog(this, new MProtocolPolicyDialog.IProtocolPolicyListener() {
            @Override
            public void onClickProtocol() {
                toProtocol();
            }

            @Override
            public void onClickPolicy() {
                toPolicy();
            }

            @Override
            public void onClickRefuse() {
                // Refusing the agreement exits the whole app. Agreeing does nothing here; the
                // agreed version is only saved in loginSucc.
                AppUtils.exitApp();
            }

            @Override
            public void onClickAgree() {

            }
        });
        mProtocolPolicyDialog.show();
    }

    private void initLoginRoleChange() {
        rgRole.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_boss) {
                    loginRoleChange(LoginRoleEnum.ROLE_BOSS);
                } else if (checkedId == R.id.rb_employ) {
                    loginRoleChange(LoginRoleEnum.ROLE_EMPLOYEE);
                }
            }
        });
    }

    /**
     * Only the account hint changes with the role. The field's text is kept.
     */
    private void loginRoleChange(LoginRoleEnum roleEnum) {
        switch (roleEnum) {
            case ROLE_BOSS:
                etAccount.setHint("身份证号/手机号");
                break;
            case ROLE_EMPLOYEE:
                etAccount.setHint("用户名");
                break;
        }
    }


    private void initView() {
        // The forced-logout dialog appears only when the intent flag is true and a non-empty
        // detail text came with it.
        if (getIntent().getBooleanExtra("forcedLogout", false)) {
            String detail = getIntent().getStringExtra("logoutDetail");
            if (!TextUtils.isEmpty(detail))
                ComUtils.showSimpleOneDialog(mContext, "强制下线", detail, "确定", R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
        }

        loginType = LoginTypeEnum.ACCOUNT_PSD;
        findViewById(R.id.rb_boss_phone).setVisibility(View.VISIBLE);
        //设置默认登录选择角色
        if (UserAccountInfoUtil.getLoginRole(mContext) == LoginRoleEnum.ROLE_BOSS.getIndex()) {
            // Checking a button here fires the role listener, so the hint follows. Any saved role
            // other than the boss index, including a missing one, falls through to employee.
            rbBoss.setChecked(true);
        } else {
            rbEmploy.setChecked(true);
        }

        //初始化输入框
        etAccount.setText(UserAccountInfoUtil.getLoginName(mContext));
        etPhone.setText(UserAccountInfoUtil.getPhoneNumber(mContext));
        // Runs after the saved texts are restored. For a boss whose saved account is not an
        // 18-digit ID card, the account field is replaced by the saved phone number.
        showAccountPsdLogin();

        imgLogo.setImageResource(LoginManager.getInstance().logo_icon());

        // The previous account has to be read before clearAccount erases it, so the next two steps
        // must keep this order.
        initShowPsd();
        //保存登陆前的登录账号信息
        oldAccountBean = UserAccountInfoUtil.getUserInfo(mContext);
        //清理登录信息
        UserAccountInfoUtil.clearAccount(mContext);
        //登出
        FoundationManager.getInstance().setLogin(false);
    }

    /**
     * Toggles between plain and masked password text. The field starts masked until the box is
     * checked.
     */
    private void initShowPsd() {

        cbShowPsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);

        // The presenter and its dependencies come from the login API component held by
        // LoginManager, plus a LoginModule built with this activity as its view.
        DaggerLoginComponent.builder()
                .loginApiComponent(LoginManager.getInstance().loginApiComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onClick(View view) {
        // Login and code requests go to the presenter. Registration and password recovery open
        // their own screens without finishing this one.
        if (view.getId() == R.id.btn_login) {
            mPresenter.login();
        } else if (view.getId() == R.id.txt_register) {
            ActTo.toAct(mContext, RegActivity.class);

        } else if (view.getId() == R.id.tv_forget_psd) {
            ActTo.toAct(mContext, ForgetPsdActivity.class);

        } else if (view.getId() == R.id.tv_pincode) {
            mPresenter.getPinCode();

        } else if (view.getId() == R.id.img_clear_account) {
            etAccount.setText("");

        } else if (view.getId() == R.id.img_clear_phone) {
            etPhone.setText("");

        } else if (view.getId() == R.id.fl_booking_order) {
            // The booking entry does nothing when LoginManager gives no booking URL.
            if (!TextUtils.isEmpty(LoginManager.getInstance().bookingOrderUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "预约安装");
                bundle.putString("url", LoginManager.getInstance().bookingOrderUrl());
                ActTo.toAct(mContext, WebActivity.class, bundle);
            }
        } else if (view.getId() == R.id.tv_service_agreement) {
            toProtocol();
        } else if (view.getId() == R.id.tv_privacy_policy) {
            toPolicy();
        }
    }

    @Override
    public LoginTypeEnum getLoginType() {
        return loginType;
    }

    @Override
    public String getLoginName() {
        String str = "";
        // Reads the field of the visible mode: the phone field in code mode, the account field
        // otherwise.
        switch (loginType) {
            case ACCOUNT_PSD:
                str = ViewUtil.getStrByET(etAccount);
                break;
            case PHONE_CODE:
                str = ViewUtil.getStrByET(etPhone);
                break;
            default:
                str = ViewUtil.getStrByET(etAccount);
        }
        return str;
    }

    @Override
    public String getPassword() {
        String str = "";
        // In code mode the SMS code takes the place of the password, so callers get one name and
        // credential pair whatever the mode.
        switch (loginType) {
            case ACCOUNT_PSD:
                str = ViewUtil.getStrByET(etPassword);
                break;
            case PHONE_CODE:
                str = ViewUtil.getStrByET(etPinCode);
                break;
            default:
                str = ViewUtil.getStrByET(etPassword);

        }
        return str;
    }


    /**
     * Saving the agreed version here means the agreement dialog is skipped on later launches of
     * this app version. The role is saved before finish so initView can restore it next time.
     */
    @Override
    public void loginSucc() {
        //记录已同意的用户协议版本
        AppSpUtil.setAgreeVersion(this, AppUtils.getAppVersionName());

        //登录账号与之前账号不同或之前没有账号时，不再显示手势密码设置弹窗
        if (LoginManager.getInstance().isShowSetGestureDialog()) {
            // The gesture flag is cleared when there was no previous account, its id was empty, or
            // its id differs from the new one. For example, old id A and new id B disable the
            // dialog, while the same id keeps the flag.
            AccountBean currentAccountBean = UserAccountInfoUtil.getUserInfo(mContext);
            if (oldAccountBean == null || TextUtils.isEmpty(oldAccountBean.getId())
                    || !oldAccountBean.getId().equals(currentAccountBean.getId())) {
                LoginManager.getInstance().setShowSetGestureDialog(false);
            }
        }

        // Forwarding to the main screen is skipped when no login listener is set, but the activity
        // still finishes.
        if (LoginManager.getInstance().loginListener() != null)
            LoginManager.getInstance().loginListener().toMainActivity(this);

        saveLoginRole();
        finish();
    }

    @Override
    public void pinCodeSucc() {
        // Posts message 1 at once, which starts the countdown in the handler below.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void verifyPhone(String phone) {
        // Employee logins also pass the typed user name, read from owenr_type as set by
        // getLoginRole. The phone is always passed.
        ComUtils.showSimpleOneDialog(mContext, "登录提醒", "检测到你在新的设备登录,为了保障你的账户安全,需要使用短信验证码确认", "确定", R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                if (LoginManager.getInstance().owenr_type() == LoginRoleEnum.ROLE_EMPLOYEE.getIndex()) {
                    bundle.putString("userName", getLoginName());
                }
                bundle.putString("userPhone", phone);
                ActTo.toAct(mContext, VerifyPhoneActivity.class, bundle);
            }
        }).show();

    }

    /**
     * Code login always reports the boss role and leaves owenr_type as it was. Otherwise the
     * checked button decides, and the choice is also stored in LoginManager.owenr_type for
     * verifyPhone.
     */
    @Override
    public int getLoginRole() {
        //验证码登录默认使用 ROLE_BOSS 角色
        if (loginType == LoginTypeEnum.PHONE_CODE) {
            return LoginRoleEnum.ROLE_BOSS.getIndex();
        }
        if (rbBoss.isChecked()) {
            LoginManager.getInstance().owenr_type(LoginRoleEnum.ROLE_BOSS.getIndex());
            return LoginRoleEnum.ROLE_BOSS.getIndex();
        } else {
            LoginManager.getInstance().owenr_type(LoginRoleEnum.ROLE_EMPLOYEE.getIndex());
            return LoginRoleEnum.ROLE_EMPLOYEE.getIndex();
        }
    }

    /**
     * Same rule as getLoginRole, but it saves the role so initView can pre-select it next time.
     */
    private void saveLoginRole() {
        //验证码登录默认使用 ROLE_BOSS 角色
        if (loginType == LoginTypeEnum.PHONE_CODE) {
            UserAccountInfoUtil.setLoginRole(mContext, LoginRoleEnum.ROLE_BOSS.getIndex());
            return;
        }
        if (rbBoss.isChecked()) {
            UserAccountInfoUtil.setLoginRole(mContext, LoginRoleEnum.ROLE_BOSS.getIndex());
        } else {
            UserAccountInfoUtil.setLoginRole(mContext, LoginRoleEnum.ROLE_EMPLOYEE.getIndex());
        }
    }

    //用户是否同意协议
    @Override
    public boolean agreeProtocol() {
        // Returns the checkbox state; whether it blocks login is decided outside this method.
        return cbAgreeProtocol.isChecked();
    }


    /**
     * The account is copied into the phone field only if it looks like a mobile number, so a user
     * name does not move over. The code field and the resend button are reset on each switch.
     */
    private void showPhoneCodeLogin() {
        loginType = LoginTypeEnum.PHONE_CODE;
        flAccountPsd.setVisibility(View.GONE);
        flPhoneCode.setVisibility(View.VISIBLE);

        if (RegexUtils.isMobileSimple(ViewUtil.getStrByET(etAccount)))
            etPhone.setText(ViewUtil.getStrByET(etAccount));
        etPinCode.setText("");
        tvPincode.setText(R.string.login_get_code);
        tvPincode.setClickable(true);
    }

    /**
     * For a boss, any account text that is not an 18-digit ID card is replaced by the phone
     * field's trimmed text. The password is cleared on each switch.
     */
    private void showAccountPsdLogin() {
        loginType = LoginTypeEnum.ACCOUNT_PSD;
        flPhoneCode.setVisibility(View.GONE);
        flAccountPsd.setVisibility(View.VISIBLE);

        if (!RegexUtils.isIDCard18(ViewUtil.getStrByET(etAccount)) && rbBoss.isChecked())
            etAccount.setText(etPhone.getText().toString().trim());
        etPassword.setText("");
    }


    /**
     * Trace: the first message shows 120 and lowers count to 119. Each second after that shows one
     * less, until the message with count 0 shows 0, re-enables the button and sets count back to
     * 120.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvPincode.setText("重新发送" + count + "S");
            // The next tick is posted before the zero check, so removeMessages at zero is what
            // stops the loop. Without it, the countdown would start over.
            handler.sendEmptyMessageDelayed(1, 1000);
            tvPincode.setEnabled(false);
            if (count <= 0) {
                count = 120;
                tvPincode.setText("获取验证码");
                tvPincode.setEnabled(true);
                handler.removeMessages(1);
                return;
            }
            count--;
        }
    };

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks so none run against views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * 用户协议
     */
    private void toProtocol() {
        // Opens the service agreement URL from LoginManager in WebActivity. It is shared by the
        // dialog and the agreement link.
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户协议");
        bundle.putString("url", LoginManager.getInstance().serviceAgreementUrl());
        ActTo.toAct(mContext, WebActivity.class, bundle);
    }

    /**
     * 隐私政策
     */
    private void toPolicy() {
        // Opens the privacy policy URL from LoginManager in WebActivity. It is shared by the
        // dialog and the policy link.
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私政策");
        bundle.putString("url", LoginManager.getInstance().privacyPolicyUrl());
        ActTo.toAct(mContext, WebActivity.class, bundle);
    }

}
