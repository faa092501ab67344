// Stand-in for EspTouch's IEsptouchResult: the outcome of one Wi-Fi provisioning attempt.
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {
    boolean isSuc();

    String getBssid();

    boolean isCancelled();

    InetAddress getInetAddress();
}
