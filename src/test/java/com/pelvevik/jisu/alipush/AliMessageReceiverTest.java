/*
 * Logs in as a landlord on the stub server, then hands the app push messages as the push SDK's
 * message broadcast, with JSON content. The bizType picks the outcome. With 50000 a notification
 * is posted under id 50000 with a fixed title and the note as its text. With 30101 the note "x"
 * adds no notification. With 50004 the login screen starts with the forced-logout flag and the
 * note, and the home screen finishes.
 */
package com.pelvevik.jisu.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.modulelogin.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AliMessageReceiverTest {

    /** The push service hands the app a message (its content: the server's JSON). */
    private static void push(Context context, String json) {
        context.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, "jisu").putExtra(MessageReceiver.EXTRA_CONTENT, json));
        // Runs the work the receiver posted on the main looper, so the assertions below see its
        // result.
        AppHost.settle(200);
    }

    @Test
    public void messagesBecomeNotificationsAndSystemNoticeLogsOut() {
        Activity home = AppHost.loginAsLandlord("13810000301", "secret1");
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        push(home, "{\"bizType\":50000,\"content\":{\"note\":\"101室 张三 已入住\"}}");
        // The notification is looked up under the bizType value, 50000, as its id.
        Notification checkIn = shadowOf(notifications).getNotification(50000);
        assertEquals("入住通知", shadowOf(checkIn).getContentTitle().toString());
        assertEquals("101室 张三 已入住", shadowOf(checkIn).getContentText().toString());
        push(home, "{\"bizType\":30101,\"content\":{\"note\":\"x\"}}");
        // Still one: only the 50000 notification is there.
        assertEquals("a review notice without its notice text shows nothing", 1, shadowOf(notifications).size());

        // Drops activity starts queued by the login flow, so the next intent read is the one the
        // logout push caused.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        push(home, "{\"bizType\":50004,\"content\":{\"note\":\"您的账号已在其他设备登录\"}}");
        // The login screen may be started from the application or from the home activity, so both
        // queues are read.
        Intent login = shadowOf(home.getApplication()).getNextStartedActivity();
        if (login == null) login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("forcedLogout", false));
        assertEquals("您的账号已在其他设备登录", login.getStringExtra("logoutDetail"));
        assertTrue(home.isFinishing());
    }
}
