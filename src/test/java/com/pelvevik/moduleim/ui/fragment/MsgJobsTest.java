/*
 * Drives the landlord's messages tab under Robolectric: the notice list, its type and date
 * filters, a notice's detail screen and the industry messages with their web pages.
 * messages(phone) logs in, dismisses the latest start-up dialog and drains the screens the home
 * screen started. messages(home) then opens the tab and stores the message fragment's view in
 * root. texts, clickText and pickDate all work inside root, so each test must call messages first.
 */
package com.pelvevik.moduleim.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.moduleim.ui.activity.MsgDetailActivity;
import com.pelvevik.moduleim.ui.activity.MsgDetailWebActivity;
import com.pelvevik.modulework.WorkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The message jobs from the messages tab, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {

    /**
     * Static and shared by the helpers; messages(home) sets it to the MsgFragment's view, and when
     * no such fragment is found it keeps its previous value.
     */
    static View root;

    static Activity messages(String phone) {
        Activity home = AppHost.loginAsLandlord(phone, "secret1");
        AppHost.settle(500);
        for (Dialog d; (d = ShadowDialog.getLatestDialog()) != null && d.isShowing(); ) d.dismiss();
        while (AppHost.next(home) != null) AppHost.settle(100);
        return messages(home);
    }

    static Activity messages(Activity home) {
        // Going back to home first means the tab can still be opened after screens were started on
        // top of it, as in browseFilterAndOpenMessages.
        AppHost.backTo(home);
        home.findViewById(R.id.ll_tab4).performClick();
        AppHost.settle(1000);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment) root = f.getView();
        }
        return home;
    }

    static java.util.List<String> texts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(root, texts);
        return texts;
    }

    static void collect(View v, java.util.List<String> texts) {
        // An invisible or gone view is skipped with its whole subtree, and empty texts are left
        // out, so texts lists only what is showing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
    }

    static void pickDate(int id, int daysAgo) {
        root.findViewById(id).performClick();
        Calendar day = Calendar.getInstance();
        // A negative daysAgo moves forward, so -1 is tomorrow; Calendar.MONTH is zero-based, which
        // is what updateDate expects.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
    }

    /** A guest checked in and a lock bound from the app post their notices; the filter by type narrows them. */
    @Test
    public void browseFilterAndOpenMessages() {
        Activity home = WorkHost.verifiedHome("13913000021");
        WorkHost.bindLock(home, "102", "866000000000021");
        WorkHost.checkIn(WorkHost.board(home), "101", "张三", "110101199003070011", "13700000001");
        messages(home);
        assertTrue(texts().toString(), texts().containsAll(java.util.Arrays.asList("101房间旅客张三入住登记成功。",
                "102房间已绑定门锁866000000000021。", "旺季将至，请提前做好消防检查。", "请协助查找可疑人员，发现请及时报告。")));
        root.findViewById(com.pelvevik.modulebase.R.id.tv_title_right).performClick();
        AppHost.settle(300);
        // Every type label is tapped once, in this order, before confirming; afterwards the lock
        // notice stays and the check-in notice is gone.
        for (String type : new String[]{"全部", "入住信息", "无证核验", "备案消息", "变更审核"}) clickText(root.findViewById(R.id.gv_msg_state), type);
        root.findViewById(R.id.btn_sure).performClick();
        AppHost.settle(1000);
        assertTrue(texts().contains("102房间已绑定门锁866000000000021。"));
        assertFalse(texts().contains("101房间旅客张三入住登记成功。"));
        root.findViewById(R.id.ll_item).performClick();
        AppHost.settle(1000);
        Activity detail = AppHost.next(home);
        assertTrue(detail instanceof MsgDetailActivity);
        assertTrue(AppHost.texts(detail).containsAll(java.util.Arrays.asList("门锁通知", "102房间已绑定门锁866000000000021。")));
    }

    @Test
    public void dateRangeChecks() {
        Activity home = messages("13913000022");
        root.findViewById(com.pelvevik.modulebase.R.id.tv_title_right).performClick();
        // Forty days back breaks the 30-day limit, which is checked only on btn_sure; a start date
        // of tomorrow is refused as soon as it is picked, with no btn_sure press.
        pickDate(R.id.ll_start_time, 40);
        root.findViewById(R.id.btn_sure).performClick();
        AppHost.settle(500);
        assertEquals("查询时间间隔不能大于30天", AppHost.lastToast());
        pickDate(R.id.ll_start_time, -1);
        assertEquals("开始时间不能晚于结束时间", AppHost.lastToast());
    }

    @Test
    public void industryMessagesAndBulletins() throws Exception {
        Activity home = messages("13913000023");
        root.findViewById(R.id.ll_msg_industry).performClick();
        Activity list = AppHost.next(home);
        AppHost.settle(1000);
        assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList("行业消息", "旅游旺季经营提醒", "民宿行业经营规范")));
        assertFalse(AppHost.texts(list).contains("协查通报（第12号）"));
        list.findViewById(R.id.ll_item).performClick();
        Activity page = AppHost.next(list);
        assertTrue(page instanceof MsgDetailWebActivity);
        WebView web = page.findViewById(R.id.msg_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The first industry item opens the web detail; its URL is fetched directly, and the page
        // heading must be that item's title.
        assertTrue(url, url.endsWith("/webview/show/message/P2"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h3>旅游旺季经营提醒</h3>"));
        }
    }
}
