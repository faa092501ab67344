/*
 * Finishes the given activity whether its dialog is cancelled or any of its buttons is clicked, so
 * one instance can serve as both the click and the cancel listener.
 */
package com.pelvevik.modulebase.widget.capture.android;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the activity when the dialog is answered or cancelled.
 */
public class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activityToFinish.finish();
    }

    /**
     * The button index is ignored: every button finishes the activity.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activityToFinish.finish();
    }
}
