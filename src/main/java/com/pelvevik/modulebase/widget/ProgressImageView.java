/*
 * Draws the image and, while useProgress is on, a translucent dark band from the top with the
 * percentage centred over it. setUseProgress switches the overlay and restarts progress at 0.
 * setProgress uses postInvalidate, so it may be called from a background thread.
 */
package com.pelvevik.modulebase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that, while an upload runs (useProgress), is dimmed and shows the percent done.
 */
public class ProgressImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean useProgress;
    private int progress;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 14 sp turned into pixels through scaledDensity.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUseProgress(boolean useProgress) {
        this.useProgress = useProgress;
        progress = 0;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (useProgress) {
            // The mask covers the top (100 - progress)% of the height: at progress 30 on a 200 px
            // view it ends at y = 140, leaving the bottom 60 px undimmed.
            canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, maskPaint);
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on the middle of the view.
            canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
