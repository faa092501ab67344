/*
 * Robolectric tests of the landlord's employee screens: adding an employee through the ID-card
 * reader and the create form's checks, and leaving and returning to the job. Editing an employee's
 * phone is covered too. Results are read from the stub account's "employees" list through list,
 * and from screen texts, toasts and dialogs. The server is started once for the class, and the
 * card reader is released before and after each test.
 */
package com.pelvevik.modulemy.ui.activity.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.activity.RealNameTest;
import com.pelvevik.jisu.ui.activity.WeisuReadCardActivity;
import com.pelvevik.modulemy.MyHost;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.MyRels;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EmployeeJobsTest {

    /** The stub server runs before the app is created, so the app's settings (the photo store) point at it. */
    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Before
    @After
    public void releaseReader() {
        // Runs both before and after each test because of the two annotations.
        MyHost.releaseReader();
    }

    @Test
    public void addingAnEmployeeReadsTheIdCardUpToTheLicence() {
        // Each test logs in a landlord with its own phone number, keeping the server accounts
        // apart.
        StubServer.Account a = MyHost.landlord("13912000301", true);
        Activity list = MyHost.open(MyHost.myTab(a), R.id.tv_employee);
        Activity reader = MyHost.open(list, com.pelvevik.modulebase.R.id.tv_title_right);
        assertTrue(String.valueOf(reader), reader instanceof WeisuReadCardActivity);
        MyHost.tag(reader, new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        AppHost.settle(2000);
        // the reader's licence refuses: nothing is read, and the covered list (stopped) does not take the card
        assertEquals("", ((android.widget.TextView) reader.findViewById(com.pelvevik.jisu.R.id.et_id)).getText().toString());
        assertFalse(AppHost.texts(ShadowDialog.getLatestDialog()).contains("读卡中，请勿移开"));
        // Nothing was created: the account's employee list is empty (list makes it empty if
        // absent).
        assertTrue(list(a).isEmpty());
    }

    @Test
    public void landlordCreatesAnEmployeeFromTheCheckedIdCard() throws java.io.IOException {
        StubServer.Account a = MyHost.landlord("13912000302", true);
        // Gives the account a filed room, which the room picker later offers and the detail screen
        // lists.
        MyRels.seedFiling(a, "海景房101", 5);
        // Registers this name under this ID number on the server, so the comparison in
        // RealNameTest.compare matches.
        AppHost.server().persons.put("110101199001011237", "李四");
        Activity list = MyHost.open(MyHost.myTab(a), R.id.tv_employee);
        Activity reader = MyHost.open(list, com.pelvevik.modulebase.R.id.tv_title_right);
        Activity success = RealNameTest.compare((WeisuReadCardActivity) reader, "李四", "110101199001011237");
        assertEquals(list, RealNameTest.click(success, "确定")); // the verified person comes back to the open list
        // After the confirm, the list opens the create form as its next activity.
        Activity create = AppHost.next(list);
        AppHost.settle(500);
        create.findViewById(R.id.tv_sure).performClick();
        // The toasts show the form's check order: phone, then room, then account name, with each
        // shown only once the earlier ones pass.
        assertEquals("联系方式不能为空", AppHost.lastToast());
        ((EditText) create.findViewById(R.id.et_phone)).setText("13712345678");
        create.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择房屋", AppHost.lastToast());
        Activity rooms = MyHost.open(create, R.id.tv_add_room);
        // img_all selects every room before confirming; giveBack carries the picker's result back
        // to the form.
        rooms.findViewById(R.id.img_all).performClick();
        rooms.findViewById(R.id.btn_sure).performClick();
        MyHost.giveBack(create, rooms);
        ((CheckBox) create.findViewById(R.id.cb_allot_account)).setChecked(true);
        ((EditText) create.findViewById(R.id.et_employee_account)).setText("li4");
        create.findViewById(R.id.tv_sure).performClick();
        // "li4" has three characters and is refused; "lisi01" below has six letters and digits and
        // passes.
        assertEquals("用户名须为6-8位字母、数字", AppHost.lastToast());
        ((EditText) create.findViewById(R.id.et_employee_account)).setText("lisi01");
        ((EditText) create.findViewById(R.id.et_employee_psd)).setText("pass123");
        create.findViewById(R.id.tv_sure).performClick();
        AppHost.settle(3000);
        assertEquals(1, list(a).size());
        assertEquals("李四", list(a).get(0).get("name"));
        // Opens the stored URL directly; try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL((String) list(a).get(0).get("bareheadedPhotoUrl")).openStream()) {
            assertTrue(in.readAllBytes().length > 0); // the face photo stored is the one the bucket serves
        }
        Activity detail = AppHost.next(create);
        AppHost.settle(800);
        assertTrue(String.valueOf(detail), detail instanceof EmployeeDetailActivity);
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains("海景房101"));
        assertTrue(AppHost.texts(detail).contains("lisi01"));
        // The birth year 1990 sits at digits 7 to 10 of the ID number; the age is just the year
        // difference, whatever the birthday.
        int age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990; // the server's, from the ID number
        // a typed person carries no ethnicity code, so the dictionary names none
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(java.util.Arrays.asList("性别:男", "年龄:" + age + "岁", "民族:")));
        // Typing the same ID number into a new reader screen is refused, because an employee with
        // it already exists.
        Activity again = MyHost.open(list, com.pelvevik.modulebase.R.id.tv_title_right); // the same person a second time
        ((EditText) again.findViewById(R.id.et_id)).setText("110101199001011237");
        AppHost.settle(1000);
        assertEquals("该证件号员工已存在", AppHost.lastToast());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(StubServer.Account a) {
        // computeIfAbsent stores an empty list when the account has none, so callers get an empty
        // list rather than null. The unchecked cast assumes the server keeps employees as a list
        // of maps.
        return (List<Map<String, Object>>) a.data.computeIfAbsent("employees", k -> new java.util.ArrayList<>());
    }

    @Test
    public void landlordEditsAndLetsAnEmployeeGoAndBack() {
        StubServer.Account a = MyHost.landlord("13912000303", true);
        String room = MyRels.seedFiling(a, "海景房201", 5);
        // Seeds one employee on the server, tied to the seeded room, so the list opens with a row.
        MyRels.seedEmployee(AppHost.server(), a, "王五", "110101199001015678", room);
        Activity list = MyHost.open(MyHost.myTab(a), R.id.tv_employee);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("王五"));
        MyHost.row(list, R.id.rv_employee, 0).findViewById(R.id.ll_leave_office).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(800);
        // The stored jobState after leaving is 2, and after returning it is 0 again.
        assertEquals(2, list(a).get(0).get("jobState"));
        MyHost.row(list, R.id.rv_employee, 0).findViewById(R.id.ll_in_office).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(800);
        assertEquals(0, list(a).get(0).get("jobState"));
        MyHost.row(list, R.id.rv_employee, 0).findViewById(R.id.ll_edit).performClick();
        Activity edit = AppHost.next(list);
        AppHost.settle(800);
        // an employee with no account yet gets no password written in for him
        assertEquals("", ((EditText) edit.findViewById(R.id.et_employee_psd)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("12345");
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确的手机号码", AppHost.lastToast());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13798765432");
        edit.findViewById(R.id.tv_sure).performClick();
        AppHost.settle(3000);
        assertEquals("13798765432", list(a).get(0).get("phoneNumber"));
        assertTrue(edit.isFinishing());
    }
}
