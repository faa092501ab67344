/*
 * Drives the door-opening log as a user would, against a stub server whose per-phone store is
 * seeded with records before the screens open. Each test logs in, opens the room list from the
 * home grid's "日志" item, binds the first room's row by hand and clicks it into the room's log. One
 * test checks that only the room's openings for today are listed, and that the date pickers refuse
 * a range over 30 days or a start after the end. The other drags the list past its end and checks
 * that the loading row appears and then the second page arrives.
 */
package com.pelvevik.jisu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.fragment.HomePageFragmentTest;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.widget.RhRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.AppRels;
import stubserver.WorkRels;

@RunWith(RobolectricTestRunner.class)
public class OpenDoorLogTest {

    /**
     * Builds one log entry shaped like a server record; openMode is fixed at 1 so that only the
     * room, time and name differ between entries.
     */
    private static Map<String, Object> record(String roomId, String openAt, String name) {
        Map<String, Object> r = new HashMap<>();
        r.put("roomId", roomId);
        r.put("openAt", openAt);
        r.put("name", name);
        r.put("openMode", 1);
        return r;
    }

    /**
     * Answers the date picker the last click opened: sets it to today shifted by daysFromToday
     * (for example -40 is forty days back), confirms with the positive button and lets the screen
     * react.
     */
    private static void pick(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void roomsLogShowsTodaysOpeningsAndRefusesABadRange() {
        // Each test uses its own phone number, so each one gets its own account and its own slot
        // in the stub server's store.
        String phone = "13810000101";
        HomeActivity home = HomePageFragmentTest.home(phone);
        Map<String, Object> kept = WorkRels.kept(AppHost.server(), phone);
        Map<String, Object> room = ((List<Map<String, Object>>) kept.get("filings")).get(0);
        String roomId = (String) room.get("id");
        // Of the three records only the first is both in this room and dated today; the second is
        // years old and the third is for another room, so the log must list exactly one row.
        kept.put(AppRels.DOOR_LOG, new ArrayList<>(Arrays.asList(
                record(roomId, DateUtils.getNowDateYMD() + " 08:00:00", "张三"),
                record(roomId, "2001-01-01 08:00:00", "李四"),
                record("elsewhere", DateUtils.getNowDateYMD() + " 09:00:00", "王五"))));

        // clickItem returns the intent the grid click started, and the room list is started from
        // that intent.
        OpenDoorRoomListActivity rooms = AppHost.start(OpenDoorRoomListActivity.class, HomePageFragmentTest.clickItem(home, "日志"));
        AppHost.settle(1000);
        // The room row is created and bound at position 0 directly, so its views can be read and
        // clicked without a layout pass.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = rooms.mAdapter.createViewHolder(rooms.rvRoomList, 0);
        rooms.mAdapter.bindViewHolder(row, 0);
        assertEquals(room.get("placeName"), ((android.widget.TextView) row.itemView.findViewById(R.id.tv_room_name)).getText().toString());
        row.itemView.findViewById(R.id.ll_item).performClick();
        OpenDoorInfoListActivity log = (OpenDoorInfoListActivity) AppHost.next(rooms);
        AppHost.settle(1000);
        // Besides the single row, the log screen must show the room's placeName somewhere among
        // its texts.
        assertTrue(AppHost.texts(log).contains(room.get("placeName")));
        assertEquals(1, log.mAdapter.getItemCount());

        // The start is moved forty days back while the end stays as it was, so the query is
        // refused for the span before any dates are compared.
        log.findViewById(R.id.ll_start_time).performClick();
        pick(-40);
        log.findViewById(R.id.tv_query).performClick();
        assertEquals("查询时间间隔不能大于30天", AppHost.lastToast());
        // The end is then set to forty-one days back, a day before the chosen start, which the
        // picker refuses on its own without a query.
        log.findViewById(R.id.rl_end_time).performClick();
        pick(-41);
        assertEquals("开始时间不能晚于结束时间", AppHost.lastToast());
    }

    /** A finger drawn up the list by this distance and lifted. */
    private static void drag(View list, int distance) {
        // The gesture starts at (540, 1500), moves in ten equal steps 20 ms apart and lifts at 200
        // ms; with distance 3000 each step rises 300 px, so the finger ends at y -1500.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 1500, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 540, 1500 - i * distance / 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 540, 1500 - distance, 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void draggingTheLogToItsEndShowsTheLoadingRowAndTheNextPage() {
        // Uses a different phone from the first test, so the seeded records stay separate.
        String phone = "13810000102";
        HomeActivity home = HomePageFragmentTest.home(phone);
        Map<String, Object> kept = WorkRels.kept(AppHost.server(), phone);
        String roomId = (String) ((List<Map<String, Object>>) kept.get("filings")).get(0).get("id");
        List<Map<String, Object>> records = new ArrayList<>();
        // Twenty-five openings today at 08:00 to 08:24, so the first page shows 20 and the next
        // page must bring the other 5.
        for (int i = 0; i < 25; i++) records.add(record(roomId, DateUtils.getNowDateYMD() + String.format(" 08:%02d:00", i), "访客" + i));
        kept.put(AppRels.DOOR_LOG, records);
        OpenDoorRoomListActivity rooms = AppHost.start(OpenDoorRoomListActivity.class, HomePageFragmentTest.clickItem(home, "日志"));
        AppHost.settle(1000);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = rooms.mAdapter.createViewHolder(rooms.rvRoomList, 0);
        rooms.mAdapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_item).performClick();
        OpenDoorInfoListActivity log = (OpenDoorInfoListActivity) AppHost.next(rooms);
        AppHost.settle(1000);
        // Only the first page of 20 is loaded before any scrolling.
        assertEquals(20, log.mAdapter.getItemCount());

        // the list as the screen lays it out; the user drags it to its end, then a little further
        RhRecyclerView list = log.rvOpendoorList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // A 3000 px drag on a 1600 px list carries it to its last row, so row 19 gets a holder
        // that can be held on to.
        drag(list, 3000);
        View lastRow = list.findViewHolderForAdapterPosition(19).itemView;
        // The further 300 px pull past the end is what brings in the loading row at position 20.
        drag(list, 300);
        // the loading row comes in under the last row, which stays as it is drawn
        assertTrue(list.findViewHolderForAdapterPosition(20) instanceof RhRecyclerView.AutoLoadAdapter.FooterViewHolder);
        // The same view object for row 19 shows that adding the footer did not rebind or replace
        // the last row.
        assertSame(lastRow, list.findViewHolderForAdapterPosition(19).itemView);
        AppHost.settle(1000);
        // Once the next page arrives the adapter holds 20 + 5 = 25 rows.
        assertEquals(25, log.mAdapter.getItemCount());
    }
}
