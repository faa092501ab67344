/*
 * Robolectric tests of a landlord giving an employee door keys and removing them, run against the
 * stub server. MyHost seeds the landlord and MyRels seeds the room filing and the employee. Each
 * test walks from the my tab to the key-type list through cardTypes and fills in the password or
 * card-name dialog. allRooms then picks every room. Last, the test checks the toast and the "keys"
 * list that the server keeps in the account's data map.
 */
package com.pelvevik.modulemy.ui.activity.authorized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulemy.MyHost;
import com.pelvevik.modulemy.ui.activity.employee.ChooseRoomActivity;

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
public class AuthorizedJobsTest {

    /**
     * Releasing the reader both before and after each test covers screens left running by an
     * earlier test in the same process.
     */
    @Before
    @After
    public void releaseReader() {
        MyHost.releaseReader();
    }

    /** My tab → 人员授权 → add → the one employee → 开门方式. */
    private static Activity cardTypes(Activity home) {
        Activity keys = MyHost.open(home, R.id.tv_employee_mackCard);
        Activity people = MyHost.open(keys, com.pelvevik.modulebase.R.id.tv_title_right);
        // Pressing next before anyone is picked must toast and stay on this screen.
        people.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择人员", AppHost.lastToast());
        // Row 0 is the only employee seeded in each test that calls this.
        MyHost.row(people, R.id.rv_employee, 0).findViewById(R.id.ll_item).performClick();
        return MyHost.open(people, R.id.btn_next);
    }

    /** Picks every offered room and hands the choice back. */
    private static void allRooms(Activity from) {
        // The room chooser must already have been started by the caller's last confirm; this
        // method only takes it from AppHost.next.
        Activity rooms = AppHost.next(from);
        AppHost.settle(300);
        assertTrue(String.valueOf(rooms), rooms instanceof ChooseRoomActivity);
        rooms.findViewById(R.id.img_all).performClick();
        rooms.findViewById(R.id.btn_sure).performClick();
        MyHost.giveBack(from, rooms);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> keys(StubServer.Account a) {
        // computeIfAbsent puts an empty list in place when the account has no keys yet, so isEmpty
        // and add work before any key exists; the cast is unchecked because data holds plain
        // objects.
        return (List<Map<String, Object>>) a.data.computeIfAbsent("keys", k -> new java.util.ArrayList<>());
    }

    @Test
    public void landlordGivesAnEmployeeADoorPasswordThenDeletesTheKey() {
        StubServer.Account a = MyHost.landlord("13912000401", true);
        MyRels.seedEmployee(AppHost.server(), a, "赵六", "110101199001019999", MyRels.seedFiling(a, "海景房301", 5));
        Activity home = MyHost.myTab(a);
        Activity types = cardTypes(home);
        // Row 2 of the type list opens the password dialog.
        MyHost.row(types, R.id.rv_type, 2).findViewById(R.id.ll_item).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editText)).setText("1234567");
        edit.findViewById(R.id.dialog_bt_sure).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_tip).getVisibility());
        ((EditText) edit.findViewById(R.id.editText)).setText("12345678");
        edit.findViewById(R.id.dialog_bt_sure).performClick();
        AppHost.settle(800);
        allRooms(types);
        assertEquals("授权成功！", AppHost.lastToast());
        assertEquals("12345678", keys(a).get(0).get("password"));
        assertTrue(String.valueOf(a.data.get("messages")).contains("员工赵六已获授权（密码）：海景房301。")); // its notice in the inbox

        Activity list = MyHost.open(home, R.id.tv_employee_mackCard);
        MyHost.row(list, R.id.rv_keyList, 0).findViewById(R.id.layout_bg).performClick();
        Activity key = AppHost.next(list);
        AppHost.settle(300);
        assertEquals("密匙：********", ((TextView) key.findViewById(R.id.txt_keyCode)).getText().toString()); // hidden until the eye is tapped
        key.findViewById(R.id.img_show_psd).performClick();
        assertEquals("密匙：12345678", ((TextView) key.findViewById(R.id.txt_keyCode)).getText().toString());
        key.findViewById(R.id.btn_delete).performClick();
        AppHost.settle(800);
        assertEquals("\"密码\"删除成功！", AppHost.lastToast());
        assertTrue(keys(a).isEmpty());
    }

    @Test
    public void deletingTheSelectedPersonsLastKeyLeavesNobodyToAddFor() {
        StubServer.Account a = MyHost.landlord("13912000403", true);
        String room = MyRels.seedFiling(a, "海景房501", 5);
        // Two people, each with one password key on the same room, are written straight into the
        // server's keys list without going through the UI.
        for (String[] person : new String[][]{{"孙八", "110101199001017777"}, {"周九", "110101199001016666"}}) {
            Map<String, Object> key = new java.util.LinkedHashMap<>();
            key.put("infoId", person[1]);
            key.put("ownerId", MyRels.seedEmployee(AppHost.server(), a, person[0], person[1], room));
            key.put("authType", 2);
            key.put("cardName", "密码");
            key.put("password", "12345678");
            key.put("roomIds", java.util.Arrays.asList(room));
            keys(a).add(key);
        }
        Activity list = MyHost.open(MyHost.myTab(a), R.id.tv_employee_mackCard);
        // Header row 1 selects the second person, so the key row that follows is that person's
        // only key.
        MyHost.row(list, R.id.rv_headerList, 1).findViewById(R.id.img_head).performClick();
        MyHost.row(list, R.id.rv_keyList, 0).findViewById(R.id.layout_bg).performClick();
        Activity key = AppHost.next(list);
        AppHost.settle(300);
        key.findViewById(R.id.btn_delete).performClick();
        AppHost.settle(800);
        // Only the other person's key is left.
        assertEquals(1, keys(a).size());
        list.findViewById(R.id.img_add).performClick(); // the list came back with one person: nobody is selected
        AppHost.settle(300);
        // No screen was started by the add button.
        assertEquals(null, AppHost.next(list));
    }

    @Test
    public void icCardAndIdCardKeysComeFromTheTagHandedIn() {
        StubServer.Account a = MyHost.landlord("13912000402", true);
        MyRels.seedEmployee(AppHost.server(), a, "钱七", "110101199001018888", MyRels.seedFiling(a, "海景房401", 5));
        Activity types = cardTypes(MyHost.myTab(a));
        // Row 1 is the ID-card type; an 8-byte UID is handed in while its reading dialog is open.
        MyHost.row(types, R.id.rv_type, 1).findViewById(R.id.ll_item).performClick();
        Dialog reading = ShadowDialog.getLatestDialog();
        MyHost.tag(types, new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        assertTrue(reading.isShowing()); // the ID card read stops at the reader's licence
        // No key was saved by the ID-card attempt.
        assertTrue(keys(a).isEmpty());
        reading.dismiss();
        // Row 0 is the IC-card type; its 4-byte tag leads straight to the card-name dialog.
        MyHost.row(types, R.id.rv_type, 0).findViewById(R.id.ll_item).performClick();
        MyHost.tag(types, new byte[]{0x11, 0x22, 0x33, 0x44});
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editText)).setText("");
        name.findViewById(R.id.dialog_bt_sure).performClick();
        assertEquals(View.VISIBLE, name.findViewById(R.id.edit_tip).getVisibility());
        ((EditText) name.findViewById(R.id.editText)).setText("前台卡");
        name.findViewById(R.id.dialog_bt_sure).performClick();
        AppHost.settle(800);
        allRooms(types);
        assertEquals("授权成功！", AppHost.lastToast());
        assertEquals("前台卡", keys(a).get(0).get("cardName"));
        // The saved key has authType 4; the password key in the other tests is written with 2.
        assertEquals(4, keys(a).get(0).get("authType"));
    }
}
