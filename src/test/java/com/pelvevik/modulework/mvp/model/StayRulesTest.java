/*
 * Tests the model rules directly, without screens. These are ID-number validation and parsing,
 * night counting from entry and check-out times, and the action lists tied to order states and
 * guest states. Each helper builds a fresh bean, sets only the fields under test and reads back
 * the derived value.
 */
package com.pelvevik.modulework.mvp.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvevik.modulework.util.IDCard;
import com.pelvevik.modulework.util.IdCardNumUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the check-in jobs rest on: ID numbers, stay lengths, the actions each order and guest state offers. */
@RunWith(RobolectricTestRunner.class)
public class StayRulesTest {

    @Test
    public void idNumbersAreCheckedByTheirLastDigit() {
        // Each number changes only in its last character or length: the final digit 1 passes, 2
        // fails, and a 17-character number fails.
        assertTrue(new IDCard("110101199003070011").validate());
        assertFalse(new IDCard("110101199003070012").validate());
        assertFalse(new IDCard("11010119900307001").validate());
        // Characters 7 to 14 (19900307) become the birth date "1990-03-07".
        assertEquals("1990-03-07", IdCardNumUtil.getBrithDayByIdCardNum("110101199003070011"));
        // The 17th character is 1 here and 2 in the next number; the codes returned are "1" and
        // "2".
        assertEquals("1", IdCardNumUtil.getGenderCode("110101199003070011"));
        assertEquals("2", IdCardNumUtil.getGenderCode("110101201503070026"));
    }

    private static String nights(String enter, String out) {
        RoomListBean bean = new RoomListBean();
        bean.setEnterDate(enter);
        bean.setCheckOutDate(out);
        // The application context is passed because getCheckInDay takes a Context when building
        // its result.
        return bean.getCheckInDay(RuntimeEnvironment.getApplication());
    }

    /** A night is counted per date change; arriving before the earliest check-in or leaving after the leave time adds one. */
    @Test
    public void stayLengthCountsNights() {
        // One date change from the 17th to the 18th gives 1晚, and leaving at 12:00 adds nothing.
        assertEquals("1晚", nights("2026-12-17 15:00:00", "2026-12-18 12:00:00"));
        // Three date changes with an 11:00 leave give 3晚.
        assertEquals("3晚", nights("2026-12-17 15:00:00", "2026-12-20 11:00:00"));
        // The same stay as the first case but arriving at 06:00 gives 2晚, one more than the date
        // count.
        assertEquals("2晚", nights("2026-12-17 06:00:00", "2026-12-18 12:00:00"));
        // A same-day stay with no date change is still expected as 1晚.
        assertEquals("1晚", nights("2026-12-17 15:00:00", "2026-12-17 20:00:00"));
    }

    private static List<String> options(int orderState) {
        RoomListBean bean = new RoomListBean();
        bean.setOrderState(orderState);
        List<String> names = new ArrayList<>();
        for (OptionBean o : bean.getOptionList()) names.add(o.getOptionName());
        return names;
    }

    @Test
    public void orderStatesOfferTheirActions() {
        // Only order state 1 offers five actions, in this order; state 0 offers two, and states 2
        // and 3 offer none.
        assertEquals(Arrays.asList("详情", "延住", "制卡", "退房", "嫌疑举报"), options(1));
        assertEquals(Arrays.asList("详情", "取消订单"), options(0));
        assertTrue(options(2).isEmpty());
        assertTrue(options(3).isEmpty());
    }

    private static boolean[] buttons(int checkState, int authState) {
        CheckInInfoBean guest = new CheckInInfoBean();
        guest.setCheckState(checkState);
        guest.setAuthState(authState);
        // The false argument is held fixed for every case below.
        return guest.getOptionBtn(false);
    }

    /** Buttons check-out, authorize, edit, cancel by the guest's state. */
    @Test
    public void guestStatesOfferTheirActions() {
        // checkState 1 with authState 1 enables only check-out.
        assertArrayEquals(new boolean[]{true, false, false, false}, buttons(1, 1));
        // checkState 0 with authState 2 enables authorize, edit and cancel.
        assertArrayEquals(new boolean[]{false, true, true, true}, buttons(0, 2));
        assertArrayEquals(new boolean[]{false, false, true, false}, buttons(0, 4));
        assertArrayEquals(new boolean[]{false, false, true, true}, buttons(0, 5));
        // checkState 2 disables every button, whatever the auth state.
        assertArrayEquals(new boolean[]{false, false, false, false}, buttons(2, 1));
    }
}
