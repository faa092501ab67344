// Stand-in for EspTouch's IEsptouchTask: one Wi-Fi provisioning run.
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {
    void interrupt();

    List<IEsptouchResult> executeForResults(int expectTaskResultCount);

    void setEsptouchListener(IEsptouchListener listener);

    void setPackageBroadcast(boolean broadcast);
}
