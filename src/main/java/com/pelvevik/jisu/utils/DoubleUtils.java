/*
 * Rounding helpers built on BigDecimal with ROUND_HALF_UP. They round to two decimals or to a
 * whole number, return a double, int or formatted string, and parse strings, where null or blank
 * text gives 0.
 */
package com.pelvevik.jisu.utils;

import java.math.BigDecimal;

/**
 * description ：浮点数四舍五入操作专用类
 */
public final class DoubleUtils {


    /**
     * 浮点型精确到两位
     *
     * @param data
     * @return
     */
    public static double changeDoubleToTwo(double data) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 becomes exactly 2.675 and
        // rounds to 2.68. new BigDecimal(2.675) would hold 2.67499… and give 2.67.
        BigDecimal bigDecimal = BigDecimal.valueOf(data);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 浮点型精确到两位  字符串
     *
     * @param data
     * @return
     */
    public static String changeDoubleToTwoStr(double data) {
        String a="";
        BigDecimal bigDecimal = BigDecimal.valueOf(data);
        double b=bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // %.2f always prints two decimals, e.g. 3.5 becomes "3.50".
        a = String.format("%.2f", b);
        return a;
    }

    /**
     * 浮点型精确到整数 字符串
     *
     * @param data
     * @return
     */
    public static String changeDoubleToIntStr(double data) {
        String a="";
        // new BigDecimal takes the exact binary value; a half such as 2.5 is exact and rounds up
        // to "3".
        BigDecimal bigDecimal = new BigDecimal(data);
        double b=bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        a = String.format("%.0f", b);
        return a;
    }

    /**
     * 浮点型四舍五入到整数
     *
     * @param data
     * @return
     */
    public static int changeDoubleToOne(double data) {
        BigDecimal bigDecimal = new BigDecimal(data);
        // intValue keeps only the low 32 bits, so values outside the int range wrap instead of
        // clamping.
        return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 浮点型四舍五入到整数
     *
     * @param data
     * @return
     */
    public static int changeDoubleToInt(double data) {
        BigDecimal bigDecimal = new BigDecimal(data);
        return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 字符串转浮点型，并精确到两位
     *
     * @param text
     * @return
     */
    public static double getDoubleTwoByString(String text) {
        if (text == null || text.equals("") || text.trim().equals("")) {
            return 0;
        }
        // Non-numeric text such as "abc" throws NumberFormatException; parseDouble accepts
        // surrounding spaces.
        return changeDoubleToTwo(Double.parseDouble(text));
    }

    /**
     * 字符串转浮点型，并四舍五入到整数
     *
     * @param text
     * @return
     */
    public static double getDoubleOneByString(String text) {
        if (text == null || text.equals("") || text.trim().equals("")) {
            return 0;
        }
        // The rounded int is widened back to a double, e.g. "2.5" gives 3.0.
        return changeDoubleToOne(Double.parseDouble(text));
    }
}
