/*
 * Lists the ways an employee can unlock, each pairing a display label with a code from 1 to 7.
 */
package com.pelvevik.modulemy.mvp.model.enums;

/**
 * @Description 员工开锁方式类型枚举
 */

public enum MackCardTypeEnum {
    TYPE_REMOTE("远程开门",1),
    TYPE_PASSWORD("密码",2),
    TYPE_BLUE("蓝牙开门",3),
    TYPE_IC("IC卡",4),
    TYPE_ID("证件",5),
    TYPE_NFC("NFC",6),
    ROLE_ROLLING("滚码",7);
    private String name;
    private int index;
    MackCardTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    /**
     * Overloads the built-in valueOf(String) with a linear search by code; a code outside 1..7,
     * such as 0 or 8, yields null, so callers must check for it.
     */
    public static MackCardTypeEnum valueOf(int index) {
        for (MackCardTypeEnum mcte : MackCardTypeEnum.values()){
            if (mcte.getIndex() == index){
                return mcte;
            }
        }
        return null;
    }
}
