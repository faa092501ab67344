/*
 * Shows a non-cancelable, untitled dialog sized as a fraction of the screen, with a transparent
 * window background. onCreateDialog builds the dialog once and caches it, then calls the
 * onCreateDialog(Dialog) hook so subclasses can wire views. Subclasses can override the layout,
 * gravity and size fractions.
 */
package com.pelvevik.foundation.ui.comparison;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.pelvevik.foundation.R;

/**
 * 描述： 读取身份证提示框
 */
public class FdtReadCardDialog extends DialogFragment {

    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the cached dialog, so the window setup runs once per fragment instance.
        if (dialog != null) {
            return dialog;
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResource());
        Window win = dialog.getWindow();
        win.setGravity(gravity());
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Size is a fraction of the screen. On a 1080×1920 display, 1080×0.75 gives 810 px wide
        // and 1920×0.625 gives 1200 px high.
        lp.width = (int) (dm.widthPixels * widthPercent());
        lp.height = (int) (dm.heightPixels * heightPercent());
        win.setAttributes(lp);
        setCancelable(false);
        // The hook runs after setContentView, so views from the layout can be found in it.
        onCreateDialog(dialog);
        return dialog;
    }

    protected float widthPercent() {
        return .75f;
    }

    protected float heightPercent() {
        return .625f;
    }

    protected int layoutResource() {
        return R.layout.fdt_dig_read_card;
    }

    /**
     * By default, clicking the iv_dismiss view in the layout dismisses the fragment.
     */
    protected void onCreateDialog(Dialog dialog) {
        dialog.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    protected int gravity() {
        return Gravity.CENTER;
    }

}
