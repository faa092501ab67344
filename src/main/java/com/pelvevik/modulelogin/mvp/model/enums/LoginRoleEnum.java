/*
 * Maps the two login roles, landlord and employee, to the integer codes 1 and 4 that getIndex
 * returns.
 */
package com.pelvevik.modulelogin.mvp.model.enums;

/**
 * 登录角色 (ownerType): 房东 / 员工
 */
public enum LoginRoleEnum {
    ROLE_BOSS(1),
    ROLE_EMPLOYEE(4);

    private final int index;

    LoginRoleEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
