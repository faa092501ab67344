/*
 * Lists the thirteen order source channels, each with a display name and an index running 1 to 13
 * in declaration order. Constants are looked up by index or by display name with a linear scan
 * over values(). A failed lookup returns null, -1 or an empty string.
 */
package com.pelvevik.modulework.mvp.model.enums;

/**
 * <pre>
 *     desc   : 订单来源 枚举
 * </pre>
 */
public enum OrderSourceEnum {
    Airbnb("Airbnb", 1),
    feizhu("飞猪", 2),
    mayi("蚂蚁短租", 3),
    meituan("美团", 4),
    muniao("木鸟", 5),
    qunaer("去哪儿", 6),
    tongcheng("58同城", 7),
    tujiao("途家", 8),
    xiaozhu("小猪", 9),
    xiecheng("携程", 10),
    yilong("艺龙", 11),
    xianxia("线下", 12),
    qita("其他", 13);

    private String name;
    private int index;

    // 构造方法
    OrderSourceEnum(String name, int index) {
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
     * Indexes run from 1 to 13, so any value outside that range, for example 0 or 14, returns
     * null.
     */
    public static OrderSourceEnum valueOf(int index) {
        for (OrderSourceEnum ose: OrderSourceEnum.values()) {
            if (ose.getIndex() == index) {
                return ose;
            }
        }
        return null;
    }

    public static int getIndexByName(String name) {
        for(OrderSourceEnum ose: OrderSourceEnum.values()) {
            if (ose.getName().equals(name)) {
                return ose.index;
            }
        }
        return -1;
    }

    /**
     * Returns the display name for an index, or "" when no constant matches.
     */
    public static String getNameByIndex(int index) {
        for(OrderSourceEnum ose: OrderSourceEnum.values()) {
            if (ose.getIndex() == index) {
                return ose.name;
            }
        }
        return "";
    }
}
