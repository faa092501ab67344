package com.pelvevik.modulework.util;

/**
 * Checks a name written in Chinese characters; parts of a transcribed name may be joined by a
 * middle dot, e.g. 买买提·艾力.
 */
public class ChineseNameUtil {

    public static boolean isValidChineseName(String name) {
        return name != null && name.length() >= 2 && name.matches("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*");
    }
}
