/*
 * Collects a building, unit, floor and room number and returns them to the activity that opened
 * this screen. Tapping add runs check, which tests the fields in a fixed order. Only when every
 * test passes does check fill the RecordBuildBean made in init. onAddClicked then puts that bean
 * under "recordBuildBean" with RESULT_OK and finishes. On failure the message is shown as a toast
 * and the screen stays open.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulemy.mvp.model.RecordBuildBean;

/**
 * 添加楼栋房号
 */
public class RecordBuildActivity extends BaseCommActivity {

    EditText etBuildNumber, etUnitNumber, etDoorNumber, etFloorNumber;
    /**
     * Created once in init and refilled by each passing check, so the result carries the last
     * valid input.
     */
    RecordBuildBean recordBuildBean;

    private void findView() {
        etBuildNumber = findViewById(R.id.et_build_number);
        etUnitNumber = findViewById(R.id.et_unit_number);
        etDoorNumber = findViewById(R.id.et_door_number);
        etFloorNumber = findViewById(R.id.et_floor_number);

        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClicked();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findView();
        initToolbar();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_record_build_activity);
    }

    private void init() {
        recordBuildBean = new RecordBuildBean();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("楼栋房号");
    }

    /**
     * Depends on check having filled recordBuildBean as a side effect; an empty returned string is
     * the only success signal.
     */
    public void onAddClicked() {
        String errorStr = check();
        if (!TextUtils.isEmpty(errorStr)) {
            showToast(errorStr);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("recordBuildBean", recordBuildBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the first failing rule's message, or "" after copying every field into
     * recordBuildBean. Floor is tested before room, so an empty room is only reported once the
     * floor is valid.
     */
    private String check() {
        String build = ViewUtil.getStrByET(etBuildNumber);
        String unit = ViewUtil.getStrByET(etUnitNumber);
        String floor = ViewUtil.getStrByET(etFloorNumber);
        String room = ViewUtil.getStrByET(etDoorNumber);
        String errorStr = "";
        int floorInt;

        if (TextUtils.isEmpty(build)) {
            errorStr = "楼栋号不能为空";
            return errorStr;
        }

        if (TextUtils.isEmpty(unit)) {
            errorStr = "单元号不能为空";
            return errorStr;
        }

        if (TextUtils.isEmpty(floor)) {
            errorStr = "楼层号不能为空";
            return errorStr;
        }

        // 楼层必须为正整数
        floorInt = Integer.parseInt(floor);
        // Zero and negatives are rejected, e.g. "0" or "-2" return the floor message.
        if (floorInt <= 0) {
            errorStr = "楼层必须大于0";
            return errorStr;
        }

        if (TextUtils.isEmpty(room)) {
            errorStr = "户室号不能为空";
            return errorStr;
        }

        recordBuildBean.setBuildingNumber(build);
        // Stores the parsed number rather than the typed text, so "03" is saved as "3".
        recordBuildBean.setFloorNumber(floorInt + "");
        recordBuildBean.setUnitNo(unit);
        recordBuildBean.setRoomNo(room);
        // Joins the parts into the display address, e.g. building 5, unit 2, floor 3, room 301
        // gives 5栋2单元3层301号.
        recordBuildBean.setPlaceDetailAddr(build + "栋" + unit + "单元" + floorInt +
                "层" + room + "号");

        return errorStr;
    }
}
