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
import org.robolectric.util.ReflectionHelpers;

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
            String root = server.baseUrl().replace("picasso-wan/", "");
            System.setProperty("jisu.update", root);
            System.setProperty("jisu.oss", root.substring(0, root.length() - 1));
            System.setProperty("jisu.fdt", root + "p/practition-api/v1/");
            System.setProperty("jisu.mixVendor", root);
            System.setProperty("jisu.service", root);
            System.setProperty("jisu.division", root + "p/");
        }
        return server;
    }

    /** Lets the app's background calls finish and runs what they post, for the given time of the app's clock. */
    public static void settle(long millis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long waited = 0; waited <= millis; waited += 100) {
            main.idle();
            surface();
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
        Activity screen = awaitNext(start(com.pelvevik.jisu.ui.activity.SplashActivity.class, null));
        if (screen instanceof com.pelvevik.jisu.ui.activity.GuideNewActivity) {
            screen.findViewById(R.id.tv_guide_skip).performClick();
            screen = awaitNext(screen);
        }
        return screen;
    }

    /** Waits (up to 30 s of the app's clock) until the activity asks for another one, and starts that one. */
    public static Activity awaitNext(Activity from) {
        for (int i = 0; i < 100; i++) {
            settle(300);
            if (shadowOf(from).peekNextStartedActivity() != null
                    || shadowOf(from.getApplication()).peekNextStartedActivity() != null) {
                return next(from);
            }
        }
        return null;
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
        return awaitNext(login);
    }

    /**
     * Starts the screen as the host does: the screen on top is paused, the new one created, resumed and its window
     * laid out in its first frame, which on a device comes before any answer from the network; then the covered
     * screen is stopped (and destroyed when it finished).
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        if (owner != org.robolectric.RuntimeEnvironment.getApplication()) {
            reset();
            installProviders();
        }
        org.robolectric.android.controller.ActivityController<?> below = resumed();
        if (below != null) below.pause();
        org.robolectric.android.controller.ActivityController<T> controller =
                Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        T screen = controller.get();
        android.view.View decor = screen.getWindow().getDecorView();
        screen.getWindow().getAttributes().type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(screen, "mDecor", decor);
        ReflectionHelpers.callInstanceMethod(screen, "makeVisible");
        ReflectionHelpers.callInstanceMethod(decor.getParent(), "doTraversal");
        controller.visible().topActivityResumed(true);
        started.add(controller);
        if (below != null) close(below, below.get().isFinishing());
        return screen;
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();
    private static Object owner;

    /**
     * Ends the screens that earlier tests left open, as the host ends them when their app goes away,
     * so that nothing an old screen registered (reader observers, listeners) hears this test's events.
     */
    public static void reset() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                close(started.get(i), true);
            } catch (Throwable ignored) {
                // a screen of an app that is gone
            }
        }
        started.clear();
        owner = org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Creates the content providers the manifest declares, as Android does when the app starts, before its first screen. */
    private static void installProviders() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // a new process: no FileProvider roots kept (in a static) from an earlier test's app and its folders
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        try {
            for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
            }
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String state(org.robolectric.android.controller.ActivityController<?> controller) {
        return String.valueOf((Object) ReflectionHelpers.getField(controller, "currentState"));
    }

    /** The screen in front, the one that is resumed; null when none is. */
    private static org.robolectric.android.controller.ActivityController<?> resumed() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (state(started.get(i)).equals("RESUMED")) return started.get(i);
        }
        return null;
    }

    /** Pauses and stops the screen, as far as it has not got there yet, and destroys it when asked. */
    private static void close(org.robolectric.android.controller.ActivityController<?> controller, boolean destroy) {
        String state = state(controller);
        if (state.equals("DESTROYED")) return;
        if (state.equals("RESUMED")) controller.pause();
        if (!state.equals("STOPPED") && !state.equals("CREATED")) controller.stop();
        if (destroy) controller.destroy();
    }

    /**
     * Ends the screens that finished; when the one in front finished, the screen under it gets the result it asked
     * for and comes back to the front (restarted and resumed) before the finished one is stopped, as on a device.
     */
    private static void surface() {
        for (int i = started.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<?> done = started.get(i);
            if (!done.get().isFinishing() || state(done).equals("DESTROYED")) continue;
            if (state(done).equals("RESUMED")) {
                done.pause();
                for (int j = i - 1; j >= 0; j--) {
                    org.robolectric.android.controller.ActivityController<?> under = started.get(j);
                    if (under.get().isFinishing() || state(under).equals("DESTROYED")) continue;
                    Object asked = ((java.util.Map<?, ?>) ReflectionHelpers.getField(shadowOf(ReflectionHelpers.<android.app.ActivityThread>callStaticMethod(
                            android.app.ActivityThread.class, "currentActivityThread").getInstrumentation()), "intentRequestCodeMap"))
                            .get(new Intent.FilterComparison(done.get().getIntent()));
                    if (asked != null && ReflectionHelpers.<Integer>getField(asked, "requestCode") >= 0) {
                        shadowOf(under.get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                    if (state(under).equals("STOPPED")) under.restart().resume().topActivityResumed(true);
                    break;
                }
            }
            close(done, true);
        }
    }

    /**
     * The user goes back to the given screen: the back key on each screen in front of it, taken by the dialog in front
     * of that screen when one shows (a dialog that can't be cancelled ignores it).
     */
    public static void backTo(Activity screen) {
        settle(0);
        for (int i = 0; i < 10 && resumed() != null && resumed().get() != screen; i++) {
            android.view.Window.Callback top = resumed().get();
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.content.Context c = d.getContext();
                while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
                if (d.isShowing() && c == resumed().get()) top = d;
            }
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            settle(500);
        }
    }

    /** Starts the activity that the given one asked for, as the host would; null when it asked for none. */
    public static Activity next(Activity from) {
        surface();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity open = deliver(type, intent);
            return open != null ? open : start(type, intent);
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands the intent to the open screen that gets it in onNewIntent, as the host decides by the manifest's launch
     * mode and the intent's flags: a singleTask screen, or a singleTop one on top; singleTask and CLEAR_TOP end the
     * screens above it, and a screen that was covered comes back to the front (restarted and resumed). A standard
     * screen started with CLEAR_TOP alone ends too and is created anew; null then, as when no open screen gets it.
     */
    private static Activity deliver(Class<?> type, Intent intent)
            throws android.content.pm.PackageManager.NameNotFoundException {
        int mode = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0).launchMode;
        int found = -1, top = -1;
        for (int i = 0; i < started.size(); i++) {
            Activity a = started.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) continue;
            top = i;
            if (a.getClass() == type) found = i;
        }
        if (found < 0) return null;
        boolean singleTask = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (!singleTask && !clearTop && !(singleTop && found == top)) return null;
        org.robolectric.android.controller.ActivityController<?> open = started.get(found);
        if (!singleTask && !singleTop) {
            for (int i = started.size() - 1; i >= found; i--) end(started.get(i));
            return null;
        }
        org.robolectric.android.controller.ActivityController<?> front = resumed();
        if (front != null) front.pause();
        open.newIntent(intent);
        if (state(open).equals("STOPPED")) open.restart();
        open.resume().topActivityResumed(true);
        for (int i = started.size() - 1; i > found; i--) end(started.get(i));
        return open.get();
    }

    private static void end(org.robolectric.android.controller.ActivityController<?> controller) {
        if (!controller.get().isDestroyed()) controller.get().finish();
        close(controller, true);
    }

    /** The texts shown on a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static List<String> texts(android.app.Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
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

    /**
     * Adds a picture of the test's own to the screen's photo grid as a user does: its add tile, 相册 in the dialog,
     * the picture chosen in the album (the media permissions granted).
     */
    public static void addPhoto(Activity screen) throws java.io.IOException {
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        android.widget.GridView grid = screen.findViewById(com.pelvevik.modulebase.R.id.gv_file);
        grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(com.pelvevik.modulebase.R.id.iv_add).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.pelvevik.modulebase.R.id.tv_photo_album).performClick();
        java.io.File photo = java.io.File.createTempFile("album", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff3366cc);
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        settle(1500);
    }

    /** The URL of the grid's photo at this position, after checking that the OSS bucket serves the bytes of its local file there. */
    public static String uploaded(Activity screen, int position) throws java.io.IOException {
        android.widget.GridView grid = screen.findViewById(com.pelvevik.modulebase.R.id.gv_file);
        com.pelvevik.modulebase.mvp.model.bean.FileInfoBean file = (com.pelvevik.modulebase.mvp.model.bean.FileInfoBean) grid.getItemAtPosition(position);
        org.junit.Assert.assertTrue(file.getPhotoUrl(), file.getPhotoUrl().startsWith(System.getProperty("jisu.oss") + "/zafk-buck/"));
        try (java.io.InputStream in = new java.net.URL(file.getPhotoUrl()).openStream()) {
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file.getLocalPath())), in.readAllBytes());
        }
        return file.getPhotoUrl();
    }
}
