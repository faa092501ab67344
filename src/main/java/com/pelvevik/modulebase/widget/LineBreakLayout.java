/*
 * Keeps the caller's SubjectListBean list, builds one TextView per bean in refresh, and rebuilds
 * all views after every change to the list or its checked flags. Taps change the beans themselves,
 * removing them or flipping their checked state, so the caller's list reflects them. onMeasure and
 * onLayout walk the children with the same wrapping rule, so the measured height matches the rows
 * laid out.
 */
package com.pelvevik.modulebase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.mvp.model.bean.SubjectListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap. A tap on a label removes it when the labels are deletable;
 * otherwise it checks it (radio: only one checked at a time) or unchecks it.
 */
public class LineBreakLayout extends ViewGroup {

    /**
     * One gap size used between labels, between rows, and as the label padding unit.
     */
    private final int space;
    /**
     * Starts empty so the getters and refresh work before setLables is called.
     */
    private List<SubjectListBean> lables = new ArrayList<>();
    private boolean isRadio;
    private boolean canDelete;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = getResources().getDimensionPixelSize(R.dimen.margin_s);
    }

    public void setLables(List<SubjectListBean> lables, boolean isRadio, boolean canDelete) {
        // The list is kept, not copied: removals by tap change the caller's list, and getLables
        // returns the same one.
        this.lables = lables == null ? new ArrayList<>() : lables;
        this.isRadio = isRadio;
        this.canDelete = canDelete;
        refresh();
    }

    public List<SubjectListBean> getLables() {
        return lables;
    }

    /** Index of the first checked label, -1 when none. */
    public int getSelectPosition() {
        // With several checked labels, e.g. from the list passed in, only the first index is
        // returned.
        for (int i = 0; i < lables.size(); i++) {
            if (lables.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /** Names of the checked labels, joined with ",". */
    public String getSelectLables() {
        List<String> names = new ArrayList<>();
        for (SubjectListBean bean : lables) {
            if (bean.isChecked()) {
                names.add(bean.getSubjectName());
            }
        }
        // Gives an empty string when no label is checked.
        return TextUtils.join(",", names);
    }

    public void clearCheckAll() {
        for (SubjectListBean bean : lables) {
            bean.setChecked(false);
        }
        // Views are rebuilt so colours and backgrounds match the cleared flags.
        refresh();
    }

    private void refresh() {
        // Every refresh discards the old views and their click listeners, so each listener only
        // sees the current list.
        removeAllViews();
        for (int i = 0; i < lables.size(); i++) {
            final SubjectListBean bean = lables.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(bean.getSubjectName());
            // e.g. with a space of 8 px a label gets 16 px left and right and 8 px top and bottom.
            tv.setPadding(space * 2, space, space * 2, space);
            tv.setTextColor(ContextCompat.getColor(getContext(), bean.isChecked() ? R.color.common_white : R.color.common_black));
            tv.setBackgroundResource(bean.isChecked() ? R.drawable.bg_blue_4 : R.drawable.bg_writh_gray_shape_4);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canDelete) {
                        // Removes the bean from the shared list; the refresh below drops its view.
                        lables.remove(bean);
                    } else {
                        // The new state is read before the radio loop clears every flag, this
                        // bean's included; in radio mode a tap on the checked label therefore
                        // leaves none checked.
                        boolean check = !bean.isChecked();
                        if (isRadio) {
                            for (SubjectListBean other : lables) {
                                other.setChecked(false);
                            }
                        }
                        bean.setChecked(check);
                    }
                    refresh();
                }
            });
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available row width; padding is excluded here and added back in the height and in
        // onLayout.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A label wraps only when its row already has one, so a label wider than the row gets
            // a row to itself instead of leaving an empty row. E.g. width 300, space 10, labels
            // 120 wide: x is 0, then 130, the second fits at 250, and the third at 260 + 120 = 380
            // wraps.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            // x includes the gap after each label.
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
        // y is the top of the last row, so that row's height is added once more.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the spec size; resolveSize caps the height under AT_MOST and uses the
        // given size under EXACTLY.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Must match the test in onMeasure, or labels would land on rows the measured height
            // doesn't cover.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            // Positions are relative to this layout and shifted by its padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
