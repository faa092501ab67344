package com.pelvevik.modulebase.widget.capture.bean;

import android.content.Context;

import java.io.Serializable;

/**
 * Scanner settings, passed to the scan screen under "zxingConfig": beep and vibrate on a result,
 * and the frame line colour (-1 for the default).
 */
public class ZxingConfig implements Serializable {

    private boolean playBeep = true;
    private boolean shake = true;
    private int frameLineColor = -1;

    public ZxingConfig(Context context) {
    }

    public boolean isPlayBeep() {
        return playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public int getFrameLineColor() {
        return frameLineColor;
    }
}
