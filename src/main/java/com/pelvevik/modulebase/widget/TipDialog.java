package com.pelvevik.modulebase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.modulebase.R;

/**
 * Dialog with an image, a title and an optional tip line. It closes itself 2 seconds after each
 * show and then passes the caller's object to the listener.
 */
public class TipDialog {
    OnTipDialogDissmissListener listener;
    private Activity activity;
    Dialog mDialogBuilder;
    ImageView dialogBgimg;
    TextView dialogTitlename;
    TextView dialogTips;
    Object obj;
    private Handler handler;

    public TipDialog(Activity activity, OnTipDialogDissmissListener onTipDialogDissmissListener) {
        this.activity = activity;
        this.listener = onTipDialogDissmissListener;
    }

    /**
     * The first call inflates and builds the dialog. Later calls reuse it: they show it first and
     * then refill the views. obj is overwritten on each call, and a call within 2 seconds restarts
     * the timer, so only the latest object is reported.
     */
    public void showDialog(String title, String tips, int imageRes, Object obj) {
        this.obj = obj;
        if (this.mDialogBuilder != null) {
            this.mDialogBuilder.show();
            initView(title, tips, imageRes);
            return;
        }
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_base_tip, null, false);
        this.dialogBgimg = inflate.findViewById(R.id.dialog_bgimg);
        this.dialogTitlename = inflate.findViewById(R.id.dialog_titlename);
        this.dialogTips = inflate.findViewById(R.id.dialog_tips);
        initView(title, tips, imageRes);
        this.mDialogBuilder = new Dialog(this.activity);
        // No title bar; a window feature must be requested before setContentView.
        this.mDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mDialogBuilder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.mDialogBuilder.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Neither outside touch nor back closes it; only the timer does.
        this.mDialogBuilder.setCanceledOnTouchOutside(false);
        this.mDialogBuilder.setCancelable(false);
        this.mDialogBuilder.show();
    }

    private void initView(String title, String tips, int imageRes) {
        this.dialogBgimg.setImageResource(imageRes);
        this.dialogTitlename.setText(title);
        // Null or empty tips hides the tip line instead of showing blank space.
        if (!TextUtils.isEmpty(tips)) {
            this.dialogTips.setText(tips);
            this.dialogTips.setVisibility(View.VISIBLE);
        } else {
            this.dialogTips.setVisibility(View.GONE);
        }
        // Each call cancels any pending timer and posts a new 2000 ms one. Handler() binds to
        // the calling thread's looper, so call this from the main thread.
        if (this.handler == null) {
            this.handler = new Handler();
        }
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                TipDialog.this.mDialogBuilder.dismiss();
                if (TipDialog.this.listener != null) {
                    TipDialog.this.listener.onTipDialogDissmiss(TipDialog.this.obj);
                }
            }
        }, 2000);
    }

    public interface OnTipDialogDissmissListener {
        void onTipDialogDissmiss(Object obj);
    }
}
