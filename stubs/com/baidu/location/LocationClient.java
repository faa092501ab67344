// Stand-in for the Baidu location SDK's LocationClient (a location device). The position comes from
// the setting "baidu.location" (system property, "lat,lng[,...]" as BDLocation reads it; default "0,0"):
// start() reports it as a GPS fix to the registered listeners on the main thread, again every scan
// span (if >= 1000 ms) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static boolean sAgreed;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public static void setAgreePrivacy(boolean agree) {
        sAgreed = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!sAgreed) {
            throw new IllegalStateException("privacy policy not agreed");
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            String[] latLng = System.getProperty("baidu.location", "0,0").split(",");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(new BDLocation(Double.parseDouble(latLng[0].trim()),
                        Double.parseDouble(latLng[1].trim()), BDLocation.TypeGpsLocation, time));
            }
            if (mStarted && mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public void start() {
        mStarted = true;
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }
}
