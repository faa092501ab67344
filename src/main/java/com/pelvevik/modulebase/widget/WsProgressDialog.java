/*
 * Loading dialog built from the common_loading_dialog style and the common_dialog_loading layout,
 * stretched to the display size, with an optional message; the back key closes it even when it is
 * not cancelable.
 */
package com.pelvevik.modulebase.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvevik.modulebase.R;

public class WsProgressDialog extends Dialog {
    private TextView mMessageView;
    private String mText;

    public WsProgressDialog(Context context) {
        this(context, "");
    }

    public WsProgressDialog(Context context, String text) {
        this(context, R.style.common_loading_dialog, text);
    }

    /**
     * Both public constructors lead here; the one-argument form passes an empty text, which
     * setMessage ignores, so the layout's own tipTextView text stays.
     */
    private WsProgressDialog(Context context, int theme, String text) {
        super(context, theme);
        mText = text;

        setContentView(R.layout.common_dialog_loading);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height come from the display metrics in pixels, e.g. 1080 by 2340 on such a
        // screen, so the window covers the display.
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels;
        window.setAttributes(params);

        mMessageView = findViewById(R.id.tipTextView);
        setMessage(mText);

    }

    public void setMessage(String msg) {

        if (mMessageView != null) {
            // Null or empty messages leave the current text unchanged rather than clearing it.
            if (!TextUtils.isEmpty(msg)) {
                mMessageView.setText(msg);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed cancels only when the dialog is cancelable; the explicit dismiss
        // closes it in either case.
        dismiss();
    }
}
