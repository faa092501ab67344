/*
 * A three-tab selector where each tab has a title, an order count and an underline. curSel records
 * the chosen tab. updateCurSel colors the chosen tab yellow with its underline shown, and grays
 * the other two with their underlines hidden. Tapping a tab that is not already selected updates
 * the display and then notifies the listener, while tapping the current tab does nothing.
 * selectItem sets the tab from code without notifying. curSel stays null until selectItem or a
 * tap, so no tab is highlighted and getState returns null until then.
 */
package com.pelvevik.modulework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.utils.ColorUtils;

public class OrderListSelViewLayout extends LinearLayout {

    Context context;

    private RelativeLayout layItemOne;
    private RelativeLayout layItemTwo;
    private RelativeLayout layItemThree;

    private TextView txtTitleOne;
    private TextView txtTitleTwo;
    private TextView txtTitleThree;

    private TextView txtOne;
    private TextView txtTwo;
    private TextView txtThree;

    private TextView lineOne;
    private TextView lineTwo;
    private TextView lineThree;

    private OnOptionClickListener clickListener;
    /**
     * Starts as null; only selectItem or a tab tap sets it.
     */
    private ClickEnum curSel;

    private int colorGary; //灰色
    private int colorYellow; //黄色

    public enum ClickEnum {
        CLICK_ENUM_ONE,
        CLICK_ENUM_TWO,
        CLICK_ENUM_THREE
    }

    public interface OnOptionClickListener {
        void OnClickListener(ClickEnum option);
    }

    public void setClickListener(OnOptionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ClickEnum getState() {
        return curSel;
    }

    /**
     * Each count gets the "单" suffix, so 5 is shown as "5单".
     */
    public void updateItemCount(int countOne, int countTwo, int countThree) {
        txtOne.setText(countOne + "单");
        txtTwo.setText(countTwo + "单");
        txtThree.setText(countThree + "单");
    }

    public void updateOneItemCount(int countOne) {
        txtOne.setText(countOne + "单");
    }

    public void updateTwoItemCount(int countTwo) {
        txtTwo.setText(countTwo + "单");
    }

    public void updateThreeItemCount(int countThree) {
        txtThree.setText(countThree + "单");
    }

    /**
     * Unlike a tap, this neither notifies the listener nor skips the current tab; passing null
     * leaves the display unchanged.
     */
    public void selectItem(ClickEnum selectEnum) {
        curSel = selectEnum;
        updateCurSel(curSel);
    }

    public OrderListSelViewLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds the views, so the others leave every
     * view field null.
     */
    public OrderListSelViewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_orderlist_selview, this);
        layItemOne = findViewById(R.id.lay_item_one);
        layItemTwo = findViewById(R.id.lay_item_two);
        layItemThree = findViewById(R.id.lay_item_three);

        txtTitleOne = findViewById(R.id.txt_title_one);
        txtTitleTwo = findViewById(R.id.txt_title_two);
        txtTitleThree = findViewById(R.id.txt_title_three);

        txtOne = findViewById(R.id.txt_item_one);
        txtTwo = findViewById(R.id.txt_item_two);
        txtThree = findViewById(R.id.txt_item_three);

        lineOne = findViewById(R.id.txt_line_one);
        lineTwo = findViewById(R.id.txt_line_two);
        lineThree = findViewById(R.id.txt_line_three);

        // The gray color comes from the modulebase resources and the yellow one from the app's own
        // resources.
        colorGary = ColorUtils.getColorFromValueXml(context, com.pelvevik.modulebase.R.color.color_gary_939194);
        colorYellow = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);

        layItemOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the selected tab returns early, so the listener is not told about an
                // unchanged choice.
                if (curSel == ClickEnum.CLICK_ENUM_ONE) return;
                curSel = ClickEnum.CLICK_ENUM_ONE;
                updateCurSel(curSel);
                // The listener is called after the display is updated, and it must already be set
                // because the call has no null check.
                clickListener.OnClickListener(curSel);
            }
        });

        layItemTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curSel == ClickEnum.CLICK_ENUM_TWO) return;
                curSel = ClickEnum.CLICK_ENUM_TWO;
                updateCurSel(curSel);
                clickListener.OnClickListener(curSel);
            }
        });

        layItemThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curSel == ClickEnum.CLICK_ENUM_THREE) return;
                curSel = ClickEnum.CLICK_ENUM_THREE;
                updateCurSel(curSel);
                clickListener.OnClickListener(curSel);
            }
        });
    }

    /**
     * Every branch sets all six texts and all three underlines, so no highlight from an earlier
     * tab remains; null matches no branch.
     */
    private void updateCurSel(ClickEnum cur) {
        if (cur == ClickEnum.CLICK_ENUM_ONE) {
            txtTitleOne.setTextColor(colorYellow);
            txtOne.setTextColor(colorYellow);

            txtTitleTwo.setTextColor(colorGary);
            txtTwo.setTextColor(colorGary);

            txtTitleThree.setTextColor(colorGary);
            txtThree.setTextColor(colorGary);

            lineOne.setVisibility(VISIBLE);
            lineTwo.setVisibility(GONE);
            lineThree.setVisibility(GONE);
        } else if (cur == ClickEnum.CLICK_ENUM_TWO) {
            txtTitleOne.setTextColor(colorGary);
            txtOne.setTextColor(colorGary);

            txtTitleTwo.setTextColor(colorYellow);
            txtTwo.setTextColor(colorYellow);

            txtTitleThree.setTextColor(colorGary);
            txtThree.setTextColor(colorGary);

            lineOne.setVisibility(GONE);
            lineTwo.setVisibility(VISIBLE);
            lineThree.setVisibility(GONE);
        } else if (cur == ClickEnum.CLICK_ENUM_THREE) {
            txtTitleOne.setTextColor(colorGary);
            txtOne.setTextColor(colorGary);

            txtTitleTwo.setTextColor(colorGary);
            txtTwo.setTextColor(colorGary);

            txtTitleThree.setTextColor(colorYellow);
            txtThree.setTextColor(colorYellow);

            lineOne.setVisibility(GONE);
            lineTwo.setVisibility(GONE);
            lineThree.setVisibility(VISIBLE);
        }
    }

    /**
     * Like the one-argument constructor, this binds no views.
     */
    public OrderListSelViewLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
