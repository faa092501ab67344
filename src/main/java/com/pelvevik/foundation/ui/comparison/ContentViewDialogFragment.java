/*
 * Base for dialog fragments whose subclasses supply layout, gravity, width, height and an init
 * hook. onCreateDialog builds one untitled dialog from these and caches it, so later calls return
 * the same instance and the hooks run only once per fragment.
 */
package com.pelvevik.foundation.ui.comparison;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.pelvevik.foundation.R;

abstract class ContentViewDialogFragment extends DialogFragment {

    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog != null) {
            return dialog;
        }
        // The no-title feature has to be requested before setContentView, which Android requires
        // for window features.
        dialog = new Dialog(getContext(), R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResource());
        Window window = dialog.getWindow();
        window.setGravity(gravity());
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height go straight into the window layout params, so they can be pixel sizes
        // or the MATCH_PARENT and WRAP_CONTENT constants.
        params.width = width();
        params.height = height();
        window.setAttributes(params);
        init(dialog);
        return dialog;
    }

    protected abstract int width();

    protected abstract int height();

    protected abstract int gravity();

    protected abstract int layoutResource();

    protected abstract void init(Dialog dialog);
}
