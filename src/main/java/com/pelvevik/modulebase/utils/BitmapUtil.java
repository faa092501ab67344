/*
 * Builds QR-code bitmaps with ZXing, optionally stamped with a centred logo, and resolves a picked
 * content uri to a readable file path. The logo overload calls the plain one and draws onto a
 * mutable copy; getFilePath tries the file scheme, then the media DATA column, then copies the
 * stream into the cache directory.
 */
package com.pelvevik.modulebase.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class BitmapUtil {

    /** A QR code of the content, width x height; null if it can't be encoded. */
    public static Bitmap generateBitmap(String content, int width, int height) {
        // UTF-8 lets non-ASCII content be encoded; a margin of 1 keeps the quiet zone around the
        // code to one module.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // One ARGB int per pixel in row-major order, so pixel (x, y) sits at y * width + x;
            // e.g. with width 200, pixel (3, 2) is index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Bad input such as empty content or non-positive sizes makes ZXing throw; both
            // exception types end in null.
            return null;
        }
    }

    /** A QR code with the logo drawn in its centre at a fifth of its width. */
    public static Bitmap generateBitmap(String content, int width, int height, Bitmap logo) {
        Bitmap qr = generateBitmap(content, width, height);
        if (qr == null || logo == null) {
            return qr;
        }
        // A bitmap made from a pixel array is immutable and a Canvas needs a mutable one, hence
        // the copy.
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        // The logo square is sized from the width only; e.g. 500 x 500 gives size 100 and the
        // rectangle from 200 to 300 on both axes. The logo is scaled into this square whatever its
        // own size.
        int size = width / 5;
        int left = (width - size) / 2, top = (height - size) / 2;
        new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        return result;
    }

    /** The file path of a picked content uri; the content is copied to the cache dir when it has none. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already carries the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Providers that lack the DATA column, refuse the query or give a path the app can't read
        // fall through to the copy below; exceptions here are swallowed for the same reason.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        }
        // The timestamp keeps file names apart between picks; the .jpg suffix is used whatever the
        // content type.
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, including a null stream from the resolver, gives null.
            return null;
        }
    }
}
