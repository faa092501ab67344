/*
 * Shows a list of nearby Wi-Fi networks, lets the user pick one, joins the phone to it, then sends
 * its SSID, BSSID and a lockPsd value to EsptouchLock.connectLock. Scanning runs only while Wi-Fi
 * and location are both on and fine-location permission is granted. System changes arrive as
 * EventBus events from NetworkReceiver and through a ContentObserver, and each leads to
 * wifiOrGpsChanged or refreshLocalWifiListData. The tapped ScanResult is kept in a field that
 * connectWifi, configWifi and the network-state handler read later, so an item must be picked
 * first. The host registers a static WifiConfigLisenter that supplies lockPsd and receives the
 * final result.
 */
package com.pelvevik.setup.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.pelvevik.setup.R;
import com.pelvevik.setup.adapter.WifiAdapter;
import com.pelvevik.setup.event.NetWorkInfo;
import com.pelvevik.setup.event.WifiStateEvent;
import com.pelvevik.setup.receiver.NetworkReceiver;
import com.pelvevik.setup.utils.ConfigWifiEnum;
import com.pelvevik.setup.utils.EsptouchLock;
import com.pelvevik.setup.utils.MyListView;
import com.pelvevik.setup.utils.PreConfigDialog;
import com.pelvevik.setup.utils.WifiAddNetWork;
import com.pelvevik.setup.utils.WifiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiActivity extends BaseActivity implements PreConfigDialog.OnClickOptionLisenter, EsptouchLock.NextListener {
    /**
     * Static so that showToast and finishActiviy can reach the current screen. It is set in
     * onCreate and never cleared.
     */
    private static Activity mActivity;
    private TextView btnRight;
    private MyListView lvWifi;
    private WifiAdapter wifiAdapter;
    private RelativeLayout navBar;
    private LinearLayout llMsg;
    private ScrollView slWifi;
    private LinearLayout lvState;
    private List<ScanResult> list;
    private ScanResult scanResult;
    private boolean gpsIsOpen;
    private boolean wifiIsOpen;
    private WifiManager wifiManager;
    private TextView txtMsgTit;
    private TextView txtMsgCot;
    /**
     * Static and never given a default value, so setWifiConfigLisenter must run before the dialog
     * asks for a password or a configuration finishes.
     */
    private static WifiConfigLisenter mConfigLisenter;
    /**
     * Read in onCreate for the nav bar, status bar and dialog, so a colour set afterwards applies
     * only to the next instance.
     */
    private static int mThemColor = Color.parseColor("#337efe");
    /**
     * Request counter. Each refresh takes the next value, and replies whose reqType no longer
     * matches are dropped.
     */
    private static int TYPE_GETPSD = 100;
    private NetworkReceiver networkReceiver;
    /**
     * Set while a join started by connectWifi is pending. It decides how NetWorkInfo states are
     * read.
     */
    boolean connectWifing = false;
    private PreConfigDialog preConfigDialog;

    public EsptouchLock.EsptouchAsyncTask4 mTask;

    public static void showToast(String msg) {
        if (!StringUtils.isEmpty(msg))
            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        mActivity = this;
        llMsg = findViewById(R.id.ll_msg);
        lvWifi = findViewById(R.id.lv_wifi);
        lvState = findViewById(R.id.lv_state);
        btnRight = findViewById(R.id.btn_right);
        slWifi = findViewById(R.id.sl_wifi);
        navBar = findViewById(R.id.lay_nav);
        txtMsgTit = findViewById(R.id.txt_msg_tit);
        txtMsgCot = findViewById(R.id.txt_msg_cot);
        navBar.setBackgroundColor(mThemColor);
        preConfigDialog = new PreConfigDialog(this, mThemColor, this);
        setHeaderTitle("参数配置");
        setHeaderleftTurnBack("");
        Utils.init(Utils.getApp());
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarColor(this, mThemColor, true);
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        wifiAdapter = new WifiAdapter(this, list);
        lvWifi.setAdapter(wifiAdapter);
        lvWifi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WifiUtils wifiUtils = new WifiUtils(getApplicationContext());
                // The tapped network is stored in the shared field for later dialog callbacks, and
                // each new tap overwrites it.
                scanResult = list.get(i);
                int security = WifiUtils.getSecurity(scanResult);
                // 0: open network without password
                if (security == 0) {
                    if (wifiUtils.isGivenWifiConnect(scanResult.SSID)) {
                        preConfigDialog.updateTitle(scanResult.SSID, false);
                    } else {
                        preConfigDialog.updateTitle(scanResult.SSID, false);
                    }
                } else {
                    // Secured networks pass true to updateTitle. Open networks pass false in both
                    // branches above.
                    preConfigDialog.updateTitle(scanResult.SSID, true);
                }
                preConfigDialog.show();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions();
            }
        });
        // init must come first because it creates wifiManager, which wifiOrGpsChanged needs before
        // the permission callback can call it again.
        init();
        RxPermissions();
    }

    /**
     * With a null handler, onChange runs off the main thread. wifiOrGpsChanged handles that by
     * posting to the UI thread.
     */
    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            gpsIsOpen = GpsUtil.isOPen(WifiActivity.this);
            wifiOrGpsChanged();
        }
    };

    /**
     * Only one of the two views shows at a time. When both radios are on, the list is emptied and
     * a scan starts, and the results come back later as WifiStateEvent. When one is off, the
     * message panel names Wi-Fi first if both are off.
     */
    private void wifiOrGpsChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wifiIsOpen && gpsIsOpen) {
                    list.clear();
                    wifiAdapter.notifyDataSetChanged();
                    wifiManager.startScan();
                    llMsg.setVisibility(View.GONE);
                    lvState.setVisibility(View.VISIBLE);
                } else {
                    if (!wifiIsOpen) {
                        txtMsgTit.setText("WiFi未开启");
                        txtMsgCot.setText("请在设置中开启WiFi");
                        showToast("扫描WiFi需要打开WiFi功能");
                    } else {
                        txtMsgTit.setText("Gps未开启");
                        txtMsgCot.setText("请在设置中开启Gps");
                        showToast("扫描WiFi需要打开Gps功能");
                    }
                    list.clear();
                    wifiAdapter.notifyDataSetChanged();
                    llMsg.setVisibility(View.VISIBLE);
                    lvState.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onClickRefresh() {
        // Example: two quick taps send 101 and then 102. If the reply for 101 arrives after 102
        // was sent, it fails the check below and is ignored.
        TYPE_GETPSD++;

        mConfigLisenter.onGetActivePassword(TYPE_GETPSD, new GetActivePasswordResultLisenter() {
            @Override
            public void onSucc(int reqType, String lockPsd) {
                if (reqType == TYPE_GETPSD) {
                    preConfigDialog.updateLockPsd(lockPsd);
                }
            }

            @Override
            public void onFail(int reqType, String errMsg) {
                if (reqType == TYPE_GETPSD) {
                    preConfigDialog.updatePop(ConfigWifiEnum.ENUM_GETPSDFAIL_LOCK);
                    Toast.makeText(WifiActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClickCancle() {
        if (null != mTask)
            mTask.cancelEsptouch();
    }

    @Override
    public void connectWifi(String tWifiPsd) {
        WifiUtils wifiUtils = new WifiUtils(getApplicationContext());
        // If the phone is already on the chosen SSID, the dialog moves straight to success and no
        // network is added.
        if (wifiUtils.isGivenWifiConnect(scanResult.SSID)) {
            preConfigDialog.updatePop(ConfigWifiEnum.ENUM_CONNECTSUCC_WIFI);
        } else {
            WifiAddNetWork wifiAddNetWork = new WifiAddNetWork(getApplicationContext());
            wifiAddNetWork.addNetWork(scanResult.SSID, tWifiPsd, WifiUtils.getSecurity(scanResult));
            // From here on, NetWorkInfo state 1 or 2 ends this attempt as a failure or a success.
            connectWifing = true;
            preConfigDialog.updatePop(ConfigWifiEnum.ENUM_CONNECTING_WIFI);
        }
    }

    @Override
    public void configWifi(String lockPsd) {
        // This activity is passed as the NextListener, so the result comes back through onSuccess
        // or onFail below.
        new EsptouchLock().connectLock(this, scanResult.SSID, lockPsd, scanResult.BSSID, this);
    }

    @Override
    public void configWifiSucc() {
        // Stops any running Esptouch task before the host is told about success.
        if (null != mTask)
            mTask.cancelEsptouch();
        mConfigLisenter.onConfigWifiSucc(scanResult.SSID);
    }

    public IEsptouchListener myListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(IEsptouchResult esptouchResult) {
        }

    };

    @Override
    public void onSuccess() {
        preConfigDialog.updatePop(ConfigWifiEnum.ENUM_CONFIGSUCC_WIFI);
    }

    @Override
    public void onFail() {
        // The host is notified before the dialog changes to the failure state.
        mConfigLisenter.onConfigWifiFail();
        preConfigDialog.updatePop(ConfigWifiEnum.ENUM_CONFIGFAIL_WIFI);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("RxPermissions", "onResume--------->");
    }

    private void init() {
        // The application context is used so the WifiManager is not tied to this activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        wifiIsOpen = wifiManager.isWifiEnabled();
        gpsIsOpen = GpsUtil.isOPen(this);
        wifiOrGpsChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Undoes what sendReceiver set up. The observer is unregistered even when the receiver was
        // never registered.
        stopReceiver();
    }

    /**
     * 注册广播
     */
    private void sendReceiver() {
        // Because of the null guard, later permission grants (from onCreate and from the right
        // button) do not register the receiver or the GPS observer twice.
        if (networkReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);//扫描结果
            intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);//接收信号强度变化广播
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//wifi打开与否
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
            networkReceiver = new NetworkReceiver();
            //SDK版本为13
            if(Build.VERSION.SDK_INT >= 33){
                // From API 33 on, receivers registered at runtime must state whether they are
                // exported. This one only takes broadcasts from the system and this app.
                registerReceiver(networkReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
            }else {
                registerReceiver(networkReceiver, intentFilter);
            }
            getContentResolver().registerContentObserver(
                    Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, mGpsMonitor);
        }
    }

    private void stopReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        getContentResolver().unregisterContentObserver(mGpsMonitor);
    }

    /**
     * 刷新本地Wifi列表数据
     */
    private void refreshLocalWifiListData(int state) {
        list.clear();
        List<ScanResult> scanResultList = com.pelvevik.setup.utils.Utils.getInstance().getScanList(wifiManager);
        WifiUtils wifiUtils = new WifiUtils(getApplicationContext());
        for (Iterator<ScanResult> iterator = scanResultList.iterator(); iterator.hasNext(); ) {
            ScanResult scanResult = iterator.next();
            // The joined network is added before the filters run, so it is listed even if the
            // checks below would drop it.
            if (wifiUtils.isGivenWifiConnect(scanResult.SSID)) {
                list.add(scanResult);
            }
            // Networks with a hidden, empty SSID are left out.
            if (scanResult.SSID.length() == 0) {
                iterator.remove();
                continue;
            }
            // Frequencies between 4900 and 5900 MHz fall in the 5 GHz band, so only networks
            // outside that band are kept. Example: scan [A connected 2.4 GHz, B 5 GHz, C empty
            // SSID, D 2.4 GHz] gives the list [A, D].
            if (scanResult.frequency < 5900 && scanResult.frequency > 4900) {
                iterator.remove();
            }
        }
        // Removes the joined network from the remaining scan results so it does not appear twice.
        for (ScanResult sr : list) {
            scanResultList.remove(sr);
        }
        list.addAll(scanResultList);
        wifiAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wfiStateEvents(WifiStateEvent wifiStateEvent) {
        if (wifiStateEvent.state == 0) {
            wifiIsOpen = false;
            wifiOrGpsChanged();
        } else if (wifiStateEvent.state == 1) {
            wifiIsOpen = true;
            wifiOrGpsChanged();
        } else if (wifiStateEvent.state == 4 ||
                wifiStateEvent.state == 5 ||
                wifiStateEvent.state == 6) {
            if (wifiManager.isWifiEnabled()) {  //如果打开了WiFi
                refreshLocalWifiListData(wifiStateEvent.state);
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(NetWorkInfo netWorkInfo) {
        if (connectWifing) {
            if (netWorkInfo.state == 1) {
                preConfigDialog.updatePop(ConfigWifiEnum.ENUM_CONNECTFAIL_WIFI);
                connectWifing = false;
            } else if (netWorkInfo.state == 2) {
                preConfigDialog.updatePop(ConfigWifiEnum.ENUM_CONNECTSUCC_WIFI);
                connectWifing = false;
            }
        } else {
            if (netWorkInfo.state == 3) {
                WifiUtils wifiUtils = new WifiUtils(getApplicationContext());
                wifiUtils.removeWifiBySsids(scanResult.SSID);
                preConfigDialog.updatePop(ConfigWifiEnum.ENUM_CONFIGFAIL_WIFI);
                connectWifing = false;
            }
        }

        // On every state-2 event the list scrolls back to the top. The scroll is posted so it runs
        // after the layout has changed.
        if (netWorkInfo.state == 2) {
            slWifi.post(new Runnable() {
                public void run() {
                    slWifi.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Called from onCreate and from the right button. A grant rechecks the radios and sets up the
     * listeners, and a denial only shows a dialog, so scanning never starts.
     */
    private void RxPermissions() {
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        wifiOrGpsChanged();
                        sendReceiver();
                        Log.e("RxPermissions", "000--------->");
                    }

                    @Override
                    public void onDenied() {
                        new AlertDialog.Builder(WifiActivity.this)
                                .setTitle("提示")
                                .setMessage("扫描wifi需要获取位置权限，请在设置中打开")
                                .setPositiveButton("知道了", null)
                                .show();
                    }
                })
                .request();


    }

    /**
     * A null listener keeps the one already set, while the theme colour is always replaced. This
     * must run before the activity starts for the colour to apply.
     */
    public static void setWifiConfigLisenter(int themColor, WifiConfigLisenter listener) {
        if (listener != null) {
            mConfigLisenter = listener;
        }
        mThemColor = themColor;
    }

    public static void finishActiviy() {
        if (mActivity != null)
            mActivity.finish();//结束本Activity
    }

    /**
     * Implemented by the host: it supplies lockPsd for a request id and receives the outcome of
     * the configuration.
     */
    public interface WifiConfigLisenter {
        void onGetActivePassword(int reqType, GetActivePasswordResultLisenter lisenter);

        void onConfigWifiSucc(String ssid);

        void onConfigWifiFail();
    }

    /**
     * reqType echoes the id given to onGetActivePassword so that stale replies can be recognised.
     */
    public interface GetActivePasswordResultLisenter {
        void onSucc(int reqType, String lockPsd);

        void onFail(int reqType, String errMsg);
    }
}
