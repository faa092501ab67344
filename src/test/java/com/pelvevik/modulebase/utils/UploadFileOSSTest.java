/*
 * Uploads a temporary photo with UploadFileOSS and checks, through AppRels, what the stub bucket
 * stored and what the callback reported. The object key must sit under the bucket path with a .jpg
 * name and hold the photo's bytes. The success text must be the flag followed by the jisu.oss base
 * URL joined to that key.
 */
package com.pelvevik.modulebase.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.AppRels;

@RunWith(RobolectricTestRunner.class)
public class UploadFileOSSTest {

    @Test
    public void photoIsPutToTheBucketAndItsPublicUrlHandedBack() throws Exception {
        // Called only for its side effect; its return value is unused.
        AppHost.server();
        File photo = File.createTempFile("room", ".jpg");
        byte[] bytes = "jpeg-bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        // Slot 0 takes the success text and slot 1 the failure tip; the array lets the anonymous
        // listener write its result back.
        String[] url = new String[2];
        UploadFileOSS.upladFileOSS(RuntimeEnvironment.getApplication(), photo.getPath(), 7, null, new OnUploadOssCallbackListener() {
            public void uploadPercent(int percent) {
            }

            public void uploadSuccessBackData(int flag, String path, String endPoint, Object object) {
                url[0] = flag + " " + path;
            }

            public void uploadFail(String tip, String path) {
                url[1] = tip;
            }
        });
        // Polls up to 50 times, settling 100 each round, and stops as soon as either callback has
        // written its slot.
        for (int i = 0; i < 50 && url[0] == null && url[1] == null; i++) AppHost.settle(100);
        String key = AppRels.objects.keySet().iterator().next();
        assertTrue(key, key.matches("/zafk-buck/weisuApp/.+\\.jpg"));
        assertArrayEquals(bytes, AppRels.objects.get(key));
        assertEquals("7 " + System.getProperty("jisu.oss") + key, url[0]);
    }
}
