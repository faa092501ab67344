/*
 * Contract for phone-based password recovery: it supplies phone and code and is notified when a
 * code is sent and when the reset succeeds.
 */
package com.pelvevik.modulelogin.mvp.view;

import com.pelvevik.modulelogin.mvp.model.IBaseView;

/**
 * description:忘记密码
 */
public interface IForgetPsdMvpView extends IBaseView {

    String getPhone();

    String getPinCode();

    /**
     * 获取验证码
     */
    void pinCodeSucc();

    /**
     * 忘记密码
     */
    void forgetPsdSucc();

}
