/*
 * Receives activity destruction, plus creation and start with that activity's ViewFactory list.
 */
package com.caltalin.lifecycle;

import android.app.Activity;

import java.util.List;

public interface InflaterListener {
    void onDestroyed(Activity activity);
    void onCreated(Activity activity, List<ViewFactory> factories);
    void onStarted(Activity activity, List<ViewFactory> factories);
}
