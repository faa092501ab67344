package com.pelvevik.jisu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.fragment.HomePageFragmentTest;
import com.pelvevik.modulebase.utils.DateUtils;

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

    private static Map<String, Object> record(String roomId, String openAt, String name) {
        Map<String, Object> r = new HashMap<>();
        r.put("roomId", roomId);
        r.put("openAt", openAt);
        r.put("name", name);
        r.put("openMode", 1);
        return r;
    }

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
        String phone = "13810000101";
        HomeActivity home = HomePageFragmentTest.home(phone);
        Map<String, Object> kept = WorkRels.kept(AppHost.server(), phone);
        Map<String, Object> room = ((List<Map<String, Object>>) kept.get("filings")).get(0);
        String roomId = (String) room.get("id");
        kept.put(AppRels.DOOR_LOG, new ArrayList<>(Arrays.asList(
                record(roomId, DateUtils.getNowDateYMD() + " 08:00:00", "张三"),
                record(roomId, "2001-01-01 08:00:00", "李四"),
                record("elsewhere", DateUtils.getNowDateYMD() + " 09:00:00", "王五"))));

        OpenDoorRoomListActivity rooms = AppHost.start(OpenDoorRoomListActivity.class, HomePageFragmentTest.clickItem(home, "日志"));
        AppHost.settle(1000);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = rooms.mAdapter.createViewHolder(rooms.rvRoomList, 0);
        rooms.mAdapter.bindViewHolder(row, 0);
        assertEquals(room.get("placeName"), ((android.widget.TextView) row.itemView.findViewById(R.id.tv_room_name)).getText().toString());
        row.itemView.findViewById(R.id.ll_item).performClick();
        OpenDoorInfoListActivity log = (OpenDoorInfoListActivity) AppHost.next(rooms);
        AppHost.settle(1000);
        assertTrue(AppHost.texts(log).contains(room.get("placeName")));
        assertEquals(1, log.mAdapter.getItemCount());

        log.findViewById(R.id.ll_start_time).performClick();
        pick(-40);
        log.findViewById(R.id.tv_query).performClick();
        assertEquals("查询时间间隔不能大于30天", AppHost.lastToast());
        log.findViewById(R.id.rl_end_time).performClick();
        pick(-41);
        assertEquals("开始时间不能晚于结束时间", AppHost.lastToast());
    }
}
