/*
 * Covers the My tab for a landlord with and without real-name verification. A verified one sees
 * the confirmed badges and can open their personal QR code. An unverified one is stopped at each
 * guarded entry by a dialog.
 */
package com.pelvevik.modulemy.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulemy.MyHost;
import com.pelvevik.modulemy.ui.activity.MyErCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyInfoFragmentTest {

    /**
     * Runs both before and after each test, so each test starts and ends with the reader released.
     */
    @Before
    @After
    public void releaseReader() {
        MyHost.releaseReader();
    }

    @Test
    public void myTabShowsProfileAndQrCode() {
        StubServer.Account a = MyHost.landlord("13912000101", true);
        Activity home = MyHost.myTab(a);
        assertTrue(AppHost.texts(home).contains(a.name));
        // getCreatedFromResId shows which mipmap the badge background was built from; the "_sure"
        // resources are expected for a verified account.
        assertEquals(R.mipmap.bg_renzen_sure, shadowOf(((ImageView) home.findViewById(R.id.iv_renzheng)).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.bg_jinying_sure, shadowOf(((ImageView) home.findViewById(R.id.iv_jinying)).getBackground()).getCreatedFromResId());
        Activity qr = MyHost.open(home, R.id.iv_ercode);
        assertTrue(qr instanceof MyErCodeActivity);
        assertTrue(AppHost.texts(qr).contains(a.name));
        // Only checks that a bitmap was set; its content is not decoded here.
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_user_ercode)).getDrawable()).getBitmap());
    }

    @Test
    public void entriesWaitForRealName() {
        StubServer.Account a = MyHost.landlord("13912000102", false);
        Activity home = MyHost.myTab(a);
        // With false passed to landlord, the real-name badge uses the "_no" resource instead.
        assertEquals(R.mipmap.bg_renzen_no, shadowOf(((ImageView) home.findViewById(R.id.iv_renzheng)).getBackground()).getCreatedFromResId());
        // Each of these five entries must start no screen and put up a dialog instead.
        for (int entry : new int[]{R.id.tv_employee, R.id.tv_employee_mackCard, R.id.tv_change_auth, R.id.tv_record_places, R.id.iv_jinying}) {
            assertNull(MyHost.open(home, entry));
            assertNotNull(ShadowDialog.getLatestDialog());
            // The dialog is dismissed before the next entry is tapped.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
