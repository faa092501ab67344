// Stand-in for the Baidu map SDK's GeoCoder (no geocoding service): a reverse geocode answers, on the
// main thread, with the area (code and names) and address of the setting "baidu.location" as the location
// stand-in reports them; without an address there, the point's "lat,lng" text; no POIs.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

import java.util.Locale;

public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        BDLocation fix = new BDLocation(option.location.latitude, option.location.longitude, BDLocation.TypeGpsLocation, null);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(fix.getAddrStr() != null ? fix.getAddrStr()
                : String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude), fix);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
