/*
 * Centred dialog telling the user that NFC is off. It reports 0.75 and 0.3125 as width and height
 * percentages to the toolkit base class. The confirm button opens the system NFC settings, and
 * every click the dialog handles also dismisses it.
 */
package com.pelvevik.foundation.ui.comparison;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.pelvevik.foundation.R;

public class FdtNfcNotOpenDialog extends com.caltalin.toolkit.dialog.ContentViewDialogFragment implements View.OnClickListener {

    @Override
    protected int layoutResource() {
        return R.layout.fdt_dig_nfc_not_open;
    }

    @Override
    protected void onCreateDialog(Dialog dialog) {
        // Only the confirm button gets this listener, so onClick runs just for it.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
        }

        // Dismissal follows every click, after the settings screen has been started.
        dismiss();
    }

    @Override
    protected int gravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float widthPercent() {
        return 0.75f;
    }

    @Override
    protected float heightPercent() {
        return 0.3125f;
    }
}
