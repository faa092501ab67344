/*
 * An ImageView that clips its drawing to a rounded rectangle. The corner size is in pixels, taken
 * from the roundPx attribute (default 12) or from setCorner. onLayout caches the view size, and
 * onDraw builds a path from it with a curve at each corner and clips the canvas before the image
 * is drawn. If either side is not larger than the corner size, the view draws without clipping.
 */
package com.pelvevik.modulebase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvevik.modulebase.R;

public class RoundImageView extends AppCompatImageView {

    float width,height;

    int corner = 12;

    Context context;


    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray
                = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // getDimensionPixelSize converts the attribute's unit to whole pixels and falls back to 12
        // px when it is absent.
        corner = typedArray.getDimensionPixelSize(
                R.styleable.RoundImageView_roundPx, 12);
        typedArray.recycle();

    }




    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    /**
     * The value is used directly as pixels, and invalidate makes the new radius take effect on the
     * next draw.
     */
    public void setCorner(int toDp) {
        corner = toDp;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, with a corner of 12, a view 10 px tall skips clipping and draws square
        // corners.
        if (width>corner && height >corner) {
            Path path = new Path();
            // The path runs clockwise from the top edge. Each quadTo uses the real corner point as
            // its control point, so the corners are quadratic curves rather than exact circular
            // arcs.
            path.moveTo(corner, 0);
            path.lineTo(width - corner, 0);
            path.quadTo(width, 0, width, corner);
            path.lineTo(width, height - corner);
            path.quadTo(width, height, width - corner, height);
            path.lineTo(corner, height);
            path.quadTo(0, height, 0, height - corner);
            path.lineTo(0, corner);
            path.quadTo(0, 0, corner, 0);
            // Clipping happens before super.onDraw, so everything the superclass draws is cut to
            // the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
