/*
 * Parses the app's date and time strings into Date with a fixed list of patterns, then formats,
 * compares, shifts and counts them. Most public methods go through the private parse or dayOf,
 * which yield null for unreadable input, and each method picks its own result for that case: the
 * input unchanged, 0, -1, false, an empty list or the current time. Day-level methods cut the
 * string to its first ten characters so the time of day is ignored.
 */
package com.pelvevik.modulebase.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers. Times are "yyyy-MM-dd HH:mm:ss", dates "yyyy-MM-dd".
 * The compare methods return 1 when the first value is earlier, 0 when equal, -1 when later.
 */
public class DateUtils {

    public static final String YMD = "yyyy-MM-dd";
    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Tried in this order. A pattern with a time must come before the date-only one because
     * SimpleDateFormat.parse ignores trailing text, so a full time would otherwise lose its hours;
     * a string with minutes but no seconds fails the first pattern at the missing ":ss" and
     * matches the second.
     */
    private static final String[] PATTERNS = {YMDHMS, "yyyy-MM-dd HH:mm", YMD};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(Date date, String pattern) {
        // A new formatter each call, so no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Parses a time or date string in any of the app's forms; null when it can't be read. */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String p : PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                // Non-lenient, so an impossible value such as month 13 or day 30 of February fails
                // instead of rolling into the next month.
                f.setLenient(false);
                // trim drops surrounding spaces before matching.
                return f.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static Date dayOf(String time) {
        // Keeps only the yyyy-MM-dd part of a longer string; shorter or empty strings are passed
        // on whole and parsed as they are.
        return parse(TextUtils.isEmpty(time) || time.length() < 10 ? time : time.substring(0, 10));
    }

    private static int compare(Date a, Date b) {
        if (a == null || b == null) {
            return 0;
        }
        // Long.signum reduces any millisecond difference to -1, 0 or 1; a null on either side
        // counts as equal.
        return Long.signum(b.getTime() - a.getTime());
    }

    private static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar arithmetic, so month ends and leap years are handled, and days may be negative.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static long daysBetween(Date a, Date b) {
        if (a == null || b == null) {
            return 0;
        }
        // Rounding absorbs a day of 23 or 25 hours at a daylight-saving change; e.g. two midnights
        // three days apart are 259200000 ms, exactly 3.
        return Math.round((b.getTime() - a.getTime()) / 86400000d);
    }

    public static String getNowTime() {
        return format(new Date(), YMDHMS);
    }

    public static String getNowDateYMD() {
        return format(new Date(), YMD);
    }

    public static String getNowTimeStr() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    public static String getNowDateStr() {
        return format(new Date(), "MM月dd日");
    }

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 0-based, as DatePicker takes it. */
    public static int getNowMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getNowDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static Date getNewNowtime(long millis) {
        return new Date(millis);
    }

    /** {year, 0-based month, day}, as DatePickerDialog takes them. */
    public static int[] getDateYMD(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    /** month is 1-based. */
    public static String getDateStrByYMD(int year, int month, int day) {
        // Zero-padded; e.g. month 3 and day 5 become "03" and "05".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    public static String getDateStrByMD(int month, int day) {
        // e.g. (3, 5) gives "03月05日".
        return String.format(Locale.CHINA, "%02d月%02d日", month, day);
    }

    private static String reformat(String time, String pattern) {
        Date d = parse(time);
        // Unreadable input, including null, comes back as given.
        return d == null ? time : format(d, pattern);
    }

    public static String getYMDTimeStr(String time) {
        return reformat(time, YMD);
    }

    public static String getHMSTimeStr(String time) {
        return reformat(time, "HH:mm:ss");
    }

    public static String getMdhmTimeStr(String time) {
        return reformat(time, "MM月dd日 HH:mm");
    }

    public static String getYMdhmTimeStr(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    public static String getWeekStr(String time) {
        Date d = parse(time);
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static Date formationDate(String date, String pattern) {
        try {
            // Unlike parse, this formatter is lenient, so out-of-range fields roll over instead of
            // failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date formationDateTime(String time) {
        Date d = parse(time);
        // Falls back to the current time rather than null.
        return d == null ? new Date() : d;
    }

    public static int choiceTime(String first, String second) {
        return compare(parse(first), parse(second));
    }

    public static int choiceDate(String first, String second) {
        return compare(dayOf(first), dayOf(second));
    }

    /** True when choiceTime(start, end) is above the given value. */
    public static boolean choiceTimeIsRight(int value, String start, String end) {
        // With value 0 this is true only when start is earlier than end; with -1 it is also true
        // when they are equal or either is unreadable.
        return choiceTime(start, end) > value;
    }

    /** start <= date <= end, by day. */
    public static boolean amongDate(String start, String end, String date) {
        // Both checks are day-level and inclusive; an unreadable value compares as equal, so it
        // counts as inside the range.
        return choiceDate(start, date) >= 0 && choiceDate(date, end) >= 0;
    }

    /** start <= time <= end. */
    public static boolean amongTime(String start, String end, String time) {
        Date s = parse(start), e = parse(end), t = parse(time);
        // Unlike amongDate, any unreadable value makes the result false.
        return s != null && e != null && t != null && compare(s, t) >= 0 && compare(t, e) >= 0;
    }

    /** Same calendar day. */
    public static boolean timeIsEqual(String first, String second) {
        Date a = dayOf(first), b = dayOf(second);
        // Both values are midnight of their day, so equal milliseconds mean the same day.
        return a != null && b != null && a.getTime() == b.getTime();
    }

    /** True while now is less than the given number of days after time. */
    public static boolean isDayBefore(String time, int days) {
        Date d = parse(time);
        // e.g. with days 3 this stays true until exactly three days after time, to the second.
        return d != null && new Date().before(addDays(d, days));
    }

    /** Days from the first date to the second. */
    public static int getTwoDateInterval(String first, String second) {
        // Negative when second is the earlier date; 0 when either is unreadable.
        return (int) daysBetween(dayOf(first), dayOf(second));
    }

    public static int getTwoDateIntervalByCheck(String enterDate, String checkOutDate) {
        return getTwoDateInterval(enterDate, checkOutDate);
    }

    public static float getTwoTimeIntervalHour(String first, String second) {
        Date a = parse(first), b = parse(second);
        if (a == null || b == null) {
            return -1;
        }
        // e.g. 08:00 to 09:30 on one day gives 1.5; -1 is returned for unreadable input.
        return (b.getTime() - a.getTime()) / 3600000f;
    }

    public static String getNextDayDate(String date, int days) {
        Date d = dayOf(date);
        // Unreadable input comes back unchanged; negative days move backwards.
        return d == null ? date : format(addDays(d, days), YMD);
    }

    /** 00:00:00 of the day the given number of days after time. */
    public static String getNextDayTime(String time, int days) {
        // An unreadable time comes back with " 00:00:00" appended.
        return getNextDayDate(time, days) + " 00:00:00";
    }

    public static String getHourBeforTime(int hours, String time) {
        Date d = parse(time);
        // The L suffix makes the product a long, so large hour counts don't overflow int; e.g.
        // 1000 hours is 3600000000 ms. The result always carries seconds, even when time had only
        // a date.
        return d == null ? time : format(new Date(d.getTime() - hours * 3600000L), YMDHMS);
    }

    /** Check-out on the day after enterTime, at leaveTime (HH:mm:ss). */
    public static String getLeaveTime(String enterTime, String leaveTime) {
        return getLeaveDate(enterTime, 1, leaveTime);
    }

    /** The date the given number of days after time, at leaveTime (HH:mm:ss). */
    public static String getLeaveDate(String time, int days, String leaveTime) {
        return getNextDayDate(time, days) + " " + leaveTime;
    }

    /** Every date from begin to end inclusive, as yyyy-MM-dd. */
    public static List<String> getBetweenDates(String begin, String end) {
        List<String> list = new ArrayList<>();
        Date b = dayOf(begin), e = dayOf(end);
        if (b == null || e == null) {
            return list;
        }
        // Both ends are midnight, so the loop includes end; begin after end, or an unreadable
        // value, gives an empty list.
        for (Date d = b; !d.after(e); d = addDays(d, 1)) {
            list.add(format(d, YMD));
        }
        return list;
    }
}
