/*
 * Parses an HTML string into styled text. On Android N and later it uses the Html.fromHtml
 * overload that takes a flag; below that it uses the older single-argument form.
 */
package com.pelvevik.modulelogin.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlTextUtil {

    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }
}
