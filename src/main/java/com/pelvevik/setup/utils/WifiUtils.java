/*
 * Wraps WifiManager and ConnectivityManager queries to build configurations, classify security,
 * read the current SSID, BSSID and connection state, convert DHCP addresses, and remove saved
 * networks by SSID. Each method fetches its system service from the stored context on every call.
 * The class holds no other state.
 */
package com.pelvevik.setup.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.pelvevik.setup.model.WifiInfos;

import java.util.List;

public class WifiUtils {

	// 定义几种加密方式，一种是WEP，一种是WPA,还有没有密码的情况
		public static final int WIFI_NO_PASS = 0;
		public static final int WIFI_PSK = 2;
		public static final int WIFI_WEP = 1;
		public static final int WIFI_EAP = 3;
		private static final int SECURITY_NONE = 0;
		private static final int SECURITY_WEP = 1;
		private static final int SECURITY_PSK = 2;
		private static final int SECURITY_EAP = 3;

		private Context context;

		// 构造函数
		public WifiUtils(Context context) {
			this.context = context;
		}

		/**
		 * 用来构造wifi配置信息
		 * 
		 * @param Type
		 *            加密方式
		 * @return 返回构造的wifi配置信息
		 */
		public WifiConfiguration creatWifiConfiguration(String ssid,
				String Password, int Type) {
			
			WifiConfiguration mWifiConfig = new WifiConfiguration();
			// The bitsets are cleared so only the bits set by the chosen Type remain.
			mWifiConfig.allowedAuthAlgorithms.clear();
			mWifiConfig.allowedGroupCiphers.clear();
			mWifiConfig.allowedKeyManagement.clear();
			mWifiConfig.allowedPairwiseCiphers.clear();
			mWifiConfig.allowedProtocols.clear();
			mWifiConfig.SSID = "\"" + ssid + "\"";
			
			// Building a configuration also deletes the saved entry of the network currently
			// connected.
			String bssidCurrent = getCurentWifiBSSID();
			if (bssidCurrent.length() > 0
					&& !bssidCurrent.equals("00:00:00:00:00:00")) {
				
				String ssidCurrent = getCurentWifiSSID();
				removeWifiBySsid(ssidCurrent); //移除wifi
				
			}



			// Any Type outside 0 to 2, WIFI_EAP included, gives a configuration holding only the
			// SSID with all bitsets empty.
			switch (Type) {
			case WIFI_NO_PASS:
				mWifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				break;

			case WIFI_WEP:			
				mWifiConfig.hiddenSSID = true;
				// A quoted text WEP key goes into slot 0, and wepTxKeyIndex 0 below selects that
				// slot for sending.
				mWifiConfig.wepKeys[0] = "\"" + Password + "\"";
				mWifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			    mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
				mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
				mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
				mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
				mWifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				mWifiConfig.wepTxKeyIndex = 0;
				break;

			case WIFI_PSK:
				// A quoted passphrase is stored, and both TKIP and CCMP are allowed for pairwise
				// and group ciphers.
				mWifiConfig.preSharedKey = "\"" + Password + "\"";

			    mWifiConfig.hiddenSSID = true;
				mWifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
				mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);	
				mWifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
				mWifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);		
				mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
				mWifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
				
				mWifiConfig.status = WifiConfiguration.Status.ENABLED;
				break;

			default:
				break;
			}

			
			return mWifiConfig;
		}




		/**
		 * Checks run WEP, then PSK, then EAP, and the first match wins. For example,
		 * "[WPA2-PSK-CCMP][ESS]" gives PSK, "[WPA2-EAP-CCMP]" gives EAP, and "[ESS]" or a null
		 * result gives NONE.
		 */
		public static int getSecurity(ScanResult result) {
			if (result == null || result.capabilities == null) {
				return SECURITY_NONE;
			}
			if (result.capabilities.contains("WEP")
					|| result.capabilities.contains("wep")) {// 如果密码返回是WEP的,则说有密码
				return SECURITY_WEP;
			}
			if (result.capabilities.contains("PSK")
					|| result.capabilities.contains("psk")) {
				return SECURITY_PSK;
			}
			if (result.capabilities.contains("EAP")
					|| result.capabilities.contains("eap")) {
				return SECURITY_EAP;
			}
			return SECURITY_NONE;
		}

		/**
		 * PSK is checked first, then EAP or IEEE8021X key management, and a config is WEP only if
		 * key slot 0 is set.
		 */
		public static int getSecuritys(WifiConfiguration config) {
			if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
				return SECURITY_PSK;
			}
			if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
					|| config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
				return SECURITY_EAP;
			}
			return (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
		}

		//判断需要添加的wifi是已经连接的wifi
		public boolean isGivenWifiConnect(String wifiname) {
			if (isWifiConnected()) {
				if (getCurentWifiSSID().equals(wifiname)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		/**
		 * 获取当前wifi的BSSID
		 */
		public String getCurentWifiBSSID() {
			WifiManager mWifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			// Empty string when the connection info has no BSSID.
			if (mWifiManager.getConnectionInfo().getBSSID() != null) {
				return mWifiManager.getConnectionInfo().getBSSID();
			} else {
				return "";
			}
		}

		/**
		 * 获取当前wifi的SSID
		 */
		public String getCurentWifiSSID() {
			WifiManager mWifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (mWifiManager.getConnectionInfo().getSSID() != null) {
				// Quotes are stripped, so "\"Home\"" becomes "Home".
				return mWifiManager.getConnectionInfo().getSSID().replace("\"", "");
			} else {
				return "";
			}

		}

		/**
		 * 查询该SSID是否存在于已知的wifi网络链接
		 */
		public WifiConfiguration isExsits(String SSID) {
			WifiManager mWifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			List<WifiConfiguration> existingConfigs = mWifiManager
					.getConfiguredNetworks();
			// A null list from getConfiguredNetworks throws inside the try and ends as a null
			// result.
			try {
				for (WifiConfiguration existingConfig : existingConfigs) {
					if (existingConfig.SSID.equals("\"" + SSID + "\"")) {
						return existingConfig;
					}
				}
			} catch (Exception e) {

			}
			return null;

		}

		public boolean isWifiConnected() {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (wifiManager.isWifiEnabled() && connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
				return true;
			} else {
				return false;
			}
		}

		//获取wifi的ip，网关，子网掩码，dns
		public WifiInfos getWifiInfo(){
			// Each DHCP field is converted with intToIp into dotted form.
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfos mWifiInfo = null;
			/**获取DHCP*/
			DhcpInfo mDhcpinfos = wifiManager.getDhcpInfo();
			mWifiInfo = new WifiInfos();
			mWifiInfo.ip = intToIp(mDhcpinfos.ipAddress);
			mWifiInfo.gateway = intToIp(mDhcpinfos.gateway);
			mWifiInfo.netmask = intToIp(mDhcpinfos.netmask);
			mWifiInfo.dnsOne = intToIp(mDhcpinfos.dns1);
			mWifiInfo.dnsTwo = intToIp(mDhcpinfos.dns2);
			return mWifiInfo;

		}
		private String intToIp(int i) {
			return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
			+ "." + (i >> 24 & 0xFF);
		}

		//通过ssid移除wifi
		public void removeWifiBySsid(String ssid) {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			List<WifiConfiguration> wifiConfigList = wifiManager.getConfiguredNetworks();
			// Removes every saved entry with the matching quoted SSID and saves the configuration
			// after each removal.
			for (WifiConfiguration wifiConfiguration : wifiConfigList) {
				if (wifiConfiguration.SSID.equals("\"" + ssid + "\"")) {
					int netId = wifiConfiguration.networkId;
					wifiManager.removeNetwork(netId);
					wifiManager.saveConfiguration();
				}
			}
		}
		//通过ssid断开并移除wifi
		public void removeWifiBySsids(String ssid) {

			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			List<WifiConfiguration> wifiConfigList = wifiManager.getConfiguredNetworks();
			if (wifiConfigList == null) {
				return;
			}
			// Each match is disabled before removal, and disconnect() drops whatever network is
			// current. Returns silently when the saved list is null.
			for (WifiConfiguration wifiConfiguration : wifiConfigList) {
				if (wifiConfiguration.SSID.equals("\"" + ssid + "\"")) {
					int netId = wifiConfiguration.networkId;
					wifiManager.disableNetwork(netId);
					wifiManager.disconnect();
					wifiManager.removeNetwork(netId);
					wifiManager.saveConfiguration();
				}
			}
		}
		//根据DHCP租期判断ip设置方式，租期为0返回0，否则返回1
		 public int getWifiSetting(Context context) {
			// Uses the context passed in, not the stored field.
			WifiManager wifimanager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			DhcpInfo leaseDuration = wifimanager.getDhcpInfo();
			if (leaseDuration.leaseDuration == 0) {
				return 0;
			} else {
				return 1;
			}

		}
}
