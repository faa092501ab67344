/*
 * Shows a short toast, skipping null or empty messages via utilcode's StringUtils, not this
 * module's StringUtils.
 */
package com.pelvevik.modulelogin.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
