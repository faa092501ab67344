/*
 * Builds a title-less dialog once per fragment instance from the subclass's layout, positions it
 * by the subclass's gravity and sizes its window as fractions of the screen. It then passes the
 * dialog to the subclass hook before returning it.
 */
package com.caltalin.toolkit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public abstract class ContentViewDialogFragment extends DialogFragment {

    private Dialog dialog;

    protected abstract int layoutResource();

    protected abstract int gravity();

    protected abstract void onCreateDialog(Dialog dialog);

    protected abstract float widthPercent();

    protected abstract float heightPercent();

    @SuppressWarnings("all")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A cached dialog is returned unchanged, so layout, gravity and size are applied only on
        // the first call.
        if (dialog != null) {
            return dialog;
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResource());

        // size the window as a share of the screen
        Window window = dialog.getWindow();
        window.setGravity(gravity());
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The cast truncates: with widthPixels 1080 and widthPercent 0.8 the window is 864 pixels
        // wide.
        layoutParams.width = (int) (displayMetrics.widthPixels * widthPercent());
        layoutParams.height = (int) (displayMetrics.heightPixels * heightPercent());
        window.setAttributes(layoutParams);

        // Runs after the window is configured, so the hook sees the content view already set.
        onCreateDialog(dialog);
        return dialog;
    }
}
