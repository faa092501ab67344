/*
 * Builds AlertDialogs through one shared builder that sets the title and adds message and icon
 * only when given; each public method adds its buttons and returns the created, unshown dialog.
 * All buttons of one dialog share the same listener, so callers tell them apart by its which
 * argument. getVersion reads the app's own versionName.
 */
package com.pelvevik.modulebase.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Common dialogs (returned unshown; callers call show()) and the app version.
 */
public class ComUtils {

    public static String getVersion(Context context) {
        try {
            // Looks up this app's own package; the checked exception gives an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static AlertDialog.Builder builder(Context context, String title, String msg, int iconRes) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title);
        // An empty or null message leaves the dialog without a message area rather than an empty
        // one.
        if (!TextUtils.isEmpty(msg)) {
            b.setMessage(msg);
        }
        // 0 means no icon, since 0 is never a valid resource id.
        if (iconRes != 0) {
            b.setIcon(iconRes);
        }
        return b;
    }

    /** Positive and negative buttons. */
    public static AlertDialog showSimpleDialog(Context context, String title, String msg, String sureText,
                                               String cancelText, int iconRes, DialogInterface.OnClickListener listener) {
        // Both buttons share the listener; which is BUTTON_POSITIVE or BUTTON_NEGATIVE.
        return builder(context, title, msg, iconRes)
                .setPositiveButton(sureText, listener)
                .setNegativeButton(cancelText, listener)
                .create();
    }

    /** Positive and neutral buttons, no icon. */
    public static AlertDialog showSimpleDialog(Context context, String title, String msg, String sureText,
                                               String neutralText, DialogInterface.OnClickListener listener) {
        return builder(context, title, msg, 0)
                .setPositiveButton(sureText, listener)
                .setNeutralButton(neutralText, listener)
                .create();
    }

    /** One positive button. */
    public static AlertDialog showSimpleOneDialog(Context context, String title, String msg, String sureText,
                                                  int iconRes, DialogInterface.OnClickListener listener) {
        return builder(context, title, msg, iconRes).setPositiveButton(sureText, listener).create();
    }

    public static AlertDialog showRealNameDialog(Context context, String title, String msg, String sureText,
                                                 int iconRes, DialogInterface.OnClickListener listener) {
        // The same dialog as showSimpleOneDialog with the same arguments.
        return showSimpleOneDialog(context, title, msg, sureText, iconRes, listener);
    }

    /** Release notes with a download button, which is labelled 更新 when no text is given. */
    public static AlertDialog showReleaseDialog(Context context, String title, String body, String sureText,
                                                DialogInterface.OnClickListener listener) {
        // A null or empty body gives a dialog with only the title and the button.
        return builder(context, title, body, 0)
                .setPositiveButton(TextUtils.isEmpty(sureText) ? "更新" : sureText, listener)
                .create();
    }
}
