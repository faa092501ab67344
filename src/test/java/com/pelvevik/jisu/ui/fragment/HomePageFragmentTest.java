/*
 * Tests the home page for a logged-in account: the server's banner and its link, the grid items
 * and the screens they open, the update prompt for a newer release, and an employee's grid with
 * entries held back until real-name verification. home logs in and clicks through the first-run
 * guide; clickItem clicks a grid entry by its title and returns the intent it started. Both are
 * public and used by the other screen tests as their way in. Tests that change shared stub-server
 * state restore it in finally blocks so later tests see the defaults.
 */
package com.pelvevik.jisu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.jisu.ui.activity.OpenDoorRoomListActivity;
import com.pelvevik.modulelogin.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.AppRels;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    /** Logs in, lets the home page load and clicks through its first-run guide. */
    public static HomeActivity home(String phone) {
        // The guide is clicked through at most three times, and stops early once no tv_sure button
        // is left in the window.
        HomeActivity home = (HomeActivity) AppHost.loginAsLandlord(phone, "secret1");
        AppHost.settle(1000);
        for (int page = 0; page < 3; page++) {
            View sure = home.getWindow().getDecorView().findViewById(R.id.tv_sure);
            if (sure == null) break;
            sure.performClick();
            AppHost.settle(1000);
        }
        return home;
    }

    /**
     * The position comes from the adapter's title list; a freshly made view for that position is
     * passed to performItemClick. The intent is read from the application shadow and is null when
     * the click started nothing.
     */
    public static Intent clickItem(HomeActivity home, String title) {
        GridView grid = home.tabFragment1.getView().findViewById(R.id.gv_home);
        List<?> titles = ((com.pelvevik.jisu.ui.adapter.HomePageAdapter) grid.getAdapter()).getList();
        int position = titles.indexOf(title);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(home.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homePageShowsTheServersBannerAndOpensItsLink() {
        // The group runs from 2000 to 2999, so it is current whenever the test runs, and it has a
        // single item whose link is checked below.
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("fileUrl", "http://127.0.0.1:1/banner.png");
        item.put("linkUrl", "https://help.example/offer.html");
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("startTime", "2000-01-01 00:00:00");
        group.put("endTime", "2999-01-01 00:00:00");
        group.put("itemList", Collections.singletonList(item));
        AppRels.banners.put("201905070001", Collections.singletonList(group));
        try {
            HomeActivity home = home("13810000001");
            // The banner container's first child is its ViewPager, which must hold exactly the one
            // seeded item.
            ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_guide_content)).getChildAt(0);
            assertEquals(1, pager.getAdapter().getCount());
            pager.getChildAt(0).performClick();
            Intent web = shadowOf(home.getApplication()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://help.example/offer.html", web.getExtras().getString("url"));
        } finally {
            // The banners are cleared even when an assertion fails, so other logins see no banner.
            AppRels.banners.clear();
        }
    }

    @Test
    public void gridOpensTheScreenOfItsTitle() {
        HomeActivity home = home("13810000002");
        assertEquals(OpenDoorRoomListActivity.class.getName(), clickItem(home, "日志").getComponent().getClassName());
        // The FAQ item opens the web screen with the title 操作指南.
        Intent guide = clickItem(home, "常见问题");
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("操作指南", guide.getExtras().getString("title"));
    }

    @Test
    public void newerReleaseOnTheServerIsOfferedAfterTheGuide() {
        // The release the server reports is raised to version 2 so the update prompt appears after
        // the guide; it is set back to 1 in the finally block.
        Map<String, Object> release = AppHost.server().release();
        release.put("versionNumber", 2);
        release.put("changeLogTitle", "2.0 发布");
        try {
            home("13810000003");
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertEquals("更新", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            assertNotNull(prompt.findViewById(androidx.appcompat.R.id.alertTitle));
            assertEquals("2.0 发布", ((android.widget.TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        } finally {
            release.put("versionNumber", 1);
        }
    }

    @Test
    public void employeesGridHasNoHousesAndGatedEntriesAskForRealName() {
        // Both accounts are bound to this device's IMEI, and the employee's bossId points at the
        // landlord's account.
        String imei = String.valueOf(com.pelvevik.modulelogin.utils.DeviceInfoUtil.getIMEI(org.robolectric.RuntimeEnvironment.getApplication()));
        AppHost.server().addAccount("13810000004", "worker04", "secret4", 4, imei).bossId =
                AppHost.server().addAccount("13810000005", null, "secret5", 1, imei).id;
        android.app.Activity login = AppHost.toLogin();
        ((android.widget.RadioButton) login.findViewById(com.pelvevik.modulelogin.R.id.rb_employ)).setChecked(true);
        ((android.widget.EditText) login.findViewById(com.pelvevik.modulelogin.R.id.et_account)).setText("worker04");
        ((android.widget.EditText) login.findViewById(com.pelvevik.modulelogin.R.id.et_password)).setText("secret4");
        ((android.widget.CheckBox) login.findViewById(com.pelvevik.modulelogin.R.id.cb_agree_protocol)).setChecked(true);
        // The login form is filled as the employee would fill it, with the protocol box ticked,
        // before Login is pressed.
        login.findViewById(com.pelvevik.modulelogin.R.id.btn_login).performClick();
        AppHost.settle(1000);
        HomeActivity home = (HomeActivity) AppHost.next(login);
        AppHost.settle(500);
        GridView grid = home.tabFragment1.getView().findViewById(R.id.gv_home);
        List<?> titles = ((com.pelvevik.jisu.ui.adapter.HomePageAdapter) grid.getAdapter()).getList();
        // The employee's grid has exactly these entries in this order.
        assertEquals(Arrays.asList("设备", "员工", "房型", "预约", "报修", "预约单", "日志", "常见问题"), titles);
        // Earlier starts are cleared so that a null from clickItem shows this click started
        // nothing.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        assertEquals(null, clickItem(home, "员工"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Instead of opening a screen, the gated entry shows a dialog asking for real-name
        // verification.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog()).contains("请进行实名认证"));
    }
}
