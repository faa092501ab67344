/*
 * getLocationInfo lazily builds one client that asks for GCJ-02 coordinates, addresses and GPS,
 * then starts it. onReceiveLocation fills a BDLocationBean, adds the WGS-84 point from
 * PositionUtil, stops the client and posts the event. A client that throws while being set up or
 * started is reported the same way as a failed fix.
 */
package com.pelvevik.modulebase.baiduMap;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelvevik.modulebase.mvp.eventbus.LocationChangeEvent;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Locates the device once. A good fix is saved as the last location (AppSpUtil); every outcome is
 * posted as a LocationChangeEvent, a failed one with the address "无法获取位置".
 */
public class BDLbsService implements BDLocationListener {

    /**
     * One instance per process, created on first use with the application context.
     */
    private static BDLbsService instance;
    private final Context context;
    private LocationClient locationClient;

    private BDLbsService(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized BDLbsService getInstance(Context context) {
        if (instance == null) {
            instance = new BDLbsService(context);
        }
        return instance;
    }

    public void getLocationInfo() {
        try {
            // Consent is declared on every call, before the client is created or started.
            LocationClient.setAgreePrivacy(true);
            // The client and its options are built once and reused by later calls.
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.registerLocationListener(this);
                LocationClientOption option = new LocationClientOption();
                option.setCoorType("gcj02");
                option.setIsNeedAddress(true);
                option.setOpenGps(true);
                locationClient.setLocOption(option);
            }
            locationClient.start();
        } catch (Exception e) {
            // Passing null takes the failure branch, so a listener still receives an event.
            onReceiveLocation(null);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        BDLocationBean bean = new BDLocationBean();
        // Only GPS, network and offline results count as fixes; any other type, or null, is a
        // failure.
        if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeOffLineLocation)) {
            bean.setAddress(location.getAddrStr());
            bean.setAcCode(location.getAdCode());
            bean.setCountry(location.getCountry());
            bean.setProvince(location.getProvince());
            bean.setCity(location.getCity());
            bean.setDistrict(location.getDistrict());
            bean.setStreet(location.getStreet());
            bean.setGcjLat(location.getLatitude());
            bean.setGcjLon(location.getLongitude());
            Gps gps = PositionUtil.gcj_To_Gps84(location.getLatitude(), location.getLongitude());
            bean.setWgsLat(gps.getWgLat());
            bean.setWgsLon(gps.getWgLon());
            AppSpUtil.setBDLocation(context, JSON.toJSONString(bean));
        } else {
            bean.setAddress("无法获取位置");
        }
        if (locationClient != null) {
            // Stopping after each result makes every getLocationInfo call a single request.
            locationClient.stop();
        }
        EventBus.getDefault().post(new LocationChangeEvent(bean));
    }
}
