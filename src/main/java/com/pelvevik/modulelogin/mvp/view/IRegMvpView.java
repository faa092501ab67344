/*
 * Registration screen contract: it supplies phone, code and protocol acceptance, and is called
 * back when a code is sent and when registration succeeds.
 */
package com.pelvevik.modulelogin.mvp.view;

import com.pelvevik.modulelogin.mvp.model.IBaseView;

public interface IRegMvpView extends IBaseView {

    /**
     * 获取手机号
     */
    String getPhone();

    /**
     * 获取验证码
     */
    String getPinCode();

    boolean agreeProtocol();

    /**
     * 获取验证码
     */
    void pinCodeSucc();

    /**
     * 注册成功
     */
    void regSucc();

}
