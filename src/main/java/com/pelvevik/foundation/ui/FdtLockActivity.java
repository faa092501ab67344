/*
 * Settings screen for the gesture lock. A switch stores the on/off state in FoundationManager, and
 * a tap handler opens the gesture screen in reset mode. If no gesture password exists yet, opening
 * this screen at once starts the gesture screen to create one.
 */
package com.pelvevik.foundation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;

public class FdtLockActivity extends FdtBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!FoundationManager.getInstance().hasGesturePassword()) {
            startActivity(new Intent(this, FoundationManager.getInstance().gestureClass())
                    .putExtra("SP.KEY.GESTURE.RESET", true));
        }
        ((Switch) findViewById(R.id.sth_lock)).setChecked(FoundationManager.getInstance().isGesture());
        ((Switch) findViewById(R.id.sth_lock)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written straight to FoundationManager.
                FoundationManager.getInstance().setGesture(isChecked);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_lock);
    }

    /**
     * Sends the same intent as onCreate, with the reset extra set to true.
     */
    public void gesture(View view) {
        startActivity(new Intent(this, FoundationManager.getInstance().gestureClass())
                .putExtra("SP.KEY.GESTURE.RESET", true));
    }
}
