/*
 * Callbacks the host app supplies to FoundationManager: logout, address and phone updates, a
 * dialog factory, and a veto over gesture checks.
 */
package com.pelvevik.foundation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Fdt Android 库基本服务监听
 */
public interface FoundationListener {

    void logout();

    void addressSaveSucc();

    Dialog dialog(Context context);

    void phoneNumberUpdated(String phoneNumber);

    boolean gestureIntercept(Activity foregroundActivity);
}
