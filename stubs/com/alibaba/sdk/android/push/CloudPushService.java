// Stand-in for Aliyun push's CloudPushService: the push registration of this device.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    String getDeviceId();
}
