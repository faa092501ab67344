/*
 * Shows date and time pickers set from a start string, or from the current time when the string is
 * empty. Picker listeners update chooseDate and chooseTime as the user changes values, and the
 * confirm button passes them, joined by a space, to the listener and then dismisses. The dialog is
 * built on the first showDialog and reused; each show sets the pickers and both strings again.
 */
package com.pelvevik.modulebase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.utils.DateUtils;

import java.util.Calendar;

public class DateAndTimeDialog implements View.OnClickListener {


    DatePicker datePicker;
    TimePicker timePicker;
    TextView   tvTitle;
    Button     btnSure;
    Dialog     mDialogBuilder;
    String     startTime;

    /**
     * The date and time parts reported on confirm; both start from the start string and are then
     * overwritten by the picker listeners.
     */
    String                  chooseDate;
    String                  chooseTime;
    OnDateTimeSureListener  listener;
    public interface OnDateTimeSureListener{
        void onDateTimeSureListener(String selectDateTime);
    }
    private Activity activity;

    public DateAndTimeDialog(Activity activity,OnDateTimeSureListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showDialog(String startTime) {
        this.startTime = startTime;
        // Reuses the built dialog; the views are built only on the first call, initDate runs every call.
        if (mDialogBuilder != null) {
            initDate();
            mDialogBuilder.show();
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_date_time_layout, null, false);
        datePicker = view.findViewById(R.id.dp_datetimepicker_date);
        timePicker = view.findViewById(R.id.tp_datetimepicker_time);
        tvTitle = view.findViewById(R.id.tv_title);
        btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        initDate();
        mDialogBuilder = new Dialog(activity);
        mDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBuilder.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogBuilder.show();

    }

    /**
     * DateUtils parses the start string both for the text parts and for the Calendar that
     * positions the pickers, so both parsers must accept its format.
     */
    void initDate() {
       if (TextUtils.isEmpty(startTime)){
           startTime= DateUtils.getNowTime();
       }
        chooseDate = DateUtils.getYMDTimeStr(startTime);
        Calendar calendar = Calendar.getInstance();//获取日历对象
        calendar.setTime(DateUtils.formationDateTime(startTime));//设置当前日期

        //日期选择
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                        // monthOfYear counts from zero, so March arrives as 2 and is stored as
                        // month 3.
                        chooseDate = DateUtils.getDateStrByYMD(year, monthOfYear + 1, dayOfMonth);
                    }
                });

        //时间选择
        timePicker.setIs24HourView(true);   //设置24小时制
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        // This is assigned after setHour and setMinute. Even if a listener from an earlier show
        // fires during those calls, the value from the string wins and keeps the start seconds
        // until the user changes the time.
        chooseTime = DateUtils.getHMSTimeStr(startTime);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Seconds become 00 once the user changes the time; hour 9 and minute 5 give
                // 09:05:00.
                chooseTime = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":00";
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            // Only the confirm button calls the listener; a back press closes the dialog without
            // reporting anything.
            listener.onDateTimeSureListener(chooseDate+" "+chooseTime);
            mDialogBuilder.dismiss();
        }
    }
}
