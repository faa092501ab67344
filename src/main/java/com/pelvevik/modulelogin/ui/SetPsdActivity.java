/*
 * Collects a new password and its confirmation for several password flows, chosen by the "type"
 * intent extra, and leaves the actual request to the injected SetPsdPresenter. The presenter reads
 * input back through getPassword, getConfirmPsd, getType and getRealTaskId, and calls setSucc on
 * success, which sends the user on according to the type. onCreate must run findView before
 * initView, because the show-password listeners are attached to the views that findView looks up.
 */
package com.pelvevik.modulelogin.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.di.component.DaggerSetPsdComponent;
import com.pelvevik.modulelogin.di.module.SetPsdModule;
import com.pelvevik.modulelogin.listener.LoginListener;
import com.pelvevik.modulelogin.mvp.presenter.SetPsdPresenter;
import com.pelvevik.modulelogin.mvp.view.ISetPsdMvpView;
import com.pelvevik.modulebase.utils.ActTo;

public class SetPsdActivity extends BaseCommActivity<SetPsdPresenter> implements ISetPsdMvpView {

    /**
     * Stays empty unless the flow is FORGETPSD_BY_REAL, the only case in which onCreate reads the
     * "taskId" extra.
     */
    String realTaskId="";
    /**
     * One of the SETPSDTYPE codes; it decides whether the skip row is shown and where setSucc
     * navigates.
     */
    int type;
    EditText etPassword;
    EditText etConfirmPsd;
    CheckBox cbShowPsd;
    CheckBox cbShowConfirmpsd;
    LinearLayout llOver;
    /**
     * Taken from LoginManager in onCreate and may be null, so every call through it below is
     * guarded.
     */
    LoginListener loginListener;

    private void findView() {
        etPassword = findViewById(R.id.et_password);
        etConfirmPsd = findViewById(R.id.et_confirm_psd);
        cbShowPsd = findViewById(R.id.cb_show_psd);
        cbShowConfirmpsd = findViewById(R.id.cb_show_confirmpsd);
        llOver = findViewById(R.id.ll_over);
        // Both the confirm button and the skip row go to onClick, which tells them apart by view
        // id.
        findViewById(R.id.btn_sure).setOnClickListener(this::onClick);
        findViewById(R.id.ll_over).setOnClickListener(this::onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        initView();
        loginListener = LoginManager.getInstance().loginListener();
        // A missing extra falls back to FORGETPSD_BY_PHONE (1).
        type = getIntent().getIntExtra("type",SETPSDTYPE.FORGETPSD_BY_PHONE);
        if (type==SETPSDTYPE.FORGETPSD_BY_REAL){
            realTaskId = getIntent().getStringExtra("taskId");
        }
        // The skip row is kept only for SET_PASSWORD (3); for types 1, 2 and 4 it is hidden, so
        // the user has to complete the form.
        if (type!=SETPSDTYPE.SET_PASSWORD){
            llOver.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.login_set_psd_activity);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("设置密码");
    }

    private void initView() {
        // Checked shows the typed characters as plain text, unchecked masks them again; each box
        // controls only its own field.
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
        cbShowConfirmpsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etConfirmPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConfirmPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from the login API component and a module wrapping this
        // view, then injects mPresenter, which onClick relies on.
        DaggerSetPsdComponent
                .builder()
                .loginApiComponent(LoginManager.getInstance().loginApiComponent())
                .setPsdModule(new SetPsdModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_sure){
            // Checks and the request itself happen in the presenter, which reads the fields back
            // through the getters below.
            mPresenter.setPassword();
        }else if (view.getId() == R.id.ll_over){
            if(loginListener != null){
                // Skipping leaves password setup and goes straight to the main screen through the
                // listener.
                loginListener.toMainActivity(SetPsdActivity.this);
            }
        }
    }

    @Override
    public String getPassword() {
        // Leading and trailing spaces are dropped, so "  abc1 " is sent as "abc1" and a field
        // holding only spaces gives "".
        return etPassword.getText().toString().trim();
    }

    @Override
    public String getConfirmPsd() {
        return etConfirmPsd.getText().toString().trim();
    }

    @Override
    public void setSucc() {
        // Phone, employee and set-password flows continue to the main screen, while
        // FORGETPSD_BY_REAL returns to LoginActivity to sign in again; any other type does
        // nothing.
        switch (type){
            case SETPSDTYPE.FORGETPSD_BY_PHONE:
            case SETPSDTYPE.FORGETPSD_BY_EMPLOYE:
                if(loginListener != null){
                    loginListener.toMainActivity(SetPsdActivity.this);
                }
                break;
            case SETPSDTYPE.FORGETPSD_BY_REAL:
                ActTo.toAct(mContext, LoginActivity.class);
                break;
                case SETPSDTYPE.SET_PASSWORD:
                    if(loginListener != null){
                        loginListener.toMainActivity(this);
                    }
                    break;
            default:
                break;
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getRealTaskId() {
        return realTaskId;
    }

    /**
     * Codes carried in the "type" extra; the four values 1 to 4 are distinct and compared with ==.
     */
    public interface SETPSDTYPE{
        int FORGETPSD_BY_PHONE =1;
        int FORGETPSD_BY_REAL = 2;
        int SET_PASSWORD =3;
        int FORGETPSD_BY_EMPLOYE = 4;
    }
}
