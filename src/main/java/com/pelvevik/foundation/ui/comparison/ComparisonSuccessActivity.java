/*
 * Confirms a successful identity comparison. On creation it marks the user as real-name
 * authenticated in FoundationManager and shows name, sex, ID number, nation and address from the
 * card data. certification returns that data as the result under the same dynamic key and
 * broadcasts the comparison-finish action, which this screen also receives in order to close.
 */
package com.pelvevik.foundation.ui.comparison;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.AuthIdentificationResult;
import com.pelvevik.foundation.ui.FdtBaseActivity;
import com.pelvevik.foundation.util.Util;

public class ComparisonSuccessActivity extends FdtBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is set before the null check, so it is recorded even when no card data arrived
        // and the fields stay unfilled.
        FoundationManager.getInstance().setRealNameAuth(true);

        AuthIdentificationResult authIdentificationResult = getIntent().getParcelableExtra(getIntent().getStringExtra("extra.intent.key.CARD_INFO"));

        if (authIdentificationResult == null) {
            return;
        }

        Util.text(findViewById(R.id.tv_name), authIdentificationResult.cardInfo.name);

        Util.text(findViewById(R.id.tv_sex), authIdentificationResult.cardInfo.sex);

        Util.text(findViewById(R.id.tv_id), authIdentificationResult.cardInfo.id_number);

        Util.text(findViewById(R.id.tv_nation), authIdentificationResult.cardInfo.nation);

        Util.text(findViewById(R.id.tv_address), authIdentificationResult.cardInfo.address);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_comparison_success);
    }

    public void certification(View v) {
        // The CARD_INFO extra is a key name, used both to read the parcelable and to store it in
        // the result.
        String intent = getIntent().getStringExtra("extra.intent.key.CARD_INFO");
        AuthIdentificationResult authIdentificationResult = getIntent().getParcelableExtra(intent);
        FoundationManager.getInstance().setResult(this, new Intent().putExtra(intent, authIdentificationResult));

        sendBroadcast(new Intent("broadcast.action.COMPARISON_PAGE_FINISH"));
    }

    @Override
    protected String[] attachActions() {
        return new String[]{"broadcast.action.COMPARISON_PAGE_FINISH"};
    }

    /**
     * Closing on the broadcast lets this screen finish together with any other page registered for
     * the same action.
     */
    @Override
    protected void attachReceive(String action) {
        finish();
    }
}
