/*
 * Reformats and splits compact date strings by length alone. Eight characters are read as a
 * four-digit year, month and day, and six characters as two digits each. Every method returns an
 * empty string when StringUtils.isEmpty reports the input empty, and returns any other length
 * unchanged.
 */
package com.pelvevik.reader.utils;

import com.blankj.utilcode.util.StringUtils;

public class DateParseUtils {
    /**
     * @return <p> 更改时间格式 </p>
     * @str_time <p> 20200101 </p>
     * @str_split <p> . 或者 - 或者 /  等 </p>
     */
    public static String parseDate(String str_time, String str_split) {
        // Example: parseDate("20200101", ".") gives "2020.01.01" and parseDate("200101", "-")
        // gives "20-01-01"; no digits are checked, so any eight characters are split the same way.
        if (!StringUtils.isEmpty(str_time)) {
            if (str_time.length() == 8) {
                str_time = str_time.substring(0, 4) + str_split + str_time.substring(4, 6) + str_split + str_time.substring(6, 8);
            } else if (str_time.length() == 6) {
                str_time = str_time.substring(0, 2) + str_split + str_time.substring(2, 4) + str_split + str_time.substring(4, 6);
            }
        } else {
            return "";
        }
        return str_time;
    }

    /**
     * 获得年
     */
    public static String parseYear(String str_time) {
        // Example: "20200101" gives "2020" but "200101" gives "20", so the year width follows the
        // input.
        if (!StringUtils.isEmpty(str_time)) {
            if (str_time.length() == 8) {
                str_time = str_time.substring(0, 4);
            } else if (str_time.length() == 6) {
                str_time = str_time.substring(0, 2);
            }
        } else {
            return "";
        }
        return str_time;
    }

    /**
     * 获得月
     */
    public static String parseMonth(String str_time) {
        // Example: "20200101" and "200101" both give "01".
        if (!StringUtils.isEmpty(str_time)) {
            if (str_time.length() == 8) {
                str_time = str_time.substring(4, 6);
            } else if (str_time.length() == 6) {
                str_time = str_time.substring(2, 4);
            }
        } else {
            return "";
        }
        return str_time;
    }

    /**
     * 获得日
     */
    public static String parseDay(String str_time) {
        if (!StringUtils.isEmpty(str_time)) {
            if (str_time.length() == 8) {
                str_time = str_time.substring(6, 8);
            } else if (str_time.length() == 6) {
                str_time = str_time.substring(4, 6);
            }
        } else {
            return "";
        }
        return str_time;
    }
}
