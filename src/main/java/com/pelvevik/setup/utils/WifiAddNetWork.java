/*
 * Connects to an SSID through WifiManager. It either builds a new configuration with WifiUtils or
 * reuses the saved one, looking up saved networks by their quoted SSID.
 */
package com.pelvevik.setup.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;

public class WifiAddNetWork {

	private WifiUtils wifiUtils ;
	private WifiManager mWifiManager ;
	private Context context ;
	private WifiMyConnet wifiMyConnet;

	public WifiAddNetWork(Context context) {
		this.context = context;
		mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifiUtils = new WifiUtils(context.getApplicationContext());
		wifiMyConnet = new WifiMyConnet(context.getApplicationContext());
	}

	/**
	 * 提供入网操作。获取对应入网的networkid ,完成wifi连接
	 * @param type
	 *            wifi加密方式： Open 无密码(OPEN) WEP (需要预先输入密码) WPA/WPA2 PSK (需要预先输入密码)
	 *            WPA/WPA2 802.1x EAP (需要预先输入密码)
	 */
	public void addNetWork(String wifiName, String pwd, int type) {
		int networkId;

		// If a saved entry existed and was removed, a fresh configuration is added. If removal
		// failed, the existing networkId is reused. If nothing was saved, a new one is added.
		if (removeWifi(wifiName)) {
			WifiConfiguration wcg = wifiUtils.creatWifiConfiguration(wifiName, pwd, type);
			networkId = mWifiManager.addNetwork(wcg);
		} else {
			if (getExitsWifiConfig(wifiName) != null) {
				networkId = getExitsWifiConfig(wifiName).networkId;
			} else {
				WifiConfiguration wcg = wifiUtils.creatWifiConfiguration(wifiName, pwd, type);
				networkId = mWifiManager.addNetwork(wcg);
			}
		}
		Log.v("boyWifiAddNetWork",">>>>>>"+networkId);
		// enableNetwork with true also disables the other saved networks so the system attempts
		// this one; addNetwork reports -1 when adding fails.
		mWifiManager.enableNetwork(networkId, true);
	}


	/**
	 * 查找wifiname在已保存网络列表中的配置，不存在返回null
	 */
	public WifiConfiguration getExitsWifiConfig(String wifiName) {
		List<WifiConfiguration> list = mWifiManager.getConfiguredNetworks();
		// getConfiguredNetworks can return null, which is treated as no saved entry.
		if (list == null) {
			return null;
		}
		for (WifiConfiguration wifiConfiguration : list) {
			// Saved SSIDs are stored quoted, so "Home" is matched against "\"Home\"".
			if (wifiConfiguration.SSID.equals("\"" + wifiName + "\"")) {
				return wifiConfiguration;
			}
		}
		
		return null;
	}
	public boolean removeWifi(int netId) {

		return mWifiManager.removeNetwork(netId);
	}
	//通过ssid移除wifi
	public boolean removeWifi(String wifiName) {
		if (getExitsWifiConfig(wifiName)!= null) {
			return removeWifi(getExitsWifiConfig(wifiName).networkId);
		}else {
			
			return false;
		}
	}


}
