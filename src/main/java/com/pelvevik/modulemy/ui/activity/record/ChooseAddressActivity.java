/*
 * Lets the user pick a location on a map and returns it to the caller as a BDLocationBean extra.
 * On start the map is centered on coordinates saved in shared preferences, and the location client
 * is started for GCJ-02 fixes with address data. An accepted fix passes through algorithm and then
 * locHander, which writes it into bdLocationBean, marks it and centers the map; the client is then
 * stopped. Tapping the map moves the marker instead and runs a reverse geocode that overwrites the
 * address fields. The confirm button converts the stored GCJ-02 point to WGS-84 and finishes with
 * RESULT_OK.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.baiduMap.BDLocationBean;
import com.pelvevik.modulebase.baiduMap.Gps;
import com.pelvevik.modulebase.baiduMap.PositionUtil;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.MyLog;
import com.pelvevik.modulebase.utils.PermissionUtil;
import com.pelvevik.modulebase.utils.ToastUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * function:选择地址
 */
public class ChooseAddressActivity extends BaseCommActivity {

    private LocationClient locationClient;
    private BDLocationListener listener = new MyLocationListener();
    MapView mapView;
    private BaiduMap baiduMap;
    private BDLocationBean bdLocationBean;
    /**
     * Recent fixes with their arrival times, weighted by algorithm. The list never holds more than
     * six entries, because the oldest one is dropped whenever it holds more than five.
     */
    private LinkedList<LocationEntity> locationList = new LinkedList<>();
    TextView infoText;
    /**
     * Keeps the loading toast to the first accepted fix in the activity's life.
     */
    private boolean toastLoad = false;
    /**
     * Counts failed location callbacks. It is reset only when the relocate button is pressed, not
     * after a success.
     */
    int count = 0;
    TextView tvSure;
    ProgressBar pb;
    ImageView imgLocation;

    private void findView() {
        mapView = findViewById(R.id.bmapView);
        infoText = findViewById(R.id.location_info);
        tvSure = findViewById(R.id.tv_sure);
        pb = findViewById(R.id.load_view);
        imgLocation = findViewById(R.id.img_location);

        findViewById(R.id.img_location).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("选择GPS地址");
        PermissionUtil.checkLocationPermission(this);
        try {
            // Privacy consent is set before the client is constructed. Any exception from this
            // setup is rethrown unchecked, which aborts the activity's creation.
            LocationClient.setAgreePrivacy(true);
            //实例化定位服务
            locationClient = new LocationClient(getApplicationContext());
            //注册定位监听接口
            locationClient.registerLocationListener(listener);
            bdLocationBean = new BDLocationBean();
            // The bean and baiduMap are set up before initLocation starts the client, because
            // location callbacks write into the bean and move the map.
            showMap();
            initLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_baidu_map_activity);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_location) {
            // Resetting count gives the new run up to three failed callbacks before the client
            // stops again.
            count = 0;
            locationClient.start();
        } else if (v.getId() == R.id.tv_sure) {
            result();
        }
    }

    private void showMap() {
        baiduMap = mapView.getMap();
        SharedPreferences sharedPreferences = getSharedPreferences("location.txt", Context.MODE_PRIVATE);
        float lat = sharedPreferences.getFloat("latitude", -1f);
        float lon = sharedPreferences.getFloat("longitude", -1f);
        LatLng latLng = null;
        // -1 is the default for a missing key, so the map is recentered only when both coordinates
        // were saved; otherwise only the zoom is set. A saved value of exactly -1 is also treated
        // as missing.
        if (lat != -1 && lon != -1) {
            latLng = new LatLng(lat, lon);
        }

        if (latLng != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(12f).build());
            baiduMap.setMapStatus(mapStatusUpdate);
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12f));
        }


        // A tap places the marker at once, which also replaces the stored GCJ-02 coordinates. It
        // then starts a reverse geocode that fills the address fields asynchronously.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                MyLog.d("map click", latLng.longitude + "，" + latLng.latitude);
                setMapOverlay(latLng);
                getInfoFromLAL(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("gcj02");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);

        //设置是否需要地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否使用gps
        option.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(false);//设置是否需要位置语义化结果，描述当前位置
        option.setIsNeedLocationPoiList(true);//设置是否需要POI信息，当前位置周围的POI信息

        //设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        // With the 1000 ms span the client keeps reporting until onReceiveLocation stops it,
        // either after the first accepted fix or after the third failure.
        locationClient.setLocOption(option);
        //启动定位
        locationClient.start();
    }

    private void result() {
        // An empty address means nothing has filled the bean's address yet, so the user only gets
        // a toast and stays on this screen.
        if (TextUtils.isEmpty(bdLocationBean.getAddress())) {
            ToastUtils.showToast(this, "未获取到定位信息");
        } else {
            // Only the GCJ-02 pair is kept while picking. The WGS-84 pair is derived here once,
            // from whichever fix or tap last set the marker.
            Gps wgs84 = PositionUtil.gcj_To_Gps84(bdLocationBean.getGcjLat(), bdLocationBean.getGcjLon());
            bdLocationBean.setWgsLon(wgs84.getWgLon());
            bdLocationBean.setWgsLat(wgs84.getWgLat());

            Intent intent = new Intent();
            // The caller reads the result under the "locationInfo" key.
            intent.putExtra("locationInfo", bdLocationBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * This handler is created while the activity is constructed, so handleMessage runs on the main
     * looper, where views and the map are touched.
     */
    private Handler locHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // The fix arrives under "loc" in the bundle built by algorithm, so its coordinates
                // may already be averaged with the previous fix.
                BDLocation loc = msg.getData().getParcelable("loc");
                bdLocationBean.setGcjLat(loc.getLatitude());
                bdLocationBean.setGcjLon(loc.getLongitude());
                MyLog.d("time", loc.getTime());
                MyLog.d("error code", loc.getLocType() + "");
                MyLog.d("latitude", loc.getLatitude() + "");
                MyLog.d("longitude", loc.getLongitude() + "");
                MyLog.d("radius", loc.getRadius() + "");
                if (loc.getLocType() == BDLocation.TypeGpsLocation) {
                    MyLog.d("GPS", "gps定位成功");
                    MyLog.d("speed", loc.getSpeed() + " 单位：公里每小时");
                    MyLog.d("satellite", loc.getSatelliteNumber() + "");
                    MyLog.d("height", loc.getAltitude() + " 单位：米");
                    MyLog.d("direction", loc.getDirection() + " 单位度");
                    MyLog.d("addr", loc.getAddrStr());
                } else if (loc.getLocType() == BDLocation.TypeNetWorkLocation) {
                    MyLog.d("网络定位结", "网络定位成功");
                    MyLog.d("addr", loc.getAddrStr());
                    MyLog.d("operationers", "运营商信息：" + loc.getOperators());
                } else if (loc.getLocType() == BDLocation.TypeOffLineLocation) {
                    MyLog.d("离线定位", "离线定位成功，离线定位结果也是有效的");
                } else if (loc.getLocType() == BDLocation.TypeServerError) {
                    showToast("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (loc.getLocType() == BDLocation.TypeNetWorkException) {
                    showToast("网络不同导致定位失败，请检查网络是否通畅");
                } else if (loc.getLocType() == BDLocation.TypeCriteriaException) {
                    showToast("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                MyLog.d("locationdescribe", loc.getLocationDescribe() + "");
                List<Poi> list = loc.getPoiList();

                StringBuffer sb = new StringBuffer();
                sb.append("POI数据：");
                if (list != null && list.size() > 0) {
                    sb.append("\npoilist size = : ");
                    sb.append(list.size());
                    for (Poi p : list) {
                        sb.append("\npoi= : ");
                        sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                    }
                }
                MyLog.d("POI数据", sb.toString());
                // The address fields are overwritten from the fix, replacing any values left by an
                // earlier map tap.
                bdLocationBean.setAddress(loc.getAddrStr());
                bdLocationBean.setAcCode(loc.getAdCode());
                bdLocationBean.setCity(loc.getCity());
                bdLocationBean.setCountry(loc.getCountry());
                bdLocationBean.setProvince(loc.getProvince());
                bdLocationBean.setDistrict(loc.getDistrict());
                infoText.setText("地址：" + loc.getAddrStr());
                if (loc != null) {
                    // setMapOverlay rewrites the GCJ-02 pair set above with the same values,
                    // clears the old marker and then the camera moves to the fix.
                    LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    setMapOverlay(latLng);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 根据最近几次定位的加权速度判断是否对当前位置做平滑处理
     */
    private Bundle algorithm(BDLocation location) {
        // Weights for up to five stored fixes, oldest first. Indexing by list position stays in
        // range, because the list is trimmed to five before the loop.
        float arr[] = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
        Bundle b = new Bundle();
        double speed = 0;
        double distance = 0;
        double time = 0;
        double scale = 0;
        // With fewer than two stored fixes nothing is smoothed: the fix is only recorded and
        // flagged with iscalculate 0.
        if (locationList.isEmpty() || locationList.size() < 2) {
            LocationEntity entity = new LocationEntity();
            entity.location = location;
            entity.time = System.currentTimeMillis();
            b.putInt("iscalculate", 0);
            locationList.add(entity);
        } else {
            if (locationList.size() > 5) {
                locationList.removeFirst();
            }
            for (int i = 0; i < locationList.size(); i++) {
                distance = DistanceUtil.getDistance(new LatLng(locationList
                        .get(i).location.getLatitude(), locationList.get(i).location.getLongitude()), new LatLng(location
                        .getLatitude(), location.getLongitude()));
                time = System.currentTimeMillis() - locationList.get(i).time;
                // Each term is distance divided by elapsed milliseconds and then by 1000. For
                // example, 10 apart after 1000 ms gives 10 / 1000 / 1000 = 1e-5, and with weight
                // 0.4 this adds 4e-6 to scale.
                speed = distance / time / 1000;
                scale = scale + speed * arr[i];
            }
            // Only a weighted sum strictly inside this band replaces the fix with the midpoint
            // between it and the newest stored fix (longitudes 116.0 and 116.2 give 116.1) and
            // sets iscalculate to 1. A sum outside the band keeps the fix as reported.
            if (scale > 9.99e-06 && scale < 0.00005) {
                location.setLongitude((locationList.get(locationList.size() - 1).location
                        .getLongitude() + location.getLongitude()) / 2);
                location.setLatitude((locationList.get(locationList.size() - 1).location
                        .getLatitude() + location.getLatitude()) / 2);
                b.putInt("iscalculate", 1);
            } else {
                b.putInt("iscalculate", 0);
            }
            LocationEntity entity = new LocationEntity();
            // The entry stores the same BDLocation object, so later fixes are compared against the
            // averaged position when averaging happened.
            entity.location = location;
            entity.time = System.currentTimeMillis();
            locationList.add(entity);
        }
        return b;
    }

    /**
     * Pairs a fix with the wall-clock milliseconds at which it was recorded.
     */
    class LocationEntity {
        BDLocation location;
        long time;
    }

    /**
     * 设置定位标记
     */
    private void setMapOverlay(LatLng latLng) {
        // The marker position is also the position result returns, so each call replaces the
        // stored GCJ-02 pair. clear removes the previous marker, so only one marker remains.
        bdLocationBean.setGcjLat(latLng.latitude);
        bdLocationBean.setGcjLon(latLng.longitude);
        baiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(com.pelvevik.modulebase.R.mipmap.icon_openmap_mark);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        baiduMap.addOverlay(option);
    }

    private void getInfoFromLAL(LatLng lal) {
        // Each tap creates a new geocoder, which is destroyed in its own callback. The progress
        // bar shown here is hidden there whether or not the lookup succeeds.
        pb.setVisibility(View.VISIBLE);
        GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                pb.setVisibility(View.GONE);
                mSearch.destroy();
                // On failure only a log is written. The address fields keep their earlier values,
                // while the coordinates already point at the tapped spot.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址获取失败
                    MyLog.e("发起反地理编码请求", "未能找到结果");
                } else {
                    bdLocationBean.setAddress(reverseGeoCodeResult.getAddress());
                    bdLocationBean.setAcCode(reverseGeoCodeResult.getAdcode() + "");
                    bdLocationBean.setProvince(reverseGeoCodeResult.getAddressDetail().province + "");
                    bdLocationBean.setCountry(reverseGeoCodeResult.getAddressDetail().countryName + "");
                    bdLocationBean.setCity(reverseGeoCodeResult.getAddressDetail().city + "");
                    bdLocationBean.setDistrict(reverseGeoCodeResult.getAddressDetail().district + "");

                    List<PoiInfo> infos = reverseGeoCodeResult.getPoiList();
                    // The name is set from the first nearby place only when there is one;
                    // otherwise any earlier name stays.
                    if (!JListKit.isEmpty(infos)) {
                        bdLocationBean.setName(infos.get(0).name);
                    }
                    infoText.setText("地址：" + reverseGeoCodeResult.getAddress());
                }
            }
        });
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(lal));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener and client were created in onCreate, and with a running scan span they
        // could otherwise keep delivering fixes to this finished activity.
        locationClient.unRegisterLocationListener(listener);
        locationClient.stop();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's lifecycle through these forwarded calls.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 实现定位监听，收到定位结果时回调
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            if (location != null && (location.getLocType() == BDLocation.TypeNetWorkLocation

                    || location.getLocType() == BDLocation.TypeOffLineLocation
                    || location.getLocType() == BDLocation.TypeGpsLocation)) {
                //定位成功
                Bundle b = algorithm(location);
                // An accepted fix is posted to locHander for the UI work, the zoom is raised to 17
                // and the client is stopped, so polling ends after the first accepted fix.
                Message msg = locHander.obtainMessage();
                if (b != null) {
                    b.putParcelable("loc", location);
                    msg.setData(b);
                    locHander.sendMessage(msg);
                    if (!toastLoad) {
                        showToast("正在加载地图...");
                    }
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
                    toastLoad = true;
                    locationClient.stop();

                }
            } else {
                // Only network, offline and GPS fixes count as success; null and every other type
                // land here. The first two failures in a run show a toast, and the third stops the
                // client silently until the relocate button resets count.
                count++;
                if (count >= 3) {
                    locationClient.stop();
                } else {
                    showToast("定位失败，请检查手机网络或设置！");
                }
            }
        }

    }
}
