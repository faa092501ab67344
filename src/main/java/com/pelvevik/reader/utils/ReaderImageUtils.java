/*
 * Converts card reader images between Bitmap, byte arrays and Base64 strings, and scales passport
 * head photos to a fixed 102 x 126 size. The Base64 path runs bitmap2Byte, which compresses to
 * PNG, into byte2Base64. The passport helpers first scale with compressPassportHead and then
 * encode. Failures are caught, their stack traces printed, and null is returned instead of an
 * exception. When an isRecycle flag is true, the input bitmap is recycled and the caller must not
 * use it again.
 */
package com.pelvevik.reader.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 证件阅读器图片操作工具类
 */
public class ReaderImageUtils {
    //护照头像的图片标准尺寸
    private final static int PASSPORT_HEAD_WIDTH = 102;
    private final static int PASSPORT_HEAD_HEIGHT = 126;

    /** * byte转换为bitmap */
    public static Bitmap byte2Bitmap(byte[] bytes) {
        Bitmap bitmap = null;
        try {
            // A null array throws inside the try when its length is read, so it yields null. Data
            // that cannot be decoded also gives null.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /** byte[]转换为Base64,便于传输 */
    public static String byte2Base64(byte[] data) {
        if( null != data){
            try {
                // NO_WRAP keeps the whole result on one line with no line breaks.
                return Base64.encodeToString(data, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** bitmap转换为Base64,便于传输（isRecycle为true时回收原图） */
    public static String bitmap2Base64(Bitmap bitmap,boolean isRecycle) {
        // When isRecycle is true, the source bitmap is recycled after encoding, so it cannot be
        // drawn again afterwards.
        return byte2Base64(bitmap2Byte(bitmap,isRecycle));
    }

    /** bitmap转换为byte[] */
    public static byte[] bitmap2Byte(Bitmap bitmap,boolean isRecycle){
        if( null == bitmap){
            return null;
        }

        byte[] imageBytes = null;
        ByteArrayOutputStream fos = new ByteArrayOutputStream ();
        try {
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            imageBytes = fos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                // This sits in finally, so the source is recycled even when compression failed and
                // null is returned.
                if( isRecycle && !bitmap.isRecycled()){
                    bitmap.recycle();
                }
                fos.close();
            }catch (Exception e){
            }
        }
        return imageBytes;
    }

    /**
     * 压缩护照头像图片
     * @param image 原始头像图片
     * @return 符合标准护照头像尺寸（102 x 126）的图片数据
     */
    public static Bitmap compressPassportHead(Bitmap image, boolean isRecycle){
        if( null == image){
            return null;
        }

        Bitmap bitmap = null;
        try {
            // Width and height are forced to the fixed size regardless of aspect ratio: 204 x 252
            // is halved evenly, but 200 x 200 is stretched. Passing false turns off filtering.
            bitmap = Bitmap.createScaledBitmap (
                    image,
                    PASSPORT_HEAD_WIDTH,
                    PASSPORT_HEAD_HEIGHT,
                    false
            );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The scaler can return the same instance when the size already matches. Recycling
                // it then would ruin the returned bitmap. If scaling threw, bitmap is null and the
                // source is still recycled.
                if( isRecycle && bitmap != image && !image.isRecycled()){
                    image.recycle();
                }
            }catch (Exception e){
            }
        }

        return bitmap;
    }

    /**
     * 按护照头像标准尺寸压缩头像并输出byte[]
     * @param image 原始头像图片
     * @return byte[]
     */
    public static byte[] compressPassportHead2Byte(Bitmap image,boolean isRecycle){
        // The source image is recycled unless it already is 102 x 126; isRecycle only controls
        // whether the 102 x 126 bitmap is recycled after encoding.
        return bitmap2Byte(compressPassportHead(image,true),isRecycle);
    }

    /**
     * 系统指定尺寸不需要压缩直接输出byte[]
     */
    public static byte[] passportFingerOrIris2Byte(Bitmap image,boolean isRecycle){
        // No scaling happens here. The bitmap is encoded as PNG at its current size.
        return bitmap2Byte(image,isRecycle);
    }
}
