package com.caltalin.toolkit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for the uploaders: load, scale to fit a box, and encode as JPEG within a size.
 */
public class ImageUtil {

    public static Bitmap getLocalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Scales down, keeping the aspect ratio, so the bitmap fits width x height; a smaller one is
     * returned as it is, and so is any bitmap when a side is not given (0 or less).
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (width <= 0 || height <= 0 || scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * Fits the bitmap into width x height, then lowers the JPEG quality in steps of 10 until the
     * data is at most maxKB or the quality reaches 10.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int width, int height, int maxKB) {
        Bitmap zoomed = zoomBitmap(bitmap, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        zoomed.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKB * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            zoomed.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
