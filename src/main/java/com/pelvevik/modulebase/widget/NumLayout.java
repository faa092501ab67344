/*
 * Shows a count that button clicks keep at 0 or above. Both buttons go through change, which drops
 * negative values, stores the value through setNum and then notifies the listener. setNum on its
 * own only updates the field and the text view.
 */
package com.pelvevik.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvevik.modulebase.R;

/**
 * A count with minus and plus buttons; it never goes below 0.
 */
public class NumLayout extends FrameLayout {

    private final TextView etNum;
    private int num;
    private OnNumChangeListener onNumChangeListener;

    public NumLayout(Context context) {
        this(context, null);
    }

    public NumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_num_layout, this);
        etNum = findViewById(R.id.et_num);
        // Both lambdas read num when clicked. A decrement at 0 asks for -1, which change drops, so
        // the count stays at 0 and the listener is not called.
        findViewById(R.id.np__decrement).setOnClickListener(v -> change(num - 1));
        findViewById(R.id.np__increment).setOnClickListener(v -> change(num + 1));
        // Fills the text view so it shows 0 before any click.
        setNum(0);
    }

    private void change(int value) {
        if (value < 0) {
            return;
        }
        // Storing the value before notifying lets a listener that calls getNum see the new value.
        setNum(value);
        if (onNumChangeListener != null) {
            onNumChangeListener.onNumChangeListener(num);
        }
    }

    public int getNum() {
        return num;
    }

    /**
     * Does not call the listener; only clicks reach it, through change.
     */
    public void setNum(int num) {
        this.num = num;
        etNum.setText(String.valueOf(num));
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    public interface OnNumChangeListener {
        void onNumChangeListener(int num);
    }
}
