/*
 * Reports whether location is available, treating either the GPS or the network provider as
 * enough.
 */
package com.pelvevik.setup.activity;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {
	/**
	 * 判断GPS位置服务是否开启
	 * 
	 * @return true 表示开启
	 */
	public static final boolean isOPen(final Context context) {
		LocationManager locationManager
				= (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// 通过GPS卫星定位
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// 通过WLAN或移动网络确定的位置
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		// With GPS off but network on, this still returns true.
		if (gps || network) {
			return true;
		}

		return false;
	}
}
