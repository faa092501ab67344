package com.pelvevik.modulebase.widget.capture.android;

import android.app.Activity;
import android.media.AudioManager;

/**
 * Holds the beep and vibrate settings of the scan screen; while beeping is on, the volume keys
 * control the media stream the beep plays on.
 */
public class BeepManager {

    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void updatePrefs() {
        if (playBeep) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    public void close() {
    }
}
