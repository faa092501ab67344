/*
 * Maps each of the two order pay types to a display name and a numeric index. Its static lookups
 * scan values() in declaration order and return the first match. Unknown input gives null, -1 or
 * an empty string rather than an exception.
 */
package com.pelvevik.modulework.mvp.model.enums;

/**
 * <pre>
 *     desc   : 订单支付方式 枚举
 * </pre>
 */
public enum OrderPayTypeEnum {
    XIAN_FU("现付", 1),
    YU_FU("预付", 2);
    private String name;
    private int index;

    // 构造方法
    OrderPayTypeEnum(String name, int index) {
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
     * Overloads the built-in name-based valueOf. Index 2 gives YU_FU, and index 0 gives null.
     */
    public static OrderPayTypeEnum valueOf(int index) {
        for (OrderPayTypeEnum opte: OrderPayTypeEnum.values()) {
            if (opte.getIndex() == index) {
                return opte;
            }
        }
        return null;
    }

    /**
     * Matches the exact display name. A null argument returns -1, because equals(null) is false.
     */
    public static int getIndexByName(String name) {
        for(OrderPayTypeEnum opte: OrderPayTypeEnum.values()) {
            if (opte.getName().equals(name)) {
                return opte.index;
            }
        }
        return -1;
    }

    public static String getNameByIndex(int index) {
        for(OrderPayTypeEnum opte: OrderPayTypeEnum.values()) {
            if (opte.getIndex() == index) {
                return opte.name;
            }
        }
        return "";
    }
}
