/*
 * Counts started activities through the activity lifecycle callbacks to notice when the whole app
 * goes to the background, and on the next resume launches the configured gesture activity in a new
 * task. onActivityStopped arms the pending check and onActivityResumed consumes it. A resume
 * clears the check without launching when FoundationManager.sEnterTakePhotoPage is set or the
 * listener's gestureIntercept returns true. The per-user gesture toggle and the activity class
 * both come from the FoundationManager singleton, which registers this callback from initialize.
 */
package com.pelvevik.foundation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * Fdt android 库Activity生命周期回调
 */
class FdtAppLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private int activityCount; // 当前已启动未停止的Activity数

    private FoundationListener mFoundationListener;

    private boolean isForeground; // true:应用曾切到后台，下次回到前台时需验证手势

    FdtAppLifecycleCallback(FoundationListener foundationListener) {
        mFoundationListener = foundationListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the decrement in onActivityStopped, so the count returns to zero only once
        // no started activity remains.
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // The photo-page flag is one-shot: it is reset here, and the pending check is dropped so
        // coming back from the camera does not ask for the gesture.
        if (FoundationManager.sEnterTakePhotoPage) {
            FoundationManager.sEnterTakePhotoPage = false;
            isForeground = false;
            return;
        }

        if (mFoundationListener != null) {
            // A veto from the host also discards the pending check, so a later resume will not
            // prompt either.
            if (mFoundationListener.gestureIntercept(activity)) {
                isForeground = false;
                return;
            }
        }

        // When the per-user toggle is off, isForeground is left as it is, so a check armed earlier
        // still fires on the first resume after the toggle is turned on.
        if (FoundationManager.getInstance().isGesture()) {

            if (isForeground) {
                isForeground = false;

                Intent intent = new Intent(activity.getApplicationContext(), FoundationManager.getInstance().gestureClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // Zero, outside a configuration change, means every started activity has stopped, i.e. the
        // app went to the background; the next resume asks for the gesture.
        if (activityCount == 0 && !activity.isChangingConfigurations()) {
            isForeground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
