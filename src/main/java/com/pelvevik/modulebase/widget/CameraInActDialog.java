/*
 * Offers a choice of camera or photo album in a full-screen dialog that is built on the first
 * showDialog and reused after that. Either choice passes the held activity to PhotoUtils, and
 * every button, cancel included, then dismisses the dialog.
 */
package com.pelvevik.modulebase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.utils.PhotoUtils;

public class CameraInActDialog {
    Dialog mDialogBuilder;

    /**
     * Cancel matches neither id, so it only dismisses; after a choice the dismiss also runs.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_camera) {
                PhotoUtils.takePicture(activity);
            } else if (v.getId() == R.id.tv_photo_album) {
                PhotoUtils.takeAblum(activity);
            }
            mDialogBuilder.dismiss();
        }
    };

    private Activity activity;

    public CameraInActDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // Later calls show the cached dialog again without rebuilding its view.
        if (mDialogBuilder != null) {
            mDialogBuilder.show();
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_choose_camera, null, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(dialogClickListener);
        view.findViewById(R.id.tv_photo_album).setOnClickListener(dialogClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(dialogClickListener);
        mDialogBuilder = new Dialog(activity);
        mDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBuilder.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Outside touches and back presses are both disabled, so the three buttons are the only
        // way to close the dialog.
        mDialogBuilder.setCanceledOnTouchOutside(false);
        mDialogBuilder.setCancelable(false);
        mDialogBuilder.show();
    }
}
