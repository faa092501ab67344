/*
 * Opens each activity of the module with the extra, if any, that the table pairs with it. It then
 * asserts the content view has a child, so a screen whose layout or start-up fails is caught even
 * when no flow reaches it. A second test checks that the order-source list refuses to return
 * without a choice.
 */
package com.pelvevik.modulework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulework.WorkHost;
import com.pelvevik.modulework.mvp.model.EditOrderInfoBean;
import com.pelvevik.modulework.mvp.model.MinorCheckInFilingBean;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Every screen of the module opens with its layout, the ones no path in the app starts too. */
@RunWith(RobolectricTestRunner.class)
public class WorkScreensTest {

    /**
     * Builds an intent holding one Serializable extra; its target class is replaced for each
     * screen in the loop below.
     */
    private static Intent with(String key, java.io.Serializable value) {
        return new Intent(RuntimeEnvironment.getApplication(), Activity.class).putExtra(key, value);
    }

    @Test
    public void everyScreenOpensWithItsLayout() {
        WorkHost.home("13917000001");
        RoomListBean room = new RoomListBean();
        room.setRoomId("r1");
        room.setPlaceName("101");
        OrderInfoBean order = new OrderInfoBean();
        order.setEntrypassengerVOList(new ArrayList<>());
        // Each row pairs an activity class with its start intent, or null for none; for example,
        // the room bean carries an id and place name, and the order's guest list is empty rather
        // than null.
        Object[][] screens = {
                {AccreditCodeActvity.class, null}, {BindDeviceActivity.class, with("roomId", "r1")},
                {CheckInAcitity.class, with("roomListBean", room)}, {CheckInAgainActivity.class, with("orderInfoBean", order)},
                {CheckInCreateAcitity.class, with("roomListBean", room)}, {CheckInJuvenilesActivity.class, null},
                {ChooseCountryActivity.class, null}, {ChooseliveTimeActivity.class, with("enterTime", "2026-12-17 14:00:00").putExtra("checkOutTime", "2026-12-18 12:00:00")},
                {EditOrderInfoActivity.class, with("editOrderInfoBean", new EditOrderInfoBean(1, "o1", 1, 1, ""))},
                {JuvenilesInfoActivity.class, with("minorCheckInFilingBean", new MinorCheckInFilingBean())},
                {OrderDetailActivity.class, with("orderInfoBean", order)}, {PreviewPhotoActivity.class, null},
                {RoomTypeListActivity.class, null}, {RoomTypeSetActivity.class, null}, {SourceListActivity.class, null},
                {SuspectReportActivity.class, with("roomListBean", room)}, {WisdomLockActivity.class, with("roomId", "r1")},
                {WorkMainActivity.class, null}};
        for (Object[] s : screens) {
            // asSubclass throws a ClassCastException if a row holds a class that is not an
            // Activity.
            Class<? extends Activity> type = ((Class<?>) s[0]).asSubclass(Activity.class);
            // The stored intent is copied and pointed at the screen's class, leaving the table's
            // intent as it was; a null row starts the screen with no intent.
            Intent intent = s[1] == null ? null : new Intent((Intent) s[1]).setClass(RuntimeEnvironment.getApplication(), type);
            Activity screen = AppHost.start(type, intent);
            AppHost.settle(300);
            ViewGroup content = screen.findViewById(android.R.id.content);
            // A first child under android.R.id.content means a layout was set; the class name in
            // the message tells which screen failed.
            assertNotNull(type.getName(), content.getChildAt(0));
        }
    }

    /** The order-source list asks for a choice before it returns. */
    @Test
    public void sourceListNeedsAChoice() {
        WorkHost.home("13917000002");
        Activity sources = AppHost.start(SourceListActivity.class, null);
        // The title-right button comes from the base module's R, not this app's.
        WorkHost.click(sources, com.pelvevik.modulebase.R.id.tv_title_right);
        // Without a chosen source, returning is refused by toast.
        assertEquals("请选择订单来源", AppHost.lastToast());
    }
}
