package com.pelvevik.modulebase.widget.capture.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.pelvevik.modulebase.widget.capture.android.CaptureActivityHandler;
import com.pelvevik.modulebase.widget.capture.bean.ZxingConfig;

import java.io.IOException;

/**
 * Stand-in for the camera driver of the QR scanner. The camera is a device this build does not
 * drive: opening it only marks it open, no preview frame is ever delivered and the flash is not
 * lit, so scanning works by picking an image (DecodeImgThread). It still gives the viewfinder its
 * frame: a centred square of 60% of the screen width, in screen coordinates.
 */
public class CameraManager {

    private final Context context;
    private boolean open;
    private Rect framingRect;

    public CameraManager(Context context, ZxingConfig config) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public boolean isOpen() {
        return open;
    }

    public void closeDriver() {
        open = false;
    }

    /** There is no torch to switch. */
    public void switchFlashLight(CaptureActivityHandler handler) {
    }

    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int size = dm.widthPixels * 3 / 5;
            int left = (dm.widthPixels - size) / 2;
            int top = (dm.heightPixels - size) / 3;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    public Rect getFramingRectInPreview() {
        return getFramingRect();
    }

    public Rect getScanRect(Rect frame) {
        return frame;
    }

    public int getOffsetY() {
        return 0;
    }

    public int getRealLeft(int left) {
        return left;
    }

    public int getRealRight(int right) {
        return right;
    }

    public int getRealTop(int top) {
        return top;
    }

    public int getRealbottom(int bottom) {
        return bottom;
    }
}
