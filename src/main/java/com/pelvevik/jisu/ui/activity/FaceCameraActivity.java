/*
 * Lets any code open the face camera for a result without holding an activity: the page that last
 * resumed becomes the caller. TRACKER must be registered as lifecycle callbacks before startCamera
 * is used. startCamera then asks for camera permission, and only when it is granted does it launch
 * this page with screenProp 0 and the given requestCode.
 */
package com.pelvevik.jisu.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsDialog;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsUtils;

import java.lang.ref.WeakReference;

/**
 * 人脸拍照：CustomCameraActivity 的拍照页，由当前显示的页面以 requestCode 打开，
 * 拍好后以结果码 101 带回 "path"（并写入 PhotoUtils.pictureUri / currPicUrl）。
 * 当前页面由 {@link #TRACKER}（在 AppApplication 注册）记录。
 */
public class FaceCameraActivity extends CustomCameraActivity {
    /**
     * Kept weak so a destroyed activity can still be collected; it starts empty, so get() yields
     * null until some activity resumes.
     */
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    public static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        public void onActivityResumed(Activity activity) {
            resumed = new WeakReference<>(activity);
        }

        public void onActivityCreated(Activity activity, Bundle bundle) {}

        public void onActivityStarted(Activity activity) {}

        public void onActivityPaused(Activity activity) {}

        public void onActivityStopped(Activity activity) {}

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        public void onActivityDestroyed(Activity activity) {}
    };

    public static void startCamera(int requestCode) {
        Activity activity = resumed.get();
        // Nothing happens when no activity has resumed yet or the last one has been collected.
        if (activity != null) {
            MGrantPermissionsUtils.permissionsCamera(activity, new MGrantPermissionsDialog.IPermissionCallback() {
                @Override
                public void onFinish(boolean isSucceed) {
                    if (isSucceed) {
                        Bundle extras = new Bundle();
                        extras.putInt("screenProp", 0);
                        ActTo.toActWithResult(activity, FaceCameraActivity.class, extras, requestCode);
                    }
                }
            });
        }
    }
}
