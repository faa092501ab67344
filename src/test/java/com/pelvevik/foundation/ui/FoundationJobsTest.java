/*
 * Robolectric end-to-end tests of the account screens reached from settings: notification and
 * recognition switches, logout, account deletion, gesture setup and unlock, changing the bound
 * phone, setting and changing the password, feedback with a photo, and real-name info with a
 * permanent address. Each test logs in its own phone number against the shared StubServer. It
 * drives screens by tapping visible text through click and open, and follows started activities
 * with AppHost.next. AppHost.settle moves the clock so replies and timers can run. Assertions read
 * both the screens and the account data the stub server keeps.
 */
package com.pelvevik.foundation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.caltalin.lock.PatternLockView;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.ui.activity.GestureActivity;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.jisu.ui.activity.SplashActivity;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.ui.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FoundationJobsTest {

    @BeforeClass
    public static void server() {
        // Started once for all tests; each test then uses a different account, so their data does
        // not mix.
        AppHost.server();
    }

    @Test
    public void settingsSwitchNotificationsAndLogOut() {
        Activity settings = settings("13900001001");
        ((Switch) settings.findViewById(R.id.sth_notification)).setChecked(false);
        // The switch change is read back from FoundationManager at once, with no network wait.
        assertFalse(FoundationManager.getInstance().isNotification());
        click(settings, "退出登录");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(500);
        assertTrue(AppHost.next(settings) instanceof LoginActivity);
        assertFalse(UserAccountInfoUtil.getIsLogin(settings));
    }

    @Test
    public void deleteAccountWaitsOutTheWarningThenLogsOff() {
        Activity account = open(settings("13900001002"), "账号与安全");
        ((Switch) account.findViewById(R.id.sth_recognition)).setChecked(true);
        assertTrue(FoundationManager.getInstance().isRecognition());
        click(account, "注销账号");
        // The confirm button starts disabled; settle moves the clock 16.5 seconds so the button
        // can be enabled before the click.
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure);
        assertFalse(sure.isEnabled());
        AppHost.settle(16500);
        sure.performClick();
        AppHost.settle(500);
        assertTrue(AppHost.next(account) instanceof LoginActivity);
        assertFalse(UserAccountInfoUtil.getIsLogin(account));
    }

    @Test
    public void gestureIsSetOnFirstHomeThenTurnedOffAndChanged() {
        Activity home = AppHost.loginAsLandlord("13900001003", "secret1");
        // On a new account's first home visit, gesture setup opens on its own.
        Activity gesture = AppHost.next(home);
        assertTrue(gesture instanceof GestureActivity);
        // Three nodes are refused because at least six are needed. Two six-node drawings that
        // differ in their last node are refused as a mismatch. Two equal drawings finish the
        // screen and store the nodes as digits, so 1,2,3,6,9,8 gives "123698".
        draw(gesture, 1, 2, 3);
        assertEquals("请至少绘制6个点作为手势密码", prompt(gesture));
        draw(gesture, 1, 2, 3, 6, 9, 8);
        draw(gesture, 1, 2, 3, 6, 9, 7);
        assertEquals("两次画出的图形不一致，请连续2次画出相同图形确定密码", prompt(gesture));
        draw(gesture, 1, 2, 3, 6, 9, 8);
        draw(gesture, 1, 2, 3, 6, 9, 8);
        assertTrue(gesture.isFinishing());
        assertEquals("123698", FoundationManager.getInstance().getGesturePassword());

        Activity account = open(toSettings(home), "账号与安全");
        assertEquals("已开启", ((TextView) account.findViewById(R.id.tv_lock)).getText().toString());
        Activity lock = open(account, "手势密码");
        ((Switch) lock.findViewById(R.id.sth_lock)).setChecked(false);
        assertFalse(FoundationManager.getInstance().isGesture());
        Activity change = open(lock, "修改手势密码");
        // The new pattern is drawn twice and then replaces the stored one.
        draw(change, 7, 8, 9, 6, 3, 2);
        draw(change, 7, 8, 9, 6, 3, 2);
        assertEquals("789632", FoundationManager.getInstance().getGesturePassword());
    }

    @Test
    public void gestureUnlocksTheAppOnStart() {
        Activity home = AppHost.loginAsLandlord("13900001004", "secret1");
        Activity gesture = AppHost.next(home);
        draw(gesture, 1, 4, 7, 8, 9, 6);
        draw(gesture, 1, 4, 7, 8, 9, 6);

        AppHost.reset(); // a new start of the app: the screens of its last run are gone
        // After the 2.5-second splash, the app starts two screens: the first next gives
        // GestureActivity and the second gives HomeActivity.
        Activity splash = AppHost.start(SplashActivity.class, null);
        AppHost.settle(2500);
        Activity unlock = AppHost.next(splash);
        assertTrue(unlock instanceof GestureActivity);
        Activity main = AppHost.next(splash);
        assertTrue(main instanceof HomeActivity);
        assertEquals("请输入手势密码进行登录验证", prompt(unlock));
        // A wrong pattern keeps the unlock screen open with a retry prompt; only the stored
        // pattern finishes it.
        draw(unlock, 1, 2, 3, 6, 9, 8);
        assertEquals("手势密码错误，请重新绘制", prompt(unlock));
        assertFalse(unlock.isFinishing());
        draw(unlock, 1, 4, 7, 8, 9, 6);
        assertTrue(unlock.isFinishing());

        AppHost.settle(500);
        // Empties home's queue of started activities, so the loop below sees only what recreate
        // starts.
        drain(main);
        main.recreate(); // the phone is turned: the app never left the front
        AppHost.settle(500);
        // No GestureActivity may be started after the configuration change.
        for (android.content.Intent asked; (asked = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(GestureActivity.class.getName().equals(asked.getComponent().getClassName()));
        }
    }

    @Test
    public void boundPhoneIsChangedWithAnSmsCode() {
        Activity validate = open(open(settings("13900001005"), "账号与安全"), "更换手机号");
        // The current number is masked down to its first three and last two digits.
        assertEquals("当前手机号：139******05", ((TextView) validate.findViewById(R.id.tv_phone)).getText().toString());
        // A wrong code gives 号码不匹配; after the second code, next opens the update screen.
        digits(validate, "123456");
        assertEquals("号码不匹配", AppHost.lastToast());
        digits(validate, "000010");
        validate.findViewById(R.id.btn_next).performClick();
        Activity update = AppHost.next(validate);

        ((EditText) update.findViewById(R.id.et_phone)).setText("1390000");
        // A seven-digit number fails the format check with no request sent. An eleven-digit number
        // gets a code, which the test reads back from the stub server.
        click(update, "获取验证码");
        assertEquals("电话号码格式错误", AppHost.lastToast());
        ((EditText) update.findViewById(R.id.et_phone)).setText("13900001095");
        click(update, "获取验证码");
        AppHost.settle(500);
        assertEquals("短信验证码已发送", AppHost.lastToast());
        digits(update, AppHost.server().smsCode("13900001095"));
        click(update, "提交");
        AppHost.settle(500);
        // After submit the app returns to settings, and the cached user info holds the new number.
        assertTrue(AppHost.next(update) instanceof FdtSettingActivity);
        assertEquals("13900001095", FoundationManager.getInstance().userInfo().getPhone_number());
    }

    @Test
    public void accountWithoutPasswordSetsOne() {
        StubServer server = AppHost.server();
        String phone = "13900001006";
        // The third argument is the password; null creates an account without one, so this login
        // uses the code field on the second tab.
        StubServer.Account user = server.addAccount(phone, null, null, 1, imei());
        Activity login = AppHost.toLogin();
        ((com.google.android.material.tabs.TabLayout) login.findViewById(com.pelvevik.modulelogin.R.id.tl_login_type)).getTabAt(1).select();
        ((EditText) login.findViewById(com.pelvevik.modulelogin.R.id.et_phone)).setText(phone);
        login.findViewById(com.pelvevik.modulelogin.R.id.tv_pincode).performClick();
        AppHost.settle(500);
        ((EditText) login.findViewById(com.pelvevik.modulelogin.R.id.et_pinCode)).setText(server.smsCode(phone));
        ((android.widget.CheckBox) login.findViewById(com.pelvevik.modulelogin.R.id.cb_agree_protocol)).setChecked(true);
        login.findViewById(com.pelvevik.modulelogin.R.id.btn_login).performClick();
        AppHost.settle(1000);
        Activity account = open(toSettings(AppHost.next(login)), "账号与安全");
        assertEquals(View.VISIBLE, account.findViewById(R.id.tv_secret).getVisibility());

        Activity set = open(account, "登录密码");
        assertTrue(set instanceof FdtSetPasswordActivity);
        ((EditText) set.findViewById(R.id.et_set_pwd)).setText("newpass1");
        // Submit checks in order: a missing confirmation, then a mismatch, then a match. The match
        // is stored on the stub server and sets isHasPassword.
        click(set, "提交");
        assertEquals("请确认密码", AppHost.lastToast());
        ((EditText) set.findViewById(R.id.et_confirm_pwd)).setText("newpass2");
        click(set, "提交");
        assertEquals("两次输入的密码不一致", AppHost.lastToast());
        ((EditText) set.findViewById(R.id.et_confirm_pwd)).setText("newpass1");
        click(set, "提交");
        AppHost.settle(500);
        assertEquals("设置密码成功", AppHost.lastToast());
        assertEquals("newpass1", user.password);
        assertTrue(FoundationManager.getInstance().isHasPassword());
    }

    @Test
    public void passwordIsChangedWithTheOldOne() {
        StubServer.Account user = AppHost.server().addAccount("13900001007", null, "secret1", 1, imei());
        Activity change = open(open(settings("13900001007"), "账号与安全"), "登录密码");
        assertTrue(change instanceof FdtUpdatePasswordActivity);
        // Submit starts disabled while the fields are empty.
        assertFalse(change.findViewById(R.id.btnSubmit).isEnabled());
        // The checks run in order: a new password equal to the old one, a new password under six
        // characters ("short" has five), and a wrong old password. The server refuses the wrong
        // old password, so no screen opens and the stored password stays the same.
        passwords(change, "secret1", "secret1", "secret1");
        assertEquals("新旧密码相同", AppHost.lastToast());
        passwords(change, "secret1", "short", "short");
        assertEquals("密码需6位及以上", AppHost.lastToast());
        passwords(change, "wrong11", "secret2", "secret2");
        AppHost.settle(500);
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("secret1", user.password);
        // The correct old password stores the new one and sends the user back to login.
        passwords(change, "secret1", "secret2", "secret2");
        AppHost.settle(500);
        assertEquals("密码设置成功", AppHost.lastToast());
        assertTrue(AppHost.next(change) instanceof LoginActivity);
        assertEquals("secret2", user.password);
    }

    @Test
    public void feedbackWithAPhotoIsSentFromTheAboutPage() throws Exception {
        StubServer.Account user = AppHost.server().addAccount("13900001008", null, "secret1", 1, imei());
        Activity feedback = open(open(settings("13900001008"), "关于"), "帮助与反馈");
        // An empty description is refused first, then a five-digit phone, both before anything is
        // sent.
        click(feedback, "提交");
        assertEquals("请输入遇到的问题和建议", AppHost.lastToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("门锁离线");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("12345");
        click(feedback, "提交");
        assertEquals("无效的电话号码", AppHost.lastToast());

        // Writes a 400 by 400 JPEG into the cache directory for the picker to return.
        java.io.File photo = new java.io.File(feedback.getCacheDir(), "lock.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.RGB_565).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.widget.GridView pics = feedback.findViewById(R.id.gv_pics);
        // The last grid cell opens the picker; the intent it starts is answered with RESULT_OK and
        // the file's URI.
        pics.performItemClick(null, pics.getAdapter().getCount() - 1, 0);
        Activity picker = AppHost.next(feedback);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        AppHost.settle(500);

        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13900001008");
        click(feedback, "提交");
        AppHost.settle(1500);
        assertEquals("提交成功", AppHost.lastToast());
        // The stub server keeps every feedback sent under "feedback". The first entry must hold
        // the description, plus a photo URL that returns a non-empty body.
        com.alibaba.fastjson.JSONObject sent = (com.alibaba.fastjson.JSONObject) ((java.util.List<?>) user.data.get("feedback")).get(0);
        assertEquals("门锁离线", sent.getString("problemDescribe"));
        java.net.URL url = new java.net.URL(sent.getJSONArray("fileUrlList").getString(0));
        try (java.io.InputStream in = url.openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void certificationInfoAndPermanentAddress() {
        StubServer.Account user = AppHost.server().addAccount("13900001009", null, "secret1", 1, imei());
        // Marked as real-name verified before login, so the info screen shows the name and ID
        // number.
        user.realNameAuth = true;
        user.name = "张三";
        user.idNumber = "370202199001011234";
        Activity home = AppHost.loginAsLandlord("13900001009", "secret1");
        drain(home);
        home.findViewById(com.pelvevik.jisu.R.id.ll_tab5).performClick();
        AppHost.settle(500);
        home.findViewById(com.pelvevik.jisu.R.id.iv_pic).performClick();
        Activity info = AppHost.next(home);
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // The ID number keeps its first six characters and its last one, with the eleven in
        // between masked.
        assertEquals("370202***********4", ((TextView) info.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("未填写", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());

        info.findViewById(R.id.tv_address).performClick();
        Activity address = AppHost.next(info);
        AppHost.settle(500);
        // The town can't be picked before province, city and district; saving with nothing chosen
        // is refused as well.
        address.findViewById(R.id.et_town).performClick();
        assertEquals("请先选择省市区", AppHost.lastToast());
        click(address, "保存");
        assertEquals("请选择省、市、区", AppHost.lastToast());
        address.findViewById(R.id.et_province).performClick();
        AppHost.settle(1000);
        // Taps OK on the picker dialog as it opened; the field then shows province, city and
        // district as one string.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), address.getString(android.R.string.ok));
        assertEquals("山东省青岛市市南区", text(address, R.id.et_province));
        address.findViewById(R.id.et_town).performClick();
        AppHost.settle(1000);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), address.getString(android.R.string.ok));
        assertEquals("八大峡街道", text(address, R.id.et_town));
        click(address, "保存");
        // The street is required once the regions are set. With street and number filled, saving
        // stores the street code on the stub server and sets isHasAddress.
        assertEquals("请填写街/路/巷/村", AppHost.lastToast());
        ((EditText) address.findViewById(R.id.et_street)).setText("太平路");
        ((EditText) address.findViewById(R.id.et_number)).setText("1号");
        click(address, "保存");
        AppHost.settle(500);
        assertEquals("保存成功！", AppHost.lastToast());
        assertEquals("370202001", ((java.util.Map<?, ?>) user.data.get("address")).get("streetCode"));
        assertTrue(FoundationManager.getInstance().userInfo().isHasAddress());

        info.findViewById(R.id.tv_address).performClick(); // the saved address, opened again
        address = AppHost.next(info);
        AppHost.settle(500);
        // On reopening, the saved town and street are loaded back into the form.
        assertEquals("八大峡街道", text(address, R.id.et_town));
        assertEquals("太平路", text(address, R.id.et_street));
    }

    private static String imei() {
        // The device id the app reads, as a string, passed to every account the tests add.
        return String.valueOf(com.pelvevik.modulelogin.utils.DeviceInfoUtil.getIMEI(RuntimeEnvironment.getApplication()));
    }

    /** Logs in and opens the settings from the "my" tab. */
    private static Activity settings(String phone) {
        return toSettings(AppHost.loginAsLandlord(phone, "secret1"));
    }

    private static Activity toSettings(Activity home) {
        // Drained first, so the next call below returns the settings screen and not a screen home
        // opened earlier.
        drain(home);
        AppHost.backTo(home);
        home.findViewById(com.pelvevik.jisu.R.id.ll_tab5).performClick();
        AppHost.settle(500);
        home.findViewById(com.pelvevik.jisu.R.id.tv_set).performClick();
        return AppHost.next(home);
    }

    /** Drops what the home screen opened on its own (the first gesture setup, permission screens). */
    private static void drain(Activity home) {
        while (shadowOf(home).getNextStartedActivity() != null) ;
    }

    private static Activity open(Activity from, String label) {
        // Returns the activity that the click started.
        click(from, label);
        return AppHost.next(from);
    }

    /** Taps the row or button showing the label. */
    private static void click(Activity activity, String label) {
        click(activity.getWindow().getDecorView(), label);
    }

    private static void click(View root, String label) {
        // The label must be shown somewhere under root. The walk up to the nearest clickable
        // ancestor makes a label inside a row tap the whole row.
        View view = find(root, label);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String label) {
        // Depth-first: the first shown TextView whose whole text equals the label is returned, and
        // null means nothing matched.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String prompt(Activity gesture) {
        return text(gesture, R.id.tv_prompt);
    }

    private static void digits(Activity activity, String code) {
        // The code needs at least six characters; each box gets one character, in order.
        int[] ids = {R.id.et_number_1, R.id.et_number_2, R.id.et_number_3, R.id.et_number_4, R.id.et_number_5, R.id.et_number_6};
        for (int i = 0; i < 6; i++) ((EditText) activity.findViewById(ids[i])).setText(code.substring(i, i + 1));
    }

    private static void passwords(Activity activity, String old, String fresh, String confirm) {
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText(confirm);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    /** Draws a pattern through the given nodes (1..9, row by row) with one finger. */
    private static void draw(Activity gesture, int... nodes) {
        PatternLockView lock = gesture.findViewById(R.id.lock_9_view);
        // A zero width means no layout pass has run; measuring and placing the view at 600 by 600
        // gives the nodes bounds to touch.
        if (lock.getWidth() == 0) {
            lock.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            lock.layout(0, 0, 600, 600);
        }
        long t = SystemClock.uptimeMillis();
        // Runs one step more than there are nodes: DOWN on the first node, MOVE on each node after
        // it, then UP on the last node again. For 1,2,3 this gives DOWN 1, MOVE 2, MOVE 3, UP 3.
        for (int i = 0; i <= nodes.length; i++) {
            // Node n is child n-1; min keeps the final UP on the last node.
            View node = lock.getChildAt(nodes[Math.min(i, nodes.length - 1)] - 1);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == nodes.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each event touches the node's center, and event times step by 1 ms from t.
            MotionEvent e = MotionEvent.obtain(t, t + i, action, (node.getLeft() + node.getRight()) / 2f, (node.getTop() + node.getBottom()) / 2f, 0);
            lock.dispatchTouchEvent(e);
            // Returned to the pool after dispatch, because obtain takes events from a shared pool.
            e.recycle();
        }
    }
}
