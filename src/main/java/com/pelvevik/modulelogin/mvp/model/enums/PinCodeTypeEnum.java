/*
 * Maps the four verification-code purposes to the consecutive codes 1 to 4 that getIndex returns.
 */
package com.pelvevik.modulelogin.mvp.model.enums;

/**
 * 验证码类型 (type): 登录 / 注册 / 忘记密码 / 员工忘记密码
 */
public enum PinCodeTypeEnum {
    LOGIN(1),
    REGISTER(2),
    FORGET_PSD(3),
    FORGET_EMPLOYEE(4);

    private final int index;

    PinCodeTypeEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
