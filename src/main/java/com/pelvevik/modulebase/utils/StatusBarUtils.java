/*
 * A one-shot builder: with stores the activity, setColor the colour, and init applies it to the
 * activity's window. Without setColor the colour stays 0, a fully transparent bar.
 */
package com.pelvevik.modulebase.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets the status bar colour: StatusBarUtils.with(activity).setColor(color).init().
 */
public class StatusBarUtils {

    private final Activity activity;
    private int color;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    public void init() {
        // The status bar colour only takes effect when the window draws the system bar
        // backgrounds.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
