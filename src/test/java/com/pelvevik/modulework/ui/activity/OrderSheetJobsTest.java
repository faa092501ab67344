/*
 * Runs three board flows under Robolectric against the state WorkHost keeps per phone. The flows
 * are moving a checked-in order to another room and editing its amount and remark, reporting a
 * suspicious guest, and opening the module's own start screen. Each test uses a different phone
 * number.
 */
package com.pelvevik.modulework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulework.WorkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderSheetJobsTest {

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(String phone) {
        // Takes the first order of the phone; the tests here make a single stay, so that is the
        // one they made.
        return ((List<Map<String, Object>>) WorkHost.kept(phone).get("orders")).get(0);
    }

    /** The order on a sheet moves to room 102, then its amount and remark are edited; an amount of ten million is refused. */
    @Test
    public void orderChangesRoomAndIsEdited() {
        String phone = "13916000001";
        Activity home = WorkHost.board(phone);
        Activity sheet = WorkHost.checkIn(home, "101", "张三", "110101199003070011", "13700000001");
        WorkHost.click(sheet, R.id.ll_checkin_room);
        // Index 1 of the room popup is taken to be room 102, which the roomId suffix check below
        // confirms.
        WorkHost.pickPop(1);
        WorkHost.confirm();
        assertEquals("换房成功", AppHost.lastToast());
        assertTrue(order(phone).get("roomId").toString().endsWith("-102"));
        WorkHost.click(sheet, R.id.btn_edit_order);
        Activity edit = AppHost.next(sheet);
        // Ten million is the boundary the message names, since the total must be below it, so it
        // is the smallest amount refused.
        WorkHost.type(edit, R.id.et_order_total, "10000000");
        WorkHost.click(edit, R.id.btn_sure);
        assertEquals("订单金额必须小于一千万", AppHost.lastToast());
        WorkHost.type(edit, R.id.et_order_total, "388");
        WorkHost.type(edit, R.id.et_order_remark, "含早");
        WorkHost.click(edit, R.id.btn_sure);
        // Success is shown in a dialog rather than a toast.
        assertTrue(WorkHost.dialog().contains("修改成功"));
        // A delta of 0 makes the stored total compare exactly to 388.
        assertEquals(388.0, ((Number) order(phone).get("moneyTotal")).doubleValue(), 0);
        assertEquals("含早", order(phone).get("remark"));
    }

    /** A suspicious guest is reported from the room board; the situation must be chosen. */
    @Test
    @SuppressWarnings("unchecked")
    public void suspiciousGuestIsReported() {
        String phone = "13916000002";
        Activity home = WorkHost.board(phone);
        WorkHost.checkIn(home, "101", "张三", "110101199003070011", "13700000001");
        // Refreshes before tapping so the board shows the new stay in room 101.
        WorkHost.refresh(home);
        WorkHost.tapRoom(home, "101");
        WorkHost.pick("嫌疑举报");
        Activity report = AppHost.next(home);
        // With no situation chosen, the report is refused.
        WorkHost.click(report, R.id.btn_sure);
        assertEquals("请选择可疑情况", AppHost.lastToast());
        WorkHost.click(report, R.id.ll_suspect_type);
        WorkHost.pickPop(0);
        WorkHost.click(report, R.id.btn_sure);
        assertEquals("举报成功", AppHost.lastToast());
        List<Map<String, Object>> alarms = (List<Map<String, Object>>) WorkHost.kept(phone).get("alarms");
        // The alarm must point at the reported order's room.
        assertEquals(order(phone).get("roomId"), alarms.get(0).get("roomId"));
    }

    /** The module's own start shows the room board of the logged-in landlord. */
    @Test
    public void workModuleStartsOnTheRoomBoard() {
        WorkHost.home("13916000003");
        // Started with a null intent after home has logged the landlord in; the board must list
        // the rooms 101 and 202.
        Activity work = AppHost.start(WorkMainActivity.class, null);
        AppHost.settle(1500);
        assertTrue(AppHost.texts(work).toString(), AppHost.texts(work).containsAll(java.util.Arrays.asList("101", "202")));
    }
}
