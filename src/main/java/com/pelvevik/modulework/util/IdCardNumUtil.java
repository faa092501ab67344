package com.pelvevik.modulework.util;

import com.pelvevik.foundation.ui.FdtCertificationActivity;
import com.pelvevik.modulebase.utils.StringUtils;

/**
 * Birth date and gender read from an 18-digit resident ID number.
 */
public class IdCardNumUtil {

    /**
     * @return yyyy-MM-dd, or "" for a number of another length
     */
    public static String getBrithDayByIdCardNum(String idCardNum) {
        return StringUtils.getBirthDayByID(idCardNum);
    }

    /**
     * @return 男 or 女, from the 17th digit
     */
    public static String getGenderSex(String idCardNum) {
        return FdtCertificationActivity.getGenderSex(idCardNum);
    }

    /**
     * @return gender code "1" male, "2" female
     */
    public static String getGenderCode(String idCardNum) {
        return "男".equals(getGenderSex(idCardNum)) ? "1" : "2";
    }
}
