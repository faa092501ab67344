/*
 * Robolectric tests of the landlord's filing screens: the notice shown before the list, filtering
 * by state, copying a filing, cancelling and resubmitting one, and the room QR code. They also
 * cover creating and searching compounds, with a location fix supplied through the
 * "baidu.location" system property. filings opens the list and accepts the notice if it appears;
 * menu picks a row's menu item by calling the list's handler directly. Results are read from the
 * account's "filings" data, MyRels.compounds, toasts and screen texts. After each test the
 * property and the location client's privacy flag are reset, so one test's fix does not reach the
 * next.
 */
package com.pelvevik.modulemy.ui.activity.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulemy.MyHost;
import com.pelvevik.modulework.ui.popDialog.MenuPopwindow.ItemType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.MyRels;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    @Before
    @After
    public void releaseReader() {
        MyHost.releaseReader();
    }

    @After
    public void noLocation() {
        System.clearProperty("baidu.location");
        com.baidu.location.LocationClient.setAgreePrivacy(false); // as it was before the map screens agreed
    }

    /** My tab → 备案管理, reading and accepting the notice it opens first. */
    static RecordHouseListActivity filings(StubServer.Account a) {
        Activity list = MyHost.open(MyHost.myTab(a), R.id.tv_record_places);
        // The list opens the notice as its next activity; if something else comes next, the notice
        // step is skipped.
        Activity notice = AppHost.next(list);
        if (notice instanceof RecordNoticeActivity) {
            // Accepting the notice must finish it, and the server then records noticeRead.
            notice.findViewById(R.id.btn_read).performClick();
            AppHost.settle(800);
            assertTrue(notice.isFinishing());
        }
        // The cast fails with ClassCastException if tv_record_places opened some other screen.
        return (RecordHouseListActivity) list;
    }

    /** Opens a row's menu and picks an item, as the menu's rows do. */
    private static void menu(RecordHouseListActivity list, int row, ItemType item) {
        MyHost.row(list, R.id.rv_recode, row).findViewById(R.id.img_menu).performClick();
        list.onItemClick(item);
        // Waits so that any request the item starts has answered before the test checks the
        // result.
        AppHost.settle(800);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> filed(StubServer.Account a) {
        // Returns null if the account has no "filings" entry; every test seeds a filing or creates
        // one before calling this.
        return (List<Map<String, Object>>) a.data.get("filings");
    }

    @Test
    public void landlordAcceptsTheNoticeAndFiltersHisFilings() {
        StubServer.Account a = MyHost.landlord("13912000701", true);
        MyRels.seedFiling(a, "海景房701", 5);
        MyRels.seedFiling(a, "海景房702", 6);
        RecordHouseListActivity list = filings(a);
        assertEquals(Boolean.TRUE, a.data.get("noticeRead"));
        assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList("海景房701", "海景房702")));
        GridView states = list.findViewById(R.id.gv_record_state);
        // Taps the second state in the grid and confirms. Of the filings seeded with states 5 and
        // 6, only the one with 5 remains listed.
        states.getAdapter().getView(1, null, states).findViewById(R.id.tv_state).performClick();
        list.findViewById(R.id.btn_sure).performClick();
        AppHost.settle(800);
        assertTrue(AppHost.texts(list).contains("海景房701"));
        assertFalse(AppHost.texts(list).contains("海景房702"));
    }

    /** With a room photo and a certificate photo of the user's own, uploaded to the bucket and shown from the list. */
    @Test
    public void landlordCopiesAFilingUnderANewName() throws Exception {
        StubServer.Account a = MyHost.landlord("13912000702", true);
        MyRels.seedFiling(a, "海景房801", 5);
        RecordHouseListActivity list = filings(a);
        // Copy opens the create form as the list's next activity.
        menu(list, 0, ItemType.ITEM_TYPE_COPY);
        Activity create = AppHost.next(list);
        AppHost.settle(500);
        create.findViewById(R.id.ll_next).performClick();
        assertEquals("请输入房屋名称", AppHost.lastToast());
        ((EditText) create.findViewById(R.id.rt_room_name)).setText("海景房801");
        // The name check needs the settle before next is tapped; the seeded name is refused as a
        // duplicate.
        AppHost.settle(800);
        create.findViewById(R.id.ll_next).performClick();
        assertEquals("房屋名称重复", AppHost.lastToast());
        ((EditText) create.findViewById(R.id.rt_room_name)).setText("海景房802");
        AppHost.settle(800);
        // The room-number screen takes building, unit, floor and door, and tv_add hands them back
        // to the form.
        Activity build = MyHost.open(create, R.id.ll_room_number);
        ((EditText) build.findViewById(R.id.et_build_number)).setText("2");
        ((EditText) build.findViewById(R.id.et_unit_number)).setText("1");
        ((EditText) build.findViewById(R.id.et_floor_number)).setText("3");
        ((EditText) build.findViewById(R.id.et_door_number)).setText("302");
        build.findViewById(R.id.tv_add).performClick();
        MyHost.giveBack(create, build);
        AppHost.addPhoto(create);
        Activity preview = AppHost.next(create);
        ((EditText) preview.findViewById(R.id.et_other_tag)).setText("阳台");
        preview.findViewById(R.id.tv_sure).performClick();
        MyHost.giveBack(create, preview);
        // The room photo's uploaded URL is kept to look for in the filing's bizPhotos and in the
        // picture viewer.
        String room = AppHost.uploaded(create, 1);
        Activity attr = MyHost.open(create, R.id.ll_next);
        AppHost.addPhoto(attr);
        String certificate = AppHost.uploaded(attr, 1);
        attr.findViewById(R.id.tv_submit).performClick();
        AppHost.settle(1500);
        // The copy makes two filings, with the new one stored first under the new name and state
        // 4.
        assertEquals(2, filed(a).size());
        assertEquals("海景房802", filed(a).get(0).get("placeName"));
        assertEquals(4, filed(a).get(0).get("state"));
        assertTrue(String.valueOf(filed(a).get(0).get("bizPhotos")).contains(room));
        assertTrue(String.valueOf(filed(a).get(0).get("bizPhotos")).contains(certificate));
        assertSame(list, AppHost.next(attr)); // back to the list, which refreshes as it comes to the front
        AppHost.settle(800);
        MyHost.row(list, R.id.rv_recode, 0).findViewById(R.id.img_place).performClick();
        // Tapping the row's picture opens a viewer whose big-picture list holds both uploaded
        // URLs.
        assertTrue(((com.pelvevik.modulebase.mvp.model.bean.LookPicInfoBean) AppHost.next(list).getIntent()
                .getSerializableExtra("LookPicInfoBean")).biglist.containsAll(java.util.Arrays.asList(room, certificate)));
    }

    @Test
    public void landlordCancelsAFilingResubmitsItAndShowsItsQrCode() {
        StubServer.Account a = MyHost.landlord("13912000703", true);
        MyRels.seedFiling(a, "海景房901", 5);
        RecordHouseListActivity list = filings(a);
        menu(list, 0, ItemType.ITEM_TYPE_DELETE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(800);
        assertEquals("注销成功", AppHost.lastToast());
        assertEquals(7, filed(a).get(0).get("state"));
        menu(list, 0, ItemType.ITEM_TYPE_RERECORD);
        assertEquals("重新审核提交成功", AppHost.lastToast());
        assertEquals(4, filed(a).get(0).get("state"));
        // A second resubmit, while the first is under review, is refused with a dialog rather than
        // a toast.
        menu(list, 0, ItemType.ITEM_TYPE_RERECORD);
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog()).contains("房屋正在审核中"));
        menu(list, 0, ItemType.ITEM_TYPE_QR_CODE);
        Activity qr = AppHost.next(list);
        AppHost.settle(300);
        // The QR screen must show a drawable on its image and the room-QR title.
        assertNotNull(((ImageView) qr.findViewById(R.id.img_qr_code)).getDrawable());
        assertTrue(AppHost.texts(qr).contains("房间二维码"));
    }

    @Test
    public void landlordFindsNearbyCompoundsAndCreatesOne() throws Exception {
        // The fix is a comma-separated string; the later test's fix also carries province, city
        // and district names.
        System.setProperty("baidu.location", "39.915,116.404,110101,北京市东城区东华门大街2号");
        StubServer.Account a = MyHost.landlord("13912000704", true);
        // The location permissions are granted before any screen asks for them.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RecordHouseListActivity list = filings(a);
        Activity create = MyHost.open(list, com.pelvevik.modulebase.R.id.tv_title_right);
        create.findViewById(R.id.ll_next).performClick();
        assertEquals("请选择小区", AppHost.lastToast());
        Activity choose = MyHost.open(create, R.id.ll_xiaoqu);
        AppHost.settle(1500);
        // Near this fix, 东华小区 is listed but 海滨花园, which the city search finds in 深圳市, is not.
        assertTrue(AppHost.texts(choose).toString() + AppHost.lastToast(), AppHost.texts(choose).contains("东华小区"));
        assertFalse(AppHost.texts(choose).contains("海滨花园"));
        Activity add = MyHost.open(choose, R.id.img_add_xq);
        AppHost.settle(1500);
        add.findViewById(R.id.ll_submit).performClick();
        // The add screen checks the name, then the province-city-district choice, then the door
        // number, in that order.
        assertEquals("请输入小区名称", AppHost.lastToast());
        ((EditText) add.findViewById(R.id.et_xq_name)).setText("东华新苑");
        add.findViewById(R.id.ll_submit).performClick();
        assertEquals("请选择省市区", AppHost.lastToast());
        add.findViewById(R.id.ll_city).performClick();
        AppHost.settle(500);
        // tv_ok accepts the region picker's current choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ((EditText) add.findViewById(R.id.et_road)).setText("东华门大街");
        add.findViewById(R.id.ll_submit).performClick();
        assertEquals("请输入门牌号", AppHost.lastToast());
        ((EditText) add.findViewById(R.id.et_door_num)).setText("2号");
        AppHost.addPhoto(add);
        String photo = AppHost.uploaded(add, 0);
        add.findViewById(R.id.ll_submit).performClick();
        AppHost.settle(1000);
        assertEquals("添加成功", AppHost.lastToast());
        Map<String, Object> added = MyRels.compounds.stream().filter(x -> "东华新苑".equals(x.get("jurisdictionName"))).findFirst().get();
        // The whole stored address is compared, so any change in how the form joins region and
        // street text shows up here.
        assertEquals("北京市北京市东城区东华门大街2号", added.get("jurisdictionAddress"));
        assertTrue(String.valueOf(added.get("photoDTOList")).contains(photo));
        // Submitting returns straight to the create form, past the chooser, and the form then
        // shows the new compound.
        assertSame(create, AppHost.next(add));
        assertTrue(AppHost.texts(create).contains("东华新苑"));
    }

    /** The fix names its area: a compound is made from the fix alone, then from a point picked on the map (地图选点). */
    @Test
    public void compoundsFromTheFixAndFromAPointOnTheMapCarryItsArea() {
        System.setProperty("baidu.location", "22.531,113.930,440305,深圳市南山区南海大道9号,广东省,深圳市,南山区");
        StubServer.Account a = MyHost.landlord("13912000707", true);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity create = MyHost.open(filings(a), com.pelvevik.modulebase.R.id.tv_title_right);
        // Two compounds are made: the first from the fix alone, the second after a point is picked
        // on the map.
        for (String name : new String[]{"南海一苑", "南海二苑"}) {
            Activity add = MyHost.open(MyHost.open(create, R.id.ll_xiaoqu), R.id.img_add_xq);
            AppHost.settle(1500);
            assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).contains("广东省深圳市南山区"));
            if (name.equals("南海二苑")) { // a tap 100 px east of the map's centre, the fix
                Activity gps = MyHost.open(add, R.id.ll_location_address);
                AppHost.settle(1500);
                android.view.View map = gps.findViewById(R.id.bmapView);
                // A tap is a down then an up at the same point, 100 px right of the map's centre.
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, map.getWidth() / 2f + 100, map.getHeight() / 2f, 0));
                }
                AppHost.settle(500);
                gps.findViewById(R.id.tv_sure).performClick();
                MyHost.giveBack(add, gps);
                assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).contains("广东省深圳市南山区"));
            }
            ((EditText) add.findViewById(R.id.et_xq_name)).setText(name);
            ((EditText) add.findViewById(R.id.et_road)).setText("南海大道");
            ((EditText) add.findViewById(R.id.et_door_num)).setText("9号");
            add.findViewById(R.id.ll_submit).performClick();
            AppHost.settle(1000);
            Map<String, Object> added = MyRels.compounds.stream().filter(x -> name.equals(x.get("jurisdictionName"))).findFirst().get();
            assertEquals("广东省深圳市南山区南海大道9号", added.get("jurisdictionAddress"));
            // The codes follow from area code 440305: its first two digits give the province code
            // 44, its first four the city code 4403, and the whole is the area code.
            assertEquals("[44, 4403, 440305, 南山区]", java.util.Arrays.asList(added.get("provinceCode"), added.get("cityCode"), added.get("areaCode"), added.get("areaName")).toString());
            // Only the compound picked on the map lies east of the fix's longitude 113.930,
            // because the tap was right of the centre.
            assertEquals(name.equals("南海二苑"), (double) added.get("gcjLon") > 113.930);
            assertSame(create, AppHost.next(add));
        }
    }

    @Test
    public void landlordSearchesCompoundsInAChosenCity() {
        StubServer.Account a = MyHost.landlord("13912000705", true);
        Activity create = MyHost.open(filings(a), com.pelvevik.modulebase.R.id.tv_title_right);
        Activity search = MyHost.open(MyHost.open(create, R.id.ll_xiaoqu), R.id.ll_select);
        // Searching with empty text gives the "enter a compound" toast and never shows the loading
        // text.
        search.findViewById(com.pelvevik.modulebase.R.id.tv_select).performClick();
        assertEquals("请输入小区搜索", AppHost.lastToast());
        assertFalse(AppHost.texts(search).toString(), AppHost.texts(search).contains("数据加载中..."));
        Activity cities = MyHost.open(search, com.pelvevik.modulebase.R.id.tv_title_right);
        android.widget.ListView rows = cities.findViewById(R.id.rv_city_list);
        // Builds every city row through the adapter and taps the one named 深圳市; the click goes
        // through the row's own listener.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("深圳市")) row.findViewById(R.id.ll_item).performClick();
        }
        MyHost.giveBack(search, cities);
        ((EditText) search.findViewById(com.pelvevik.modulebase.R.id.et_select)).setText("海滨");
        search.findViewById(com.pelvevik.modulebase.R.id.tv_select).performClick();
        AppHost.settle(800);
        assertTrue(AppHost.texts(search).toString(), AppHost.texts(search).contains("海滨花园"));
    }

    @Test
    public void gpsAddressFillsTheNewCompoundAndPhotoPreviewNeedsATag() {
        // This fix has no province parts, and its address alone fills the new compound's address.
        System.setProperty("baidu.location", "22.531,113.930,440305,深圳市南山区南海大道9号");
        StubServer.Account a = MyHost.landlord("13912000706", true);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity add = MyHost.open(MyHost.open(filings(a), com.pelvevik.modulebase.R.id.tv_title_right), R.id.ll_xiaoqu);
        add = MyHost.open(add, R.id.img_add_xq);
        Activity gps = MyHost.open(add, R.id.ll_location_address);
        assertTrue(String.valueOf(gps), gps instanceof ChooseAddressActivity);
        AppHost.settle(1500);
        gps.findViewById(R.id.tv_sure).performClick();
        MyHost.giveBack(add, gps);
        assertTrue(AppHost.texts(add).contains("深圳市南山区南海大道9号"));
        // The preview is started directly with an empty photoUrl. Typing a tag and then clearing
        // it must still be refused, and a tag given afterwards comes back as the "name" extra.
        Activity preview = AppHost.start(PreviewPhotoActivity.class, new android.content.Intent().putExtra("photoUrl", ""));
        ((EditText) preview.findViewById(R.id.et_other_tag)).setText("阳台");
        ((EditText) preview.findViewById(R.id.et_other_tag)).setText("");
        preview.findViewById(R.id.tv_sure).performClick();
        assertEquals("标签不能为空", AppHost.lastToast());
        ((EditText) preview.findViewById(R.id.et_other_tag)).setText("阳台");
        preview.findViewById(R.id.tv_sure).performClick();
        assertEquals("阳台", org.robolectric.Shadows.shadowOf(preview).getResultIntent().getStringExtra("name"));
    }
}
