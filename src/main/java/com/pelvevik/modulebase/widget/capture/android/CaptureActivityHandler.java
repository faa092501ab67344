package com.pelvevik.modulebase.widget.capture.android;

import android.os.Handler;
import android.os.Looper;

import com.pelvevik.modulebase.widget.capture.ScanActivity;
import com.pelvevik.modulebase.widget.capture.camera.CameraManager;

/**
 * The scan screen's handler. Camera frames would be decoded through it; CameraManager delivers
 * none, so it only has pending messages to drop when the screen pauses.
 */
public class CaptureActivityHandler extends Handler {

    public CaptureActivityHandler(ScanActivity<?> activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
