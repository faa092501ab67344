/*
 * A filter bar with a summary heading and eight buttons, one of which is always the current
 * filter. Clicks on any button go through onViewClicked to btnClickAction, which recolours the old
 * and new buttons, records the new current button and reports the matching EquipmentState constant
 * to the registered listener. The clear-condition button starts as current and is never
 * recoloured. setEquipmentClassCount only rewrites labels and does not change the selection. A
 * listener must be set through setOnClickLisenter before the first click that changes the
 * selection, because btnClickAction calls it without a null check.
 */
package com.pelvevik.moduleequ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;

public class DeviceScreenLayout extends LinearLayout{

    TextView txtDeviceContent;
    Button btnClearCondition;
    Button btnScreenAbnormal;
    Button btnScreenWarning;
    Button btnScreenNormal;
    Button btnScreenLowbattery;
    Button btnScreenHighbattery;
    Button btnScreenNowarranty;
    Button btnScreenWarranty;

    Context context;

    /**
     * The button whose filter is active; it is compared by reference in btnClickAction to detect
     * repeat clicks and to skip recolouring the clear button.
     */
    private Button currentButton;

    public DeviceScreenLayout(Context context) {
        super(context);
    }

    public DeviceScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_mydevice_screen, this);
        findView();

        // Starting on the clear button means no filter button is highlighted at first, and a click
        // on clear before any other click is ignored.
        currentButton = btnClearCondition;
    }

    public DeviceScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after the layout is inflated; it binds each field to its view and routes all eight
     * buttons to the single onViewClicked handler.
     */
    private void findView(){
        txtDeviceContent = findViewById(R.id.txt_device_content);
        btnClearCondition = findViewById(R.id.btn_clear_condition);
        btnScreenAbnormal = findViewById(R.id.btn_screen_abnormal);
        btnScreenWarning = findViewById(R.id.btn_screen_warning);
        btnScreenNormal = findViewById(R.id.btn_screen_normal);
        btnScreenLowbattery = findViewById(R.id.btn_screen_lowbattery);
        btnScreenHighbattery = findViewById(R.id.btn_screen_highbattery);
        btnScreenNowarranty = findViewById(R.id.btn_screen_nowarranty);
        btnScreenWarranty = findViewById(R.id.btn_screen_warranty);

        btnClearCondition.setOnClickListener(this::onViewClicked);
        btnScreenAbnormal.setOnClickListener(this::onViewClicked);
        btnScreenWarning.setOnClickListener(this::onViewClicked);
        btnScreenNormal.setOnClickListener(this::onViewClicked);
        btnScreenLowbattery.setOnClickListener(this::onViewClicked);
        btnScreenHighbattery.setOnClickListener(this::onViewClicked);
        btnScreenNowarranty.setOnClickListener(this::onViewClicked);
        btnScreenWarranty.setOnClickListener(this::onViewClicked);
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter){
        mOnClickLisenter = onClickLisenter;
    }

    /**
     * 设置设备状态总览数量
     */
    public void setEquipmentClassCount(int countContent, int countAbnormal, int countWarning,
                                       int countNormal, int countLowbattery, int countHighbattery,
                                       int countNowarranty, int countWarranty){
        // The heading shows the total and each filter button shows its own count, for example
        // countAbnormal 3 gives the label 异常(3); the clear button's label is left as the layout
        // defines it.
        txtDeviceContent.setText("设备状态总览(" + countContent + ")");
        btnScreenAbnormal.setText("异常(" + countAbnormal + ")");
        btnScreenWarning.setText("预警(" + countWarning + ")");
        btnScreenNormal.setText("正常(" + countNormal + ")");
        btnScreenLowbattery.setText("＜20%(" + countLowbattery + ")");
        btnScreenHighbattery.setText("≥20%(" + countHighbattery + ")");
        btnScreenNowarranty.setText("过保(" + countNowarranty + ")");
        btnScreenWarranty.setText("在保(" + countWarranty + ")");
    }

    /**
     * Maps the clicked view's id to its button and state constant; a view with any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId()==R.id.btn_clear_condition){
            btnClickAction(btnClearCondition, EquipmentState.STATE_CLEAR);
        }else if (view.getId()==R.id.btn_screen_abnormal){
            btnClickAction(btnScreenAbnormal, EquipmentState.STATE_ABNORMAL);
        }else if (view.getId()==R.id.btn_screen_warning){
            btnClickAction(btnScreenWarning, EquipmentState.STATE_WARNING);
        }else if (view.getId()==R.id.btn_screen_normal){
            btnClickAction(btnScreenNormal, EquipmentState.STATE_NORMAL);
        }else if (view.getId()==R.id.btn_screen_lowbattery){
            btnClickAction(btnScreenLowbattery, EquipmentState.STATE_LOWBATTERY);
        }else if (view.getId()==R.id.btn_screen_highbattery){
            btnClickAction(btnScreenHighbattery, EquipmentState.STATE_HIGHBATTERY);
        }else if (view.getId()==R.id.btn_screen_nowarranty){
            btnClickAction(btnScreenNowarranty, EquipmentState.STATE_NOWARRANTY);
        }else if (view.getId()==R.id.btn_screen_warranty){
            btnClickAction(btnScreenWarranty, EquipmentState.STATE_WARRANTY);
        }
    }

    private void btnClickAction(Button button, int state){
        // A click on the already active button does nothing, so the listener is not called again
        // for the same filter.
        if (currentButton==button) return;
        // The clear button keeps its own background: it is not greyed when left and not turned
        // yellow when chosen. For example, with abnormal active, clicking warning greys abnormal,
        // highlights warning and reports 3; clicking clear next greys warning and reports 1.
        if (currentButton!=btnClearCondition) changeState(currentButton, false);
        if (button!=btnClearCondition) changeState(button, true);
        currentButton = button;
        // The listener runs after currentButton is updated, so a listener that reads the layout
        // sees the new selection.
        mOnClickLisenter.onClickLisenter(state);
    }

    /**
     * True applies the yellow highlight drawable and false restores the grey one.
     */
    private void changeState(Button button, boolean isYellow){
        if (isYellow){
            button.setBackground(getResources().getDrawable(R.drawable.bg_yellow_shape_6));
        }else {
            button.setBackground(getResources().getDrawable(R.drawable.btn_bg_gray_shape_6px));
        }
    }

    /**
     * Stays null until setOnClickLisenter is called; btnClickAction dereferences it on every
     * accepted click.
     */
    private OnClickLisenter mOnClickLisenter;
    public interface OnClickLisenter{
        void onClickLisenter(int state);
    }

    /**
     * The values 1 to 8 passed to the listener, one per button, with STATE_CLEAR meaning no
     * filter.
     */
    public interface EquipmentState{
        /** 清除条件 **/
        int STATE_CLEAR = 1;
        /** 异常 **/
        int STATE_ABNORMAL = 2;
        /** 预警 **/
        int STATE_WARNING = 3;
        /** 正常 **/
        int STATE_NORMAL = 4;
        /** ＜20% **/
        int STATE_LOWBATTERY = 5;
        /** ≥20% **/
        int STATE_HIGHBATTERY = 6;
        /** 过保 **/
        int STATE_NOWARRANTY = 7;
        /** 在保 **/
        int STATE_WARRANTY = 8;
    }
}
