/*
 * Lets the user pick a residential compound (小区) for a new record from a map. The location
 * client's listener filters each fix, saves it to shared preferences and hands it to a main-thread
 * Handler. The Handler, or a tap on the map, then drops a marker, starts a reverse geocode and
 * asks the presenter for the server's compound list. The two sources fill separate lists that
 * refreshXqList merges into the adapter. Picking a row opens the record or compound-creation
 * screen and finishes this one.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.MyLog;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsDialog;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsUtils;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulemy.di.component.DaggerChooseXqComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.ChooseXqModule;
import com.pelvevik.modulemy.mvp.model.XqListBean;
import com.pelvevik.modulemy.mvp.presenter.ChooseXqPresenter;
import com.pelvevik.modulemy.mvp.view.IChooseXqMvpView;
import com.pelvevik.modulemy.ui.adapter.ChooseXqListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds one shared BDLocationBean as the current point, which saved preferences, map taps,
 * location fixes and reverse-geocode results all write into; the presenter reads it back through
 * getPositionBean.
 */
public class ChooseXqActivity extends BaseLoadDataActivity<ChooseXqPresenter> implements IChooseXqMvpView, OnGetGeoCoderResultListener {

    private BDLocationListener listener = new MyLocationListener();//定位监听器
    private BaiduMap baiduMap;// 百度地图对象
    private BDLocationBean bdLocationBean;
    /**
     * Holds up to six recent accepted fixes with their arrival time; algorithm() reads it to
     * smooth new fixes.
     */
    private LinkedList<LocationEntity> locationList = new LinkedList<LocationEntity>();//存放gps位置的链表

    private boolean toastLoad = false;//是否已提示过正在加载地图

    MapView mapView;
    RecyclerView rlXqList;
    StatusLayout statusLayout;

    RelativeLayout rlContent;
    ImageView imgLocation;
    ImageView imgAddXq;
    RelativeLayout rlBottom;

    /**
     * Created in initListView, which runs inside the permission callback; refreshXqList relies on
     * it existing before any result arrives.
     */
    private ChooseXqListAdapter mAdapter;

    /**
     * Compounds built from the reverse geocoder's nearby POIs; rebuilt on every geocode result.
     */
    private List<XqListBean> bdXqList = new LinkedList<>();
    /**
     * Compounds returned by the presenter's query; cleared when the query fails.
     */
    private List<XqListBean> queryXqList = new LinkedList<>();

    /**
     * Binds the views and routes the select row, locate button and add button to this activity's
     * onClick.
     */
    private void findView() {
        mapView = findViewById(R.id.bmapView);
        rlXqList = findViewById(R.id.rl_xq_list);
        rlContent = findViewById(R.id.rl_content);
        statusLayout = findViewById(com.pelvevik.modulebase.R.id.status_layout);

        imgLocation = findViewById(R.id.img_location);
        imgAddXq = findViewById(R.id.img_add_xq);
        rlBottom = findViewById(R.id.rl_bottom);


        findViewById(R.id.ll_select).setOnClickListener(this);
        findViewById(R.id.img_location).setOnClickListener(this);
        findViewById(R.id.img_add_xq).setOnClickListener(this);
    }

    /*******************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        findView();
        initToolbar();
        setTitle("选择小区");

        // The setup below runs whether or not the permission was granted. The order matters: the
        // client and listener exist before initLocation starts it, showMap sets baiduMap before
        // any fix can use it, and initListView creates the adapter before results are merged.
        MGrantPermissionsUtils.permissionsLocation(this, new MGrantPermissionsDialog.IPermissionCallback() {
            @Override
            public void onFinish(boolean isGranted) {
                try {
                    //启动地图前——在第一次使用百度地图相关服务的时候
                    LocationClient.setAgreePrivacy(true);
                    // 定位初始化
                    locationClient = new LocationClient(getApplicationContext());
                    locationClient.registerLocationListener(listener); // 注册监听函数

                    bdLocationBean = new BDLocationBean();

                    showMap();

                    initLocation();

                    initBlackStatusLayout();
                    initListView();

                    gc = GeoCoder.newInstance();
                    gc.setOnGetGeoCodeResultListener(ChooseXqActivity.this);

                } catch (Exception e) {
                    // Any setup failure is rethrown unchecked and ends the activity instead of
                    // leaving it half-initialised.
                    throw new RuntimeException(e);
                }
            }
        });

    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_xq_choose_activity);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from this module's API component and a module wrapping this
        // view, then injects this activity, which supplies mPresenter.
        DaggerChooseXqComponent.builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .chooseXqModule(new ChooseXqModule(this))
                .build()
                .inject(this);
    }

    private void initListView() {
        rlXqList.setLayoutManager(new LinearLayoutManager(mContext));
        // The activity is passed in as the row click listener, so taps on an ll_item come back to
        // onClick with the row position in the view tag.
        mAdapter = new ChooseXqListAdapter(mContext, new ArrayList(), this);
        rlXqList.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_location) {
            // Resets the failure counter so the three-try limit starts again, and restarts the
            // client, which the listener stops after each accepted fix.
            count = 0;
            locationClient.start();

        } else if (v.getId() == R.id.img_add_xq) {
            ActTo.toAct(mContext, CreateXqActivity.class);

        } else if (v.getId() == R.id.ll_item) {
            // The tag set by the adapter is the row's position in mAdapter's list.
            checkXq((int) v.getTag());

        } else if (v.getId() == R.id.ll_select) {
            ActTo.toAct(mContext, SelectXqListActivity.class);

        }
    }

    /**
     * Passes the chosen compound as "xqListBean" with isEdit false. Rows of cellType 1 go straight
     * to CreateRecordActivity; any other type, including the type 2 rows built from geocoder POIs,
     * opens CreateXqActivity first. CLEAR_TOP plus finish() keeps this picker off the back stack.
     */
    private void checkXq(int pos) {
        Bundle bundle = new Bundle();
        XqListBean xqBean = (XqListBean) mAdapter.getList().get(pos);
        bundle.putSerializable("xqListBean", xqBean);
        bundle.putBoolean("isEdit", false);
        Intent intent = new Intent();
        if (xqBean.getCellType() == 1) {
            intent.setClass(this, CreateRecordActivity.class);

        } else {
            intent.setClass(this, CreateXqActivity.class);

        }
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Centres the map on the last saved location at zoom 12 and wires the touch and tap handlers;
     * the saved bean becomes the current point until a fix or tap replaces it.
     */
    private void showMap() {
        baiduMap = mapView.getMap();

        bdLocationBean = (BDLocationBean) AppSpUtil.getBDLocation(mContext);

        float x = -1, y = -1;

        if (bdLocationBean != null) {
            x = (float) bdLocationBean.getGcjLat();
            y = (float) bdLocationBean.getGcjLon();
        } else {
            bdLocationBean = new BDLocationBean();
        }


        LatLng mylatLng = null;
        // Only -1 counts as having no coordinate. With nothing saved, x and y stay -1 and only the
        // zoom is set.
        if (x != -1 && y != -1) {
            mylatLng = new LatLng(x, y);
        }
        if (mylatLng != null) {
            MapStatus mMapStatus = new MapStatus.Builder().target(mylatLng).zoom(12f).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);//设置经纬度
            baiduMap.setMapStatus(mMapStatusUpdate);
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12f));
        }

        // Any touch hides the bottom list panel; getXqList shows it again when a new point is
        // chosen.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                rlBottom.setVisibility(View.GONE);
            }
        });

        // A tap makes the tapped point current: marker, reverse geocode for nearby POIs and a
        // fresh server query, the same steps a location fix takes in the Handler.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                MyLog.d("map click", latLng.longitude + "，" + latLng.latitude);
                bdLocationBean.setGcjLat(latLng.latitude);
                bdLocationBean.setGcjLon(latLng.longitude);
                setMapOverlay(latLng);
                getInfoFromLAL(latLng);
                getXqList();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

    }

    /**
     * Requests GCJ-02 coordinates with address and a nearby-POI list every 1000 ms, but the
     * listener stops the client after the first accepted fix, so each start normally yields one
     * point.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        // gcj02  国测局坐标
        option.setCoorType("gcj02");
        //定位间隔：1000ms
        option.setScanSpan(1000);
        // 定位后获取地址信息
        option.setIsNeedAddress(true);
        // 启用GPS
        option.setOpenGps(true);
        option.setLocationNotify(true);
        // 不需要位置语义化描述
        option.setIsNeedLocationDescribe(false);
        // 需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);

        locationClient.start();
    }

    /**
     * Shows the list panel before the presenter reports back through loadDataSucc or loadDataFail.
     */
    private void getXqList() {
        rlBottom.setVisibility(View.VISIBLE);
        mPresenter.readData();
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    /**
     * Replaces the server results and re-merges them with the geocoder compounds.
     */
    @Override
    public void loadDataSucc(List<XqListBean> list) {
        queryXqList.clear();
        queryXqList.addAll(list);
        refreshXqList();
    }

    @Override
    public void loadDataFail() {
        queryXqList.clear();
        refreshXqList();
    }

    /**
     * Server compounds come first, then geocoder compounds. With both empty it shows the no-data
     * state whose button tag "新增小区" is matched in onRetry; otherwise it swaps the adapter contents
     * in full.
     */
    private void refreshXqList() {
        List<XqListBean> list = new ArrayList<>();
        if (!JListKit.isEmpty(queryXqList)) {
            list.addAll(queryXqList);
        }
        if (!JListKit.isEmpty(bdXqList)) {
            list.addAll(bdXqList);
        }
        if (JListKit.isEmpty(list)) {
            showNoData("当前区域没有可用小区", "新增小区");
            return;
        }
        showLoadSuccess();
        mAdapter.clearList();
        mAdapter.addList(list);
    }

    /**
     * Returns the live bean rather than a copy, so it reflects the most recent tap, fix or
     * geocode.
     */
    @Override
    public PositionBean getPositionBean() {
        return bdLocationBean;
    }

    /******************************** 定位 ********************************/
    private LocationClient locationClient;
    /*********************************************************************/
    private Handler locHander = new Handler() {
        // Built on the thread that creates the activity, so fixes posted from the listener are
        // handled on that thread's looper, where map and view calls are made.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            try {
                // The bundle comes from algorithm() with the fix added under "loc"; its
                // coordinates may already be averaged with the previous fix.
                final BDLocation loc = msg.getData().getParcelable("loc");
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
                    //获取运营商信息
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
                MyLog.d("locationdescribe", loc.getLocationDescribe() + "");//位置语义化信息
                List<Poi> list = loc.getPoiList();//POI数据
                StringBuffer sb1 = new StringBuffer("POI数据：");
                if (null != list && list.size() > 0) {
                    sb1.append("\npoilist size = : ");
                    sb1.append(list.size());
                    for (Poi p : list) {
                        sb1.append("\npoi= : ");
                        sb1.append(p.getId() + " " + p.getName() + " " + p.getRank());
                    }
                }
                MyLog.d("POI数据", sb1.toString());
                bdLocationBean.setAddress(loc.getAddrStr());

                // Marker, recentring, reverse geocode and server query run for every fix that
                // reaches here, mirroring a map tap.
                if (loc != null) {
                    final LatLng x = new LatLng(loc.getLatitude(), loc.getLongitude());

                    setMapOverlay(x);

                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(x));

                    getInfoFromLAL(x);

                    getXqList();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * Only network, offline and GPS fix types are accepted. Any other result or a null one counts
     * as a failure, and three failures since the last start stop the client.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation loc) {
            //地址更新
            if (loc != null && (loc.getLocType() == BDLocation.TypeNetWorkLocation
                    || loc.getLocType() == BDLocation.TypeOffLineLocation
                    || loc.getLocType() == BDLocation.TypeGpsLocation)) {

                // Records the fix in locationList and may shift its coordinates before it is
                // posted.
                Bundle bundle = algorithm(loc);//执行定位点过滤算法
                if (bundle == null) {
                    return;
                }
                Message locMessage = locHander.obtainMessage();
                bundle.putParcelable("loc", loc);
                locMessage.setData(bundle);
                locHander.sendMessage(locMessage);

                // toastLoad makes the loading toast appear only for the first accepted fix during
                // this activity's life.
                if (!toastLoad) {
                    showToast("正在加载地图...");
                }

                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
                toastLoad = true;

                String streetNumber = loc.getAddrStr();
                //没有定位到
                if (TextUtils.isEmpty(loc.getNetworkLocationType())) {
                    streetNumber = "无法获取位置";
                }
                //获取地址的wgs坐标，坐标全为0时保持(0,0)
                Double gcjLon = loc.getLongitude();
                Double gcjLat = loc.getLatitude();
                Gps gps = new Gps(0d, 0d);
                // PositionUtil converts GCJ-02 to WGS-84 only when a coordinate is non-zero; a (0,
                // 0) fix keeps WGS (0, 0).
                if (gcjLon != 0 || gcjLat != 0) {
                    gps = PositionUtil.gcj_To_Gps84(gcjLat, gcjLon);
                }

                // 定位到地址，存入 spu
                bdLocationBean = new BDLocationBean();
                bdLocationBean.setAddress(streetNumber);
                bdLocationBean.setAcCode(loc.getAdCode());
                bdLocationBean.setCountry(loc.getCountry());
                bdLocationBean.setProvince(loc.getProvince());
                bdLocationBean.setCity(loc.getCity());
                bdLocationBean.setDistrict(loc.getDistrict());
                bdLocationBean.setStreet(loc.getStreet());

                bdLocationBean.setWgsLon(gps.getWgLon());
                bdLocationBean.setWgsLat(gps.getWgLat());
                bdLocationBean.setGcjLon(gcjLon);
                bdLocationBean.setGcjLat(gcjLat);
                // Only fixes with an address are saved as JSON; showMap reads this back next time
                // to centre the map.
                if (!streetNumber.equals("无法获取位置")) {
                    AppSpUtil.setBDLocation(mContext, JSON.toJSONString(bdLocationBean));
                }

                // Stopping here ends the one-second scan after one accepted fix; the locate button
                // starts it again.
                locationClient.stop();


            } else {
                // count is reset only by the locate button, so failures accumulate across scans
                // until then.
                count++;
                if (loc == null) {

                    showToast("loc为空");

                } else if (loc != null) {
                    showToast("LocType-->" + loc.getLocType());
                }

                if (count >= 3) {

                    locationClient.stop();
                    showToast("定位失败，请检查手机网络或设置！");
                }

            }
        }


    }

    /**
     * One accepted fix with the wall-clock time it entered the history.
     */
    class LocationEntity {
        long time;
        BDLocation location;
    }

    /**
     * 算法过滤定位点
     **/
    private Bundle algorithm(BDLocation location) {
        // Returns a bundle whose "iscalculate" is 1 when the fix was averaged and 0 otherwise, and
        // always appends the fix to the history.
        double velocity = 0d;
        float[] velocityArray = new float[]{0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
        Bundle bundle = new Bundle();
        // The first two fixes are stored unchanged because there is too little history to compare
        // with.
        if (locationList.isEmpty() || locationList.size() < 2) {
            LocationEntity locationEntity = new LocationEntity();
            locationEntity.location = location;
            locationEntity.time = System.currentTimeMillis();
            bundle.putInt("iscalculate", 0);

            locationList.add(locationEntity);
            return bundle;
        } else {
            // The list grows to six entries, and dropping the oldest first keeps the loop below at
            // five or fewer, matching the five weights.
            if (locationList.size() > 5) {
                locationList.removeFirst();
            }
            for (int i = 0; i < locationList.size(); i++) {
                LatLng lastLatLng = new LatLng(locationList.get(i).location.getLatitude(), locationList.get(i).location.getLongitude());
                LatLng curLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                double distance1 = DistanceUtil.getDistance(lastLatLng, curLatLng);//distance=m
                long time = System.currentTimeMillis() - locationList.get(i).time;
                // Each stored fix adds distance in metres ÷ age in ms ÷ 1000 × its weight; a point
                // 10 m away and 1000 ms old with weight 0.1 adds 10 / 1000 / 1000 × 0.1 = 1e-6. An
                // age of 0 ms gives Infinity, which falls outside the range below.
                velocity += distance1 / time / 1000 * velocityArray[i];
            }

            // 加权值落在区间内时，取与上一个定位点的中点
            if (velocity > 9.99e-06 && velocity < 5e-05) {
                // Midpoint with the newest stored fix: longitudes 120.0 and 120.2 become 120.1;
                // the adjusted fix is what gets stored and posted.
                location.setLongitude((location.getLongitude() + locationList.get(locationList.size() - 1).location.getLongitude()) / 2);
                location.setLatitude((location.getLatitude() + locationList.get(locationList.size() - 1).location.getLatitude()) / 2);
                bundle.putInt("iscalculate", 1);
            } else {
                bundle.putInt("iscalculate", 0);

            }

            LocationEntity locationEntity = new LocationEntity();
            locationEntity.location = location;
            locationEntity.time = System.currentTimeMillis();
            locationList.add(locationEntity);
        }


        return bundle;

    }

    /*************************************************************************/

    /**
     * 在指定位置添加地图标记
     */
    private void setMapOverlay(LatLng point) {

        // Also makes the marked point the current coordinates, so presenter queries use it.
        bdLocationBean.setGcjLat(point.latitude);
        bdLocationBean.setGcjLon(point.longitude);

        // Clearing every overlay first leaves only one marker on the map.
        baiduMap.clear();

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(com.pelvevik.modulebase.R.mipmap.icon_openmap_mark);
        //构建MarkerOption，用于在地图上添加Marker
        //point是经纬度，不是屏幕像素
        MarkerOptions options = new MarkerOptions()
                .position(point).icon(bitmap);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(options);
    }

    /**
     * 根据经纬度发起反地理编码
     */
    GeoCoder gc;

    /**
     * The geocoder is normally created in onCreate; it is created here too if that has not
     * happened yet. Results arrive asynchronously in onGetReverseGeoCodeResult, searching 500 m
     * around the point.
     */
    private void getInfoFromLAL(LatLng point) {

        if (gc == null) {
            gc = GeoCoder.newInstance();
            gc.setOnGetGeoCodeResultListener(this);
        }

        /**
         * 当input为LatLng类型则是反向地理编码
         */
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(point)
                .newVersion(1)
                .radius(500);
        gc.reverseGeoCode(option);

    }

    /**
     * Forward geocoding is never requested here, so this callback has nothing to do.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult mGeocodeResult) {

    }

    /**
     * 反地理编码结果，生成周边小区列表
     */

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A missing or failed result empties the geocoder compounds and still refreshes, leaving
        // only server results.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            MyLog.e("发起反地理编码请求", "未能找到结果");
            bdXqList.clear();
        } else {
            bdLocationBean.setAddress(result.getAddress());
            bdLocationBean.setAcCode(result.getAdcode() + "");
            bdLocationBean.setProvince(result.getAddressDetail().province);
            bdLocationBean.setCity(result.getAddressDetail().city);
            bdLocationBean.setDistrict(result.getAddressDetail().district);

            // The old POI list is cleared before the area-code check, so an empty code drops those
            // rows and returns without calling refreshXqList.
            bdXqList.clear();
            List<PoiInfo> poiInfos = result.getPoiList();
            if (TextUtils.isEmpty(bdLocationBean.getAcCode())) {
                return;
            } else {
                Log.i("xqdebug", bdLocationBean.getAddress());
                if (!JListKit.isEmpty(poiInfos)) {
                    for (int i = 0; i < poiInfos.size(); i++) {
                        PoiInfo poiInfo = poiInfos.get(i);
                        XqListBean xqListBean = new XqListBean();
                        xqListBean.setJurisdictionName(poiInfo.name);
                        xqListBean.setJurisdictionAddress(poiInfo.address);
                        xqListBean.setGcjLat(poiInfo.location.latitude);
                        xqListBean.setGcjLon(poiInfo.location.longitude);
                        Gps mGps = PositionUtil.gcj_To_Gps84(poiInfo.location.latitude, poiInfo.location.longitude);
                        xqListBean.setWgsLat(mGps.getWgLat());
                        xqListBean.setWgsLon(mGps.getWgLon());
                        xqListBean.setCellType(2);
                        xqListBean.setAreaCode(bdLocationBean.getAcCode());
                        xqListBean.setAreaName(bdLocationBean.getDistrict());
                        // Prefixes of the area code become city and province codes; for a code
                        // 110105 the city code is 1101 and the province code is 11.
                        xqListBean.setCityCode(bdLocationBean.getAcCode().substring(0, 4));
                        xqListBean.setCityName(bdLocationBean.getCity());
                        xqListBean.setProvinceCode(bdLocationBean.getAcCode().substring(0, 2));
                        xqListBean.setProvinceName(bdLocationBean.getProvince());
                        Log.i("xqdebug", poiInfo.address);
                        bdXqList.add(xqListBean);
                    }
                }
            }
        }
        // Merges whatever the geocoder produced with the current server list and redraws.
        refreshXqList();
    }

    /**
     * Failed location callbacks since the locate button was last pressed.
     */
    int count = 0;

    @Override
    protected void onDestroy() {
        // Releases the geocoder and stops location before removing queued fixes, so a pending
        // message cannot reach the map after mapView is destroyed.
        super.onDestroy();
        if (gc != null) {
            gc.destroy();
        }
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(listener);
            locationClient.stop();
        }
        locHander.removeCallbacksAndMessages(null);
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        // MapView has to receive the activity's resume and pause calls to manage its rendering.
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The no-data button tag set in refreshXqList opens compound creation; other tags keep the
     * base retry behaviour.
     */
    @Override
    public void onRetry(String tag) {
        if (tag.equals("新增小区")) {
            ActTo.toAct(mContext, CreateXqActivity.class);
        } else {
            super.onRetry(tag);
        }
    }
}
