/*
 * Builds nine child views as nodes in a square grid. onTouchEvent collects the touched nodes into
 * linked, and onDraw joins them with lines plus a trailing line to the finger. When the finger
 * lifts, the tags of the linked nodes form the password passed to the callback. If the callback
 * calls error() during onFinish, showingError keeps the pattern on screen in error colours until
 * the delayed clear runs. Otherwise the pattern is cleared at once. linked, touchX, touchY and
 * showingError are shared state between touch handling and drawing.
 */
package com.caltalin.lock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture lock. The finger links nodes; when it lifts, the callback gets the nodes in the
 * order linked, numbered 1..9 row by row (e.g. "14789" for an L).
 */
public class PatternLockView extends ViewGroup {
    /**
     * These drawables are templates. Each node receives its own mutated copy, so changing one
     * node's background does not change the others.
     */
    private final Drawable nodeSrc, nodeOnSrc, nodeErrorSrc;
    private final int nodeOnAnim, lineColor, lineErrorColor, vibrateTime;
    private final float nodeSize, nodeAreaExpand, spacing, padding;
    private final boolean autoLink;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Nodes in the order they were linked; each node appears at most once.
     */
    private final List<View> linked = new ArrayList<>();
    private float touchX, touchY;
    private boolean showingError;
    private CallBack callBack;

    /**
     * Kept as a single field so that clearPattern can cancel the exact runnable that error()
     * posted.
     */
    private final Runnable clear = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public interface CallBack {
        void onFinish(PatternLockView view, String password);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PatternLockView);
        autoLink = a.getBoolean(R.styleable.PatternLockView_lock_autoLink, false);
        lineColor = a.getColor(R.styleable.PatternLockView_lock_lineColor, 0xff2196f3);
        lineErrorColor = a.getColor(R.styleable.PatternLockView_lock_lineErrorColor, 0xfff44336);
        // Line width defaults to 8 pixels when the attribute is absent.
        paint.setStrokeWidth(a.getDimension(R.styleable.PatternLockView_lock_lineWidth, 8));
        nodeAreaExpand = a.getDimension(R.styleable.PatternLockView_lock_nodeAreaExpand, 0);
        nodeErrorSrc = a.getDrawable(R.styleable.PatternLockView_lock_nodeErrorSrc);
        nodeOnAnim = a.getResourceId(R.styleable.PatternLockView_lock_nodeOnAnim, 0);
        nodeOnSrc = a.getDrawable(R.styleable.PatternLockView_lock_nodeOnSrc);
        nodeSize = a.getDimension(R.styleable.PatternLockView_lock_nodeSize, 0);
        nodeSrc = a.getDrawable(R.styleable.PatternLockView_lock_nodeSrc);
        padding = a.getDimension(R.styleable.PatternLockView_lock_padding, 0);
        spacing = a.getDimension(R.styleable.PatternLockView_lock_spacing, 0);
        vibrateTime = a.getInt(R.styleable.PatternLockView_lock_vibrateTime, 0);
        a.recycle();
        paint.setStrokeCap(Paint.Cap.ROUND);
        // ViewGroup skips onDraw by default. Without this call, no lines would be drawn.
        setWillNotDraw(false);
        for (int i = 0; i < 9; i++) {
            View node = new View(context);
            // The tag values 1 to 9 follow row-major order. They become the password digits, and
            // middle uses them to find grid positions.
            node.setTag(i + 1);
            node.setBackground(copy(nodeSrc));
            addView(node);
        }
    }

    private static Drawable copy(Drawable d) {
        return d == null ? null : d.getConstantState().newDrawable().mutate();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Shows the pattern just drawn as wrong for a second, then clears it.
     */
    public void error() {
        showingError = true;
        for (View node : linked) {
            node.setBackground(copy(nodeErrorSrc));
        }
        invalidate();
        // A new touch within this second calls clearPattern, which cancels this pending clear.
        postDelayed(clear, 1000);
    }

    private void clearPattern() {
        // Cancelling first stops a pending clear left over from error() from wiping a pattern the
        // user has just started.
        removeCallbacks(clear);
        showingError = false;
        for (View node : linked) {
            node.clearAnimation();
            node.setBackground(copy(nodeSrc));
        }
        linked.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to equal the width, so the grid is always square whatever height
        // the layout asks for.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
        int node = MeasureSpec.makeMeasureSpec((int) nodeSide(size), MeasureSpec.EXACTLY);
        for (int i = 0; i < 9; i++) {
            getChildAt(i).measure(node, node);
        }
    }

    private float nodeSide(int size) {
        // With no fixed node size, three nodes and two spacings fill the inner width. For example,
        // size 300, padding 15 and spacing 30 give (300 - 30 - 60) / 3 = 70.
        return nodeSize > 0 ? nodeSize : ((size - 2 * padding) - 2 * spacing) / 3;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float gap = nodeSize > 0 ? 0 : spacing;
        // Adding one gap to the inner width divides it into three equal cells, each holding a node
        // plus a trailing gap. With the numbers above, cell = (270 + 30) / 3 = 100, giving node
        // centres at x = 50, 150 and 250. The last node spans 215 to 285, ending exactly at the
        // padding.
        float cell = (getWidth() - 2 * padding + gap) / 3;
        float half = nodeSide(getWidth()) / 2;
        for (int i = 0; i < 9; i++) {
            float cx = padding + cell * (i % 3) + (cell - gap) / 2;
            float cy = padding + cell * (i / 3) + (cell - gap) / 2;
            getChildAt(i).layout((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(showingError ? lineErrorColor : lineColor);
        for (int i = 1; i < linked.size(); i++) {
            View a = linked.get(i - 1), b = linked.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        // The rubber-band line to the finger is drawn only while a pattern is in progress, not
        // while an error is being shown.
        if (!linked.isEmpty() && !showingError) {
            View last = linked.get(linked.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }

    private static float centerX(View v) {
        return (v.getLeft() + v.getRight()) / 2f;
    }

    private static float centerY(View v) {
        return (v.getTop() + v.getBottom()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is deliberately no break here. A down event clears the old pattern and
                // then falls into the move handling, so the first node under the finger is linked
                // immediately.
                clearPattern();
            case MotionEvent.ACTION_MOVE:
                View node = nodeAt(touchX, touchY);
                if (node != null && !linked.contains(node)) {
                    // When autoLink is on, jumping over a node links that node first. For example,
                    // dragging from 1 to 3 links 2 and then 3, unless 2 is already linked.
                    if (autoLink && !linked.isEmpty()) {
                        View middle = middle(linked.get(linked.size() - 1), node);
                        if (middle != null && !linked.contains(middle)) {
                            link(middle);
                        }
                    }
                    link(node);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that ends without linking any node does not call the callback.
                if (linked.isEmpty()) {
                    return true;
                }
                StringBuilder password = new StringBuilder();
                for (View v : linked) {
                    password.append(v.getTag());
                }
                if (callBack != null) {
                    callBack.onFinish(this, password.toString());
                }
                // showingError is true here only if the callback called error() during onFinish.
                // In that case the pattern stays visible and the delayed clear removes it.
                if (!showingError) {
                    clearPattern();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private View nodeAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            View v = getChildAt(i);
            // Each node's hit box is widened by nodeAreaExpand on every side. Where boxes overlap,
            // the lowest-numbered node wins.
            if (x >= v.getLeft() - nodeAreaExpand && x <= v.getRight() + nodeAreaExpand
                    && y >= v.getTop() - nodeAreaExpand && y <= v.getBottom() + nodeAreaExpand) {
                return v;
            }
        }
        return null;
    }

    /**
     * The node lying halfway between two nodes on a row, column or diagonal, if any.
     */
    private View middle(View a, View b) {
        int ia = (Integer) a.getTag() - 1, ib = (Integer) b.getTag() - 1;
        // The two row indexes and the two column indexes are summed; when both sums are even,
        // their halves give the midpoint's row and column. For example, tags 1 and 9 give sums 2
        // and 2, which is index 4, tag 5. Tags 1 and 6 give a row sum of 1, so there is no middle
        // node. Adjacent nodes always give an odd sum.
        int row = ia / 3 + ib / 3, col = ia % 3 + ib % 3;
        return row % 2 == 0 && col % 2 == 0 ? getChildAt(row / 2 * 3 + col / 2) : null;
    }

    private void link(View node) {
        linked.add(node);
        node.setBackground(copy(nodeOnSrc));
        if (nodeOnAnim != 0) {
            node.startAnimation(AnimationUtils.loadAnimation(getContext(), nodeOnAnim));
        }
        if (vibrateTime > 0) {
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(vibrateTime);
        }
    }
}
