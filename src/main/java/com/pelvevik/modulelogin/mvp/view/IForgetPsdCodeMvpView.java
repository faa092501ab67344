/*
 * Contract for a forgot-password code screen: it supplies phone, user name and code and is called
 * back when a code is sent and when the check passes.
 */
package com.pelvevik.modulelogin.mvp.view;

import com.pelvevik.modulelogin.mvp.model.IBaseView;

/**
 * description:判断验证码
 */
public interface IForgetPsdCodeMvpView extends IBaseView {

    String getPhone();

    String getUserName();

    String getPinCode();

    /**
     * 获取验证码
     */
    void pinCodeSucc();

    /**
     * 验证码校验成功
     */
    void forgetPsdSucc();

}
