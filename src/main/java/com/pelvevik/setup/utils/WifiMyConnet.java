/*
 * Builds a WifiConfiguration for an SSID, first deleting the saved entry of the currently
 * connected network. Type WIFI_NO_PASS gives an open configuration, and every other Type value
 * gets a WPA-PSK one.
 */
package com.pelvevik.setup.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

public class WifiMyConnet {

	/**
	 * Only WIFI_NO_PASS is compared in creatWifiConfiguration, so WIFI_WEP, WIFI_EAP or any other
	 * number takes the WPA-PSK branch.
	 */
	public static final int WIFI_NO_PASS = 0;
	private static final int WIFI_WEP = 1;
	private static final int WIFI_PSK = 2;
	private static final int WIFI_EAP = 3;
	private Context context;

	public WifiMyConnet(Context context) {
		this.context = context;
	}

	public WifiConfiguration creatWifiConfiguration(String ssid,String Password,int Type){
		WifiUtils mWifiUtils=new WifiUtils(context);
		WifiConfiguration wifiInfo=null;
		String bssidCurrent = mWifiUtils.getCurentWifiBSSID();
		// Removal is skipped when the BSSID is empty or the all-zero address, meaning no current
		// connection is reported.
		if (bssidCurrent.length() > 0 && !bssidCurrent.equals("00:00:00:00:00:00")) {
			String ssidCurrent = mWifiUtils.getCurentWifiSSID();
			mWifiUtils.removeWifiBySsid(ssidCurrent);
		}
		if(Type==WIFI_NO_PASS){
					wifiInfo=new WifiConfiguration();
					// SSIDs are written in quotes, as WifiConfiguration expects for plain-text
					// names.
					wifiInfo.SSID="\""+ssid+"\"";
					wifiInfo.status=WifiConfiguration.Status.ENABLED;
					wifiInfo.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
					wifiInfo.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
					wifiInfo.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
					wifiInfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
					wifiInfo.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
			}
			else{
					wifiInfo=new WifiConfiguration();
					wifiInfo.SSID = "\""+ssid+"\"";
					// The quotes mark the key as a text passphrase rather than a raw hex key.
					wifiInfo.preSharedKey = "\""+Password+"\"";//wifi密码
					// hiddenSSID makes the system probe for this SSID directly instead of waiting
					// to see it broadcast.
					wifiInfo.hiddenSSID=true;
					wifiInfo.status=WifiConfiguration.Status.ENABLED;//wifi连接状态，是否连接
					wifiInfo.allowedAuthAlgorithms.clear();
					wifiInfo.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);//认证算法
					wifiInfo.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
					wifiInfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
					wifiInfo.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
					wifiInfo.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);//与WPA_PSK配对
					wifiInfo.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
					wifiInfo.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		}
		return wifiInfo;
		
	}
}
