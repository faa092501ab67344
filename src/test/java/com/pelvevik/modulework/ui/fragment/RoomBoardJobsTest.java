/*
 * Tests the room board and its calendar tab under Robolectric. It covers free-room counts and a
 * check-in from an empty calendar cell, filtering the board to checked-in rooms and checking out
 * from a room's menu, extending a stay, and making a door card from an IC card or sending an SMS
 * password. Helpers read the first order and its first guest from the state WorkHost keeps per
 * phone. The card test first plants a lock on room 101 in that state. Each test uses its own phone
 * number.
 */
package com.pelvevik.modulework.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulework.WorkHost;
import com.pelvevik.modulework.ui.activity.CheckInAcitity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RoomBoardJobsTest {

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(String phone) {
        // First order of the phone, which is the one stay each test here makes.
        return ((List<Map<String, Object>>) WorkHost.kept(phone).get("orders")).get(0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> guest(String phone) {
        // First guest of that order.
        return ((List<Map<String, Object>>) order(phone).get("entrypassengerVOList")).get(0);
    }

    /** A staying guest in room 101, authorized on its sheet, and a lock on the room; returns the board. */
    @SuppressWarnings("unchecked")
    private static Activity stayWithLock(String phone) {
        Activity home = WorkHost.board(phone);
        Activity sheet = WorkHost.checkIn(home, "101", "张三", "110101199003070011", "13700000001");
        // Confirming the guest's check-in control on the sheet is the authorization step the card
        // test relies on.
        WorkHost.tapIn(sheet, R.id.tv_check_in, "张三");
        WorkHost.confirm();
        // A lock is added to room 101 directly in the kept filings, and the board is refreshed
        // afterwards so it reads the change.
        Map<String, Object> lock = new LinkedHashMap<>();
        lock.put("imei", "860000000000001");
        for (Map<String, Object> room : (List<Map<String, Object>>) WorkHost.kept(phone).get("filings")) {
            if (room.get("placeName").equals("101")) room.put("lock", lock);
        }
        WorkHost.refresh(home);
        return home;
    }

    /** The calendar lists the rooms with the free rooms of each day; an empty cell opens its check-in sheet. */
    @Test
    public void calendarShowsFreeRoomsAndOpensCheckIn() {
        Activity home = WorkHost.home("13912000001");
        // The third tab holds the calendar.
        home.findViewById(R.id.ll_tab3).performClick();
        AppHost.settle(800);
        List<String> texts = AppHost.texts(home);
        // The calendar must count four free rooms and list room 101 with a room type.
        assertTrue(texts.toString(), texts.contains("空4间") && texts.contains("101") && texts.contains("双床房"));
        Activity sheet = null;
        // Clicks only the first shown empty cell; once sheet is set the rest are skipped, and a
        // hidden cell is never clicked.
        for (View cell : WorkHost.views(home, R.id.ll_empty_room)) {
            if (sheet != null || !cell.isShown()) continue;
            cell.performClick();
            AppHost.settle(100);
            sheet = AppHost.next(home);
        }
        assertTrue(String.valueOf(sheet), sheet instanceof CheckInAcitity);
        // This form of checkIn fills the sheet that is already open, without a room argument.
        WorkHost.checkIn(sheet, "张三", "110101199003070011", "13700000001");
        WorkHost.refresh(home);
        // One check-in drops the free count from four to three.
        assertTrue(AppHost.texts(home).contains("空3间"));
    }

    /** A stay shows on the day's board; checked out, it leaves the board. */
    @Test
    public void checkedOutOrderLeavesTheBoard() {
        Activity home = WorkHost.board("13912000002");
        WorkHost.checkIn(home, "101", "张三", "110101199003070011", "13700000001");
        WorkHost.refresh(home);
        // The board fragment is reached through the home activity's tab fields.
        RoomListFragment board = ((com.pelvevik.jisu.ui.activity.HomeActivity) home).tabFragment3.tabFragment2;
        board.getView().findViewById(R.id.fl_other).performClick();
        AppHost.settle(1500);
        // The filter popup is a private field of its helper, so it is read by reflection.
        android.widget.PopupWindow filter = org.robolectric.util.ReflectionHelpers.getField(board.filtrateRoomPop, "popupWindow");
        ((android.widget.CheckBox) filter.getContentView().findViewById(R.id.cb_checkin)).setChecked(true);
        filter.getContentView().findViewById(R.id.btn_sure).performClick();
        AppHost.settle(2500);
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).contains("101") && !AppHost.texts(home).contains("102"));
        WorkHost.tapRoom(home, "101");
        // The room's action menu must offer these five actions.
        assertTrue(WorkHost.dialog().toString(), WorkHost.dialog().containsAll(java.util.Arrays.asList("详情", "延住", "制卡", "退房", "嫌疑举报")));
        WorkHost.pick("退房");
        WorkHost.confirm();
        assertEquals("退房成功", AppHost.lastToast());
        // Checking out sets the order state to 2, and the room leaves the filtered board.
        assertEquals(2, order("13912000002").get("orderState"));
        assertFalse(AppHost.texts(home).contains("101"));
    }

    /** A stay is extended by a day from the board; its leave date moves. */
    @Test
    public void stayIsExtended() {
        Activity home = WorkHost.board("13912000003");
        WorkHost.checkIn(home, "101", "张三", "110101199003070011", "13700000001");
        // The leave date is read before extending, for the comparison below.
        String out = (String) order("13912000003").get("checkOutDate");
        WorkHost.refresh(home);
        WorkHost.tapRoom(home, "101");
        WorkHost.pick("延住");
        Activity choose = AppHost.next(home);
        // The first extension option is taken.
        WorkHost.views(choose, R.id.cb_str).get(0).performClick();
        WorkHost.click(choose, R.id.btn_sure);
        WorkHost.back(home, choose);
        assertEquals("延住成功", AppHost.lastToast());
        // The dates are compared as strings, which orders them in time only while both share one
        // fixed-width, year-first form.
        assertTrue(((String) order("13912000003").get("checkOutDate")).compareTo(out) > 0);
    }

    /** An IC card held to the phone becomes the guest's door card; his SMS password is sent. */
    @Test
    @SuppressWarnings("unchecked")
    public void doorCardFromIcCardAndSmsPassword() {
        Activity home = stayWithLock("13912000004");
        WorkHost.tapRoom(home, "101");
        WorkHost.pick("制卡");
        // The four bytes must be stored in reverse as hex, so 12 34 56 78 becomes card 78563412.
        WorkHost.tag(home, new byte[]{0x12, 0x34, 0x56, 0x78}, 1);
        assertTrue(WorkHost.dialog().toString(), WorkHost.dialog().contains("制卡成功"));
        assertTrue(guest("13912000004").get("lrsLockAuthVOList").toString().contains("78563412"));
        WorkHost.tapRoom(home, "101");
        WorkHost.pick("制卡");
        // A second card request offers the SMS button in its dialog.
        WorkHost.dialogClick(R.id.btn_send_sms);
        assertTrue(WorkHost.dialog().toString(), WorkHost.dialog().contains("短信电子密码发送成功"));
        // The guest's authorizations must now include a password entry.
        assertTrue(guest("13912000004").get("lrsLockAuthVOList").toString().contains("password"));
    }
}
