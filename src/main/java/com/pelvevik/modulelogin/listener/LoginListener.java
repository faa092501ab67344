/*
 * Two callbacks that each receive the Activity to act from.
 */
package com.pelvevik.modulelogin.listener;

import android.app.Activity;

public interface LoginListener {
    void toMainActivity(Activity activity);

    void onRegSucc(Activity activity);
}
