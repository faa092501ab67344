/*
 * Checks that the manifest routes the WeChat refresh broadcast to AppRegister. It then calls the
 * receiver directly to check what it broadcasts in turn.
 */
package com.pelvevik.jisu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    /** WeChat's refresh broadcast reaches AppRegister; with no genuine WeChat installed the SDK registers nothing with it. */
    @Test
    public void weChatRefreshReachesTheReceiverWhichRegistersOnlyWithGenuineWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.getPackageName());
        // The intent is limited to the app's own package, so only this app's declared receivers
        // can match.
        assertTrue(app.getPackageManager().queryBroadcastReceivers(refresh, 0).stream()
                .anyMatch(r -> AppRegister.class.getName().equals(r.activityInfo.name)));
        // The receiver is called directly, so the next check sees only broadcasts that onReceive
        // itself sent.
        new AppRegister().onReceive(app, refresh);
        // No app-register broadcast may appear among the intents the app sent.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .noneMatch(i -> "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())));
    }
}
