package com.pelvevik.modulebase.widget.capture.android;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelvevik.modulebase.widget.capture.ScanActivity;
import com.pelvevik.modulebase.widget.capture.camera.CameraManager;

/**
 * The scan screen's handler: asks the camera for a preview frame, decodes the viewfinder's part of
 * it with zxing on a thread of its own, and hands a result to the screen; when the frame holds no
 * code it asks for the next one. It also tells the screen when the torch was switched.
 */
public class CaptureActivityHandler extends Handler {

    /** Torch states given to ScanActivity.switchFlashImg. */
    public static final int FLASH_OPEN = 8;
    public static final int FLASH_CLOSE = 9;
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final ScanActivity<?> activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    public CaptureActivityHandler(ScanActivity<?> activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            }
        };
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE_SUCCEEDED:
                activity.handleDecode((Result) message.obj);
                break;
            case DECODE_FAILED:
                cameraManager.requestPreviewFrame(decodeHandler, DECODE);
                break;
            case FLASH_OPEN:
            case FLASH_CLOSE:
                activity.switchFlashImg(message.what);
                break;
        }
    }

    /** On the decode thread: the frame's luminance inside the framing rect. */
    private void decode(byte[] data, int width, int height) {
        Rect rect = cameraManager.getFramingRectInPreview();
        Result result = null;
        if (rect != null) {
            try {
                result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                        data, width, height, rect.left, rect.top, rect.width(), rect.height(), false))));
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                reader.reset();
            }
        }
        obtainMessage(result != null ? DECODE_SUCCEEDED : DECODE_FAILED, result).sendToTarget();
    }

    /** Stops decoding: waits for the decode thread to end and drops what it has sent. */
    public void quitSynchronously() {
        decodeThread.quit();
        try {
            decodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeCallbacksAndMessages(null);
    }
}
