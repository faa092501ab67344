/*
 * Lets the user pick the leave time on an hour-and-minute wheel and saves it through
 * UserConfigSpUtil. onCreate shows the stored value, then fills the wheel lists; each tap on the
 * label builds a new TimeWheelDialog whose confirm callback updates the label and saves the value.
 */
package com.pelvevik.jisu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.UserConfigSpUtil;
import com.pelvevik.jisu.ui.popDialog.TimeWheelDialog;
import com.pelvevik.modulebase.ui.BaseCommActivity;

import java.util.ArrayList;
import java.util.List;

public class SetLeaveTimeActivity extends BaseCommActivity {

    TextView tvLeaveTime;
    List<String> hours;
    List<String> minutes;
    TimeWheelDialog timeWheelDialog;

    private void findView() {

        tvLeaveTime = findViewById(R.id.tv_leave_time);
        tvLeaveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("配置离店时间");
        tvLeaveTime.setText(UserConfigSpUtil.getLeaveTimeHm(mContext));
        initTimeStr();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_set_leave_time);
    }

    private void initTimeStr() {
        hours = new ArrayList<>();
        minutes = new ArrayList<>();
        // The upper bound is exclusive, so hours run from 12 to 18: seven entries, written without
        // padding.
        for (int i = 12; i < 19; i++) {
            hours.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            // Minutes are zero-padded to two digits, 5 becoming "05", giving sixty entries from
            // "00" to "59".
            String num = String.format("%02d", i);
            minutes.add(num);
        }
    }

    private void showTimeDialog() {
        timeWheelDialog = new TimeWheelDialog(mContext, hours, minutes, new TimeWheelDialog.OnTimeSureListener() {
            @Override
            public void OnTimeSureListener(String Hm) {
                // The label and the stored value get the same string, so reopening this screen
                // shows the last confirmed time.
                tvLeaveTime.setText(Hm);
                UserConfigSpUtil.setLeaveTime(mContext, Hm);
            }
        });
        timeWheelDialog.show();
    }
}
