/*
 * Independent static string helpers. They cover file-type suffix tests; format checks for phone
 * numbers, ID numbers, passwords and login names; resource lookups that fall back instead of
 * throwing; birth date and age derived from ID numbers; zero padding; 3-4-4 digit grouping; and
 * pinyin conversion. Cross-calls are few: getPhone344 relies on isMobileNO, getPinYin on
 * getDefaultOutputFormat, and the age methods on DateUtils.formationDate. Methods that do not
 * guard with TextUtils.isEmpty or a null test throw NullPointerException on null input.
 */
package com.pelvevik.modulebase.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class StringUtils {
    /**
     * The suffix match is case-sensitive against exactly the listed spellings, so ".txt" and
     * ".TXT" match but ".Txt" does not. isZip works the same way.
     */
    public static boolean isTxt(String url) {
        String[] pics = new String[]{".txt", ".TXT"};
        for (int i = 0; i < pics.length; i++) {
            if (url.endsWith(pics[i]))
                return true;
        }
        return false;
    }
    public static boolean isZip(String url) {
        String[] pics = new String[]{".zip", ".ZIP"};
        for (int i = 0; i < pics.length; i++) {
            if (url.endsWith(pics[i]))
                return true;
        }
        return false;
    }
    /**
     * 判断是否为数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // The pattern allows zero or more digits, and matches() must cover the whole string. So
        // "123" is true, "12a" is false, and the empty string is true.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    /**
     * 获取最后一个字
     *
     * @param user_nicename
     * @return
     */
    public static String getLastName(String user_nicename) {
        // Null or empty input returns a fixed placeholder. Otherwise the result is the final char;
        // for example, a three-char name yields substring(2, 3).
        if (TextUtils.isEmpty(user_nicename)) {
            return "无";
        }
        int strLength = user_nicename.length();
        return user_nicename.substring(strLength - 1, strLength);
    }


    /**
     * 根据后缀判断是否是图片
     *
     * @param url
     * @return
     */
    public static boolean isPicUrl(String url) {
        // Suffixes are compared case-sensitively, so ".Jpg" returns false. isVideoUrl follows the
        // same rule, and its trailing comma adds no array element.
        String[] pics = new String[]{".jpg", ".jpeg", ".png", ".bmp", ".JPG", ".JPEG", ".PNG", ".BMP"};
        for (int i = 0; i < pics.length; i++) {
            if (url.endsWith(pics[i]))
                return true;
        }
        return false;
    }

    /**
     * 根据URL获取文件名
     */
    public static String getFileName(String url) {
        try {
            // lastIndexOf returns -1 when there is no '/', so the +1 makes the whole string the
            // name. A null url throws inside the try and returns the fallback text.
            String substring = url.substring(url.lastIndexOf('/') + 1, url.length());
            return substring;
        }catch (Exception e){
            return "未知";
        }
    }

    /**
     * 根据后缀判断是否是视频
     *
     * @param url
     * @return
     */
    public static boolean isVideoUrl(String url) {
        String[] pics = new String[]{".mp4", ".MP4", ".3gp", ".3GP",};
        for (int i = 0; i < pics.length; i++) {
            if (url.endsWith(pics[i]))
                return true;
        }
        return false;
    }

    /**
     * 验证是否是合法的手机号
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        // Only the length is checked. Any 11-character string, digits or not, passes, and null
        // fails.
        if (mobiles == null || mobiles.length() != 11) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否合法的身份证暂定18位
     *
     * @param
     * @return
     */
    public static boolean isIdCardNO(String idCardNO) {
        if (idCardNO == null || idCardNO.length() != 18) {
            return false;
        }
        // After the length check, the pattern requires: a first digit from 1 to 9, five more
        // digits, a year starting with 18, 19, 2x or 3x, a month from 01 to 12, a day from 01 to
        // 31, three digits, and finally a digit or X/x.
        Pattern p = Pattern.compile("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");
        Matcher m = p.matcher(idCardNO);
        return m.matches();
    }

    /**
     * 判断8到16位数字和字母组合
     *
     * @param password
     * @return
     */
    public static boolean isPassword8(String password) {
        if (!TextUtils.isEmpty(password)) {
            //判断数字+字母
            Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?![~!@&%$^\\\\(\\\\)#_]+$)[0-9A-Za-z~!@&%$^\\\\(\\\\)#_]{8,16}$");
            Matcher matcher = pattern.matcher(password);
            return matcher.matches();
        } else {
            return false;
        }
    }

    /**
     * 判断手机员工，登录账号，6-20位数数字字母
     *
     * @param loginName
     * @return
     */
    public static boolean isEmployLoginName(String loginName) {
        if (!TextUtils.isEmpty(loginName)) {
            //判断数字+字母
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{6,20}$");
            Matcher matcher = pattern.matcher(loginName);
            return matcher.matches();
        } else {
            return false;
        }
    }

    /**
     * 正则密码(大于5位)
     *
     * @param ch
     * @return
     */
    public static boolean isPassword(String ch) {
        // Only length is tested: six or more characters of any kind return true.
        if (!TextUtils.isEmpty(ch) && ch.length() >= 6) {
            return true;
        }
        return false;
    }


    /**
     * 根据string.xml的id取得值
     *
     * @param context
     * @param resId
     * @return
     */
    public static String getStringFromValueXml(Context context, int resId) {
        String result = "";
        try {
            // Any exception, such as an unknown id, yields an empty string rather than null.
            result = context.getResources().getString(resId);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * 根据string.xml的id取得值
     *
     * @param context
     * @param resId
     * @return
     */
    public static String[] getStringArrayFromValueXml(Context context, int resId) {
        String[] result = null;
        try {
            // On failure this returns null, unlike the single-string lookup, so callers must check
            // it.
            result = context.getResources().getStringArray(resId);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * 根据string.xml的id取得值
     *
     * @param context
     * @param resId
     * @return
     */
    public static List<String> getStringListFromValueXml(Context context, int resId) {
        String[] r = null;
        List<String> list = null;
        try {
            r = context.getResources().getStringArray(resId);
            // The array is copied into a new ArrayList. Any exception returns null rather than an
            // empty list.
            list = new ArrayList<String>();
            for (int i = 0; i < r.length; i++) {
                list.add(r[i]);
            }
        } catch (Exception e) {
            return null;
        }
        return list;
    }

    /**
     * 8位数字字符串前面补0
     *
     * @param number
     * @return
     */
    public static String get8String(String number) {
        // Pads on the left with zeros up to eight characters, so "123" becomes "00000123". Longer
        // strings are returned unchanged.
        if (number.length() < 8) {
            int len = 8 - number.length();
            Random random = new Random();
            String result = "";
            for (int i = 0; i < len; i++) {
                result = result + "0";
            }
            number = result + number;
        }
        return number;
    }

    /**
     * 由身份证号获取出生年月
     *
     * @param idNumber
     * @return
     */
    public static String getBirthDayByID(String idNumber) {
        String brithday = "";
        if (!TextUtils.isEmpty(idNumber) && (15 == idNumber.length() || 18 == idNumber.length())) {
            // An 18-character ID holds yyyyMMdd at indexes 6-13. A 15-character ID holds yyMMdd at
            // 6-11 and gets "19" prepended. Both cases produce eight digits, which are then split
            // into yyyy-MM-dd. Any other length returns "".
            brithday = 15 == idNumber.length() ? "19" + idNumber.substring(6, 12) : idNumber.substring(6, idNumber.length() - 4);
        } else {
            return "";
        }
        String year = brithday.substring(0, 4);
        String month = brithday.substring(4, 6);
        String day = brithday.substring(6);
        return year + "-" + month + "-" + day;
    }


    /**
     * 隐藏要隐私的身份证号
     *
     * @param id
     * @return
     */
    public static String hideId(String id) {
        if (!TextUtils.isEmpty(id)) {
            if (id.length() >= 15) {
                StringBuilder sb = new StringBuilder(id);
                // Indexes 6 through length-2 are replaced by eleven asterisks. An 18-char ID keeps
                // its length, because 11 chars are replaced. A 15-char ID grows to 18, because 8
                // chars are replaced. Shorter input is returned unchanged.
                sb.replace(6, id.length() - 1, "***********");
                id = sb.toString();
            }
            return id;
        }
        return id;
    }

    /**
     * 由身份证获取年龄
     *
     * @param
     * @return
     */
    public static int getAgeFromByID(String idNumber) {
        // Reads yyyyMMdd from indexes 6-13, so the input must have at least 14 characters or
        // substring throws.
        String birthdayTime = idNumber.substring(6, 14);
        System.out.println(birthdayTime);
        //传进来的是一个yyyyMMdd的日期字符串
        final Date parse = DateUtils.formationDate(birthdayTime, "yyyyMMdd");
        int age = 0;
        if (parse != null) {
            //当前日期的Calendar对象
            final Calendar calendar = Calendar.getInstance();
            //减去生日的年、月、日分别获取年龄、月份数、日期数
            final int yearNow = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based. Both dates get the same +1, so the comparison is
            // unaffected.
            final int monthNow = calendar.get(Calendar.MONTH) + 1;
            final int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(parse);
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // Age is the year difference, floored at zero, then reduced by one if this year's
            // birthday has not come yet. A difference of 34 with birth month 6 and current month 3
            // gives 33. When the months are equal, the day of month decides. An unparseable date
            // leaves 0.
            age = yearNow - year;
            age = age > 0 ? age : 0;
            final int monthAbs = monthNow - month;
            if (monthAbs < 0) { //生日月份未到
                age--;
            } else if (monthAbs == 0) { //生日在本月
                final int dayOfMonthAbs = dayOfMonthNow - dayOfMonth;
                if (dayOfMonthAbs < 0) { //生日当天未到
                    age--;
                }
            }
        }
        return age;
    }


    /**
     * 由生日获取年龄
     *
     * @param
     * @return
     */
    public static int getAgeFromByBirthDay(String birthday) {
        //传进来的是一个yyyyMMdd的日期字符串
        final Date parse = DateUtils.formationDate(birthday, "yyyyMMdd");
        // This is the same computation as getAgeFromByID, applied to a yyyyMMdd string passed in
        // directly.
        int age = 0;
        if (parse != null) {
            //当前日期的Calendar对象
            final Calendar calendar = Calendar.getInstance();
            //减去生日的年、月、日分别获取年龄、月份数、日期数
            final int yearNow = calendar.get(Calendar.YEAR);
            final int monthNow = calendar.get(Calendar.MONTH) + 1;
            final int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(parse);
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            age = yearNow - year;
            age = age > 0 ? age : 0;
            final int monthAbs = monthNow - month;
            if (monthAbs < 0) { //生日月份未到
                age--;
            } else if (monthAbs == 0) { //生日在本月
                final int dayOfMonthAbs = dayOfMonthNow - dayOfMonth;
                if (dayOfMonthAbs < 0) { //生日当天未到
                    age--;
                }
            }
        }
        return age;
    }

    /**
     * 随机生成UUID
     */
    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * 转换为拼音
     *
     * @param word 文字
     * @return 带拼音的
     * @throws BadHanyuPinyinOutputFormatCombination
     */
    public static String getPinYin(String word) throws BadHanyuPinyinOutputFormatCombination {
        // One exact input skips the per-character lookup and returns a fixed romanization, still
        // in the "pinyin-word" shape.
        if (word.equals("重庆市")){
            return "chongqingshi-"+word;
        }
        char[] input = word.toCharArray();
        String result = "";
        for (int i = 0; i < input.length; i++) { //遍历
            // Only the first reading of a Chinese character is kept. For other characters the
            // library returns null, and the char is copied unchanged, so "ab" gives "ab-ab".
            String[] t3 = PinyinHelper.toHanyuPinyinStringArray(input[i], getDefaultOutputFormat());
            if (t3 != null) {
                result += t3[0];
            } else {
                result += input[i];
            }
        }
        return result + "-" + word;
    }


    public static HanyuPinyinOutputFormat getDefaultOutputFormat() {
        // Lowercase, no tone marks, and ü written as "u:".
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_AND_COLON);
        return format;
    }

    /**
     * 按3-4-4格式在手机号码中插入分隔符
     *
     * @param myTelNumber
     * @param flag
     */
    public static String getPhone344(String myTelNumber, String flag) {
        if (isMobileNO(myTelNumber)) {
            // With flag "-", the input ABCDEFGHIJK becomes ABC-DEFG-HIJK. Input that isMobileNO
            // rejects, including null, comes back unchanged.
            return myTelNumber.substring(0, 3) + flag + myTelNumber.substring(3, 7) + flag + myTelNumber.substring(7);
        } else {
            return myTelNumber;
        }
    }


    public static String getNumString(String number, int digit) {
        // Unlike get8String, this pads on the right, so ("12", 4) gives "1200".
        if (number.length() < digit) {
            int len = digit - number.length();
            String result = "";
            for (int i = 0; i < len; i++) {
                result = result + "0";
            }
            number = number + result;
        }
        return number;
    }
}
