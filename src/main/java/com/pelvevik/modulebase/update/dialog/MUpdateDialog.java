/*
 * Shows a modal app-update prompt whose phases are driven by outside calls. startGetUpdate shows a
 * loading panel while a version check runs. endGetUpdate swaps in the version and release text and
 * enables both buttons, and progress feeds a download bar. Pressing the confirm button locks both
 * buttons and hands control to the IUpdateClickCallback. From then on only code can close the
 * dialog, since it cannot be cancelled or closed by an outside touch.
 */
package com.pelvevik.modulebase.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvevik.modulebase.R;

public class MUpdateDialog extends Dialog {


    /**
     * Invoked on each confirm press, after both buttons are disabled, so the receiver starts the
     * update while the user can neither press again nor close the dialog.
     */
    private final IUpdateClickCallback clickCallback;

    private FrameLayout flLoading;
    private FrameLayout flVersion;
    private TextView txtVersion;
    private TextView txtContent;
    private ProgressBar pbProgress;
    private Button btnSure;
    private ImageView imgClose;

    public MUpdateDialog(Context context, IUpdateClickCallback clickCallback) {
        super(context, R.style.MDialog);
        this.clickCallback = clickCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Back press and outside touch are both blocked, so the close icon, while enabled, is the
        // only way for the user to dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        flLoading = findViewById(R.id.fl_loading);
        flVersion = findViewById(R.id.fl_version);
        txtVersion = findViewById(R.id.txt_version);
        txtContent = findViewById(R.id.txt_content);
        pbProgress = findViewById(R.id.pb_progress);
        imgClose = findViewById(R.id.img_close);
        btnSure = findViewById(R.id.btn_sure);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gray icon and the disabled state together show that closing is no longer
                // possible once the update has started.
                imgClose.setImageResource(R.drawable.svg_close_gray);
                imgClose.setEnabled(false);
                btnSure.setEnabled(false);

                pbProgress.setVisibility(View.VISIBLE);

                clickCallback.onClickUpdate();
            }
        });

        // The edited gravity only takes effect once the params are passed back through
        // setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    /**
     * show() must come first: the view fields are bound in onCreate, which runs on the first show,
     * so touching them earlier would dereference null. The close and confirm buttons stay disabled
     * until endGetUpdate.
     */
    public void startGetUpdate() {
        show();

        flLoading.setVisibility(View.VISIBLE);
        flVersion.setVisibility(View.INVISIBLE);
        pbProgress.setVisibility(View.INVISIBLE);
        pbProgress.setProgress(0);
        txtVersion.setText("");
        txtContent.setText("");

        imgClose.setEnabled(false);
        imgClose.setImageResource(R.drawable.svg_close);
        btnSure.setEnabled(false);
    }

    /**
     * Shows the dialog when it is hidden, so it also works without a prior startGetUpdate. It then
     * resets the bar to 0 and enables both buttons.
     */
    public void endGetUpdate(String version, String content) {
        if (!isShowing()) {
            show();
        }

        flLoading.setVisibility(View.INVISIBLE);
        flVersion.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.INVISIBLE);
        pbProgress.setProgress(0);
        txtVersion.setText(version);
        txtContent.setText(content);

        imgClose.setEnabled(true);
        imgClose.setImageResource(R.drawable.svg_close);
        btnSure.setEnabled(true);
    }

    /**
     * Ignored while the dialog is hidden, which also keeps it from touching views before onCreate
     * has bound them. Values go to the bar unclamped.
     */
    public void progress(int progress) {
        if (isShowing()) {
            pbProgress.setProgress(progress);
        }
    }

    public interface IUpdateClickCallback {
        void onClickUpdate();
    }
}
