/*
 * Shows a short toast with the text, or does nothing when the text is empty.
 */
package com.pelvevik.modulebase.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String text) {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(text)) {

        } else {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
