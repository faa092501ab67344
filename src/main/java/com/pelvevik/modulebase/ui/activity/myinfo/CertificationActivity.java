package com.pelvevik.modulebase.ui.activity.myinfo;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.pelvevik.foundation.R;
import com.pelvevik.foundation.ui.FdtCertificationActivity;
import com.pelvevik.reader.bean.IDCardInfo;

/**
 * 实名认证 from the "my info" page: the foundation screen, with the read-card dialog shown while a
 * card is read.
 */
public class CertificationActivity extends FdtCertificationActivity {

    @Override
    protected void startRead() {
        if (!mReadCardDialog.isAdded()) {
            mReadCardDialog.show(getSupportFragmentManager(), "readCard");
        }
    }

    @Override
    protected void readCardProgress(int progress) {
        // As on the other read screens: the read dialog shows the progress and closes at 100. A quick
        // read reports before the dialog's pending show has run.
        getSupportFragmentManager().executePendingTransactions();
        if (mReadCardDialog.getDialog() != null) {
            ((ProgressBar) mReadCardDialog.getDialog().findViewById(R.id.pb_progress)).setProgress(progress);
        }
        if (progress >= 100) {
            dismissReadDialog();
        }
    }

    @Override
    protected void readSuccess(IDCardInfo result, int number) {
        dismissReadDialog();
        super.readSuccess(result, number);
    }

    @Override
    protected void onReadFail(String message) {
        dismissReadDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void dismissReadDialog() {
        if (mReadCardDialog.isAdded()) {
            mReadCardDialog.dismissAllowingStateLoss();
        }
    }
}
