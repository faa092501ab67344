/*
 * Drives a room's lock screen end to end under Robolectric and checks both the screens' toasts and
 * the per-phone state that WorkHost keeps. The single test goes from the houses grid through a
 * row's menu to the lock screen and then to the bind screen. There, empty and malformed input are
 * refused before a QR picture, fed to the scan screen's album pick, supplies the device number.
 * After binding, the test writes a door-log entry straight into the kept state and reopens the
 * lock screen to see it. It then switches authorization and unbinds, checking the room record and
 * the messages list after each step.
 */
package com.pelvevik.modulework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulework.WorkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {

    /** A picture of the lock's QR code, as a user would pick it from the album. */
    private static Uri qrPicture(String text) throws Exception {
        // Encodes the text at 200 by 200 with one matrix cell per pixel, so the image size and the
        // loop bounds must stay equal; a set cell is painted 0 and a clear one 0xFFFFFF.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        // A fixed file name in the app cache means each call overwrites the previous picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lock-qr.png");
        javax.imageio.ImageIO.write(image, "png", f);
        // A file Uri is what the scan screen receives as the data of its pick result below.
        return Uri.fromFile(f);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> room101(String phone) {
        // Returns the first filing of this phone whose place name is 101, or null when none has
        // it; it is called anew after each step so it reflects what the screens wrote.
        for (Map<String, Object> r : (List<Map<String, Object>>) WorkHost.kept(phone).get("filings")) if (r.get("placeName").equals("101")) return r;
        return null;
    }

    /** From the houses list a room's lock screen; a lock bound by its scanned QR code, its Wi-Fi authorization switched, then unbound. */
    @Test
    @SuppressWarnings("unchecked")
    public void lockIsBoundAuthorizedAndUnbound() throws Exception {
        String phone = "13915000001";
        Activity home = WorkHost.verifiedHome(phone);
        Activity houses = RoomTypeJobsTest.grid(home, "房屋");
        assertTrue(AppHost.texts(houses).toString(), AppHost.texts(houses).contains("101")); // his seed rooms
        WorkHost.tapIn(houses, R.id.img_menu, "101");
        // The row menu is a PopupWindow, so it is found through the application shadow's latest
        // popup rather than through the activity.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_lock).performClick();
        AppHost.settle(1000);
        Activity lock = AppHost.next(houses);
        assertTrue(String.valueOf(lock), lock instanceof WisdomLockActivity);
        WorkHost.click(lock, R.id.btn_to_bind);
        Activity bind = AppHost.next(lock);
        // With the number field still empty, binding is refused by toast.
        WorkHost.click(bind, R.id.btn_sure);
        assertEquals("请输入设备编号或扫描设备二维码", AppHost.lastToast());
        // Text that is not a 15-digit number, here a Wi-Fi network payload, must be refused with
        // the IMEI-length message.
        WorkHost.type(bind, R.id.et_qrcode, "WIFI:T:WPA;S:Guesthouse-5G;P:tea2024go;;");
        WorkHost.click(bind, R.id.btn_sure);
        assertEquals("设备编号有误，须为15位数字的IMEI", AppHost.lastToast());
        // Camera and media-read permissions are granted up front so the scan screen and its album
        // button run without a permission request in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        WorkHost.click(bind, R.id.img_scan);
        Activity scan = AppHost.next(bind);
        WorkHost.click(scan, R.id.title_right_layout);
        Intent pick = null;
        String seen = "";
        // Drains every start-for-result the scan screen queued, recording each intent and its
        // extras in seen and keeping the last ACTION_PICK one; the loop stops when the shadow
        // returns null.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(scan).getNextStartedActivityForResult()) != null; ) {
            seen += i.intent + " " + i.intent.getExtras() + "; ";
            if (Intent.ACTION_PICK.equals(i.intent.getAction())) pick = i.intent;
        }
        // The failure message lists everything started plus the last toast, showing why no pick
        // was found.
        assertTrue(seen + AppHost.lastToast() + scan, pick != null);
        // The picked image's QR text carries the 15-digit IMEI as a query value, which the screen
        // must pull out of the larger text.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrPicture("https://lock.example/add?scene=866123456789012")));
        AppHost.settle(500);
        // Decoding a valid code must finish the scan screen.
        assertTrue(String.valueOf(AppHost.lastToast()), scan.isFinishing());
        // Returns to the bind screen from the finished scan screen so the scanned number is in
        // place before the sure button is pressed.
        WorkHost.back(bind, scan);
        WorkHost.click(bind, R.id.btn_sure);
        assertEquals("绑定成功！", AppHost.lastToast());
        assertEquals("866123456789012", ((Map<?, ?>) room101(phone).get("lock")).get("imei"));
        // A door-log row is written directly into the kept state, keyed by the room's id with the
        // current time, so the reopened lock screen has an opening to show; the list is created on
        // first use.
        Map<String, Object> opened = new java.util.LinkedHashMap<>();
        opened.put("roomId", room101(phone).get("id"));
        opened.put("openAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        opened.put("name", "张三");
        ((List<Object>) WorkHost.kept(phone).computeIfAbsent("doorLog", k -> new java.util.ArrayList<>())).add(opened);
        // The lock screen is started again with its old intent so it loads the bound lock and the
        // new log row.
        lock = AppHost.start(WisdomLockActivity.class, lock.getIntent());
        AppHost.settle(1000);
        assertTrue(AppHost.texts(lock).toString(), AppHost.texts(lock).contains("编号：866123456789012") && AppHost.texts(lock).contains("张三"));
        WorkHost.click(lock, R.id.img_auth);
        assertEquals("设置成功", AppHost.lastToast());
        // Switching authorization on stores authState 1 on the room's lock.
        assertEquals(1, ((Map<?, ?>) room101(phone).get("lock")).get("authState"));
        WorkHost.click(lock, R.id.txt_unbind);
        WorkHost.confirm();
        assertEquals("解绑成功", AppHost.lastToast());
        // Unbinding removes the lock key from the room entirely.
        assertNull(room101(phone).get("lock"));
        String inbox = String.valueOf(WorkHost.kept(phone).get("messages")); // the notices of both, for the messages tab
        // Both the bind and the unbind notices must be kept, in this wording with the room and
        // device number.
        assertTrue(inbox, inbox.contains("101房间已绑定门锁866123456789012。") && inbox.contains("101房间门锁已解绑。"));
    }
}
