/*
 * Reports connectivity by asking ConnectivityManager for the active network on every call, keeping
 * no state besides the application context.
 */
package com.pelvevik.modulebase.okhttp.netwoke;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvevik.modulelogin.okhttp.netwoke.NetworkMonitor;

/**
 * @Description: 当前网络状态, read from ConnectivityManager
 **/
public class LiveNetworkMonitor implements NetworkMonitor {

    private final Context applicationContext;

    public LiveNetworkMonitor(Context context) {
        // Keeping the application context means the monitor holds no activity alive.
        applicationContext = context.getApplicationContext();
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives false; a connecting network counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
