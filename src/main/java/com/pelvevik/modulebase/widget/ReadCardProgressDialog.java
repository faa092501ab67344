/*
 * Shows a modal progress dialog with a title and a progress bar whose values are capped at a
 * maximum. The first showDialog call inflates the layout and builds the dialog, and later calls
 * reuse it. showDialog must run before setProgress, because the progress bar and title views are
 * only looked up there. isShowing and dismiss work even if the dialog was never built.
 */
package com.pelvevik.modulebase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.utils.MyLog;

public class ReadCardProgressDialog {

    private Activity activity;

    int maxProgress = 100;
    Dialog mDialogBuilder;
    ProgressBar progressBar;
    TextView dialogTitlename;

    public ReadCardProgressDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * On a repeat call, the existing dialog is shown again and only its title and max are
     * refreshed. The layout is inflated once, on the first call.
     */
    public void showDialog(String title,int maxProgress) {
        this.maxProgress = maxProgress;
        if (mDialogBuilder != null) {
            mDialogBuilder.show();
            initView(title,maxProgress);
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null, false);
        progressBar = inflate.findViewById(R.id.dialog_progress);
        dialogTitlename = inflate.findViewById(R.id.dialog_title);
        initView(title,maxProgress);
        mDialogBuilder = new Dialog(activity);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the content being set.
        mDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBuilder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogBuilder.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //禁止点击空白处
        mDialogBuilder.setCanceledOnTouchOutside(false);
        // Together with the line above, neither an outside touch nor the back key closes the
        // dialog, so only dismiss() removes it.
        mDialogBuilder.setCancelable(false);
        mDialogBuilder.show();
    }




    public void setProgress(int progress) {
        // Only the upper bound is checked here. For example, with max 100, a progress of 130
        // becomes 100, while smaller values pass through unchanged.
        if (progress > maxProgress) progress = maxProgress;
        MyLog.e(ReadCardProgressDialog.class.getSimpleName(), isMainThread() + "");

        progressBar.setProgress(progress);
    }

    public boolean isMainThread() {
        // A thread that never prepared a Looper gets null from myLooper, so the comparison returns
        // false there.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private void initView(String title, int max) {
        dialogTitlename.setText(title);
        progressBar.setMax(max);
    }

    public boolean isShowing(){
        return mDialogBuilder != null && mDialogBuilder.isShowing();
    }

    public void dismiss() {
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            mDialogBuilder.dismiss();
        }
    }
}
