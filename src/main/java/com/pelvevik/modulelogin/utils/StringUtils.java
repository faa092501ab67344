/*
 * Static string helpers for the login module: suffix tests on file names and URLs, format checks
 * for phone numbers, ID card numbers, passwords and login names, Android resource lookups that
 * swallow exceptions, and formatters that pad, pull a birthday out of an ID, or reshape a phone
 * number. The methods share no state. getPhone344 and getPhoneHint both gate on isMobileNO, so
 * they only reshape strings of exactly 11 characters and return anything else as given.
 */
package com.pelvevik.modulelogin.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 判断文件是否是txt文本
     */
    public static boolean isTxt(String url) {
        // Only the all-lowercase and all-uppercase suffixes match, so "notes.Txt" returns false;
        // url must be non-null or endsWith throws.
        final String[] type = new String[]{".txt", ".TXT"};
        for (int i = 0; i < type.length; i++) {
            if (url.endsWith(type[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是zip压缩包
     */
    public static boolean isZip(String url) {
        // Same suffix test as isTxt: ".zip" or ".ZIP" only, so a mixed-case ".Zip" is rejected.
        final String[] type = new String[]{".zip", ".ZIP"};
        for (int i = 0; i < type.length; i++) {
            if (url.endsWith(type[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是数字
     */
    public static boolean isNumeric(String str) {
        // The * quantifier lets the empty string match, so isNumeric("") is true; a sign, decimal
        // point or space makes it false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 获取名字的最后一个字
     */
    public static String getLastName(String name) {
        // Null or empty names yield the placeholder "无" instead of throwing on substring.
        if (TextUtils.isEmpty(name)) {
            return "无";
        }
        int length = name.length();
        // Index of the final char, so "abc" gives "c".
        int index = length - 1;
        return name.substring(index, length);
    }

    /**
     * 判断URL是否是图片
     */
    public static boolean isPicUrl(String url) {
        // jpg, jpeg, png and bmp are accepted in all-lower or all-upper case only.
        String[] pic_type = {".jpg", ".jpeg", ".png", ".bmp", ".JPG", ".JPEG", ".PNG", ".BMP"};
        for (String type : pic_type) {
            if (url.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    public static String getFileName(String path) {
        String name = "未知";
        try {
            // With no '/', lastIndexOf returns -1 and i + 1 is 0, so the whole path comes back;
            // "a/b/c.png" gives "c.png". A null path throws inside the try and leaves "未知".
            int i = path.lastIndexOf('/');
            name = path.substring(i + 1, path.length());
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 判断URL是否是视频
     */
    public static boolean isVideoUrl(String url) {
        // Accepts .mp4 and .3gp endings, lower or upper case only.
        String[] pic_type = {".mp4", ".MP4", ".3gp", ".3GP"};
        for (String type : pic_type) {
            if (url.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断手机的格式
     *
     * @param phone 手机号
     * @return true 合法的手机号
     */
    public static boolean isMobileNO(String phone) {
        // Only the length is checked: any non-null 11-character string passes, digits or not.
        if (phone != null && phone.length() == 11) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断身份证的格式
     *
     * @param isCardNO 身份证
     * @return true 合法的身份证号
     */
    public static boolean isIdCardNO(String isCardNO) {
        if (isCardNO != null && isCardNO.length() == 18) {
            // Past the length check the pattern wants a leading 1–9, five more digits, a year
            // starting 18, 19, 2 or 3 plus two digits, a month 01–12, a day shaped 01–31, three
            // digits and a final digit or X/x.
            Pattern p = Pattern.compile("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");
            Matcher m = p.matcher(isCardNO);
            return m.matches();
        } else {
            return false;
        }
    }

    /**
     * 判断密码是否为8到16位，且不只由一种字符组成
     */
    public static boolean isPassword8(String password) {
        if (TextUtils.isEmpty(password)) return false;
        // The lookaheads reject passwords made only of digits, only lowercase, only uppercase or
        // only the listed symbols; the class then allows 8–16 of those characters, so "abcd1234"
        // passes and "abcdefgh" fails.
        String pwd_exp = "^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?![~!@&%$^\\\\(\\\\)#_]+$)[0-9A-Za-z~!@&%$^\\\\(\\\\)#_]{8,16}$";
        Pattern patternPwd = Pattern.compile(pwd_exp);
        Matcher matcherPwd = patternPwd.matcher(password);
        return matcherPwd.matches();
    }

    /**
     * 判断密码是否不少于6位
     */
    public static boolean isPassword(String password) {
        if (TextUtils.isEmpty(password)) return false;
        // Counts characters only, so any six characters, spaces included, pass.
        return (password.length() >= 6);
    }

    /**
     * 用户名6到20个字符，可由英文、数字组成
     */
    public static boolean isEmployLoginName(String loginName) {
        if (TextUtils.isEmpty(loginName)) return false;
        // Letters and digits only, 6 to 20 of them: "user01" passes, "user_01" fails.
        String exp = "^[a-zA-Z0-9]{6,20}$";
        Pattern pattern = Pattern.compile(exp);
        Matcher matcherPwd = pattern.matcher(loginName);
        return matcherPwd.matches();
    }

    /**
     * 通过id从string.xml中获取名字的字符串
     */
    public static String getStringFromValueXml(Context context, int string_id) {
        String result = "";
        try {
            // Any lookup failure, such as an unknown id, is swallowed and "" returned.
            result = context.getResources().getString(string_id);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 通过id从string.xml中获取一个String数组
     */
    public static String[] getStringArrayFromValueXml(Context context, int string_array_id) {
        String[] result = null;
        try {
            // Returns null rather than an empty array when the lookup throws, so callers must
            // null-check.
            result = context.getResources().getStringArray(string_array_id);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 通过id从string.xml中获取一个String数组，并返回列表
     */
    public static List<String> getStringListFromValueXml(Context context, int string_array_id) {
        List<String> result = null;
        try {
            // Items keep resource order; if the lookup throws, result stays null.
            String[] strings = context.getResources().getStringArray(string_array_id);
            result = new ArrayList<>();
            for (int index = 0; index < strings.length; index++) {
                result.add(strings[index]);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 将字符串转为8位长，不足8位，在前面补零
     **/
    public static String get8String(String str) {
        // Pads with leading zeros to 8 characters: "123" gives "00000123"; strings of 8 or more
        // come back unchanged.
        if (str.length() < 8) {
            int no = 8 - str.length();
            String pre = "";
            Random random = new Random();
            for (int index = 0; index < no; index++) {
                pre = pre + "0";
            }
            str = pre + str;
        }
        return str;
    }

    /**
     * 身份证转生日，如 1983-11-27
     */
    public static String getBirthDayByID(String IDNumber) {
        String birthday = "";
        // Only 15- or 18-character IDs are parsed; other input gives "". A 15-character ID holds
        // YYMMDD at indexes 6–11 and gets "19" prefixed, an 18-character one holds YYYYMMDD at
        // 6–13, so the eight digits 19831127 become 1983-11-27.
        if (!TextUtils.isEmpty(IDNumber) && (15 == IDNumber.length() || 18 == IDNumber.length())) {
            // 15位身份证只有两位年份
            String dateTime = 15 == IDNumber.length()
                    ? "19" + IDNumber.substring(6, 12)
                    : IDNumber.substring(6, IDNumber.length() - 4);
            String year = dateTime.substring(0, 4);
            String month = dateTime.substring(4, 6);
            String day = dateTime.substring(6);
            birthday = year + "-" + month + "-" + day;
        }
        return birthday;
    }

    /**
     * 获取唯一的uuid值
     *
     * @return 返回字符串
     */
    public static String getUUID() {
        // A random version 4 UUID in its 36-character hyphenated form.
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        return str;
    }

    /**
     * 3 4 4 形式显示手机号
     */
    public static String getPhone344(String phone, String sep) {
        // Splits 3/4/4: "12345678901" with "-" gives "123-4567-8901"; null or non-11-character
        // input is returned untouched.
        if (StringUtils.isMobileNO(phone)) {
            //手机显示
            String one = phone.substring(0, 3);
            String two = phone.substring(3, 7);
            String three = phone.substring(7);
            phone = one + sep + two + sep + three;
        }
        return phone;
    }

    /**
     * 显示111*****111形式的手机号
     */
    public static String getPhoneHint(String phone) {
        // Keeps the first three and last three characters and masks indexes 3–7: "12345678901"
        // becomes "123*****901".
        if (StringUtils.isMobileNO(phone)) {
            //手机显示
            String one = phone.substring(0, 3);
            String three = phone.substring(8);
            phone = one + "*****" + three;
        }
        return phone;
    }
}
