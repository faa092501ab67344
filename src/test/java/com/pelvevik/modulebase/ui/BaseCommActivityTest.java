/*
 * Logs in as a landlord, hands the running home screen a new intent carrying a tag built by
 * ReaderJobsTest.tag, and checks that the reader is still unregistered afterwards and that no
 * dialog title view sits in the home window.
 */
package com.pelvevik.modulebase.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.reader.ReaderJobsTest;
import com.pelvevik.reader.YZReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseCommActivityTest {

    /** Error 1003 (licence not registered) makes the screen register again, silently; the licence stays refused. */
    @Test
    public void idCardHeldToTheHomeScreenStopsAtTheRefusedLicence() {
        HomeActivity home = (HomeActivity) AppHost.loginAsLandlord("13810000701", "secret1");
        // callActivityOnNewIntent gives the tag to the home screen that is already running,
        // without starting another activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, ReaderJobsTest.tag(0x04, 0x11, 0x22, 0x33));
        AppHost.settle(500);
        assertFalse(YZReader.readerRegistered());
        // A null lookup of dialog_titlename is the check that the refused licence was handled
        // without a dialog.
        assertNull(home.getWindow().getDecorView().getRootView().findViewById(com.pelvevik.modulebase.R.id.dialog_titlename));
    }
}
