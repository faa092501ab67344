/*
 * Drives the equipment-service screens reached from the home grid under Robolectric: booking an
 * installation, paying, requesting repairs, the order list, detail and cancel, the area picker,
 * device authorization and the price page. The static helpers build on each other. home adds a
 * real-named account with a business and logs in, settled clears what opened at start, grid opens
 * a tile by its title, and booking, located and book fill in the booking screen. Assertions check
 * both the screens and the server's record, which is read through the account field's data map.
 */
package com.pelvevik.moduleequ.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.wxapi.WXPayEntryActivity;
import com.pelvevik.modulework.WorkHost;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stubserver.EquRels;
import stubserver.StubServer;

/** The equipment service jobs from the home grid, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class EquJobsTest {

    /**
     * JUnit builds a new instance for each test, so this holds the account from the current test's
     * home call; order and the repair tests read its data map, and tests that skip home leave it
     * null.
     */
    StubServer.Account account;

    Activity home(String phone) {
        account = AppHost.server().addAccount(phone, null, "secret1", 1,
                String.valueOf(com.pelvevik.modulelogin.utils.DeviceInfoUtil.getIMEI(org.robolectric.RuntimeEnvironment.getApplication())));
        // The flags are set on the server's account before logging in, so the session starts with
        // real-name and business status already in place.
        account.realNameAuth = true;
        account.hasBusiness = true;
        account.name = "张三";
        WorkHost.kept(phone); // his four seed rooms
        return settled(AppHost.loginAsLandlord(phone, "secret1"));
    }

    /** The home screen with the dialogs and screens it opened at start (real-name prompt, gesture set-up) put aside. */
    static Activity settled(Activity home) {
        AppHost.settle(500);
        for (Dialog d; (d = ShadowDialog.getLatestDialog()) != null && d.isShowing(); ) d.dismiss();
        while (AppHost.next(home) != null) AppHost.settle(100);
        return home;
    }

    static Activity grid(Activity home, String title) {
        GridView grid = home.findViewById(R.id.gv_home);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // An item is clicked only when the adapter item equals the title string, so with no
            // match nothing is clicked; when the tile opens a dialog instead of a screen, next is
            // null, which repairNeedsARealNamedLandlord relies on.
            if (title.equals(grid.getAdapter().getItem(i))) grid.performItemClick(null, i, i);
        }
        Activity next = AppHost.next(home);
        AppHost.settle(1000);
        return next;
    }

    static Activity click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.settle(1000);
        return AppHost.next(screen);
    }

    /** The booking screen with the first area of the picker and the given numbers of each device type. */
    static Activity booking(Activity home, int... counts) {
        // With the location property cleared, the area comes from the picker, whose first entry is
        // accepted with tv_ok; priceListOfTheChosenArea sees that entry as area code 110101.
        System.clearProperty("baidu.location");
        Activity booking = grid(home, "预约");
        booking.findViewById(R.id.ll_install_area).performClick();
        AppHost.settle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppHost.settle(1000);
        GridView devices = booking.findViewById(R.id.gv_equipment);
        for (int i = 0; i < counts.length; i++) {
            // Each count taps the increment of the device cell at the same index; with no counts,
            // as in paymentBreakdownOfTheChosenDevices, no device is added.
            for (int n = 0; n < counts[i]; n++) devices.getChildAt(i).findViewById(R.id.np__increment).performClick();
        }
        return booking;
    }

    /** The booking screen in the located area (朝阳区, 110105) with 2 × 智能门锁 A1 (260) and 1 × 门禁读卡器 (90). */
    static Activity located(Activity home) {
        System.setProperty("baidu.location", "39.92,116.44,110105,北京市朝阳区");
        Activity booking = grid(home, "预约");
        GridView devices = booking.findViewById(R.id.gv_equipment);
        // Cell 0 is tapped twice and cell 2 once, giving 2 × 260 + 90 = 610, the total that
        // bookInstallationAndGoOnToPay expects.
        for (int i : new int[]{0, 0, 2}) devices.getChildAt(i).findViewById(R.id.np__increment).performClick();
        return booking;
    }

    /** Books as {@link #located}; returns the payment screen. */
    static Activity book(Activity home) {
        Activity booking = located(home);
        ((CheckBox) booking.findViewById(R.id.cb_service_charges)).setChecked(true);
        // The service-charges box must be ticked first; otherwise tv_sure only shows a toast, as
        // bookInstallationAndGoOnToPay checks.
        return click(booking, R.id.tv_sure);
    }

    Map<String, Object> order() {
        // Returns the first stored order under EquRels.ORDERS. The cast is unchecked, and when no
        // order is stored yet the lookup throws instead of returning null.
        return ((List<Map<String, Object>>) account.data.get(EquRels.ORDERS)).get(0);
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The area comes from the location (朝阳区, 110105); the devices of that area load with it. */
    @Test
    public void bookInstallationAndGoOnToPay() {
        Activity booking = located(home("13913000001"));
        assertTrue(AppHost.texts(booking).contains("合计：￥610.0"));
        // The checks run in order: without the service-charges tick the toast asks for it, then a
        // seven-digit phone is refused, and only the full number reaches the payment screen.
        booking.findViewById(R.id.tv_sure).performClick();
        assertEquals("请阅读并同意《服务资费》", AppHost.lastToast());
        ((CheckBox) booking.findViewById(R.id.cb_service_charges)).setChecked(true);
        ((EditText) booking.findViewById(R.id.et_user_phone)).setText("1391300");
        booking.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确电话", AppHost.lastToast());
        ((EditText) booking.findViewById(R.id.et_user_phone)).setText("13913000001");
        Activity pay = click(booking, R.id.tv_sure);
        assertTrue(pay instanceof PaymentActivity);
        assertTrue(AppHost.texts(pay).contains("610.0"));
        assertEquals(610.0, order().get("price"));
        assertEquals("北京市北京市朝阳区", order().get("divisionName"));
        assertEquals(EquRels.TO_PAY, order().get("state"));
    }

    @Test
    public void payWithAlipayLeavesTheOrderUnpaid() {
        Activity pay = book(home("13913000002"));
        pay.findViewById(R.id.ll_pay_by_alipay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Activity result = null;
        // Polls up to 20 times, settling 500 between looks, until the payment screen has started
        // the result screen.
        for (int i = 0; i < 20 && result == null; i++) {
            AppHost.settle(500);
            result = AppHost.next(pay);
        }
        assertTrue(result instanceof PayResultActivity);
        assertTrue(shown(result, R.id.ll_pay_fail));
        assertTrue(AppHost.texts(result).contains("订单编号： " + order().get("id")));
        assertEquals(EquRels.PAY_WAITING, order().get("payState"));
        assertEquals(EquRels.TO_PAY, order().get("state"));
    }

    /** WeChat is not installed; the test delivers WeChat's "paid" answer, and the server's state decides the screen. */
    @Test
    public void payWithWechatShowsTheServerState() {
        Activity pay = book(home("13913000003"));
        // Pressing pay without choosing a method already marks the order on the server as waiting
        // for payment, before any answer is delivered.
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.settle(1000);
        assertEquals(EquRels.PAY_WAITING, order().get("payState"));
        Activity result = wechatPaid();
        assertTrue(shown(result, R.id.ll_pay_fail));
        assertTrue(AppHost.texts(result).contains("未支付"));
        // Marking the record PAID on the server makes the same delivered answer show success, and
        // the server then moves the order to TO_DISPATCH.
        order().put("payState", EquRels.PAID);
        result = wechatPaid();
        assertTrue(shown(result, R.id.ll_pay_success));
        assertTrue(AppHost.texts(result).contains("610.0"));
        assertEquals(EquRels.TO_DISPATCH, order().get("state"));
    }

    static Activity wechatPaid() {
        WXPayEntryActivity entry = AppHost.start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        // errCode 0 is the SDK's success code; onResp is called directly on the entry screen, and
        // the screen it starts is returned after settling.
        resp.errCode = 0;
        entry.onResp(resp);
        Activity result = AppHost.next(entry);
        AppHost.settle(1000);
        return result;
    }

    /**
     * The locks bound to 101 and 102 are offered with their room's area (东华小区, 110101); 102's warranty has run out.
     * The photo is uploaded to the bucket, and the order's detail shows it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void requestRepairWithAPhotoPaysOnlyForDevicesOutOfWarranty() throws Exception {
        Activity home = home("13913000004");
        WorkHost.bindLock(home, "101", "866000000000041");
        WorkHost.bindLock(home, "102", "866000000000042");
        for (Map<String, Object> room : (List<Map<String, Object>>) account.data.get("filings")) {
            // Backdating expiredAt on room 102's lock in the server's filings puts that lock out
            // of warranty before the repair screen loads its devices.
            if ("102".equals(room.get("placeName"))) ((Map<String, Object>) room.get("lock")).put("expiredAt", "2020-01-01");
        }
        Activity rep = grid(home, "报修");
        rep.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择故障设备", AppHost.lastToast());
        Activity picker = click(rep, R.id.ll_add);
        AppHost.settle(1000);
        ((CheckBox) picker.findViewById(R.id.cb_check)).setChecked(true);
        // Between the two ticks, every view in the picker whose text is exactly 102 is clicked;
        // the second tick then goes to whichever check box comes first in the view tree.
        clickText(picker.getWindow().getDecorView(), "102");
        AppHost.settle(500);
        ((CheckBox) picker.findViewById(R.id.cb_check)).setChecked(true);
        picker.findViewById(R.id.btn_sure).performClick();
        AppHost.settle(500);
        // Only 102 is out of warranty, so the charge shown for the two chosen locks is ￥60.0.
        assertTrue(AppHost.texts(rep).toString(), AppHost.texts(rep).contains("￥60.0"));
        Activity web = click(rep, R.id.tv_service_charges);
        String url = shadowOf((WebView) find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The service-charges URL names the bound rooms' area, 110101, and it is decoded first so
        // the Chinese name can be compared as plain text.
        assertTrue(url, URLDecoder.decode(url, "UTF-8").endsWith("?code=110101&name=北京市北京市东城区"));
        AppHost.addPhoto(rep);
        // The photo uploaded from grid slot 0 must come back twice: as the order's only photo and
        // in the image viewer's LookPicInfoBean list.
        String photo = AppHost.uploaded(rep, 0);
        ((CheckBox) rep.findViewById(R.id.cb_service_charges)).setChecked(true);
        Activity pay = click(rep, R.id.tv_sure);
        assertTrue(pay instanceof PaymentActivity);
        assertTrue(AppHost.texts(pay).contains("60.0"));
        assertEquals(2, order().get("type"));
        assertEquals(java.util.Collections.singletonList(photo), order().get("photos"));
        // From the order list, the first item opens the detail, and tapping its repair image
        // starts the viewer whose intent carries the photos.
        Activity detail = click(grid(home, "预约单"), R.id.ll_item);
        AppHost.settle(1000);
        Activity viewer = click(detail, R.id.img_rep);
        assertEquals(java.util.Collections.singletonList(photo),
                ((com.pelvevik.modulebase.mvp.model.bean.LookPicInfoBean) viewer.getIntent().getSerializableExtra("LookPicInfoBean")).biglist);
    }

    /** A repair of devices under warranty is free: its tip can't be closed with the back key, and when it ends the app goes home. */
    @Test
    public void aRepairUnderWarrantyNeedsNoPayment() {
        Activity home = home("13913000013");
        WorkHost.bindLock(home, "101", "866000000000043");
        Activity rep = grid(home, "报修");
        Activity picker = click(rep, R.id.ll_add);
        AppHost.settle(1000);
        ((CheckBox) picker.findViewById(R.id.cb_check)).setChecked(true);
        picker.findViewById(R.id.btn_sure).performClick();
        AppHost.settle(500);
        ((CheckBox) rep.findViewById(R.id.cb_service_charges)).setChecked(true);
        click(rep, R.id.tv_sure);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(tip).contains("预约成功，客服正加速赶来为你服务"));
        AppHost.backTo(home);
        assertTrue(rep.isFinishing());
        assertEquals(home, AppHost.next(rep));
        assertEquals(2, order().get("type"));
    }

    /** A photo whose upload fails leaves the grid again, so that none without a URL is sent. */
    @Test
    public void aRepairPhotoThatCannotBeUploadedLeavesTheGrid() throws Exception {
        Activity rep = grid(home("13913000012"), "报修");
        String oss = System.getProperty("jisu.oss");
        // Port 1 on the loopback makes the upload fail; the old value is put back in finally so
        // later tests upload to the stub again.
        System.setProperty("jisu.oss", "http://127.0.0.1:1");
        try {
            AppHost.addPhoto(rep);
            AppHost.settle(3000);
        } finally {
            System.setProperty("jisu.oss", oss);
        }
        assertEquals("上传图片失败", AppHost.lastToast());
        assertEquals(1, ((GridView) rep.findViewById(com.pelvevik.modulebase.R.id.gv_file)).getCount());
    }

    @Test
    public void repairNeedsARealNamedLandlord() {
        // The login here does not go through home, so none of its account flags are set; the
        // repair tile then shows the real-name prompt instead of a screen.
        Activity home = settled(AppHost.loginAsLandlord("13913000011", "secret1"));
        assertEquals(null, grid(home, "报修"));
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog()).contains("请进行实名认证"));
    }

    @Test
    public void listMyOrders() {
        Activity home = home("13913000005");
        book(home);
        Activity list = grid(home, "预约单");
        // The list row shows the type, the state, the device count 3 (two locks and one reader)
        // and the total with two decimals.
        assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList("上门安装", "待支付", "3", "610.00")));
    }

    @Test
    public void orderDetailAndCustomerService() {
        Activity home = home("13913000006");
        book(home);
        Activity detail = click(grid(home, "预约单"), R.id.ll_item);
        AppHost.settle(1000);
        assertTrue(AppHost.texts(detail).containsAll(java.util.Arrays.asList("张三", "北京市北京市朝阳区", "￥610.0 | 待支付")));
        detail.findViewById(com.pelvevik.modulebase.R.id.tv_title_right).performClick();
        AppHost.settle(1000);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void cancelAnOrderThenItCannotBePaid() {
        Activity home = home("13913000007");
        Activity pay = book(home);
        Activity detail = click(grid(home, "预约单"), R.id.ll_item);
        AppHost.settle(1000);
        Activity cancel = click(detail, R.id.btn_cancle);
        cancel.findViewById(R.id.btn_sure).performClick();
        // A reason is required. After the first reason is chosen, the confirmation AlertDialog
        // still needs its positive button before the server marks the order CANCELLED.
        assertEquals("请选择取消原因", AppHost.lastToast());
        ((ViewGroup) cancel.findViewById(R.id.lbl_cancle_reason)).getChildAt(0).performClick();
        cancel.findViewById(R.id.btn_sure).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(1000);
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog()).contains("取消成功"));
        assertEquals(EquRels.CANCELLED, order().get("state"));
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.settle(1000);
        assertEquals("订单已取消，无需支付", AppHost.lastToast());
    }

    @Test
    public void paymentBreakdownOfTheChosenDevices() {
        Activity booking = booking(home("13913000008"));
        booking.findViewById(R.id.tv_total_money).performClick();
        assertEquals("请选择安装设备", AppHost.lastToast());
        // findViewById on the grid finds the first increment, so exactly one device of the first
        // type is added, and the breakdown shows 260.0 × 1 = 260.0.
        booking.findViewById(R.id.gv_equipment).findViewById(R.id.np__increment).performClick();
        Activity detail = click(booking, R.id.tv_total_money);
        assertTrue(AppHost.texts(detail).containsAll(java.util.Arrays.asList("智能门锁 A1", "260.0", "1", "260.0")));
    }

    /** A province whose cities are not loaded yet opens at its first city, whichever city the wheel was on. */
    @Test
    public void theAreaPickerFollowsItsWheels() {
        System.clearProperty("baidu.location");
        Activity booking = grid(home("13913000014"), "预约");
        booking.findViewById(R.id.ll_install_area).performClick();
        AppHost.settle(1500);
        Dialog picker = ShadowDialog.getLatestDialog();
        drag(picker.findViewById(R.id.wv_province), 2); // 广东省
        drag(picker.findViewById(R.id.wv_city), 1); // 深圳市
        drag(picker.findViewById(R.id.wv_province), -1); // 上海市, one city
        assertTrue(picker.findViewById(R.id.tv_ok).isEnabled());
        picker.findViewById(R.id.tv_ok).performClick();
        AppHost.settle(1000);
        assertEquals("上海市上海市黄浦区", ((TextView) booking.findViewById(R.id.tv_install_area)).getText().toString());
    }

    /** Drags a wheel by a number of items (negative: back) and lets the app answer. */
    static void drag(View wheel, int items) {
        // With a scaledDensity of 1, a step is 16 × 1 × 2.4 = 38.4 pixels, so dragging 2 items
        // moves the finger up by 76.8 from y = 400; a negative count moves it down.
        float step = 16 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.4f;
        long t = SystemClock.uptimeMillis();
        float y = 400;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - items * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y - items * step, 0));
        AppHost.settle(1000);
    }

    /** The lock bound to 101 from its lock screen is listed. */
    @Test
    @SuppressWarnings("unchecked")
    public void myDevicesAndTheirWifiAuthorization() {
        Activity home = home("13913000009");
        WorkHost.bindLock(home, "101", "866000000000091");
        Activity devices = grid(home, "设备");
        assertTrue(AppHost.texts(devices).toString(), AppHost.texts(devices).containsAll(java.util.Arrays.asList("设备状态总览(1)", "101", "在保(1)")));
        devices.findViewById(R.id.img_auth).performClick();
        AppHost.settle(1000);
        assertEquals("设置成功", AppHost.lastToast());
        // Tapping img_auth sets authState to 1 on the first filing's lock in the server's data,
        // after the 设置成功 toast.
        assertEquals(1, ((Map<?, ?>) ((List<Map<String, Object>>) account.data.get("filings")).get(0).get("lock")).get("authState"));
    }

    @Test
    public void priceListOfTheChosenArea() throws Exception {
        Activity web = click(booking(home("13913000010")), R.id.tv_service_charges);
        String url = shadowOf((WebView) find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The page lives at the server's base URL with its picasso-wan/ segment replaced by
        // views/, and its address carries the picker's first area code.
        assertTrue(url, url.startsWith(AppHost.server().baseUrl().replace("picasso-wan/", "views/")) && url.contains("code=110101"));
        // The page is fetched again with the name parameter cut off, and its price table must list
        // the lock's install price.
        try (InputStream in = new URL(url.substring(0, url.indexOf("&name="))).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("智能门锁 A1</td><td>安装 ￥260"));
        }
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static void clickText(View v, String text) {
        // Every view whose text matches is clicked, not only the first, and the search still goes
        // on into the children after a click.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
    }
}
