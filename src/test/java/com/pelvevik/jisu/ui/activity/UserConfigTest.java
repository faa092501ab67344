/*
 * Checks the two time settings reached through 我的, 设置 and 个性化配置, by turning the picker dialog's
 * hour and minute wheels with synthetic touches. Each test opens its setting's screen, checks the
 * default shown, picks a time and reads back the label and the saved preference. The leave-time
 * test also turns the hour past the end of its range to check where the wheel stops.
 */
package com.pelvevik.jisu.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelvevik.foundation.ui.FdtSettingActivity;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.UserConfigSpUtil;
import com.pelvevik.jisu.ui.fragment.HomePageFragmentTest;
import com.pelvevik.modulebase.widget.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserConfigTest {

    /** Home → 我的 → 设置 → 个性化配置. */
    private static Activity userConfig(String phone) {
        // Opens the fifth tab, then its settings entry, and calls the settings screen's userConfig
        // handler directly with a null view instead of clicking it.
        HomeActivity home = HomePageFragmentTest.home(phone);
        home.findViewById(R.id.ll_tab5).performClick();
        AppHost.settle(500);
        home.tabFragment5.getView().findViewById(R.id.tv_set).performClick();
        Activity settings = AppHost.next(home);
        assertEquals(FdtSettingActivity.class, settings.getClass());
        ((FdtSettingActivity) settings).userConfig(null);
        return AppHost.next(settings);
    }

    /** Scrolls a wheel by whole items, as a finger would. */
    private static void scroll(WheelView wheel, int items) {
        // The drag distance for one wheel item is 16 × scaledDensity × 2.4 px; at a scaledDensity
        // of 1 that is 38.4 px, so one hour upward is a move from y 1000 to about 961.6.
        float step = 16 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.4f;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1000, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 1000 - items * step, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 1000 - items * step, 0));
    }

    /**
     * Opens the picker from the label, turns both wheels by whole items from their current values
     * and confirms; the label's text afterwards is the chosen time.
     */
    private static String choose(Activity screen, int label, int hours, int minutes) {
        screen.findViewById(label).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        scroll(dialog.findViewById(R.id.wv_hour), hours);
        scroll(dialog.findViewById(R.id.wv_minute), minutes);
        dialog.findViewById(R.id.tv_ok).performClick();
        return ((android.widget.TextView) screen.findViewById(label)).getText().toString();
    }

    @Test
    public void leaveTimeIsChosenWithinItsHoursAndKept() {
        Activity config = userConfig("13810000201");
        ((UserConfigActivity) config).setLeaveTime(null);
        // setLeaveTime is called directly with a null view, like userConfig above, and the
        // leave-time screen is the next start.
        Activity leave = AppHost.next(config);
        assertEquals("12:00", ((android.widget.TextView) leave.findViewById(R.id.tv_leave_time)).getText().toString());
        // From the default 12:00, one hour and thirty minutes forward gives 13:30, which is also
        // what the preference keeps.
        assertEquals("13:30", choose(leave, R.id.tv_leave_time, 1, 30));
        assertEquals("13:30", UserConfigSpUtil.getLeaveTimeHm(leave));
        // past the last hour the wheel stops at 18, which allows :00 only
        assertEquals("18:00", choose(leave, R.id.tv_leave_time, 20, 30));
    }

    @Test
    public void earliestCheckInIsChosenWithinItsHours() {
        Activity config = userConfig("13810000202");
        ((UserConfigActivity) config).setEarliestCheckInTime(null);
        // The earliest check-in screen is opened the same way, through a direct call with a null
        // view.
        Activity earliest = AppHost.next(config);
        assertEquals("10:00", ((android.widget.TextView) earliest.findViewById(R.id.tv_earliest_checkin)).getText().toString());
        // From 10:00, twenty hours is past the end of this wheel, so the hour stops at 15 and the
        // five minutes still apply: 15:05.
        assertEquals("15:05", choose(earliest, R.id.tv_earliest_checkin, 20, 5));
        assertEquals("15:05", UserConfigSpUtil.getEarliestCheckInHm(earliest));
    }
}
