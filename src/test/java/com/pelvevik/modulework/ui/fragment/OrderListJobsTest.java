/*
 * Exercises the orders tab under Robolectric: listing, counting and searching staying orders,
 * filtering all orders by state in a panel, the shared time picker of the check-in-again screen,
 * and checking a left order in again. Most tests start from two stays made on the board, in rooms
 * 101 and 102. They then switch pages of the tab by clicking its items and waiting for the work
 * those clicks post. Checks read the texts on screen, the views inside the tab's ViewPager, or the
 * orders WorkHost keeps for the phone.
 */
package com.pelvevik.modulework.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulework.WorkHost;
import com.pelvevik.modulework.ui.activity.CheckInAgainActivity;
import com.pelvevik.modulework.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {

    /** Two stays, 101 and 102, checked in from the board; returns the home screen on the orders tab. */
    private static Activity twoStays(String phone) {
        Activity home = WorkHost.board(phone);
        WorkHost.checkIn(home, "101", "张三", "110101199003070011", "13700000001");
        WorkHost.refresh(home);
        WorkHost.checkIn(home, "102", "赵六", "110101198501010033", "13700000002");
        // Returns to the home screen past the check-in screens before switching to the orders tab.
        AppHost.backTo(home);
        home.findViewById(R.id.ll_tab2).performClick();
        // Waits 1500 ms so the tab's first load runs before callers read it.
        AppHost.settle(1500);
        return home;
    }

    /**
     * Clicks a tab or page item by id and waits 1000 ms for the work it starts.
     */
    private static void page(Activity home, int id) {
        home.findViewById(id).performClick();
        AppHost.settle(1000);
    }

    /** The staying orders are counted and listed, a search by name or room narrows them, a row opens its detail. */
    @Test
    public void ordersAreListedSearchedAndOpened() {
        Activity home = twoStays("13913000001");
        // On the staying-orders page the count must read two orders, while only the second guest's
        // name is among the texts.
        page(home, R.id.lay_item_two);
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.contains("2单") && texts.contains("赵六") && !texts.contains("张三"));
        ((android.widget.EditText) home.findViewById(R.id.et_search)).setText("张三");
        WorkHost.click(home, R.id.btn_search);
        texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.contains("1单") && texts.contains("张三"));
        ((android.widget.EditText) home.findViewById(R.id.et_search)).setText("102");
        WorkHost.click(home, R.id.btn_search);
        texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.contains("1单") && texts.contains("赵六") && !texts.contains("张三"));
        ((android.widget.EditText) home.findViewById(R.id.et_search)).setText("张三");
        WorkHost.click(home, R.id.btn_search);
        WorkHost.tapIn(home, R.id.ll_item, "张三");
        Activity detail = AppHost.next(home);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(AppHost.texts(detail).contains("张三"));
    }

    /** The state cells laid out in the shown filter panel, by their text. */
    private static Map<String, android.widget.CheckBox> cells(Activity home) {
        // settle(0) runs the tasks already queued so the grid has laid out its cells.
        AppHost.settle(0);
        android.widget.GridView grid = home.findViewById(R.id.gv_order_state);
        Map<String, android.widget.CheckBox> cells = new java.util.LinkedHashMap<>();
        // Only cells currently shown are kept, keyed by their text in grid order; a later cell
        // with the same text replaces an earlier one.
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.widget.CheckBox cell = grid.getChildAt(i).findViewById(R.id.tv_state);
            if (cell.isShown()) cells.put(cell.getText().toString(), cell);
        }
        return cells;
    }

    /** 筛选 on all orders shows the state panel over a dim area; the chosen state narrows the list, and none is refused. */
    @Test
    public void allOrdersAreFilteredByState() {
        Activity home = twoStays("13913000002");
        page(home, R.id.lay_item_two);
        // The second stay is checked out first so that all orders include one left order.
        WorkHost.tapIn(home, R.id.ll_check_out, "102");
        WorkHost.confirm();
        page(home, R.id.lay_item_three);
        WorkHost.click(home, R.id.tv_title_right);
        // The panel's sure button and the dim area under it must both be shown.
        assertTrue(home.findViewById(R.id.btn_sure).isShown() && home.findViewById(R.id.view_bottom).isShown());
        // Unchecks every checked state so that nothing is chosen.
        for (android.widget.CheckBox cell : cells(home).values()) if (cell.isChecked()) cell.performClick();
        WorkHost.click(home, R.id.btn_sure);
        // An empty choice is refused and the panel closes.
        assertEquals("筛选状态不能为空", AppHost.lastToast());
        assertFalse(home.findViewById(R.id.view_bottom).isShown());
        WorkHost.click(home, R.id.tv_title_right);
        // Picks the left state before confirming.
        cells(home).get("已离店").performClick();
        WorkHost.click(home, R.id.btn_sure);
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.myViewPager);
        List<String> shown = new java.util.ArrayList<>();
        // Guest names from every page of the pager are found, so each is traced up to its page,
        // the pager's direct child, and kept only if shown and if that page's left edge equals the
        // current item times the pager width; for example, item 2 at width 1080 starts at 2160.
        for (android.view.View name : WorkHost.views(home, R.id.tv_guest_names)) {
            android.view.View page = name;
            while (page.getParent() != pager && page.getParent() instanceof android.view.View) page = (android.view.View) page.getParent();
            if (name.isShown() && page.getLeft() == pager.getCurrentItem() * pager.getWidth()) shown.add(((android.widget.TextView) name).getText().toString());
        }
        // The filtered list must show only the guest of the checked-out stay.
        assertEquals("[赵六]", shown.toString());
    }

    /** The check-in and check-out times share one picker, which opens at the time it is asked for. */
    @Test
    public void theCheckOutPickerOpensAtTheCheckOutTime() {
        Activity home = twoStays("13913000004");
        page(home, R.id.lay_item_two);
        WorkHost.tapIn(home, R.id.ll_check_out, "102");
        WorkHost.confirm();
        page(home, R.id.lay_item_three);
        page(home, R.id.ll_tab1);
        page(home, R.id.ll_tab2);
        WorkHost.tapIn(home, R.id.ll_re_checkin, "102");
        Activity again = AppHost.next(home);
        // The check-in time is confirmed unchanged first, so the checkout picker opens after the
        // shared picker was used for the other field.
        WorkHost.click(again, R.id.ll_enter_time);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The checkout picker must open on the checkout time; DatePicker months are zero-based, so
        // month 11, day 18 at 14:05 formats as 12月18日 14:05 and must equal the shown text.
        WorkHost.click(again, R.id.ll_checkout_time);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.DatePicker date = picker.findViewById(R.id.dp_datetimepicker_date);
        android.widget.TimePicker time = picker.findViewById(R.id.tp_datetimepicker_time);
        assertEquals(((android.widget.TextView) again.findViewById(R.id.tv_checkout_time)).getText().toString(),
                String.format("%02d月%02d日 %02d:%02d", date.getMonth() + 1, date.getDayOfMonth(), time.getHour(), time.getMinute()));
    }

    /** Opens the room popup of the check-in-again screen and picks a room by its name. */
    private static void pickRoom(Activity again, String room) {
        // Opens the room popup and clicks the first list row whose texts contain the room name,
        // then waits; only rows already laid out are searched, and no match raises an
        // AssertionError.
        WorkHost.click(again, R.id.ll_checkin_room);
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.AdapterView<?> rooms = pop.getContentView().findViewById(R.id.lv_list);
        for (int i = 0; i < rooms.getChildCount(); i++) {
            if (WorkHost.texts(rooms.getChildAt(i)).contains(room)) {
                rooms.performItemClick(rooms.getChildAt(i), i, i);
                AppHost.settle(300);
                return;
            }
        }
        throw new AssertionError("no room " + room);
    }

    /** An order checked out from the list is checked in again into a new order with its guests; picking another room and then its own again keeps its room. */
    @Test
    @SuppressWarnings("unchecked")
    public void checkedOutOrderIsCheckedInAgain() {
        Activity home = twoStays("13913000003");
        page(home, R.id.lay_item_two);
        WorkHost.tapIn(home, R.id.ll_check_out, "102");
        WorkHost.confirm();
        // Checking out from the list confirms with a toast.
        assertEquals("退房成功", AppHost.lastToast());
        page(home, R.id.lay_item_three);
        page(home, R.id.ll_tab1);
        page(home, R.id.ll_tab2);
        WorkHost.tapIn(home, R.id.ll_re_checkin, "102");
        Activity again = AppHost.next(home);
        assertTrue(again instanceof CheckInAgainActivity);
        // Choosing another room and then the original one again must leave the room as it was.
        pickRoom(again, "201");
        pickRoom(again, "102");
        WorkHost.click(again, R.id.btn_sure);
        AppHost.settle(1000);
        List<Map<String, Object>> orders = (List<Map<String, Object>>) WorkHost.kept("13913000003").get("orders");
        // Three orders: the two stays plus the new one made by checking in again.
        assertEquals(3, orders.size());
        // The new order is first in the list, staying with state 1, and holds the left order's
        // guest.
        assertEquals(1, orders.get(0).get("orderState"));
        assertTrue(orders.get(0).get("entrypassengerVOList").toString().contains("赵六"));
        // Each order in state 2 must share the new order's room; here only the checked-out stay in
        // 102 has that state.
        for (Map<String, Object> o : orders) if (o.get("orderState").equals(2)) assertEquals(o.get("roomId"), orders.get(0).get("roomId"));
    }
}
