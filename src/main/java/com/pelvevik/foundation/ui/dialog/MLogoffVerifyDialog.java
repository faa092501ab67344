/*
 * Shows a bottom-anchored confirmation dialog before a logoff, whose confirm button stays disabled
 * while a countdown runs each time the dialog is shown. Each show() restarts the timer. The
 * timer's ticks rewrite the button label, and its finish re-enables the button. Close and cancel
 * only dismiss the dialog. Confirm dismisses it and then calls the ILogoffCallback passed to the
 * constructor.
 */
package com.pelvevik.foundation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.util.TimerUtil;

/**
 * 自定义的Dialog,进行注销风险提示
 */
public class MLogoffVerifyDialog extends Dialog implements View.OnClickListener {
    /**
     * Wait in milliseconds, 15 * 1000 = 15000; the timer below is given one extra second on top of
     * it, 16000 in total.
     */
    private static final long NOTICE_TIMER_INTERVAL = 15 * 1000; //等待时长
    /**
     * Holds the running countdown, or null when none runs; cancelTimer() resets it to null.
     */
    private TimerUtil mTimer = null;
    private Button btnSure;
    private final ILogoffCallback logoffCallback;

    public MLogoffVerifyDialog(Context context, ILogoffCallback logoffCallback) {
        super(context, R.style.FDialog);
        this.logoffCallback = logoffCallback;
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.diaolog_logoff_verify);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        btnSure = findViewById(R.id.btn_sure);
        TextView txtNotice = findViewById(R.id.txt_notice);
        // The notice string is parsed as HTML, so markup in the resource shows as styled text.
        txtNotice.setText(fromHtml(StringUtils.getString(R.string.str_logoff_notice)));
        btnSure.setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (null != window) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置显示位置
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height =ViewGroup.LayoutParams.WRAP_CONTENT;
            // These attributes are applied after setLayout, so the window ends up wrapping its
            // content and anchored at the bottom edge.
            window.setAttributes(params);
        }
    }

    /**
     * Uses the flag-taking overload on API 24 and above and the single-argument one below it; both
     * give legacy parsing.
     */
    private Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close || v.getId() == R.id.btn_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.btn_sure) {
            // The dialog is dismissed first, so the callback runs with the dialog already closing.
            this.dismiss();
            logoffCallback.logoff();
        }
    }

    @Override
    public void show() {
        super.show();
        // Disabling on every show means reopening the dialog makes the user wait the full time
        // again.
        btnSure.setEnabled(false);
        startTimer();
    }

    private void startTimer() {
        // Stopping any earlier timer first keeps two countdowns from writing to the same button.
        cancelTimer(); //启动等待计时器
        btnSure.setText("继续注销(15S)");
        mTimer = new TimerUtil(NOTICE_TIMER_INTERVAL + 1000, 1000, new TimerUtil.TimerListener() {
            @Override
            public void start() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 14500 ms left shows as 14S.
                btnSure.setText(String.format("继续注销(%dS)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                btnSure.setText("继续注销");
                btnSure.setEnabled(true);
            }
        });
        mTimer.startTimer();
    }

    /**
     * Public so the owner can stop the countdown; with no timer it does nothing.
     */
    public void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface ILogoffCallback {
        void logoff();
    }
}
