/*
 * Covers room types from the home grid: the set screen refuses to act before a room is chosen,
 * then the type list renames, deletes and adds types and one is given to room 202. The grid
 * helper, also used by the lock test, clicks a home tile by its title and returns the screen it
 * opened. Along the way, a rename to an existing name, a delete while offline and an empty new
 * name are each refused. The result is checked in the kept filings.
 */
package com.pelvevik.modulework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulework.WorkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RoomTypeJobsTest {

    /** Opens an item of the home grid by its title. */
    static Activity grid(Activity home, String title) {
        // Clicks every grid child whose texts contain the title, passing its index as both
        // position and id, then settles and returns the next activity; with no match it clicks
        // nothing.
        AdapterView<?> grid = home.findViewById(R.id.gv_home);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (WorkHost.texts(grid.getChildAt(i)).contains(title)) grid.performItemClick(grid.getChildAt(i), i, i);
        }
        AppHost.settle(1000);
        return AppHost.next(home);
    }

    /** From the home grid a new room type is added and given to a room; a room must be chosen first. */
    @Test
    @SuppressWarnings("unchecked")
    public void newRoomTypeIsGivenToARoom() {
        Activity home = WorkHost.home("13914000001");
        WorkHost.kept("13914000001");
        Activity set = grid(home, "房型");
        AppHost.settle(1000);
        assertTrue(set instanceof RoomTypeSetActivity);
        assertTrue(AppHost.texts(set).toString(), AppHost.texts(set).containsAll(java.util.Arrays.asList("202", "大床房")));
        WorkHost.click(set, R.id.btn_set_type);
        // Without a chosen room, the set button only toasts.
        assertEquals("请先选择房间", AppHost.lastToast());
        WorkHost.tapIn(set, R.id.ll_item, "202");
        WorkHost.click(set, R.id.btn_set_type);
        Activity types = AppHost.next(set);
        // Editing an existing type opens a dialog whose text field is set directly; renaming to a
        // name already in the list is refused.
        WorkHost.tapIn(types, R.id.tv_edit, "大床房");
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("双床房");
        WorkHost.dialogClick(R.id.dialog_bt_sure);
        assertEquals("房型已存在", AppHost.lastToast());
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("单间");
        WorkHost.dialogClick(R.id.dialog_bt_sure);
        assertTrue(AppHost.lastToast() + WorkHost.dialog(), WorkHost.dialog().contains("修改成功"));
        // The active network is saved and cleared on the ConnectivityManager shadow so the next
        // delete sees no connection; it is restored after the refused attempt.
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) types.getSystemService(Activity.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(net).setActiveNetworkInfo(null);
        WorkHost.tapIn(types, R.id.tv_delete, "单间");
        WorkHost.confirm();
        // startsWith is used, so any text after the network-error prefix still passes.
        assertTrue(AppHost.lastToast(), AppHost.lastToast().startsWith("网络连接错误"));
        org.robolectric.Shadows.shadowOf(net).setActiveNetworkInfo(online);
        WorkHost.tapIn(types, R.id.tv_delete, "单间");
        WorkHost.confirm();
        // Back online, the same delete succeeds.
        assertTrue(AppHost.lastToast() + WorkHost.dialog(), WorkHost.dialog().contains("删除成功"));
        WorkHost.tapIn(types, R.id.tv_delete, "双床房");
        WorkHost.confirm();
        assertTrue(WorkHost.dialog().contains("删除成功"));
        // The deleted type must be gone from the list.
        assertTrue(AppHost.texts(types).toString(), !AppHost.texts(types).contains("双床房"));
        WorkHost.click(types, R.id.btn_add);
        // Confirming the add dialog with an empty field shows the edit tip instead of adding.
        WorkHost.dialogClick(R.id.dialog_bt_sure);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.edit_tip).getVisibility());
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("套房");
        WorkHost.dialogClick(R.id.dialog_bt_sure);
        assertTrue(WorkHost.dialog().contains("新增成功"));
        // Tapping a type's name chooses it for room 202, and returning to the set screen applies
        // it.
        WorkHost.tapIn(types, R.id.tv_room_type, "套房");
        WorkHost.back(set, types);
        // Success may surface as a toast or in a dialog, so either is accepted.
        assertTrue(AppHost.lastToast() + WorkHost.dialog(), "设置成功".equals(AppHost.lastToast()) || WorkHost.dialog().contains("设置成功"));
        // Only the filing with place name 202 is checked for the new type.
        for (Map<String, Object> room : (List<Map<String, Object>>) WorkHost.kept("13914000001").get("filings")) {
            if (room.get("placeName").equals("202")) assertEquals("套房", room.get("roomType"));
        }
    }
}
