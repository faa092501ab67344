/*
 * Contract that VerifyPhonePresenter drives: it supplies phone, login name and code, and has
 * success and failure calls for sending and for checking the code.
 */
package com.pelvevik.modulelogin.mvp.view;

import com.pelvevik.modulelogin.mvp.model.IBaseView;

public interface IVerifyPhoneMvpView extends IBaseView {

    /**
     * 获取手机号
     */
    String getPhone();

    /**
     * 获取登录名称
     */
    String getLoginName();

    /**
     * 获取验证码
     */
    String getCode();

    /**
     * 获取验证码
     */
    void getCodeSucc();

    /**
     * 获取验证码失败
     */
    void getCodeFail();

    /**
     * 验证码正确
     */
    void checkCodeSucc();

    /**
     * 验证码错误
     */
    void checkCodeFail();

}
