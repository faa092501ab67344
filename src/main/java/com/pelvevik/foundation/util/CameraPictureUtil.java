/*
 * Prepares a photo file for upload. It decodes the file at a reduced sample size chosen from a 600
 * by 800 target, then turns it upright from its EXIF orientation. It then re-encodes the image as
 * JPEG at falling quality until it is below a size limit in KB. The final JPEG bytes overwrite the
 * source file, and a bitmap decoded from those same bytes is returned. A decode that yields no
 * bitmap, or a NullPointerException along the way, gives null.
 */
package com.pelvevik.foundation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraPictureUtil {

    /**
     * fileSave is the target size in KB passed to compressImage; srcPath is both read and
     * overwritten.
     */
    public static Bitmap getimage(String srcPath, int fileSave) {

        try {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();

            //开始读入图片，此时把options.inJustDecodeBounds 设回true了
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空

            float hh = 800f;//下面设置的缩放高度
            float ww = 600f;//下面设置的缩放宽度
            int be = 1;//be=1表示不缩放
            // Landscape or square images are scaled by width and portrait ones by height, rounding
            // the ratio up. Example: 2000x1500 gives 2000 / 600 = 3.33, so be = 4; 1200x1600 gives
            // 1600 / 800 = 2.0 exactly, so be = 2.
            if (newOpts.outWidth >= newOpts.outHeight && newOpts.outWidth > ww) {//如果宽度大的话根据宽度固定大小
                Log.i("fileupload","------原始缩放比例 --------"+newOpts.outWidth / ww);
                if (newOpts.outWidth / ww > (int) (newOpts.outWidth / ww)) {//向上取整
                    be = (int) (newOpts.outWidth / ww) + 1;
                } else {
                    be = (int) (newOpts.outWidth / ww);
                }
            } else if (newOpts.outWidth < newOpts.outHeight && newOpts.outHeight > hh) {//如果高度高的话根据高度固定大小
                Log.i("fileupload","------原始缩放比例 --------"+newOpts.outHeight / hh);
                if (newOpts.outHeight / hh > (int) (newOpts.outHeight / hh)) {//向上取整
                    be = (int) (newOpts.outHeight / hh) + 1;
                } else {
                    be = (int) (newOpts.outHeight / hh);
                }
            }

            // Keeps the sample size at least 1; images within the target leave it at 1.
            if (be <= 0)
                be = 1;
            newOpts.inSampleSize = be;//设置缩放比例
            Log.i("fileupload","------设置缩放比例 --------"+newOpts.inSampleSize);
            //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
            newOpts.inJustDecodeBounds = false;
            // This second pass decodes the pixels and returns null for a file BitmapFactory cannot
            // read.
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);


            File imageFile = new File(srcPath);
            String path = imageFile.getAbsolutePath();
            // Only 90, 180 or 270 triggers a rotation; every other EXIF orientation reads as 0.
            int i = readPictureDegree(path);
            if (i > 0) {
                bitmap = rotaingImageView(i, bitmap);

            }
            // rotaingImageView passes a null bitmap straight back, so this single check covers
            // both a failed decode and the rotated result.
            if(bitmap==null){
                System.out.println("空bitmap为null");
                return null;
            }

            return compressImage(bitmap, fileSave, srcPath);//压缩好比例大小后再进行质量压缩

        } catch (NullPointerException e) {
            System.out.println("空指针了哟");

            return null;
        }
    }


    //质量压缩
    private static Bitmap compressImage(Bitmap image, int maxSize, String srcPath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);  //质量压缩没有改变图片的大小,只是图片的质量变了，Bitmap的大小没有变
        int options = 100;
        // Each pass resets the stream and re-encodes one quality step lower. It stops once the
        // size in whole KB is below maxSize or quality reaches 0. Integer division means 200.9 KB
        // counts as 200, so with maxSize 200 the loop keeps going.
        while (baos.toByteArray().length / 1024 >= maxSize && options > 0) { //循环判断如果压缩后图片是否大于maxSize kb,大于继续压缩
            Log.i("fileupload","------ByteArray--------"+baos.toByteArray().length / 1024);
            baos.reset();
            options -= 1;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            Log.i("fileupload","------压缩质量--------"+options);
        }
        Log.i("fileupload","------ByteArray--------"+baos.toByteArray().length / 1024);
        // The returned bitmap is decoded from the compressed bytes, so it carries the JPEG quality
        // that was written.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);


        // Replaces the original file contents with the compressed JPEG bytes.
        saveImageByte(baos.toByteArray(),srcPath);
        return bitmap;
    }

    /**
     * Write errors are only printed; the caller still gets the bitmap and is not told that the
     * file was not replaced.
     */
    private static void saveImageByte(byte[] datas,String tagerpath) {

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tagerpath);                // 将需要压缩的path传入
            fos.write(datas);                   // 将压缩后的图片保存到本地
            fos.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();                                // 关流
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null) {
            return bitmap;
        }
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // createBitmap with the rotation matrix and filtering returns a new bitmap; the input
        // bitmap is not recycled here.
        returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);


        return returnBm;
    }


    /**
     * Mirrored orientations, a missing tag and an unreadable file all yield 0, meaning no
     * rotation.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

}
