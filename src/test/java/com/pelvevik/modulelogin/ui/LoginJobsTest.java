/*
 * Robolectric tests that drive the login module's screens from end to end against a stub server.
 * They cover password and SMS-code login, confirming a new device, registration, password resets
 * by phone, user name and ID card, the agreement dialog, the update offer, the booking page and
 * the module's start screen. Each test seeds accounts on the one shared server and reaches a
 * screen through AppHost. It then types and clicks through the helpers here and checks three
 * things: the last toast, the screen that was started, and the account the server stored. The
 * server and the booking property must be set before any test creates the app.
 */
package com.pelvevik.modulelogin.ui;

import static com.pelvevik.jisu.AppHost.lastToast;
import static com.pelvevik.jisu.AppHost.next;
import static com.pelvevik.jisu.AppHost.server;
import static com.pelvevik.jisu.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.jisu.ui.activity.RealNameTest;
import com.pelvevik.jisu.ui.activity.WeisuReadCardActivity;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.utils.DeviceInfoUtil;
import com.pelvevik.modulemy.MyHost;
import com.pelvevik.reader.YZReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The tests share one server, so each test seeds its own phone number; this keeps one test's
 * accounts from matching another test's login or reset.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** The stub server runs before the app is created, so the app's portals setting points at it. */
    private static final String BOOKING = "http://127.0.0.1:1/booking.html";

    /** Settings the app reads when it is created: the stub server and the booking page. */
    @BeforeClass
    public static void startServer() {
        server();
        // bookingPageOpensFromTheLoginScreen compares the web view's last loaded URL with this
        // exact value.
        System.setProperty("jisu.bookingOrderUrl", BOOKING);
    }

    /**
     * Accounts seeded with this device id count as known devices, so the new-device dialog stays
     * away; String.valueOf makes a null id the text "null" rather than throwing.
     */
    private static String imei() {
        return String.valueOf(DeviceInfoUtil.getIMEI(RuntimeEnvironment.getApplication()));
    }

    /**
     * The cast means the id must name an EditText; any other view throws ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Each click is followed by a one-second settle, so the server reply and any toast or screen
     * start it causes have landed before the caller asserts; a test that must act while a request
     * is still open calls performClick without this wait.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(1000);
    }

    /**
     * Tab index 1 is the one the SMS tests use for phone-code login; the agreement box is ticked
     * here so that check is passed, and the caller still requests or types the code.
     */
    private static Activity toPhoneCodeLogin(String phone) {
        Activity login = AppHost.toLogin();
        ((TabLayout) login.findViewById(R.id.tl_login_type)).getTabAt(1).select();
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        type(login, R.id.et_phone, phone);
        return login;
    }

    /** Sets a new password on the set-password screen and returns the screen it leads to. */
    private static Activity setPassword(Activity setPsd, String password) {
        // Both fields get the same value, so only the length rule can still refuse it; the caller
        // asserts which screen comes back, home or login.
        type(setPsd, R.id.et_password, password);
        type(setPsd, R.id.et_confirm_psd, password);
        click(setPsd, R.id.btn_sure);
        return next(setPsd);
    }

    @Test
    public void landlordLogsInWithAccountAndPassword() {
        // The activity's text goes into the failure message, so a failed run shows which screen
        // was reached instead of home.
        Activity home = AppHost.loginAsLandlord("13800000001", "secret1");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        assertEquals("登录成功", lastToast());
    }

    @Test
    public void passwordLoginChecksItsInputAndTheServerRefusesAWrongPassword() {
        // The fourth argument is 1, the value the landlord tests pass for the account type; the
        // last argument is this device, so no new-device step appears.
        server().addAccount("13800000002", null, "secret2", 1, imei());
        Activity login = AppHost.toLogin();
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        // The agreement check comes first: with the box unticked, the wrong password is never
        // judged.
        assertEquals("请先查阅并同意《用户协议》及《隐私政策》", lastToast());
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", lastToast());
        // The current network info is kept so it can be put back after the offline attempt;
        // otherwise the later checks would also see no network.
        android.net.ConnectivityManager cm = login.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null); // the phone is offline
        click(login, R.id.btn_login);
        assertEquals("网络出错", lastToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the account still filled but the password empty, the password prompt is shown.
        type(login, R.id.et_password, "");
        click(login, R.id.btn_login);
        assertEquals("请输入账号密码", lastToast());
        // Once both fields are empty, the account prompt is shown instead, so that check comes
        // before the password check.
        type(login, R.id.et_account, "");
        click(login, R.id.btn_login);
        assertEquals("请输入登录账号信息", lastToast());
        // None of the five attempts may have started another screen.
        assertNull(next(login));
    }

    @Test
    public void landlordLogsInWithPhoneAndSmsCode() {
        // The password is null, so this account can log in only with an SMS code.
        server().addAccount("13800000003", null, null, 1, imei());
        Activity login = toPhoneCodeLogin("13800000003");
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", lastToast());
        // Requesting a code makes the server record one, which smsCode reads back later.
        click(login, R.id.tv_pincode);
        type(login, R.id.et_pinCode, "wrong");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", lastToast());
        // The code the server generated for this phone is typed in, and it replaces the earlier
        // wrong entry.
        type(login, R.id.et_pinCode, server().smsCode("13800000003"));
        click(login, R.id.btn_login);
        assertTrue(next(login) instanceof HomeActivity);
    }

    @Test
    public void smsCodeNeedsAValidRegisteredPhone() {
        // Seven digits fail the number format check before any code is requested.
        Activity login = toPhoneCodeLogin("1380000");
        click(login, R.id.tv_pincode);
        assertEquals("请输入正确手机号", lastToast());
        type(login, R.id.et_phone, "13800000099");
        click(login, R.id.tv_pincode);
        assertEquals("该手机号未注册", lastToast());
        // Because the number is unregistered, no code was generated for it.
        assertNull(server().smsCode("13800000099"));
    }

    @Test
    public void loginOnANewDeviceIsConfirmedBySms() {
        // The account's only device is "another-device", not this phone's id, so a password login
        // raises the login reminder dialog.
        StubServer.Account account = server().addAccount("13800000004", null, "secret4", 1, "another-device");
        Activity login = AppHost.toLogin();
        type(login, R.id.et_account, "13800000004");
        type(login, R.id.et_password, "secret4");
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        click(login, R.id.btn_login);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录提醒", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Confirming the dialog leads to the verification screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        Activity verify = next(login);
        // The extra settle lets the verification screen finish its own start-up calls before its
        // button is clicked.
        settle(1000);
        click(verify, R.id.btn_sure);
        assertEquals("请输入验证码", lastToast());
        type(verify, R.id.et_code, server().smsCode("13800000004"));
        click(verify, R.id.btn_sure);
        assertTrue(next(verify) instanceof HomeActivity);
        // After the code is checked, the server adds this phone's id to the account's devices.
        assertTrue(account.devices.contains(imei()));
    }

    @Test
    public void newLandlordRegistersAndSetsAPassword() {
        Activity login = AppHost.toLogin();
        click(login, R.id.txt_register);
        Activity reg = next(login);
        type(reg, R.id.et_phone, "13800000005");
        click(reg, R.id.tv_pincode);
        type(reg, R.id.et_pinCode, server().smsCode("13800000005"));
        click(reg, R.id.btn_reg);
        // On this screen the agreement is only checked when btn_reg is pressed, after the code has
        // already been typed.
        assertEquals("请先查阅并同意《用户协议》及《隐私政策》", lastToast());
        ((CheckBox) reg.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        click(reg, R.id.btn_reg);
        assertEquals("注册成功", lastToast());
        Activity setPsd = next(reg);
        // Five characters fail the six-character minimum before the confirmation field is
        // compared.
        type(setPsd, R.id.et_password, "12345");
        click(setPsd, R.id.btn_sure);
        assertEquals("密码需6位及以上", lastToast());
        type(setPsd, R.id.et_password, "secret5");
        // The lengths pass here, so the mismatch is what gets refused.
        type(setPsd, R.id.et_confirm_psd, "secret6");
        click(setPsd, R.id.btn_sure);
        assertEquals("密码不一致", lastToast());
        assertTrue(setPassword(setPsd, "secret5") instanceof HomeActivity);
        // The stored password shows that registration and the new password reached the server.
        assertEquals("secret5", server().accountByPhone("13800000005").password);
    }

    @Test
    public void registrationRefusesAKnownPhone() {
        // The phone is already registered, so asking for a code is refused.
        server().addAccount("13800000006", null, null, 1, imei());
        Activity login = AppHost.toLogin();
        click(login, R.id.txt_register);
        Activity reg = next(login);
        type(reg, R.id.et_phone, "13800000006");
        click(reg, R.id.tv_pincode);
        assertEquals("该手机号已有账号", lastToast());
        // After the refusal the app goes back to the login screen.
        assertTrue(next(reg) instanceof LoginActivity);
    }

    @Test
    public void landlordResetsThePasswordByPhone() {
        StubServer.Account account = server().addAccount("13800000007", null, "old007", 1, imei());
        Activity login = AppHost.toLogin();
        click(login, R.id.tv_forget_psd);
        Activity forget = next(login);
        click(forget, R.id.tv_phone_code);
        Activity byPhone = next(forget);
        // An empty phone field is refused before any request is sent.
        click(byPhone, R.id.btn_next);
        assertEquals("请输入手机号", lastToast());
        type(byPhone, R.id.et_phone, "13800000007");
        click(byPhone, R.id.tv_pincode);
        type(byPhone, R.id.et_pinCode, server().smsCode("13800000007"));
        click(byPhone, R.id.btn_next);
        // The set-password screen started by btn_next is filled in, and it leads home.
        assertTrue(setPassword(next(byPhone), "new007") instanceof HomeActivity);
        assertEquals("new007", account.password);
    }

    @Test
    public void loggedInLandlordResetsThePasswordByTheBoundPhone() {
        StubServer.Account account = server().addAccount("13800000020", null, "old020", 1, imei());
        // MyHost.myTab logs the seeded landlord in and opens the my tab; the settings entry is
        // opened from there.
        Activity settings = MyHost.open(MyHost.myTab(account), com.pelvevik.jisu.R.id.tv_set);
        // The text path leads from settings through account security and login password to the
        // forgot-password link.
        Activity forget = MyHost.openText(MyHost.openText(MyHost.openText(settings, "账号与安全"), "登录密码"), "忘记密码");
        click(forget, R.id.tv_phone_code);
        Activity byPhone = next(forget);
        click(byPhone, R.id.img_clear_phone); // the field is locked to the bound number
        // The number typed is still the account's bound phone after the clear button was tapped.
        assertEquals("13800000020", ((EditText) byPhone.findViewById(R.id.et_phone)).getText().toString());
        click(byPhone, R.id.tv_pincode);
        type(byPhone, R.id.et_pinCode, server().smsCode("13800000020"));
        click(byPhone, R.id.btn_next);
        setPassword(next(byPhone), "new020");
        assertEquals("new020", account.password);
    }

    @Test
    public void employeeResetsThePasswordByUserName() {
        // The fourth argument is 4 and a user name is set, which is how this test seeds an
        // employee.
        StubServer.Account account = server().addAccount("13800000008", "worker08", "old008", 4, imei());
        Activity login = AppHost.toLogin();
        click(login, R.id.tv_forget_psd);
        Activity forget = next(login);
        click(forget, R.id.tv_phone_code_employ);
        Activity userName = next(forget);
        // "w08" matches no account, so the user-name check refuses it.
        type(userName, R.id.et_user_account, "w08");
        click(userName, R.id.btn_sure);
        assertEquals("请输入正确的用户名", lastToast());
        type(userName, R.id.et_user_account, "worker08");
        click(userName, R.id.btn_sure);
        Activity code = next(userName);
        // The expected text is built with the same StringUtils.getPhoneHint, so the test checks
        // that the phone is shown in that form rather than checking a literal.
        assertEquals(com.pelvevik.modulelogin.utils.StringUtils.getPhoneHint("13800000008"),
                ((TextView) code.findViewById(R.id.txt_phone_num)).getText().toString());
        type(code, R.id.et_code, server().smsCode("13800000008"));
        click(code, R.id.btn_sure);
        assertTrue(setPassword(next(code), "new008") instanceof HomeActivity);
        assertEquals("new008", account.password);
    }

    @Test
    public void employeeResetKeepsTheUserNameThatWasChecked() {
        // A second employee is seeded so that the user name swapped in later matches a real
        // account.
        StubServer.Account account = server().addAccount("13800000018", "worker18", "old018", 4, imei());
        server().addAccount("13800000019", "worker19", "old019", 4, imei());
        Activity login = AppHost.toLogin();
        click(login, R.id.tv_forget_psd);
        Activity forget = next(login);
        click(forget, R.id.tv_phone_code_employ);
        Activity userName = next(forget);
        type(userName, R.id.et_user_account, "worker18");
        // Clicking without the helper leaves the user-name check still running.
        userName.findViewById(R.id.btn_sure).performClick();
        type(userName, R.id.et_user_account, "worker19"); // typed while the check is still running
        settle(1000);
        Activity code = next(userName);
        // The code is sent to the first employee's phone, so the reset must carry on with the name
        // that was checked, not the one typed afterwards.
        type(code, R.id.et_code, server().smsCode("13800000018"));
        click(code, R.id.btn_sure);
        Activity setPsd = next(code);
        // If the flow went elsewhere, the failure message shows the last toast.
        assertTrue(lastToast(), setPsd instanceof SetPsdActivity);
        assertTrue(setPassword(setPsd, "new018") instanceof HomeActivity);
        assertEquals("new018", account.password);
    }

    @Test
    public void idCardResetPassesTheComparisonAndTheNewPasswordLogsIn() {
        // The landlord's identity details are filled in and marked real-name verified, so the
        // ID-card comparison can match.
        StubServer.Account account = server().addAccount("13800000009", null, "old009", 1, imei());
        account.name = "张三"; // as the identity register knows this number
        account.idNumber = "110101199003074514";
        account.realNameAuth = true;
        Activity login = AppHost.toLogin();
        click(login, R.id.tv_forget_psd);
        Activity forget = next(login);
        click(forget, R.id.tv_real);
        Activity reader = next(forget);
        assertTrue(String.valueOf(reader), reader instanceof WeisuReadCardActivity);
        // An NFC tech-discovered intent without a tag is handed to the reader screen, as when a
        // card is held to the phone.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(reader, new Intent(NfcAdapter.ACTION_TECH_DISCOVERED));
        settle(1000);
        assertFalse(YZReader.readerRegistered()); // the reader's licence is refused: the person is typed in
        Activity success = RealNameTest.compare((WeisuReadCardActivity) reader, null, "110101199003074514");
        assertEquals(forget, RealNameTest.click(success, "确定")); // the result comes back to the open screen
        // The forgot-password screen goes on to the set-password screen once the comparison
        // succeeds.
        Activity setPsd = next(forget);
        assertTrue(String.valueOf(setPsd), setPsd instanceof SetPsdActivity);
        Activity again = setPassword(setPsd, "new009");
        // Unlike the other reset paths, this one ends on the login screen, so the test logs in
        // with the new password next.
        assertTrue(String.valueOf(again), again instanceof LoginActivity);
        assertEquals("new009", account.password);
        type(again, R.id.et_account, "13800000009");
        type(again, R.id.et_password, "new009");
        ((CheckBox) again.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        click(again, R.id.btn_login);
        // The login only succeeds if the server holds the new password.
        assertTrue(next(again) instanceof HomeActivity);
    }

    @Test
    public void agreementsShowUntilALoginOnThisVersion() {
        Activity login = AppHost.toLogin();
        // On the first visit the agreement dialog is already showing, with no click needed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned links = (Spanned) ((TextView) dialog.findViewById(R.id.txt_protocol)).getText();
        // Index 1 is the second clickable link in the dialog's text; it opens the web screen,
        // which the next lines check is the privacy policy page.
        links.getSpans(0, links.length(), ClickableSpan.class)[1].onClick(null);
        Activity web = next(login);
        assertTrue(AppHost.texts(web).contains("隐私政策"));
        assertEquals("https://vendor.example/product-introduce-jisu/real-name-assistant/protocol/privacy",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        dialog.findViewById(R.id.btn_agree).performClick();
        // Agreeing in the dialog does not tick the login screen's own agreement box.
        assertFalse(((CheckBox) login.findViewById(R.id.cb_agree_protocol)).isChecked());
        AppHost.loginAsLandlord("13800000010", "secret10");
        // Resetting the dialog record means getLatestDialog only reports dialogs shown after this
        // point.
        ShadowDialog.reset();
        Activity again = AppHost.start(LoginActivity.class, null);
        // After a login, a new login screen starts with the box ticked and shows no agreement
        // dialog.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_agree_protocol)).isChecked());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginScreenOffersANewerRelease() {
        // The server's release is raised to version 2 so the login screen sees a newer release;
        // the finally block sets it back to 1 because later tests share this server.
        server().release().put("versionNumber", 2);
        try {
            AppHost.toLogin();
            settle(1000);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("下载更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        } finally {
            server().release().put("versionNumber", 1);
        }
    }

    @Test
    public void bookingPageOpensFromTheLoginScreen() {
        Activity login = AppHost.toLogin();
        click(login, R.id.fl_booking_order);
        Activity web = next(login);
        assertTrue(AppHost.texts(web).contains("预约安装"));
        WebView page = web.findViewById(R.id.webview);
        assertEquals(BOOKING, shadowOf(page).getLastLoadedUrl());
        // paying: the wallet's scheme goes to its app, the pay page is loaded with the referer it wants
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?id=1"));
        assertEquals("weixin://wap/pay?id=1", shadowOf(web).getNextStartedActivity().getDataString());
        // The pay page URL is loaded again with an extra Referer header, which the next line
        // reads.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://wx.tenpay.com/pay?id=1");
        assertEquals("http://referer.example", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void moduleStartLoadsThePortalsAndOpensLogin() {
        // The permissions are granted up front so the start screen is not held at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity start = AppHost.start(StartActivity.class, null);
        // The longer settle covers the portals request plus the start screen's move to login.
        settle(2500);
        assertTrue(next(start) instanceof LoginActivity);
    }
}
