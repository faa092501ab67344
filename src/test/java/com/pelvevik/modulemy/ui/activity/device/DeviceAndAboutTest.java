/*
 * Robolectric tests that walk a freshly logged-in landlord from the My tab into settings: the
 * login-device list, where a device is renamed and removed, and the About page. The About page's
 * web pages and its update check are covered too. Each test uses its own phone number, so the
 * accounts in the stub server do not collide. Results are checked both on screen texts and on the
 * account's data on the server.
 */
package com.pelvevik.modulemy.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulemy.MyHost;
import com.pelvevik.modulemy.ui.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndAboutTest {

    @Before
    @After
    public void releaseReader() {
        MyHost.releaseReader();
    }

    @Test
    public void landlordRenamesAndRemovesTheDeviceHeIsLoggedInOn() {
        StubServer.Account a = MyHost.landlord("13912000601", true);
        Activity settings = MyHost.open(MyHost.myTab(a), R.id.tv_set);
        Activity devices = MyHost.openText(MyHost.openText(settings, "账号与安全"), "登录设备");
        assertTrue(String.valueOf(devices), devices instanceof DeviceManageActivity);
        // The account's first device is the one the list shows in its first row.
        String device = a.devices.get(0);
        assertTrue(AppHost.texts(devices).contains(device));
        MyHost.row(devices, R.id.rv_device_list, 0).findViewById(R.id.item_device_mng).performClick();
        // Clicking the row opens a rename dialog, which is picked up as the latest dialog.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editText)).setText("前台手机");
        rename.findViewById(R.id.dialog_bt_sure).performClick();
        AppHost.settle(1000);
        // The server stores the new name in the "deviceNames" map, keyed by the device string.
        assertEquals("前台手机", ((java.util.Map<?, ?>) a.data.get("deviceNames")).get(device));
        assertTrue(AppHost.texts(devices).contains("前台手机"));
        // After the title's right button is tapped, the row's img_edit removes the device. The
        // account then has none, and the list shows its empty text.
        devices.findViewById(com.pelvevik.modulebase.R.id.tv_title_right).performClick();
        MyHost.row(devices, R.id.rv_device_list, 0).findViewById(R.id.img_edit).performClick();
        AppHost.settle(1000);
        assertTrue(a.devices.isEmpty());
        assertTrue(AppHost.texts(devices).contains("暂无登录设备"));
    }

    @Test
    public void aboutPageOpensItsPagesAndChecksTheVersion() {
        StubServer.Account a = MyHost.landlord("13912000602", true);
        Activity about = MyHost.openText(MyHost.open(MyHost.myTab(a), R.id.tv_set), "关于");
        assertTrue(String.valueOf(about), about instanceof AboutActivity);
        // Each page must open a screen whose texts include the page name. The agreement and
        // privacy pages are also checked by the end of the URL their web view last loaded.
        for (String page : new String[]{"操作指南", "功能介绍", "用户协议", "隐私政策"}) {
            Activity web = MyHost.openText(about, page);
            assertTrue(page + " " + web, web != null && AppHost.texts(web).contains(page));
            String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            if (page.equals("用户协议")) assertTrue(url, url.endsWith("/protocol/service"));
            if (page.equals("隐私政策")) assertTrue(url, url.endsWith("/protocol/privacy"));
        }
        assertTrue(MyHost.openText(about, "帮助与反馈") != null);
        // Against the stub server, the update check ends in the "already the latest version"
        // toast.
        MyHost.openText(about, "检查更新");
        AppHost.settle(1500);
        assertEquals("当前已是最新版本", AppHost.lastToast());
    }
}
