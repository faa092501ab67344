/*
 * Shows a bottom-anchored, full-width dialog with two wheels filled from the caller's hour and
 * minute lists. Each wheel's selection listener keeps hourStr or minuteStr up to date. On OK, the
 * two values are joined as "hour:minute", passed to the listener, and the dialog closes. Choosing
 * the hour "18" shrinks the minute wheel to the single item "00".
 */
package com.pelvevik.jisu.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeWheelDialog extends Dialog {
    OnTimeSureListener onTimeSureListener;
    TextView tvTitleBar;
    WheelView wvHour;
    WheelView wvMinute;
    TextView tvOk;
    /**
     * hourStr and minuteStr start as the first item of each list, so pressing OK without scrolling
     * gives the first hour and the first minute.
     */
    private String hourStr;
    private String minuteStr;

    public TimeWheelDialog(Context context, List<String> hours, List<String> minutes, OnTimeSureListener listener) {
        super(context);
        setContentView(R.layout.pop_leave_time_wheel);
        // This has to run after setContentView, because findViewById only searches the layout that
        // is already inflated.
        findView();
        this.onTimeSureListener = listener;

        initWheelView(hours, minutes);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        // With both flags off, neither the back key nor an outside touch closes the dialog; only
        // the cancel icon or OK does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void findView() {
        tvTitleBar = findViewById(R.id.tv_title_bar);
        wvHour = findViewById(R.id.wv_hour);
        wvMinute = findViewById(R.id.wv_minute);
        tvOk = findViewById(R.id.tv_ok);
        findViewById(R.id.img_cancel).setOnClickListener(this::onViewClicked);
        tvOk.setOnClickListener(this::onViewClicked);
    }

    private void initWheelView(List<String> hours, List<String> minutes) {
        wvHour.setItems(hours, 0);
        wvMinute.setItems(minutes, 0);
        // An empty hours or minutes list throws IndexOutOfBoundsException here.
        hourStr = hours.get(0);
        minuteStr = minutes.get(0);
        wvHour.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                hourStr = item;
                // When "18" is picked, the minute wheel holds only "00", so the only minute left
                // to pick is "00".
                if (hourStr.equals("18")) {
                    List<String> minutes1 = new ArrayList<>();
                    minutes1.add("00");
                    wvMinute.setItems(minutes1, 0);
                } else {
                    // For any other hour, the full minute list comes back, keeping the minute
                    // wheel's current index, e.g. index 3 stays at index 3.
                    wvMinute.setItems(minutes, wvMinute.getSelectedPosition());
                }
            }
        });
        wvMinute.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                minuteStr = item;
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_ok) {

            // For example, "09" and "30" give "09:30".
            String time = hourStr + ":" + minuteStr;

            // The listener from the constructor is called without a null check, so it must be
            // non-null.
            onTimeSureListener.OnTimeSureListener(time);
            dismiss();
        }
    }

    /**
     * 弹窗监听，确定
     */
    public interface OnTimeSureListener {
        void OnTimeSureListener(String time);
    }
}
