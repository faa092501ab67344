/*
 * Runs check-in flows end to end against the stub server through WorkHost. These cover a hand
 * entry, refused entries, an ID card read over NFC, a minor with a guardian, editing and
 * authorizing then checking out, and a passport guest. Each test logs in a landlord with its own
 * phone number. Results are read back from that landlord's kept "orders" list rather than only
 * from the screen.
 */
package com.pelvevik.modulework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulework.WorkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckInJobsTest {

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orders(String phone) {
        // The cast is unchecked; the stub server keeps orders as a list of string-keyed maps.
        return (List<Map<String, Object>>) WorkHost.kept(phone).get("orders");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> guest(String phone) {
        // Reads the first guest of the first order, so it assumes at least one order with at least
        // one guest.
        return ((List<Map<String, Object>>) orders(phone).get(0).get("entrypassengerVOList")).get(0);
    }

    /** An empty room's sheet, a guest entered by hand with a face photo; he waits for authorization. */
    @Test
    public void guestEnteredByHandIsListedOnTheRoomsSheet() {
        Activity home = WorkHost.board("13911000001");
        Activity sheet = WorkHost.checkIn(home, "101", "张三", "110101199003070011", "13700000001");
        List<String> texts = AppHost.texts(sheet);
        // The sheet's texts go into the failure message to show what was on screen.
        assertTrue(texts.toString(), texts.contains("张三") && texts.contains("等待入住") && texts.contains("入住中"));
        // A hand entry creates an order in state 1.
        assertEquals(1, orders("13911000001").get(0).get("orderState"));
        // The face photo taken through the camera screen must reach the stored guest as a URL.
        assertTrue(guest("13911000001").get("photoList").toString().contains("http"));
    }

    /** Check-in refuses a wrong ID number, a missing or short phone. */
    @Test
    public void wrongEntriesAreRefused() {
        Activity home = WorkHost.board("13911000002");
        WorkHost.tapRoom(home, "102");
        Activity sheet = AppHost.next(home);
        WorkHost.click(sheet, R.id.btn_nocard_checkin);
        Activity create = AppHost.next(sheet);
        WorkHost.type(create, R.id.et_guest_name, "李四");
        WorkHost.type(create, R.id.et_guest_id, "110101199003070012");
        // The phone is still empty, yet the ID error comes first, so the ID is checked before the
        // phone.
        WorkHost.click(create, R.id.btn_sure);
        assertEquals("证件号格式错误", AppHost.lastToast());
        WorkHost.type(create, R.id.et_guest_id, "110101199003070011");
        WorkHost.click(create, R.id.btn_sure);
        assertEquals("联系手机不能为空", AppHost.lastToast());
        // Seven digits fill the phone field, which is refused as malformed.
        WorkHost.type(create, R.id.et_guest_phone, "1370000");
        WorkHost.click(create, R.id.btn_sure);
        assertEquals("请输入正确的手机号码", AppHost.lastToast());
    }

    /** An ID card held to the sheet goes to the reader, which waits on its licence; the stand-in refuses it, nobody is checked in. */
    @Test
    public void idCardReadStopsAtTheReadersLicence() {
        Activity home = WorkHost.board("13911000003");
        WorkHost.tapRoom(home, "101");
        Activity sheet = AppHost.next(home);
        // An 8-byte UID tag is passed to the sheet through onNewIntent, as a card held to the
        // phone would arrive.
        WorkHost.tag(sheet, new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, 2);
        assertTrue(WorkHost.dialog().toString(), WorkHost.dialog().contains("读卡中，请勿移开"));
        AppHost.settle(2000);
        assertFalse(com.pelvevik.reader.YZReader.readerRegistered());
        // No order is recorded when the read does not finish.
        assertTrue(orders("13911000003").isEmpty());
    }

    /** A minor is refused until his guardian is recorded, then checked in with it. */
    @Test
    public void minorNeedsGuardianInformation() {
        Activity home = WorkHost.board("13911000004");
        WorkHost.tapRoom(home, "201");
        Activity sheet = AppHost.next(home);
        WorkHost.click(sheet, R.id.btn_nocard_checkin);
        Activity create = AppHost.next(sheet);
        WorkHost.type(create, R.id.et_guest_name, "王小明");
        WorkHost.type(create, R.id.et_guest_phone, "13700000004");
        // The 2015 birth date in this number makes the guest a minor.
        WorkHost.type(create, R.id.et_guest_id, "110101201503070026");
        // The minor notice is expected from the typed number alone, before any submit.
        AppHost.settle(300);
        assertTrue(WorkHost.dialog().contains("未成年人入住"));
        WorkHost.photo(create, R.id.img_pic);
        WorkHost.click(create, R.id.btn_sure);
        assertTrue(WorkHost.dialog().toString(), WorkHost.dialog().contains("该旅客为未成年人，请完善未成人信息"));
        WorkHost.click(create, R.id.ll_juveniles);
        Activity minor = AppHost.next(create);
        WorkHost.click(minor, R.id.btn_sure);
        // The minor screen insists on a check-in type before anything else.
        assertEquals("请选择入住类型", AppHost.lastToast());
        WorkHost.click(minor, R.id.tv_checkin_type);
        // pickPop(0) takes the first option of the popup that tv_checkin_type opened;
        // tv_chaperon_type is filled the same way below.
        WorkHost.pickPop(0);
        WorkHost.type(minor, R.id.et_chaperon_name, "王大明");
        WorkHost.type(minor, R.id.et_chaperon_phone, "13700000005");
        WorkHost.click(minor, R.id.tv_chaperon_type);
        WorkHost.pickPop(0);
        WorkHost.click(minor, R.id.btn_sure);
        WorkHost.back(create, minor);
        // A second submit after the guardian screen returns stores the guardian with the guest.
        WorkHost.click(create, R.id.btn_sure);
        AppHost.settle(1000);
        assertEquals("王大明", ((Map<?, ?>) guest("13911000004").get("minorCheckInFilingDTO")).get("chaperonName"));
    }

    /** The guest's phone is edited, he is authorized, then checks out; a wrong phone is refused. */
    @Test
    public void guestIsEditedAuthorizedAndChecksOut() {
        Activity home = WorkHost.board("13911000005");
        Activity sheet = WorkHost.checkIn(home, "101", "张三", "110101199003070011", "13700000001");
        WorkHost.tapIn(sheet, R.id.tv_check_edit, "张三");
        Activity edit = AppHost.next(sheet);
        // Three digits are refused, as in the hand entry.
        WorkHost.type(edit, R.id.et_guest_phone, "137");
        WorkHost.click(edit, R.id.btn_sure);
        assertEquals("请输入正确的手机号码", AppHost.lastToast());
        WorkHost.type(edit, R.id.et_guest_phone, "13700000009");
        WorkHost.click(edit, R.id.btn_sure);
        AppHost.settle(500);
        assertEquals("13700000009", guest("13911000005").get("phoneNumber"));
        WorkHost.tapIn(sheet, R.id.tv_check_in, "张三");
        // Authorizing asks for confirmation; confirm presses the positive button.
        WorkHost.confirm();
        assertEquals("授予入住成功", AppHost.lastToast());
        assertTrue(AppHost.texts(sheet).contains("入住成功"));
        WorkHost.tapIn(sheet, R.id.tv_check_out, "张三");
        WorkHost.confirm();
        assertEquals("退房成功", AppHost.lastToast());
        // Check-out leaves the guest in checkState 2.
        assertEquals(2, guest("13911000005").get("checkState"));
    }

    /** A guest with a passport is entered by hand, then his phone is edited. */
    @Test
    public void passportGuestIsEdited() {
        Activity home = WorkHost.board("13911000007");
        WorkHost.tapRoom(home, "101");
        Activity sheet = AppHost.next(home);
        WorkHost.click(sheet, R.id.btn_nocard_checkin);
        Activity create = AppHost.next(sheet);
        WorkHost.click(create, R.id.tv_card_type);
        // The second card type is picked; the stored certificateTypeCode is then 2.
        WorkHost.pickPop(1);
        WorkHost.click(create, R.id.tv_country);
        Activity country = AppHost.next(create);
        // The first country in the list is taken.
        WorkHost.views(country, R.id.ll_item).get(0).performClick();
        WorkHost.back(create, country);
        WorkHost.type(create, R.id.et_family_name_en, "SMITH");
        WorkHost.type(create, R.id.et_name_en, "JOHN");
        WorkHost.type(create, R.id.et_guest_id, "E12345678");
        WorkHost.type(create, R.id.et_guest_phone, "13700000007");
        WorkHost.photo(create, R.id.img_pic);
        WorkHost.click(create, R.id.btn_sure);
        AppHost.settle(2000);
        assertEquals(2, guest("13911000007").get("certificateTypeCode"));
        // The row is found by the family name then the given name, joined by a space.
        WorkHost.tapIn(sheet, R.id.tv_check_edit, "SMITH JOHN");
        Activity edit = AppHost.next(sheet);
        WorkHost.type(edit, R.id.et_guest_phone, "13700000008");
        WorkHost.click(edit, R.id.btn_sure);
        AppHost.settle(500);
        assertEquals("13700000008", guest("13911000007").get("phoneNumber"));
    }
}
