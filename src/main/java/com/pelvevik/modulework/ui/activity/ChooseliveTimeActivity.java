/*
 * Lets the user pick a room's entry and check-out date-times, either through a date-time dialog or
 * by tapping a day count in a grid, and returns the chosen pair to the calling screen. The intent
 * supplies a mode (type), a room id and the starting times, and the starting values are kept so
 * that a day-count tap always counts from the original check-out. Dialog picks go through
 * onDateTimeSureListener, which checks them against the current time and the entry time before
 * storing them. Pressing confirm runs the checks again. In mode 1 the presenter must verify the
 * pair, and it is returned only when verifyTimeSucc reports the slot free; other modes return it
 * at once through result().
 */
package com.pelvevik.modulework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.UserConfigSpUtil;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.ui.adapter.RadioStringAdapter;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.widget.DateAndTimeDialog;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulework.di.component.DaggerChooseTimeComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.ChooseTimeModule;
import com.pelvevik.modulework.mvp.model.VerifyCheckInTimeBean;
import com.pelvevik.modulework.mvp.presenter.ChooseTimePresenter;
import com.pelvevik.modulework.mvp.view.IChooseTimeMvpView;

import java.util.ArrayList;
import java.util.List;

public class ChooseliveTimeActivity extends BaseCommActivity<ChooseTimePresenter> implements IChooseTimeMvpView, DateAndTimeDialog.OnDateTimeSureListener, RadioStringAdapter.OnTagClickedListener {


    TextView tvEnterTime;
    TextView tvEnterYear;
    TextView tvCheckoutTime;
    TextView tvCheckoutYear;
    TextView tvDayTitle;
    Button btnSure;
    LinearLayout llEnterTime;
    LinearLayout llCheckoutTime;
    GridViewInScrollView gvDays;

    /**
     * Current entry and check-out values. Both are passed to DateUtils, and their first four
     * characters are read as the year, so they must be non-null strings at least four characters
     * long.
     */
    String enterTime;
    String checkOutTime;

    /**
     * Intent values captured once in init and never reassigned, so onTagClickedListener can always
     * rebuild both times from the starting point.
     */
    String oldEnterTime;
    String oldcheckOutTime;

    String roomId;
    DateAndTimeDialog dateAndTimeDialog;

    //datetype:1入住 2离店
    int dateType;

    /**
     * Labels for the day-count grid, loaded from the work_days array; a label's position plus one
     * is the number of days added when it is tapped.
     */
    List<String> dayList = new ArrayList<>();

    RadioStringAdapter daysAdapter;
    //type:1入离时间 2延住 3入离时间（选择延住天数）
    int type;

    /**
     * Binds the views and routes the two time rows and the confirm button to onViewClicked; it
     * must run before init, which reads these fields.
     */
    private void findView() {
        tvEnterTime = findViewById(R.id.tv_enter_time);
        tvEnterYear = findViewById(R.id.tv_enter_year);
        tvCheckoutTime = findViewById(R.id.tv_checkout_time);
        tvCheckoutYear = findViewById(R.id.tv_checkout_year);
        tvDayTitle = findViewById(R.id.tv_day_title);
        btnSure = findViewById(R.id.btn_sure);
        llEnterTime = findViewById(R.id.ll_enter_time);
        llCheckoutTime = findViewById(R.id.ll_checkout_time);
        gvDays = findViewById(R.id.gv_days);
        findViewById(R.id.ll_enter_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_checkout_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_sure).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_choose_live_time_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        init();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_enter_time) {
            dateType = 1;
            // The dialog opens on the currently stored value, and dateType tells
            // onDateTimeSureListener which field the returned pick updates.
            dateAndTimeDialog.showDialog(enterTime);
        } else if (view.getId() == R.id.ll_checkout_time) {
            dateType = 2;
            dateAndTimeDialog.showDialog(checkOutTime);
        } else if (view.getId() == R.id.btn_sure) {
            sure();
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from the work module's API component plus a module holding
        // this view, and injects the presenter that sure() calls.
        DaggerChooseTimeComponent
                .builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .chooseTimeModule(new ChooseTimeModule(this))
                .build()
                .inject(this);
    }

    private void init() {
        // A missing type extra defaults to 2, the extended-stay mode.
        type = getIntent().getIntExtra("type", 2);
        roomId = getIntent().getStringExtra("roomId");
        enterTime = getIntent().getStringExtra("enterTime");
        checkOutTime = getIntent().getStringExtra("checkOutTime");

        oldEnterTime = enterTime;
        oldcheckOutTime = checkOutTime;

        dayList = StringUtils.getStringListFromValueXml(mContext, R.array.work_days);

        daysAdapter = new RadioStringAdapter(mContext, dayList, this);
        gvDays.setAdapter(daysAdapter);
        // -1 leaves no day count selected at start.
        daysAdapter.setSelectedPosition(-1);

        // The button starts disabled. Mode 1 enables it immediately, while modes 2 and 3 wait for
        // a day-count tap or a valid check-out pick.
        updateSureBtn(false);
        if (type == 1) {
            setTitle("入离时间");
            tvDayTitle.setText("选择入住天数");
            updateSureBtn(true);

        } else if (type == 2) {
            setTitle("延住");
            tvDayTitle.setText("选择延住天数");
            // findView already set a click listener, which makes the row clickable, so this call
            // must come after it to lock the entry time in extended-stay mode.
            llEnterTime.setClickable(false);

        }else if (type == 3) {
            setTitle("入离时间");
            tvDayTitle.setText("选择延住天数");


        }

        // The activity is both the context and the listener that receives each confirmed pick.
        dateAndTimeDialog =
                new DateAndTimeDialog(this,
                        this);

        setEnterTime();

        setCheckOutTime();

    }

    private void setEnterTime() {
        tvEnterTime.setText(DateUtils.getMdhmTimeStr(enterTime));
        // The year label is the first four characters of the stored string followed by "年".
        tvEnterYear.setText(enterTime.substring(0, 4) + "年");

    }

    private void setCheckOutTime() {
        tvCheckoutTime.setText(DateUtils.getMdhmTimeStr(checkOutTime));
        tvCheckoutYear.setText(checkOutTime.substring(0, 4) + "年");
    }

    /**
     * 设置确认按钮
     *
     * @param isenable
     */
    private void updateSureBtn(boolean isenable) {
        // The enabled and disabled states differ in both text colour and background drawable, and
        // the enabled look uses resources from other modules.
        if (isenable) {
            btnSure.setEnabled(true);
            btnSure.setTextColor(getResources().getColor(com.pelvevik.modulebase.R.color.yellow));
            btnSure.setBackground(getResources().getDrawable(com.pelvevik.modulelogin.R.drawable.btn_black_shape_6));

        } else {
            btnSure.setEnabled(false);
            btnSure.setTextColor(getResources().getColor(R.color.color_gray_f6f6f7));
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_black40_bottom_shape_6));
        }
    }

    @Override
    public void onDateTimeSureListener(String currentDateTime) {

        // A manual pick overrides any day count, so the grid selection is cleared even when the
        // pick is then rejected.
        daysAdapter.setSelectedPosition(-1);

        // Both branches apply the same checks. Only modes other than 1 enable the confirm button
        // after a valid check-out pick, because mode 1 already enabled it in init.
        if (type == 1) {
            if (dateType == 1) {
                // A choiceTime result below 1 rejects the pick, shows a toast and keeps the
                // previous value.
                if (DateUtils.choiceTime(DateUtils.getNowTime(),currentDateTime) < 1) {
                    showToast("入住时间不能早于当前时间");
                    return;
                }
                enterTime = currentDateTime;
                setEnterTime();
            } else if (dateType == 2) {
                // Check-out is compared against the stored entry time first, then against the
                // current time.
                if (DateUtils.choiceTime(enterTime, currentDateTime) < 1) {
                    showToast("离店时间不能晚于入住时间");
                    return;
                }
                if (DateUtils.choiceTime(DateUtils.getNowTime(), currentDateTime) < 1) {
                    showToast("离店时间不能早于当前时间");
                    return;
                }
                checkOutTime = currentDateTime;
                setCheckOutTime();
            }

        }else {
            if (dateType == 1) {
                if (DateUtils.choiceTime(DateUtils.getNowTime(),currentDateTime) < 1) {
                    showToast("入住时间不能早于当前时间");
                    return;
                }
                enterTime = currentDateTime;
                setEnterTime();
            } else if (dateType == 2) {
                if (DateUtils.choiceTime(enterTime, currentDateTime) < 1) {
                    showToast("离店时间不能晚于入住时间");
                    return;
                }
                if (DateUtils.choiceTime(DateUtils.getNowTime(), currentDateTime) < 1) {
                    showToast("离店时间不能早于当前时间");
                    return;
                }
                if (DateUtils.choiceTime(DateUtils.getNowTime(),currentDateTime) < 1) {
                    showToast("离店时间不能早于当前时间");
                    return;
                }
                checkOutTime = currentDateTime;
                setCheckOutTime();
                updateSureBtn(true);
            }
        }

    }

    private void sure() {
        // The dialog checks are repeated here because a day-count tap sets check-out without
        // running them.
        if (DateUtils.choiceTime(enterTime, checkOutTime) < 1) {
            showToast("离店时间不能晚于入住时间");
            return;
        }
        if (DateUtils.choiceTime(DateUtils.getNowTime(), checkOutTime) < 1) {
            showToast("离店时间不能早于当前时间");
            return;
        }

        // Mode 1 hands the times to the presenter and waits for verifyTimeSucc; the other modes
        // return them straight away.
        if (type == 1) {
            mPresenter.verifyCheckInTime(enterTime, checkOutTime);
            return;
        }
        result();
    }


    private void result() {
        // The caller receives these three extras with RESULT_OK, and type is sent back alongside
        // the two times.
        Intent intent = new Intent();
        intent.putExtra("enterTime", enterTime);
        intent.putExtra("checkOutTime", checkOutTime);
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();

    }


    @Override
    public void onTagClickedListener(int index) {
        // Example: tapping index 2 resets entry to its original value and sets check-out to
        // DateUtils.getLeaveDate(original check-out, 3, configured leave time), so repeated taps
        // never add up.
        updateSureBtn(true);
        enterTime = oldEnterTime;
        checkOutTime = DateUtils.getLeaveDate(oldcheckOutTime, index + 1, UserConfigSpUtil.getLeaveTime(mContext));
        setCheckOutTime();
        setEnterTime();
    }

    @Override
    public String getRoomId() {
        // Exposes the room id read from the intent through the view interface.
        return roomId;
    }

    @Override
    public void verifyTimeSucc(VerifyCheckInTimeBean verifyCheckInTimeBean) {
        // When the slot is free the pair is returned; otherwise a toast is shown and the screen
        // stays open for another pick.
        if (verifyCheckInTimeBean.isCanUse()) {
            result();
        } else {
            showToast("该时间段已被占用");
        }
    }

    @Override
    public void verifyTimeFail() {

    }
}
