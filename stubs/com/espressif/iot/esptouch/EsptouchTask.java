// Stand-in for EspTouch's EsptouchTask (Wi-Fi provisioning of a device). No device answers here: the
// task waits out its time and returns one result that is neither successful nor cancelled, or a
// cancelled one when interrupted during the wait. The listener hears only of devices that answer.
package com.espressif.iot.esptouch;

import android.content.Context;
import android.os.SystemClock;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {
    private static final long WAIT_MS = 58000;
    private final Object mLock = new Object();
    private boolean mInterrupted;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
    }

    @Override
    public void interrupt() {
        synchronized (mLock) {
            mInterrupted = true;
            mLock.notifyAll();
        }
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        long end = SystemClock.uptimeMillis() + WAIT_MS;
        synchronized (mLock) {
            long left;
            while (!mInterrupted && (left = end - SystemClock.uptimeMillis()) > 0) {
                try {
                    mLock.wait(Math.min(left, 100));
                } catch (InterruptedException e) {
                    mInterrupted = true;
                }
            }
            final boolean cancelled = mInterrupted;
            return Collections.<IEsptouchResult>singletonList(new IEsptouchResult() {
                public boolean isSuc() { return false; }
                public String getBssid() { return null; }
                public boolean isCancelled() { return cancelled; }
                public InetAddress getInetAddress() { return null; }
            });
        }
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
    }
}
