/*
 * Follows the app's start from the splash screen under the stub server. Advert groups seeded in
 * AppRels decide the guide's images. The portal URL is pointed at failing or empty servers to test
 * the splash's fallback to stored links. A landlord account is then synced, tabs are switched on
 * the home screen, and it exits on a second back press. Tests that change the jisu.server property
 * restore it in finally, so later tests reach the stub again.
 */
package com.pelvevik.jisu.ui.activity;

import static com.pelvevik.jisu.AppHost.lastToast;
import static com.pelvevik.jisu.AppHost.next;
import static com.pelvevik.jisu.AppHost.server;
import static com.pelvevik.jisu.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.EthnicitySpUtil;
import com.pelvevik.modulemy.ui.fragment.MyInfoFragment;
import com.pelvevik.jisu.ui.fragment.HomePageFragment;
import com.pelvevik.modulebase.mvp.model.bean.ApiLinksDBBean;
import com.pelvevik.modulebase.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.ui.LoginActivity;
import com.pelvevik.modulelogin.utils.DeviceInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.bgabanner.BGABanner;
import stubserver.AppRels;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {

    /** An advert group as the server holds it: its time window and its images. */
    private static Map<String, Object> group(String start, String end, String... images) {
        // Each image name becomes a fileUrl on the stub server; for example, "guide-1" becomes
        // baseUrl + "guide-1.png".
        List<Map<String, String>> items = new ArrayList<>();
        for (String image : images) {
            Map<String, String> item = new HashMap<>();
            item.put("fileUrl", server().baseUrl() + image + ".png");
            items.add(item);
        }
        Map<String, Object> group = new HashMap<>();
        group.put("startTime", start);
        group.put("endTime", end);
        group.put("itemList", items);
        return group;
    }

    /**
     * Acts as a fresh app start. reset() ends leftover screens, the splash gets 2.5 s of app
     * clock, and next() starts whatever screen it asked for, or returns null.
     */
    private static Activity launch() {
        server();
        AppHost.reset(); // a new start of the app: the screens of its last run are gone
        Activity splash = AppHost.start(SplashActivity.class, null);
        settle(2500);
        return next(splash);
    }

    @Test
    public void firstRunShowsTheServersGuideThenTheLoginScreen() {
        // The first group's window ended in 2019 and the second runs to 2099; the banner count of
        // 2 below matches the current group's two images.
        AppRels.banners.put("201905080003", Arrays.asList(group("2019-05-01 00:00:00", "2019-06-01 00:00:00", "old"),
                group("2020-01-01 00:00:00", "2099-12-31 23:59:59", "guide-1", "guide-2")));
        Activity guide = launch();
        assertTrue(String.valueOf(guide), guide instanceof GuideNewActivity);
        settle(500);
        assertEquals(2, ((BGABanner) guide.findViewById(R.id.banner_guide_background)).getItemCount());
        // Nothing is clicked; 12 s of app clock pass before the guide is expected to have asked
        // for the login screen.
        settle(12000);
        assertTrue(next(guide) instanceof LoginActivity);
        // A second launch skips the guide and goes straight to login.
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void splashStaysWithAMessageWhenThePortalsFailWithNothingStored() {
        server();
        // Clears the stored links, so the splash has nothing to fall back on.
        ApiLinksDB.uploadHrefLinksList(new ArrayList<>());
        // Port 1 on the local host serves nothing here; the toast below must report failed
        // initialisation.
        System.setProperty("jisu.server", "http://127.0.0.1:1/picasso-wan/");
        try {
            Activity splash = AppHost.start(SplashActivity.class, null);
            settle(3000);
            assertTrue(lastToast(), lastToast().endsWith("-->初始化数据失败"));
            // The splash stays open: it asked for no next screen.
            assertNull(next(splash));
        } finally {
            System.setProperty("jisu.server", server().baseUrl());
        }
    }

    @Test
    public void splashGoesOnWithTheStoredLinksWhenThePortalsComeBackEmpty() throws Exception {
        server();
        // Port 0 lets the system pick a free port; the portal URL below is built from the port
        // actually bound.
        com.sun.net.httpserver.HttpServer portals = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        portals.createContext("/", ex -> {
            // Every path answers success with an empty collection, so the splash gets no links
            // from the portals.
            byte[] body = "{\"success\":true,\"code\":\"\",\"message\":\"\",\"size\":0,\"collection\":[]}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            // Closing the exchange ends the response; without it the client would wait for the
            // body to finish.
            ex.close();
        });
        portals.start();
        ApiLinksDBBean stored = new ApiLinksDBBean();
        stored.setRel("dosser/create/rent_stay/session");
        stored.setHref(server().baseUrl() + "session");
        // One stored link, for the session rel, is what the splash can go on with.
        ApiLinksDB.uploadHrefLinksList(new ArrayList<>(Collections.singletonList(stored)));
        System.setProperty("jisu.server", "http://127.0.0.1:" + portals.getAddress().getPort() + "/picasso-wan/");
        try {
            Activity splash = AppHost.start(SplashActivity.class, null);
            settle(3000);
            assertTrue(next(splash) instanceof GuideNewActivity);
        } finally {
            System.setProperty("jisu.server", server().baseUrl());
            portals.stop(0);
        }
    }

    @Test
    public void homeSyncsTheAccountSwitchesTabsAndExitsOnASecondBack() {
        // The account is bound to this device's IMEI, the same value loginAsLandlord uses.
        String imei = String.valueOf(DeviceInfoUtil.getIMEI(org.robolectric.RuntimeEnvironment.getApplication()));
        StubServer.Account account = server().addAccount("13800000020", null, "secret20", 1, imei);
        account.hasBusiness = true;
        account.data.put("business", Collections.singletonMap("businessName", "河畔民宿"));
        // loginAsLandlord seeds a second account with the phone; the server answers with the first
        Activity home = AppHost.loginAsLandlord("13800000020", "secret20");
        settle(1000);
        assertEquals("河畔民宿", UserAccountInfoUtil.getBusinessName(home));
        // The home start also stores the ethnicity list; 56 entries are expected.
        assertEquals(56, EthnicitySpUtil.getEthnicityList(home).size());

        // The name is changed on the server only, so the relaunch below must fetch it again to
        // show it.
        account.name = "王五";
        Activity again = launch();
        // Already logged in, the relaunch lands on the home screen directly.
        assertTrue(again instanceof HomeActivity);
        settle(1000);
        assertEquals("王五", UserAccountInfoUtil.getUserInfo(again).getName());

        // The fifth tab must show MyInfoFragment and hide HomePageFragment.
        again.findViewById(R.id.ll_tab5).performClick();
        settle(200);
        boolean myShown = false;
        for (Fragment f : ((HomeActivity) again).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) assertTrue(f.isHidden());
            if (f instanceof MyInfoFragment) myShown = !f.isHidden();
        }
        assertTrue(myShown);

        // The two back presses are sent with no clock advance between them. The first only shows
        // the exit hint toast; the second finishes the activity.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", lastToast());
        assertFalse(again.isFinishing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
