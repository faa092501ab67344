package com.pelvevik.modulebase.widget.capture.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.pelvevik.modulebase.widget.capture.android.CaptureActivityHandler;
import com.pelvevik.modulebase.widget.capture.bean.ZxingConfig;

import java.io.IOException;

/**
 * The QR scanner's camera: opens the back camera, shows its preview on the screen's surface, hands
 * one preview frame at a time to whoever asks, and switches the torch. The viewfinder's frame is a
 * centred square of 60% of the screen width, in screen coordinates; the preview, rotated upright on
 * a portrait screen, fills the screen, which maps that frame onto the preview's pixels.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Camera.Size previewSize;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private Handler previewHandler;
    private int previewMessage;

    /** Hands the next frame to the handler that asked for it, then forgets it until asked again. */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler = previewHandler;
            previewHandler = null;
            if (handler != null) {
                handler.obtainMessage(previewMessage, previewSize.width, previewSize.height, data).sendToTarget();
            }
        }
    };

    public CameraManager(Context context, ZxingConfig config) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("No camera");
        }
        camera = theCamera;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm.heightPixels > dm.widthPixels) {
            camera.setDisplayOrientation(90);
        }
        previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            previewHandler = null;
            camera.stopPreview();
            camera.release();
            camera = null;
            framingRectInPreview = null;
        }
    }

    /** Asks for one preview frame: it reaches the handler as the message, arg1/arg2 its width/height. */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** Turns the torch on when it is off and off when it is on, and tells the handler which it is now. */
    public synchronized void switchFlashLight(CaptureActivityHandler handler) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        handler.sendEmptyMessage(on ? CaptureActivityHandler.FLASH_OPEN : CaptureActivityHandler.FLASH_CLOSE);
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

    /** The frame in the preview's pixels, or null while the camera is closed. */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null && camera != null) {
            Rect frame = getFramingRect();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int w = dm.widthPixels, h = dm.heightPixels, pw = previewSize.width, ph = previewSize.height;
            if (h > w) {
                // rotated by 90°: the screen's y runs along the preview's x, its x against the preview's y
                framingRectInPreview = new Rect(frame.top * pw / h, (w - frame.right) * ph / w,
                        frame.bottom * pw / h, (w - frame.left) * ph / w);
            } else {
                framingRectInPreview = new Rect(frame.left * pw / w, frame.top * ph / h,
                        frame.right * pw / w, frame.bottom * ph / h);
            }
        }
        return framingRectInPreview;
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
