/*
 * Renders a room's QR code and name into a new bitmap. setHasBg chooses the layout and must be
 * called before apply to take effect. With a background, apply draws a 750x950 poster over an
 * asset image with white text; without one, it draws a plain white 500x500 square with black text.
 * In both cases apply generates a 440x440 QR for a link carrying roomId and places roomName on one
 * centered line below it. Any failure makes apply return null.
 */
package com.pelvevik.modulemy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvevik.modulebase.utils.BitmapUtil;

import java.io.InputStream;

public class RoomQrCodeFactory {
    private final TextPaint textPaint;
    private final Paint imagePaint;
    private String roomName;
    private String roomId;
    private boolean hasBg;

    public RoomQrCodeFactory(String roomId, String roomName) {
        this.roomName = roomName;
        this.roomId = roomId;

        imagePaint = new Paint();
        imagePaint.setDither(true);
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        // The size is in pixels, so the 34 px text has the same size in both layouts.
        textPaint.setTextSize(34);
    }

    public Bitmap apply() {
        try {
            int destW, destH;
            if (hasBg) {
                destW = 750;
                destH = 950;
            } else {
                destW = 500;
                destH = 500;
            }
            Bitmap destBitmap = Bitmap.createBitmap(destW, destH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(destBitmap);
            canvas.drawColor(Color.rgb(255, 255, 255));
            // The QR is 440x440 in both layouts; only its offset differs.
            final Bitmap qrBitmap = BitmapUtil.generateBitmap("https://room.example?roomid=" + roomId, 440, 440);
            // 画中间二维码
            final int textOffsetTopY;
            if (hasBg) {
                final Bitmap bg;
                // The asset is read through the top activity's resources. Try-with-resources
                // closes the stream once it is decoded.
                try (InputStream bgStream = ActivityUtils.getTopActivity().getResources().getAssets().open("bg_qr_code.png")) {
                    bg = BitmapFactory.decodeStream(bgStream);
                }
                canvas.drawBitmap(bg, 0, 0, imagePaint);
                // x=155 centers the QR horizontally, since (750-440)/2=155. It spans y 344 to 784,
                // and the text starts below it at 849.
                canvas.drawBitmap(qrBitmap, 155, 344, imagePaint);
                textPaint.setColor(Color.rgb(255, 255, 255));
                textOffsetTopY = 849;
            } else {
                // x=30 centers it, since (500-440)/2=30. It spans y 0 to 440, and the text starts
                // at 450.
                canvas.drawBitmap(qrBitmap, 30, 0, imagePaint);
                textPaint.setColor(Color.rgb(0, 0, 0));
                textOffsetTopY = 450;
            }
            // 画底部文字
            final StaticLayout staticLayout = StaticLayout.Builder
                    .obtain(roomName, 0, roomName.length(), textPaint, destW)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0, 1)
                    .setIncludePad(false)
                    .setMaxLines(1)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .build();
            // StaticLayout draws from its own origin, so the canvas is shifted down to the text's
            // top y and shifted back afterwards. With layout width destW and center alignment, the
            // single line is centered, and a longer name ends in an ellipsis.
            canvas.translate(0, textOffsetTopY);
            staticLayout.draw(canvas);
            canvas.translate(0, -textOffsetTopY);
            return destBitmap;
        } catch (Exception e) {
            // Any exception, such as a missing background asset, is printed and reported to the
            // caller as null.
            e.printStackTrace();
            return null;
        }
    }

    public void setHasBg(boolean hasBg) {
        this.hasBg = hasBg;
    }
}
