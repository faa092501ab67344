/*
 * Feeds a list of Wi-Fi scan results to a list view, one row per result. getView recycles rows
 * through a ViewHolder kept in each row's tag. It then fills the row from the result at that
 * position: a security and saved-state label, a lock icon, the SSID coloured by connection, a
 * signal icon picked from level bands, and a band label picked from the frequency.
 */
package com.pelvevik.setup.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.setup.R;
import com.pelvevik.setup.utils.WifiUtils;

import java.util.List;

public class WifiAdapter extends BaseAdapter{
	
	List<ScanResult> list;
	Context mContext;
	ViewHolder mHolder=null;
	/**
	 * The activity serves as the context for inflating rows and building WifiUtils; a null list
	 * makes getCount report zero rows.
	 */
	public WifiAdapter(Activity activity, List<ScanResult> list) {
		super();
		this.mContext = activity;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		if(list==null)
			return 0;
		else
			return list.size();
	}
	
	@Override
	public Object getItem(int position) {
		if(list==null)
			return 0;
		else
			return list.get(position);
	}
	
	@Override
	public long getItemId(int position) {
	return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// With no row to recycle, one is inflated and its five child views are looked up once and
		// stored in the tag, so recycled rows skip findViewById.
		if (convertView == null) {
			mHolder = new ViewHolder();
	        convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_wifi_list,null);
	        mHolder.tvWifiname = convertView.findViewById(R.id.tv_wifiname);
		    mHolder. tvState = convertView.findViewById(R.id.tv_state);
		    mHolder.ivWifistate = convertView.findViewById(R.id.iv_wifistate);
		    mHolder.ivState = convertView.findViewById(R.id.iv_state);
			mHolder.tvGhz = convertView.findViewById(R.id.tv_ghz);
	        convertView.setTag(mHolder);
	    } else {
	    	mHolder = (ViewHolder) convertView.getTag();
		}
		if (list.size() > 0) {
			WifiUtils wifiUtils = new WifiUtils(mContext.getApplicationContext());
			// When getSecurity returns 0 the open label is used and the lock icon hidden;
			// otherwise the encrypted label is used and the icon shown. A non-null isExsits result
			// picks the saved form of either label.
			if (WifiUtils.getSecurity(list.get(position)) == 0) {
				if (wifiUtils.isExsits(list.get(position).SSID) == null) {
					mHolder.tvState.setText("无");
				} else {
					mHolder.tvState.setText("已保存，无");
				}
				mHolder.ivState.setVisibility(View.GONE);
			} else {
				if (wifiUtils.isExsits(list.get(position).SSID) == null) {
					mHolder.tvState.setText("加密");
				} else {
					mHolder.tvState.setText("已保存，加密");
				}
				mHolder.ivState.setVisibility(View.VISIBLE);
			}
			// This runs after the security label so that the connected SSID's text replaces it.
			// The name colour is set in both branches because a recycled row may carry the other
			// colour.
			if (wifiUtils.isGivenWifiConnect(list.get(position).SSID)) {
				mHolder.tvState.setText("已连接");
				mHolder.tvWifiname.setTextColor(mContext
						.getResources().getColor(
								R.color.wifi_zs));
			} else {
				mHolder.tvWifiname.setTextColor(mContext
						.getResources().getColor(
								R.color.wifi_txtthree));
			}
			mHolder.tvWifiname.setText(list.get(position).SSID);
			int level = list.get(position).level;
			// Levels are in dBm and the bands are 0 to -50 for four bars, -51 to -70 for three,
			// and -71 to -80 for two; anything lower, or above 0, shows one bar, and -65 for
			// example shows three.
			if ((0 >= level) && (level >= -50)) {
				mHolder.ivWifistate
						.setImageResource(R.mipmap.icon_wlan_signal4);// 信号4
			} else if ((-50 > level) && (level >= -70)) {
				mHolder.ivWifistate
						.setImageResource(R.mipmap.icon_wlan_signal3);// 信号3
			} else if ((-70 > level) && (level >= -80)) {
				mHolder.ivWifistate
						.setImageResource(R.mipmap.icon_wlan_signal2);// 信号2
			} else if ((-80 > level) && (level >= -100)) {
				mHolder.ivWifistate
						.setImageResource(R.mipmap.icon_wlan_signal1);// 信号1
			} else {
				mHolder.ivWifistate
						.setImageResource(R.mipmap.icon_wlan_signal1);// 信号1
			}

			// Frequency is in MHz: strictly between 2400 and 2500 shows 2.4G (2437 does), and
			// strictly between 4900 and 5900 shows 5G (5180 does). Any other value clears the
			// label so a recycled row keeps no stale band.
			int tuStrency = list.get(position).frequency;
			if (tuStrency < 2500 && tuStrency > 2400) {
				mHolder.tvGhz.setText("2.4G");
			} else if (tuStrency < 5900 && tuStrency > 4900) {
				mHolder.tvGhz.setText("5G");
			} else {
				mHolder.tvGhz.setText("");
			}
		}
		return convertView;
	}
	/**
	 * Holds a row's child views so a recycled row can be refilled without searching its hierarchy
	 * again.
	 */
	class ViewHolder{
		private TextView tvWifiname; 
		private TextView tvState ;
		private ImageView ivWifistate;
		private ImageView ivState;//是否需要密码
		private TextView tvGhz;
	}
		
}
