package com.pelvevik.foundation.util;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Writes bitmaps and image bytes to files.
 */
public class FdtBitmapUtil {

    /**
     * Saves image bytes (e.g. an ID card head photo) as a PNG in the cache folder; returns its
     * path, or null when there is no image.
     */
    public static String bytesToImageFile(byte[] data) {
        return FdtFileHelper.cacheBytePNGImage(data);
    }

    /**
     * Saves the bitmap as a JPEG at path; true on success.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
    }
}
