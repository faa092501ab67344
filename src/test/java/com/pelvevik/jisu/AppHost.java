package com.pelvevik.jisu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Does the host's part for the tests and the start command: the stub server, starting activities, waiting. */
public final class AppHost {

    private static StubServer server;

    private AppHost() {
    }

    /** Starts the stub server once and points the app's first URL at it. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("jisu.server", server.baseUrl());
        }
        return server;
    }

    /** Lets the app's background calls finish and runs what they post, for the given time of the app's clock. */
    public static void settle(long millis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long waited = 0; waited <= millis; waited += 100) {
            main.idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            main.idleFor(Duration.ofMillis(100));
        }
    }

    /** From the launcher to the login screen: splash, then the first-run guide, skipped. */
    public static Activity toLogin() {
        server();
        Activity screen = start(com.pelvevik.jisu.ui.activity.SplashActivity.class, null);
        settle(2500);
        screen = next(screen);
        if (screen instanceof com.pelvevik.jisu.ui.activity.GuideNewActivity) {
            screen.findViewById(R.id.tv_guide_skip).performClick();
            settle(200);
            screen = next(screen);
        }
        return screen;
    }

    /** Logs in through the login screen as a landlord known to the stub server on this device; returns the home screen. */
    public static Activity loginAsLandlord(String phone, String password) {
        server().addAccount(phone, null, password, 1,
                String.valueOf(com.pelvevik.modulelogin.utils.DeviceInfoUtil.getIMEI(org.robolectric.RuntimeEnvironment.getApplication())));
        Activity login = toLogin();
        ((android.widget.RadioButton) login.findViewById(com.pelvevik.modulelogin.R.id.rb_boss)).setChecked(true);
        ((android.widget.EditText) login.findViewById(com.pelvevik.modulelogin.R.id.et_account)).setText(phone);
        ((android.widget.EditText) login.findViewById(com.pelvevik.modulelogin.R.id.et_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(com.pelvevik.modulelogin.R.id.cb_agree_protocol)).setChecked(true);
        login.findViewById(com.pelvevik.modulelogin.R.id.btn_login).performClick();
        settle(1000);
        return next(login);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, as the host would; null when it asked for none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown on a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
