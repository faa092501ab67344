/*
 * Static helpers for Android screens: Glide image loading with a default placeholder, styled
 * snackbars and toasts, reading and writing TextView text, number and date parsing, string
 * joining, and phone and password checks. The helpers keep no shared state, and the snackbar
 * methods are synchronized on the class.
 */
package com.pelvevik.foundation.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.pelvevik.foundation.R;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

    public static void showImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.fdt_ic_image_default))
                .into(imageView);
    }

    public static void showImage(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.fdt_ic_image_default))
                .into(imageView);
    }

    /**
     * Circle-cropped images skip both the disk cache and the memory cache, so the URL is loaded
     * afresh on each call instead of being served from a cached copy.
     */
    public static void showCircleImage(Activity activity, String url, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.fdt_ic_image_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(activity)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void showCircleImage(View view, String url, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.fdt_ic_image_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(view)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Shows nothing when the reference or its view is gone. An IllegalArgumentException from
     * Snackbar.make, raised when the view has no suitable parent, is printed instead of
     * propagating.
     */
    public synchronized static void snackbar(WeakReference<? extends View> reference, String message) {
        if (reference != null) {
            if (reference.get() != null) {
                try {
                    snackbar(reference.get(), message);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public synchronized static void snackbar(View view, String message) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        // The snackbar's background is replaced by a fixed ARGB color and its message text is made
        // white. A failed text lookup only prints the stack trace, so the snackbar still shows.
        ViewCompat.setBackground(snackbar.getView(),
                new ColorDrawable(Color.parseColor("#7f000000")));

        try {
            TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        snackbar.show();
    }

    public static void showToast(Context cxt, String text) {
        if (!StringUtils.isEmpty(text)) {
            Toast.makeText(cxt, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The drawable is wrapped by DrawableCompat before being tinted with the resolved color. If
     * the resource yields no drawable, the view is left unchanged.
     */
    public void tintDrawable(Context context, ImageView v, int drawableId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return;
        }
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, colorId));
        v.setImageDrawable(wrapDrawable);
    }

    public static int width(Resources res) {
        DisplayMetrics dm = res.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * Any TextView subclass is accepted. Empty data or any other kind of view leaves the current
     * text as it is rather than clearing it.
     */
    public static void text(View text, String data) {
        if (TextUtils.isEmpty(data) || !(text instanceof TextView)) {
            return;
        }
        ((TextView) text).setText(data);
    }

    public static String text(EditText editText) {
        String text = "";
        if (editText == null) {
            return text;
        }
        text = editText.getText().toString().trim();
        return text;
    }

    public static String text(View text) {
        String content = "";
        if (text instanceof TextView) {
            content = ((TextView) text).getText().toString().trim();
        }
        return content;
    }

    /**
     * A view that is not a TextView counts as empty, and so does text made only of whitespace,
     * because the content is trimmed first.
     */
    public static boolean empty(View text) {
        boolean isEmpty = true;
        if (text instanceof TextView) {
            String content = ((TextView) text).getText().toString().trim();
            isEmpty = TextUtils.isEmpty(content);
        }
        return isEmpty;
    }

    /**
     * Empty input, non-numeric text such as "12a" and values beyond int range such as "3000000000"
     * all yield 0, so a result of 0 cannot be told apart from a parse failure.
     */
    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            int intValue = Integer.parseInt(value);
            return intValue;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses the input with the date-time pattern and reformats it with only the date part. Input
     * that does not match the pattern is returned unchanged.
     */
    public static String convertToDate(String date) {
        SimpleDateFormat originSdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date orDate = originSdf.parse(date);
            SimpleDateFormat destSdf = new SimpleDateFormat("yyy-MM-dd", Locale.getDefault());
            date = destSdf.format(orDate);
        } catch (ParseException | IllegalArgumentException ignore) {
        }
        return date;
    }

    /**
     * Appends the separator after every word and then cuts off the last one: for ["a","b"] with
     * "," the builder holds "a,b," and becomes "a,b". A null or empty separator falls back to one
     * space.
     */
    public static String merge(List<String> words, String symbol) {
        if (words == null || words.size() == 0) {
            return "";
        }

        if (TextUtils.isEmpty(symbol)) {
            symbol = " ";
        }

        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            builder.append(word);
            builder.append(symbol);
        }
        // 去掉末尾多余的分隔符
        if (builder.length() >= symbol.length()) {
            builder.setLength(builder.length() - symbol.length());
        }
        return builder.toString();
    }

    public static String dateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Unchecked cast whose type comes from the caller's target, so a mismatch throws
     * ClassCastException where the result is used, not here.
     */
    public static <T> T convert(Object obj) {
        return (T) obj;
    }

    /**
     * Accepts exactly 11 digits, where the first is 1 and the second is 3 to 9. No spaces, plus
     * sign or country prefix are allowed.
     */
    public static boolean isTelNumber(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return false;
        }
        return tel.matches("[1][3456789]\\d{9}");
    }

    /**
     * Requires 8 to 16 characters drawn from digits, letters and the listed symbols, and rejects
     * passwords made only of digits, only of lowercase letters, only of uppercase letters or only
     * of symbols.
     */
    public static boolean isPassword(String newPassword) {
        if (!TextUtils.isEmpty(newPassword)) {
            String regEx = "^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?![~!@&%$^\\\\(\\\\)#_]+$)[0-9A-Za-z~!@&%$^\\\\(\\\\)#_]{8,16}$";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(newPassword);
            return m.matches();
        } else {
            return false;
        }
    }

}
