/*
 * Robolectric tests for the card reader API and the APK update download, run against the shared
 * stub server. The first test checks that initialising with the placeholder key and secret fails
 * with an error message, while a tag's UID can still be read. The second test checks where a
 * queued download is saved.
 */
package com.obdeLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.pelvevik.reader.ReaderJobsTest;

import com.pelvevik.jisu.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OTGReadCardAPITest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Test
    public void licenceIsRefusedButTheTagUidIsRead() {
        OTGReadCardAPI api = new OTGReadCardAPI(RuntimeEnvironment.getApplication(), null);
        // Initialisation fails here, and GetErrorInfo then reports that the device was not
        // initialised.
        assertFalse(api.initReadCard("id.reader.example", 443, "YOUR_APP_KEY", "YOUR_APP_SECRET", ""));
        assertEquals("设备没有初始化成功", api.GetErrorInfo());
        // A tag with a four-byte UID; cardType gives eUnKwon, and getACardSN gives the bytes in
        // order as upper-case hex, 04 A1 B2 C3.
        Intent tag = ReaderJobsTest.tag(0x04, 0xA1, 0xB2, 0xC3);
        assertEquals(eCardType.eUnKwon, api.cardType(tag));
        assertEquals("04A1B2C3", api.getACardSN(tag));
    }

    @Test
    public void apkDownloadIsQueuedIntoTheDownloadsFolder() {
        android.app.DownloadManager manager = (android.app.DownloadManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        UpdateUtils.getInstance(RuntimeEnvironment.getApplication()).downloadAPK(AppHost.server().baseUrl() + "reader.apk", "reader.apk", "读卡器更新");
        android.app.DownloadManager.Request request = org.robolectric.Shadows.shadowOf(manager).getRequest(0); // the first one queued
        // The destination must be the public Downloads folder joined with the given file name.
        assertEquals(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "reader.apk").getPath(),
                org.robolectric.Shadows.shadowOf(request).getDestination().getPath());
    }
}
