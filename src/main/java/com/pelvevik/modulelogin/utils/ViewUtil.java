/*
 * Reads a view's current text trimmed of surrounding whitespace; since EditText extends TextView,
 * both methods give the same result for an EditText.
 */
package com.pelvevik.modulelogin.utils;

import android.widget.EditText;
import android.widget.TextView;

public class ViewUtil {

    public static String getStrByTV(TextView editText) {
        String content = editText.getText().toString().trim();
        return content;
    }

    public static String getStrByET(EditText editText) {
        String content = editText.getText().toString().trim();
        return content;
    }
}
