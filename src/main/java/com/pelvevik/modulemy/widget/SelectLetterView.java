/*
 * Draws a vertical index of the initials present in a list and links it both ways with a ListView.
 * Touching a slot highlights it and scrolls the ListView to the first item with that initial;
 * scrolling the ListView highlights the initial of its first visible item. noPosition, the
 * highlighted index into letterList, is shared by drawing, touch and scroll handling. setList and
 * setPuListView must both be called before any touch arrives, since touch handling reads list and
 * puListView.
 */
package com.pelvevik.modulemy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.mvp.BasePYSortBean;
import com.pelvevik.modulebase.utils.JListKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择首字母的自定义view
 */
public class SelectLetterView<T extends BasePYSortBean> extends View {

    /**
     * One Paint is reused, and its settings are applied again for each letter in onDraw.
     */
    private Paint paint = new Paint();
    /**
     * Starts at 0, so the first shown letter is highlighted until a touch or scroll moves it.
     */
    private int noPosition = 0;
    /**
     * Starts at 1 so a touch before the first draw does not divide by zero. onDraw sets the real
     * value.
     */
    private int itemh = 1;
    private boolean flag = false;
    public List<T> list;
    private ListView puListView;

    /**
     * 字母有哪些，自己自定义
     */
    private String[] letter = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
    };

    /**
     * 字母全量list
     */
    private List<String> allLetterList = new ArrayList<>();

    /**
     * 这是我们要展示的字母list
     */
    private List<String> letterList = new ArrayList<>();

    /**
     * Resolved to pixels once, when the view is constructed.
     */
    int letterSize = (int) getResources().getDimension(R.dimen.myinfo_letter_size);

    public SelectLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLetter();
    }

    /**
     * 初始化字符
     */
    private void initLetter() {
        // allLetterList is what setLetterList checks initials against.
        for (String item : letter) {
            allLetterList.add(item);
        }
    }

    /**
     * 给当前控件传listView
     */
    public void setPuListView(ListView puListView) {
        this.puListView = puListView;
        // Replaces any scroll listener already set on the ListView.
        puListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (JListKit.isEmpty(list)) return;
                // firstVisibleItem is used as an index into list, so list must hold the same items
                // in the same order as the ListView's adapter.
                setNoStr(list.get(firstVisibleItem).getInitial());
            }
        });

    }

    /**
     * 由于外界要传list，所以这里也要获取
     */
    public void setList(List<T> list) {
        this.list = list;
        setLetterList();
    }

    /**
     * 设置要展示的字母
     */
    public void setLetterList() {
        // Cleared so that repeated setList calls do not pile up letters.
        letterList.clear();
        for (T bean : list) {
            // Only # and A to Z are kept, in order of first appearance, so letters come out
            // alphabetical only if list is sorted. letterList is rebuilt from the current list.
            if (allLetterList.contains(bean.getInitial()) && !letterList.contains(bean.getInitial())) {
                letterList.add(bean.getInitial());
            }
        }
        invalidate();
    }


    /**
     * noPosition moves only on an exact match. An initial not in letterList leaves the highlight
     * where it was.
     */
    public void setNoStr(String noStr) {
        for (int i = 0; i < letterList.size(); i++) {
            if (noStr.equals(letterList.get(i))) {
                noPosition = i;
                invalidate();
                return;
            }
        }
    }

    /**
     * 绘制字母
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Slots are sized for all 27 letters, not only the ones shown, so a short letterList
        // leaves empty space at the bottom. For example, a height of 540 gives itemh 20.
        itemh = getMeasuredHeight() / letter.length;
        int width = getMeasuredWidth();
        for (int i = 0; i < letterList.size(); i++) {
            paint.setColor(getResources().getColor(com.pelvevik.modulebase.R.color.color_999999));
            paint.setTextSize(letterSize);
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setDither(true);

            // 选中的状态的画笔颜色
            if (i == noPosition) {
                paint.setColor(getResources().getColor(com.pelvevik.modulebase.R.color.color_252525));
            }
            // (itemh*(i+1)+itemh*i)/2 is the middle of slot i, and 10 px is added as a baseline
            // offset. With itemh 20 and i=2: (60+40)/2+10=60.
            canvas.drawText(letterList.get(i), width / 2, (itemh * (i + 1) + itemh * i) / 2 + 10, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps touch y to a slot, then clamps it to letterList. For example, y=65 with itemh 20
        // gives slot 3. If letterList is empty, the clamp yields -1.
        int y = (int) (event.getY() / itemh);
        noPosition = y;
        if (noPosition < 0) {
            noPosition = 0;
        } else if (noPosition >= letterList.size()) {
            noPosition = letterList.size() - 1;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            flag = true;
        }
        setListviewSelect(noPosition);
        invalidate();

        // Consuming every event keeps move events coming, so dragging along the bar keeps updating
        // the selection.
        return true;
    }

    /**
     * 设置listview显示
     */
    private void setListviewSelect(int i) {
        // 没有可展示的字母时不做选择
        if (i < 0) return;
        // A linear scan finds the first item whose initial matches the chosen letter, and the
        // ListView scrolls to it.
        for (int j = 0; j < list.size(); j++) {
            if (letterList.get(i).equals(list.get(j).getInitial())) {
                puListView.setSelection(j);
                return;
            }
        }
    }

}
