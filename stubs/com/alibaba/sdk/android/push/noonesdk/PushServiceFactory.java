// Stand-in for Aliyun push's PushServiceFactory. The registration gives this device its id: the
// platform's ANDROID_ID of the running application's device.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;
import android.provider.Settings;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public String getDeviceId() {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                return Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
