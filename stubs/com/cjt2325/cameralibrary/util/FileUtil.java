// Stand-in for CameraView's FileUtil: image and video folders under the app's files folder (set by
// JCameraView), and saving a bitmap as JPEG.
package com.cjt2325.cameralibrary.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    private static File sRoot;

    public static void init(Context context) {
        File dir = context.getExternalFilesDir(null);
        sRoot = new File(dir != null ? dir : context.getFilesDir(), "JCamera");
    }

    private static String dir(String name) {
        File dir = new File(sRoot, name);
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getImagePath() {
        return dir("image");
    }

    public static String getVideoPath() {
        return dir("video");
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
