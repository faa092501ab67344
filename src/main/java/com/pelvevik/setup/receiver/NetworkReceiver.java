/*
 * Turns system Wi-Fi broadcasts into posts on the default EventBus. Supplicant and connection
 * progress go out as NetWorkInfo events holding the STATE constants. Radio on and off, connection
 * availability, finished scans and signal changes go out as WifiStateEvent codes 0, 1, 5, 4 and 6.
 * Subscribers tell the two streams apart by event class, and one broadcast can post more than one
 * event. Every action is logged, but only the five handled actions post anything.
 */
package com.pelvevik.setup.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.pelvevik.setup.event.NetWorkInfo;
import com.pelvevik.setup.event.WifiStateEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkReceiver extends BroadcastReceiver {

    //收到添加认证的结果
    public static final int STATE1 = 1;//认证错误，密码不正确
    public static final int STATE2 = 2;//认证成功
    public static final int STATE3 = 3;//认证失败，网络连接错误
    public static final int STATE4 = 4;//用新的密码和SSID添加network
    public static final int STATE5 = 5;//添加了认证状态，但是还没有认证结果


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("NetworkReceiver","000>>>>>>>"+intent.getAction());
        if ("android.net.wifi.supplicant.STATE_CHANGE".equals(intent.getAction())) {//wifi状态改变

            // An authentication error posts STATE1 but processing continues, so the detailed-state
            // mapping below can post a second event for the same broadcast.
            int supl_err = intent.getIntExtra("supplicantError", -1);
            if (supl_err ==  WifiManager.ERROR_AUTHENTICATING) {
                sendNetworkStateChange(new NetWorkInfo().setState(STATE1));//认证错误，密码不正确
            }
            Log.v("NetworkReceiver","111>>>>>>>"+supl_err);
            SupplicantState state = intent.getParcelableExtra("newState");
            // The supplicant state is collapsed into a detailed state that picks the code.
            // CONNECTING gives STATE5, FAILED or DISCONNECTING gives STATE3, CONNECTED gives
            // STATE2 and OBTAINING_IPADDR gives STATE4. Other states post nothing, apart from the
            // IDLE case below.
            NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(state);
            Log.v("NetworkReceiver","222>>>>>>>"+detailedState.name());
            if (detailedState == NetworkInfo.DetailedState.CONNECTING) {
                sendNetworkStateChange(new NetWorkInfo().setState(STATE5));//添加了认证状态，但是还没有认证结果
            } else if (detailedState == NetworkInfo.DetailedState.FAILED || detailedState == NetworkInfo.DetailedState.DISCONNECTING) {
                sendNetworkStateChange(new NetWorkInfo().setState(STATE3));//认证失败，网络连接错误
            } else if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                sendNetworkStateChange(new NetWorkInfo().setState(STATE2));//认证成功
            } else if(detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                sendNetworkStateChange(new NetWorkInfo().setState(STATE4));//用新的密码和SSID添加network
            } else if(detailedState == NetworkInfo.DetailedState.IDLE) {//检查是否有网络
				// IDLE counts as a failure only when there is no active network; a missing
				// ConnectivityManager is treated the same as no active network.
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
				if (info == null) {
                    sendNetworkStateChange(new NetWorkInfo().setState(STATE3));//认证失败，网络连接错误
				}
            }

        }else if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){//wifi开关

            // Only the fully disabled and fully enabled states post an event; every other value is
            // logged and dropped.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.v("NetworkReceiver","wifiState:"+wifiState);
            //得到wifi的打开或者关闭了
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED://关闭
                    EventBus.getDefault().post(new WifiStateEvent().setState(0));
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    EventBus.getDefault().post(new WifiStateEvent().setState(1));//打开
                    break;
            }
        } else if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {//wifi可用

           /**
             * 在wifi开关打开时，不仅可以获得wifi开关打开的广播，同样可以获得这个广播，强制查看wifi状态
             */
            Parcelable networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A CONNECTED network state also reports STATE2 here, which covers a radio that is
            // switched on and joins a network without a new supplicant exchange.
            if (networkInfo != null) {
                NetworkInfo.State state = ((NetworkInfo) networkInfo).getState();
                Log.v("NetworkReceiver","333>>>>>>>:"+state.name());
                boolean isConnected = state == NetworkInfo.State.CONNECTED;


                Log.v("NetworkReceiver","isConnected:"+isConnected);
                if (isConnected) {
                    sendNetworkStateChange(new NetWorkInfo().setState(STATE2));//开启wifi后，直接wifi是连接上的
                }
            }
            // The same extra is read again to post WifiStateEvent 5 on a CONNECTED detailed state,
            // so a connected broadcast yields both event types.
            NetworkInfo networkInfo1=(NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if(networkInfo1.getDetailedState()!=null&&networkInfo1.getDetailedState() == NetworkInfo.DetailedState.CONNECTED){
                Log.v("NetworkReceiver","rrrr>>>>>>>");
                EventBus.getDefault().post(new WifiStateEvent().setState(5));//wifi可用
                return;
            }
        }else if (intent.getAction().equals("android.net.wifi.RSSI_CHANGED")) {
            EventBus.getDefault().post(new WifiStateEvent().setState(6));//信号强度变化
            Log.v("boyNetworkReceiver","wifi信号强度变化");
        }else if(intent.getAction().equals("android.net.wifi.SCAN_RESULTS")) {//接收wifi扫描结果
            Log.v("boyNetworkReceiver","scanyes");
            EventBus.getDefault().post(new WifiStateEvent().setState(4));
        }
    }

    /**
     * Every NetWorkInfo post goes through here to the default EventBus.
     */
    private void sendNetworkStateChange(NetWorkInfo state) {
        EventBus.getDefault().post(state);
    }


}
