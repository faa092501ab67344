/*
 * Event object carrying one login-success flag, fixed when the event is constructed.
 */
package com.pelvevik.modulebase.mvp.eventbus;

/**
 *
 * description: 登录状态事件
 */

public class LoginStateEvent {

    private boolean isLoginSucc;

    public LoginStateEvent(boolean isLoginSucc) {
        this.isLoginSucc = isLoginSucc;
    }

    public boolean isLoginSucc() {
        return isLoginSucc;
    }

}
