/*
 * Checks the in-app update against the stub server's release fields in AppRels. With a newer
 * version set, login shows the update dialog with that version and text, and confirming it
 * downloads the package under its MD5 name and starts an installer intent through the file
 * provider. With the server's version left alone, no update dialog is shown.
 */
package com.pelvevik.modulebase.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.modulebase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.AppRels;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateClientTest {

    private static Dialog updateDialog() {
        // Scans every dialog shown so far, not only the latest, and returns the first
        // MUpdateDialog, or null when none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof com.pelvevik.modulebase.update.dialog.MUpdateDialog) return d;
        return null;
    }

    @Test
    public void homeOffersTheUpdateServersNewerReleaseAndDownloadsIt() throws Exception {
        AppRels.updateVersion = "1.1";
        AppRels.updateContent = "修复了读卡问题";
        AppRels.updateApk = "apk-1.1".getBytes(StandardCharsets.UTF_8);
        try {
            AppHost.loginAsLandlord("13810000401", "secret1");
            AppHost.settle(1000);
            Dialog dialog = updateDialog();
            assertTrue(dialog.isShowing());
            assertEquals("1.1", ((TextView) dialog.findViewById(R.id.txt_version)).getText().toString());
            assertEquals("修复了读卡问题", ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString());
            dialog.findViewById(R.id.btn_sure).performClick();
            AppHost.settle(1000);
            assertFalse(dialog.isShowing());
            android.content.Intent install; // the gesture screen of a first login may start before or after it
            // Skips started intents until one has ACTION_VIEW, or until the queue runs dry and
            // install is null.
            do install = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (install != null && !android.content.Intent.ACTION_VIEW.equals(install.getAction()));
            assertTrue("no installer started", install != null);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.pelvevik.jisu.utilcode.fileprovider", install.getData().getAuthority());
            // The downloaded file is named by the MD5 of its bytes, so the expected path is
            // rebuilt from AppRels.updateApk.
            File apk = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "cache_apk/" + md5(AppRels.updateApk) + ".apk");
            assertEquals("apk-1.1", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            // Put back even when an assertion fails, because AppRels is static and later tests in
            // the same run read it.
            AppRels.updateVersion = "1.0";
        }
    }

    private static String md5(byte[] data) throws Exception {
        // BigInteger with signum 1 keeps the 16-byte digest positive, and %032x pads it to 32 hex
        // digits so leading zero bytes are not lost.
        return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(data)));
    }

    @Test
    public void sameVersionOnTheServerOffersNothing() {
        AppHost.loginAsLandlord("13810000402", "secret1");
        AppHost.settle(1000);
        assertEquals(null, updateDialog());
    }
}
