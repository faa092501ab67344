/*
 * Set-password screen contract: it gives the password, its confirmation, an int type and a task
 * id, and hears of success.
 */
package com.pelvevik.modulelogin.mvp.view;

import com.pelvevik.modulelogin.mvp.model.IBaseView;

/**
 * description:设置密码
 */
public interface ISetPsdMvpView extends IBaseView {

    String getPassword();

    String getConfirmPsd();

    /**
     * 更改成功密码
     */
    void setSucc();

    int getType();

    String getRealTaskId();

}
