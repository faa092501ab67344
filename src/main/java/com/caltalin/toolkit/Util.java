/*
 * Static helpers for date reformatting, phone-number checks, string joining, lenient integer
 * parsing, and reading or writing the text of Android views. Each helper stands alone and keeps no
 * shared state. Failures become fallback values (the input string, 0 or "") instead of exceptions.
 * One instance method, translucent, lays a window's content behind the navigation bar and makes
 * the status and navigation bars transparent.
 */
package com.caltalin.toolkit;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Util {

    /**
     * Unchecked cast to whatever type the caller assigns; because of erasure, a wrong type fails
     * with ClassCastException where the result is used, not inside this method.
     */
    public static <T> T convert(Object target) {
        return (T) target;
    }

    /**
     * 转化日期格式
     */
    public static String convertToDate(String date) {
        // Parses a full timestamp of the form year-month-day hours:minutes:seconds and formats
        // only its date part; input that does not parse is returned unchanged.
        DateFormat inputFormatter = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date startDate = inputFormatter.parse(date);
            return new SimpleDateFormat("yyy-MM-dd", Locale.getDefault()).format(startDate);
        } catch (IllegalArgumentException | ParseException e) {
            return date;
        }
    }

    /**
     * 当前时间
     */
    public static String dateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Returns true for views that are not text views, and for text that is empty after trimming,
     * so whitespace-only input counts as empty.
     */
    public static boolean empty(View view) {
        String text;
        if (view instanceof EditText) {
            text = ((EditText) view).getText().toString();
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        } else {
            return true;
        }
        return TextUtils.isEmpty(text.trim());
    }

    public static boolean isTelNumber(String phone) {
        // Matches exactly eleven digits starting with 1 and a second digit from 3 to 9:
        // "13912345678" passes, "12912345678" fails, and null or empty input is false.
        return !TextUtils.isEmpty(phone) && phone.matches("[1][3456789]\\d{9}");
    }

    /**
     * 以separator分隔符合并集合
     */
    public static String merge(List<String> list, String separator) {
        // A null or empty list yields "", and an empty separator falls back to a single space.
        if (list == null || list.size() == 0) {
            return "";
        }
        if (TextUtils.isEmpty(separator)) {
            separator = " ";
        }
        // Appends a separator after every element and then cuts the last one off: ["a","b"] with
        // "," builds "a,b," and returns "a,b".
        StringBuilder builder = new StringBuilder();
        for (String string : list) {
            builder.append(string);
            builder.append(separator);
        }
        if (builder.length() > 0) {
            builder.setLength(builder.length() - separator.length());
        }
        return builder.toString();
    }

    /**
     * Null, empty or non-numeric input returns 0, so a result of 0 does not tell a real zero from
     * bad input.
     */
    public static int parseInt(String target) {
        if (TextUtils.isEmpty(target)) {
            return 0;
        }
        try {
            return Integer.parseInt(target);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only EditText views give their trimmed text; every other view, including a plain TextView,
     * gives "".
     */
    public static String text(View view) {
        if (view instanceof EditText) {
            return ((EditText) view).getText().toString().trim();
        }
        return "";
    }

    /**
     * Java picks this overload at compile time when the argument's static type is EditText; a null
     * view gives "" instead of throwing.
     */
    public static String text(EditText view) {
        if (view == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    public static void text(View view, String text) {
        // Null or empty text leaves the view as it was, so this method cannot clear a field.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static int width(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Instance method, not static, so it needs a Util instance or subclass. The visibility call
     * replaces any existing system UI flags with the single flag that lays content out behind the
     * navigation bar, then each bar turns transparent only when its flag is set.
     */
    protected void translucent(Activity activity, boolean status, boolean navigation) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        if (status) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (navigation) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

}
