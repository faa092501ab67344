/*
 * First step of the employee recovery route: the user enters an account name and the presenter
 * checks it through verifyAccout. next is then called with a phone number. It records the employee
 * role on LoginManager and forwards the checked name and the phone to ForgetPsdCodeActivity.
 */
package com.pelvevik.modulelogin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.di.component.DaggerForgetPsdEmployeComponent;
import com.pelvevik.modulelogin.di.module.ForgetPsdEmployeModule;
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.mvp.presenter.ForgetPsdEmployePresenter;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdEmployeMvpView;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulelogin.utils.ViewUtil;

public class ForgetPsdEmployeActivity extends BaseCommActivity<ForgetPsdEmployePresenter> implements IForgetPsdEmployeMvpView {
    EditText etUserAccount;
    /**
     * Set on each getAccount call and holds the last name read for the check.
     */
    private String checkedAccount;

    private void initView() {
        etUserAccount = findViewById(R.id.et_user_account);
        findViewById(R.id.btn_sure).setOnClickListener(this::onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initToolbar();
        setTitle("用户名");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_user_account);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerForgetPsdEmployeComponent.builder().loginApiComponent(LoginManager.getInstance().loginApiComponent())
                .forgetPsdEmployeModule(new ForgetPsdEmployeModule(this)).build().inject(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_sure) {
            mPresenter.verifyAccout();
        }
    }

    @Override
    public String getAccount() {
        // Stored so that next can pass on this same value.
        checkedAccount = ViewUtil.getStrByET(etUserAccount);
        return checkedAccount;
    }

    @Override
    public void next(String phone) {
        // The name handed to the presenter for the check is what gets passed on, not any later
        // edit.
        String userName = checkedAccount;
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("phone", phone);
        // The employee role index is recorded before the code screen opens.
        LoginManager.getInstance().owenr_type(LoginRoleEnum.ROLE_EMPLOYEE.getIndex());
        ActTo.toAct(mContext, ForgetPsdCodeActivity.class, bundle);
    }
}
