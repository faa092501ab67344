/*
 * Starts the dialer with a tel: uri so the user still presses call; ACTION_DIAL needs no call
 * permission, and the new-task flag lets a non-activity context start it.
 */
package com.pelvevik.modulebase.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {

    /** Opens the dialer with the number filled in. */
    public static void callPhoneToDial(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
