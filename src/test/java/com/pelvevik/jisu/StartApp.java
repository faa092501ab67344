package com.pelvevik.jisu;

import android.app.Activity;

import com.pelvevik.jisu.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the stub server, then launches the app as its host does —
 * Robolectric creates the Application and starts the launcher — and follows the screens it opens,
 * waiting up to 30 s of the app's clock on each and pressing nothing, printing each one and the
 * texts of the one it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("stub server: " + AppHost.server().baseUrl());
        Activity screen = AppHost.start(SplashActivity.class, null);
        for (Activity next = screen; next != null; ) {
            screen = next;
            System.out.println("screen: " + screen.getClass().getName());
            next = null;
            for (int waited = 0; next == null && waited < 30000; waited += 1000) {
                AppHost.settle(1000);
                next = AppHost.next(screen);
            }
        }
        System.out.println("texts on " + screen.getClass().getSimpleName() + ": " + AppHost.texts(screen));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("dialog on it: " + AppHost.texts(dialog));
        if (AppHost.lastToast() != null) System.out.println("toast: " + AppHost.lastToast());
    }
}
