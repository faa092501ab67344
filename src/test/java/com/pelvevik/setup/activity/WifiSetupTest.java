/*
 * Robolectric tests of the door-lock WiFi setup screen, set up through shadows of the WiFi,
 * location and permission services and moved forward by the system broadcasts the screen reacts
 * to. The first test goes from MainActivity's launcher entry through the scan, the network choice,
 * the password dialog, the WiFi connection, fetching a configuration password and the one-minute
 * lock configuration wait, checking the dialog text at each step. The second checks the title
 * shown when WiFi is off and then when location is off. Each action is followed by AppHost.settle
 * before the next assertion.
 */
package com.pelvevik.setup.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.mysystemsetup.MainActivity;
import com.pelvevik.setup.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Test
    public void lockWifiSetupFromTheModuleLauncherEndsWithNoDeviceAnswering() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted, WiFi enabled and the GPS provider turned on, so the screen
        // gets past the checks that the second test shows failing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Three results: two at 5180 MHz, one of them with an empty SSID, and Lock-AP at 2437 MHz.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Fast5G", "aa:bb:cc:dd:ee:02", "[WPA2-PSK-CCMP]", -40, 5180),
                ShadowScanResult.newInstance("", "aa:bb:cc:dd:ee:03", "[WPA2-PSK-CCMP]", -30, 5180), // a hidden network
                ShadowScanResult.newInstance("Lock-AP", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP]", -50, 2437)));

        Activity main = AppHost.start(MainActivity.class, null);
        clickText(main, "配置门锁WiFi");
        Activity setup = AppHost.next(main);
        // Tells the screen that the scan results set on the shadow are ready to read.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        AppHost.settle(200);
        ListView list = setup.findViewById(R.id.lv_wifi);
        // Only one of the three scan results is listed, and that row at position 0 is clicked.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("1234567");
        dialog.findViewById(R.id.dialog_bt_sure).performClick();
        // Seven characters are refused with a toast asking for more than 8 characters;
        // "wifi-pass-1" below has 11 and is accepted.
        assertEquals("请输入大于8位数的密码", AppHost.lastToast());
        ((EditText) dialog.findViewById(R.id.et_password)).setText("wifi-pass-1");
        dialog.findViewById(R.id.dialog_bt_sure).performClick();
        assertEquals("正在连接wifi，请稍候！", content(dialog));
        // A connected WiFi NetworkInfo in the state-change broadcast moves the dialog from
        // connecting to connected.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        AppHost.settle(200);
        assertEquals("wifi连接成功，点击获取激活门锁配网密码！", content(dialog));

        dialog.findViewById(R.id.txt_refresh).performClick();
        AppHost.settle(5500);
        // After a 5.5 s wait the first fetch fails, shown both in the dialog and as a toast.
        assertEquals("获取激活门锁配网密码失败，点击刷新重试！", content(dialog));
        assertEquals("获取密码失败！", AppHost.lastToast());
        dialog.findViewById(R.id.txt_refresh).performClick();
        AppHost.settle(5500);
        // The second fetch succeeds and puts the fetched password into the same password field.
        assertEquals("*123456789#", ((EditText) dialog.findViewById(R.id.et_password)).getText().toString());

        dialog.findViewById(R.id.dialog_bt_sure).performClick();
        assertEquals("正在配置门锁wifi，请稍候！大约需要1分钟，当门锁提示配置成功后，请点击配置成功！", content(dialog));
        AppHost.settle(300);
        // Advances the main looper clock by 60 s so posts delayed within the one-minute wait run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppHost.settle(1000);
        // With no device answering, the wait ends in the configuration-failed message.
        assertEquals("配置门锁wifi失败，请重试！", content(dialog));
    }

    @Test
    public void withoutWifiOrLocationTheScreenAsksToTurnThemOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        Activity setup = AppHost.start(WifiActivity.class, null);
        AppHost.settle(100);
        assertEquals("WiFi未开启", ((TextView) setup.findViewById(R.id.txt_msg_tit)).getText().toString());
        // With WiFi off the screen shows a WiFi-off title and a toast saying scanning needs WiFi.
        assertEquals("扫描WiFi需要打开WiFi功能", AppHost.lastToast());

        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Both location providers are off before this broadcast, so the recheck it triggers stops
        // at location and shows the GPS-off title.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        AppHost.settle(100);
        assertEquals("Gps未开启", ((TextView) setup.findViewById(R.id.txt_msg_tit)).getText().toString());
    }

    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString();
    }

    private static void clickText(Activity activity, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        // The first match is clicked; with no match get(0) throws and the test fails.
        found.get(0).performClick();
    }
}
