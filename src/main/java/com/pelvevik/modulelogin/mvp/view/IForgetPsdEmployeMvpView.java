/*
 * Contract for employee password recovery: it supplies the account and is told through next to go
 * on with it.
 */
package com.pelvevik.modulelogin.mvp.view;

import com.pelvevik.modulelogin.mvp.model.IBaseView;

/**
 * description:员工忘记密码
 */

public interface IForgetPsdEmployeMvpView extends IBaseView {

    String getAccount();

    void next(String accoun);

}
