/*
 * Opens the real-name result screens directly through AppHost, each with an intent from card(),
 * and checks what their layouts show. The submit screen is checked only for its progress group.
 * The success screen must show the card's ID number. The fail screen's add-employee button depends
 * on the employee-auth extra: it is visible for 0 and gone for 1. The stub server is started once
 * for the class, before any screen opens.
 */
package com.pelvevik.foundation.ui.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.AuthIdentificationResult;
import com.pelvevik.foundation.model.FdtCardInfo;
import com.pelvevik.jisu.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The real-name result screens, which a read past the card reader's licence would reach: they open with their layouts. */
@RunWith(RobolectricTestRunner.class)
public class ComparisonScreensTest {

    @BeforeClass
    public static void server() {
        // Sets the app's base URLs to the stub server before any screen is created.
        AppHost.server();
    }

    private static Intent card(int authType, int employeeAuth) {
        FdtCardInfo card = new FdtCardInfo();
        card.name = "李四";
        card.id_number = "370202199001011234";
        // The card is found in two steps: CARD_INFO holds the key "card", and the
        // AuthIdentificationResult is stored under that key.
        return new Intent(RuntimeEnvironment.getApplication(), Activity.class)
                .putExtra("extra.intent.key.AUTH_TYPE", authType).putExtra("extra.intent.key.EMPLOYEE_AUTH", employeeAuth)
                .putExtra("extra.intent.key.CARD_INFO", "card").putExtra("card", new AuthIdentificationResult(card, null));
    }

    @Test
    public void resultScreensShowTheCardAndOfferWhatTheAuthTypeAllows() {
        assertNotNull(AppHost.start(FdtSubmitActivity.class, null).findViewById(R.id.group_progress));
        Activity success = AppHost.start(ComparisonSuccessActivity.class, card(1, -1));
        assertEquals("370202199001011234", ((TextView) success.findViewById(R.id.tv_id)).getText().toString());
        // Both fail-screen cases use auth type 4, so only the employee-auth extra differs between
        // this assertion and the next.
        assertEquals(View.VISIBLE, AppHost.start(ComparisonFailActivity.class, card(4, 0)).findViewById(R.id.btn_add_employee).getVisibility());
        assertEquals(View.GONE, AppHost.start(ComparisonFailActivity.class, card(4, 1)).findViewById(R.id.btn_add_employee).getVisibility());
    }
}
