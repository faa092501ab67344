/*
 * Settings menu screen whose two public handlers open the leave-time and earliest check-in
 * pickers.
 */
package com.pelvevik.jisu.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;

public class UserConfigActivity extends BaseCommActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setTitle("个性化配置");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_user_congif);
    }


    /**
     * Nothing in this class calls it; a public method taking a View is the form a layout onClick
     * attribute binds to.
     */
    public void setLeaveTime(View v) {
        ActTo.toAct(mContext, SetLeaveTimeActivity.class);
    }

    public void setEarliestCheckInTime(View v) {
        ActTo.toAct(mContext, SetEarliestCheckinActivity.class);
    }
}
