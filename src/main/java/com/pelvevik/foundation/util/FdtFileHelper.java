/*
 * Builds paths under the app's external files directory, creating the images and cache folders on
 * demand, plus a jisu folder under the Pictures directory. Each path getter returns null when its
 * folder cannot be created. The class also saves byte data as uniquely named PNG files in the
 * cache folder, and can clear that folder.
 */
package com.pelvevik.foundation.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.UUID;

public class FdtFileHelper {

    private static final String IMAGE_FILE = "images";
    private static final String CACHE_FILE = "cache";
    private static final String JISU_FILE = "jisu";

    /**
     * 获取app的根目录路径
     */
    public static String getRootPath() {
        // App-specific external storage: no storage permission is needed, and the files are
        // removed along with the app.
        File sdCard = Utils.getApp().getExternalFilesDir(null);
        return sdCard.toString();
    }

    /**
     * 获取app图片的目录
     */
    public static String getImagePath() {
        String path = getRootPath() + "/" + IMAGE_FILE;
        // createOrExistsDir also succeeds for an existing folder, so repeated calls return the
        // same path.
        if (FileUtils.createOrExistsDir(path)) {
            return path;
        } else {
            return null;
        }
    }

    /**
     * 获取app缓存目录
     */
    public static String getCachePath() {
        String path = getRootPath() + "/" + CACHE_FILE;
        if (FileUtils.createOrExistsDir(path)) {
            return path;
        } else {
            return null;
        }
    }

    public static String  getJisuPath(Activity activity) {
        String jisuFile = JISU_FILE;
        // Unlike the other folders, this one sits under the Pictures subfolder and is resolved
        // through the given activity.
        File sdCard = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        jisuFile = sdCard + "/" + jisuFile;
        if (FileUtils.createOrExistsDir(jisuFile)) {
            return jisuFile;
        } else {
            return null;
        }
    }

    /**
     * 删除文件/文件夹
     */
    public static void deleteFile(String filePath) {
        FileUtils.delete(filePath);
    }

    /**
     * 获取指定图片路径
     */
    public static String getPlanImagePath(String filePath) {
        // Only builds the path string; the file itself is neither created nor checked.
        String path = getImagePath() + "/" + filePath;
        return path;

    }


    /**
     * 缓存PNG格式图片
     */
    public static String cacheBytePNGImage(byte[] imgData) {
        // Null or empty input returns null without touching disk; the random UUID name keeps calls
        // from overwriting each other.
        if (null != imgData && imgData.length > 0) {
            String fileName = getCachePath() + "/" + UUID.randomUUID().toString() + ".png";
            Bitmap bitmap = null;
            try {
                bitmap = ImageUtils.bytes2Bitmap(imgData);
                // Data that does not decode to a bitmap with a positive width returns null.
                if (bitmap != null && bitmap.getWidth() > 0) {
                    boolean isSuc = ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.PNG);
                    if (isSuc) {
                        return fileName;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path after the save, so the decoded bitmap is never kept.
                recycleBitmap(bitmap);
            }
        }
        return null;
    }

    private static void recycleBitmap(Bitmap bitmap) {
        if (null != bitmap && !bitmap.isRecycled()) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清空缓存文件目录
     */
    public static void clearCache() {
        // Removes the whole cache folder; the next getCachePath call creates it again.
        FileUtils.delete(getCachePath());
    }
}
