/*
 * Runs Android's FaceDetector on a background thread over a copy of the given bitmap, looking for
 * at most one face. The outcome is posted to the callback through a Handler. The callback gets 1
 * when a face is found with confidence of at least 0.51, and 0 otherwise.
 */
package com.pelvevik.foundation.util;

import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Message;

public class FaceDetectorUtil extends Thread {
    public onFaceDetectorResulet faceDetectorResulet;
    float confidence = 0.51f;
    Bitmap bitmap;
    int picFacenum = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * the callback runs there, not on the detector thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    faceDetectorResulet.onFaceDetectorResulet(0);
                    break;
                case 1:
                    faceDetectorResulet.onFaceDetectorResulet(picFacenum);
                    break;
            }

        }
    };


    public FaceDetectorUtil(Bitmap bitmap, onFaceDetectorResulet faceDetectorResulet) {
        this.faceDetectorResulet = faceDetectorResulet;
        // FaceDetector accepts only RGB_565 bitmaps, hence the converted copy; the caller's bitmap
        // is left untouched.
        this.bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
    }

    @Override
    public void run() {
        FaceDetector face_detector = new FaceDetector(
                bitmap.getWidth(), bitmap.getHeight(),
                1);
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        picFacenum = face_detector.findFaces(bitmap, faces);
        if (picFacenum < 1) {
            handler.sendEmptyMessage(0);
            return;
        }
        if (faces[0].confidence() >= confidence) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(0);
        }
    }


    public interface onFaceDetectorResulet {
        void onFaceDetectorResulet(int personCount);
    }

}
