// Stand-in for EspTouch's IEsptouchListener: told of each device that answered the provisioning.
package com.espressif.iot.esptouch;

public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
