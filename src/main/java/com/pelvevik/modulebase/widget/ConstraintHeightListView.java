/*
 * A ListView whose height is capped by a maxHeight attribute, with 100 raw pixels as the cap when
 * the attribute is absent.
 */
package com.pelvevik.modulebase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.pelvevik.modulebase.R;

public class ConstraintHeightListView extends ListView {
    private float mMaxHeight = 100;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性值定义的集合
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, defStyleAttr);

        // 遍历到该View的属性个数
        int n = a.getIndexCount();

        // 属性枚举值
        int attr;
        // Only the attributes actually set are visited, so getDimension's -1 fallback is never
        // reached; getDimension returns pixels with screen density applied.
        for (int i = 0; i < n; i++) {
            attr = a.getIndex(i);
            if (attr == R.styleable.ConstraintHeightListView_maxHeight) {
                mMaxHeight = a.getDimension(attr, -1);
            }
        }

        // 回收 TypedArray
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不超过 mMaxHeight
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // The cap applies only when it fits the size offered. With 800 offered and maxHeight 300,
        // the spec becomes AT_MOST 300; with 200 offered, the original spec is kept. An offered
        // size of 0 also skips the cap.
        if (mMaxHeight <= specSize && mMaxHeight > -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(),
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
