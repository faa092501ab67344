// Stand-in for CameraView's JCameraView. A camera is a device: this view has the tip, a back button,
// a shutter and a camera switch, and the shutter hands back a plain image (a solid bitmap of the
// view's size, darker for the front camera) as the photo. Nothing is recorded, so the video settings
// have nothing to act on and no camera error arises.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;

public class JCameraView extends FrameLayout {
    private final TextView mTip;
    private JCameraListener mCameraListener;
    private ClickListener mLeftClickListener, mRightClickListener;
    private int mCamera;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FileUtil.init(context);
        setBackgroundColor(Color.BLACK);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        addView(mTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        button(bar, R.string.jcamera_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) mLeftClickListener.onClick();
            }
        });
        button(bar, R.string.jcamera_capture).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraListener != null) mCameraListener.captureSuccess(photo());
            }
        });
        button(bar, R.string.jcamera_switch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) mRightClickListener.onClick();
            }
        });
    }

    private Button button(LinearLayout bar, int text) {
        Button button = new Button(getContext());
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.RGB_565);
        bitmap.eraseColor(mCamera == 0 ? Color.GRAY : Color.DKGRAY);
        return bitmap;
    }

    public void setSaveVideoPath(String path) {
    }

    public void setFeatures(int features) {
    }

    public void setMediaQuality(int quality) {
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setDefaultCamera(int camera) {
        mCamera = camera;
    }

    public void changeSwtich() {
        mCamera = mCamera == 0 ? 1 : 0;
    }

    public void setErrorLisenter(ErrorListener listener) {
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        mRightClickListener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
