/*
 * Maps the three login methods to the integer codes 1, 2 and 6 that getIndex returns. The codes
 * are not consecutive.
 */
package com.pelvevik.modulelogin.mvp.model.enums;

/**
 * 登录方式 (login_type): 账号密码 / 手机验证码 / 员工手机验证码
 */
public enum LoginTypeEnum {
    ACCOUNT_PSD(1),
    PHONE_CODE(2),
    PHONE_CODE_EMPLOAY(6);

    private final int index;

    LoginTypeEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
