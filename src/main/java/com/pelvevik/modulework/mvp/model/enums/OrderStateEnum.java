/*
 * Holds the order states, each with a display name and an integer index from -1 to 4. It converts
 * between constant, index and display name by scanning values() in declaration order.
 */
package com.pelvevik.modulework.mvp.model.enums;

/**
 * <pre>
 *     desc   : 订单状态 枚举
 * </pre>
 */
public enum OrderStateEnum {
    /**
     * Index -1 here equals the value getIndexByName returns for an unknown name. A -1 result alone
     * therefore does not show which case happened.
     */
    empty("空房", -1),
    waitCheckIn("待入住", 0),
    checking("入住中", 1),
    checkOut("已退房", 2),
    canceled("已取消", 3),
    noCheck("未入住", 4);
    private String name;
    private int index;

    // 构造方法
    OrderStateEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return this.index;
    }
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Index -1 returns empty, and 5 returns null.
     */
    public static OrderStateEnum valueOf(int index) {
        for (OrderStateEnum ose: OrderStateEnum.values()) {
            if (ose.getIndex() == index) {
                return ose;
            }
        }
        return null;
    }

    public static int getIndexByName(String name) {
        for(OrderStateEnum ose: OrderStateEnum.values()) {
            if (ose.getName().equals(name)) {
                return ose.index;
            }
        }
        return -1;
    }

    public static String getNameByIndex(int index) {
        for(OrderStateEnum ose: OrderStateEnum.values()) {
            if (ose.getIndex() == index) {
                return ose.name;
            }
        }
        return "";
    }
}
