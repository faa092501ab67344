/*
 * Lazily created singleton helper. It shows a blocking progress dialog and turns system scan
 * results into a list sorted strongest first with one entry per SSID.
 */
package com.pelvevik.setup.utils;

import android.app.ProgressDialog;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.pelvevik.setup.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Utils {

	private static Utils instance;

	private Utils() {
	}

	/**
	 * synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized Utils getInstance() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void showWaiting(ProgressDialog proDialog,String mess) {
		proDialog.setIcon(R.mipmap.ic_launcher);
		proDialog.setTitle("提示");
		proDialog.setMessage(mess);
		proDialog.setIndeterminate(true);
		proDialog.setCancelable(false);
		// Showing only when hidden lets repeated calls just update the message of a dialog that is
		// already visible.
		if (!proDialog.isShowing()) {
			proDialog.show();
		}
	}

	public List<ScanResult> wifiSort(List<ScanResult> list) {
		Collections.sort(list, new Comparator<ScanResult>() {
			public int compare(ScanResult o1, ScanResult o2) {
				// Sorts the caller's list in place in descending level. For example, -40 comes
				// before -70, and the same list object is returned.
				return o2.level - o1.level;
			}
		});
		return list;
	}

	public List<ScanResult> getScanList(WifiManager mWifiManager) {
		List<ScanResult> mWifiList=wifiSort(mWifiManager.getScanResults());
		int pos = -1;
		Log.v("boyqiangge","<<<<<<<<"+mWifiList.size());
		if ((mWifiList != null)) {
			List<ScanResult> mWifiList4Ssid = new ArrayList<ScanResult>();
			for (int i = 0; i < mWifiList.size(); i++) {
				// The input is sorted strongest first, so the first copy of each SSID kept is
				// already the strongest, and the replace branch keeps that entry's position.
				pos = getItemPosition(mWifiList4Ssid, mWifiList.get(i));
				// 不存在。添加进来
				if (pos == -1) {
					mWifiList4Ssid.add(mWifiList.get(i));
				}
				// 已经存在，如果信号强度较大的话则替换。
				else {
					if (mWifiList4Ssid.get(pos).level < mWifiList.get(i).level) {
						mWifiList4Ssid.remove(pos);
						mWifiList4Ssid.add(pos, mWifiList.get(i));
					}
				}
			}
			return mWifiList4Ssid;
		}
		return null;
	}


	// ssid先去重复
	private int getItemPosition(List<ScanResult> mWifiList4Ssid, ScanResult mWifi) {
		// Linear search with exact, case-sensitive SSID comparison; returns -1 when the SSID is
		// absent.
		int pos = -1;
		for (int i = 0; i < mWifiList4Ssid.size(); i++) {
			if (mWifi.SSID.equals(mWifiList4Ssid.get(i).SSID)) {
				pos = i;
				break;
			}
		}
		return pos;
	}
}
