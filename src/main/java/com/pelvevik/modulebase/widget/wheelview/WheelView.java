/*
 * Keeps a scroll offset in pixels, where offset = index * itemHeight puts that index on the centre
 * line. Dragging moves the offset within 0 and (n - 1) * itemHeight. Lifting rounds it to the
 * nearest index and snaps there, and the listener is called only if that index differs from
 * selected. setItems sets the position without calling the listener.
 */
package com.pelvevik.modulebase.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of strings: drag to scroll, release to settle on the nearest item, which is
 * drawn in the middle between two lines. The listener hears each new selection made by dragging.
 */
public class WheelView extends View {

    /**
     * Number of rows the view asks for as its height.
     */
    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float itemHeight;
    private List<String> items = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        // A row is 2.4 times the text size: at scaledDensity 2 the text is 32 px and each row 76.8
        // px.
        itemHeight = textSize * 2.4f;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items, int selectedIndex) {
        this.items = items == null ? new ArrayList<>() : items;
        // Clamps into the list: index 9 with 4 items gives 3, and an empty list gives min(.., -1)
        // = -1, which max turns into 0.
        selected = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize requests five rows but honours an exact or at-most height from the parent.
        // The width takes the default size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        // Two lines one row apart frame the centre slot.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        for (int i = 0; i < items.size(); i++) {
            // Item i sits i rows below the centre, shifted up by the offset: with offset = 2 *
            // itemHeight, item 2 lands on centerY.
            float y = centerY + i * itemHeight - offset;
            // Skips items more than one row beyond the top or bottom edge.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // An item within half a row of the centre is drawn black at full size. The others are
            // gray at 85% size.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(center ? Color.BLACK : Color.GRAY);
            paint.setTextSize(center ? textSize : textSize * 0.85f);
            canvas.drawText(items.get(i), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for an empty list lets the touch go to other views.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY - y positive and raises the offset, bringing
                // later items to the centre. The clamp stops at the first and last item.
                offset = Math.max(0, Math.min(offset + lastY - event.getY(), (items.size() - 1) * itemHeight));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest row: an offset of 1.6 rows gives index 2. A cancelled
                // gesture settles the same way as a release.
                int index = Math.round(offset / itemHeight);
                offset = index * itemHeight;
                invalidate();
                // The listener hears only real changes; releasing on the same item, or a call to
                // setItems, does not call it.
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onItemSelected(selected, items.get(selected));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }
}
