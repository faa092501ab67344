/*
 * Entry screen for change management with two actions. Tapping tv_change_auth opens the scan
 * screen with "type" set to 1 in a bundle, and tapping tv_change_record opens the change-record
 * list. Both views use this activity as their listener, and onClick dispatches on view id after
 * the base handler runs.
 */
package com.pelvevik.modulemy.ui.activity.changAuth;

import android.os.Bundle;
import android.view.View;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;

public class ChangeAuthActivity extends BaseCommActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("变更管理");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_change_auth);
    }


    private void findView() {

        findViewById(R.id.tv_change_auth).setOnClickListener(this);
        findViewById(R.id.tv_change_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_change_auth) {

            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ScanCodeActivity.startActivity(this, bundle);
        } else if (v.getId() == R.id.tv_change_record) {

            ActTo.toAct(mContext, ChangeAuthRecordActivity.class);
        }
    }
}
