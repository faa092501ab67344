/*
 * Login screen contract: it supplies the login type, name, password, an int role and whether the
 * protocol was accepted, and is called back for phone verification, login success and a sent code.
 */
package com.pelvevik.modulelogin.mvp.view;

import com.pelvevik.modulelogin.mvp.model.IBaseView;
import com.pelvevik.modulelogin.mvp.model.enums.LoginTypeEnum;

public interface ILoginMvpView extends IBaseView {

    LoginTypeEnum getLoginType();

    /**
     * 获取登录名称
     */
    String getLoginName();

    /**
     * 获取密码
     */
    String getPassword();

    int getLoginRole();

    boolean agreeProtocol();

    /**
     * 验证手机号
     */
    void verifyPhone(String phone);

    /**
     * 登录成功
     */
    void loginSucc();

    /**
     * 获取验证码
     */
    void pinCodeSucc();
}
