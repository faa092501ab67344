/*
 * Checks that a filed room's QR code screen shows the code with and without its background and
 * saves it as a JPEG. The flow goes from the filings list, through a row's menu popup, to the QR
 * screen. The decode helper reads the code back out of both the shown bitmap and the saved file.
 */
package com.pelvevik.modulemy.ui.activity.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelvevik.foundation.util.FdtFileHelper;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulemy.MyHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.MyRels;
import stubserver.StubServer;

/** Native graphics: saving to the gallery decodes the written JPEG (MediaStore.insertImage), which legacy graphics can't. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomQrCodeJobsTest {

    /**
     * Reads a QR code back out of a bitmap and returns its text. ZXing's reader throws if it finds
     * no code, so a blank or garbled image fails the test rather than returning null.
     */
    private static String decode(Bitmap image) throws Exception {
        // The array holds one ARGB int per pixel, width times height.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // A stride equal to the width packs the rows back to back, which is the layout
        // RGBLuminanceSource expects.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /**
     * Assumes the QR view holds a BitmapDrawable; any other drawable fails here with a
     * ClassCastException.
     */
    private static Bitmap shown(Activity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
    }

    /** A room's menu → 二维码 shows the room's code with its background, and without it once 不带背景 is ticked, and saves it to the gallery. */
    @Test
    public void roomQrCodeIsShownAndSaved() throws Exception {
        // The true flag is passed for the landlord account that the filing is seeded under.
        StubServer.Account a = MyHost.landlord("13912000790", true);
        String roomId = MyRels.seedFiling(a, "海景房901", 5);
        RecordHouseListActivity list = RecordJobsTest.filings(a);
        // Opens the menu of the list's first row, which is the only filing seeded.
        MyHost.row(list, R.id.rv_recode, 0).findViewById(R.id.img_menu).performClick();
        shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_room_qrcode).performClick();
        Activity qr = AppHost.next(list);
        // Gives the QR screen time to build and set its image before the width is read.
        AppHost.settle(500);
        // The expected payload carries the seeded room's id, so the check ties the code to this
        // room.
        String text = "https://room.example?roomid=" + roomId;
        // With the background the image is 750 wide; the plain code below is 500, so the width
        // alone tells which one is shown.
        assertEquals(750, shown(qr).getWidth());
        assertEquals(text, decode(shown(qr)));
        MyHost.byText(qr.getWindow().getDecorView(), "不带背景").performClick();
        assertEquals(500, shown(qr).getWidth());
        // Dropping the background must leave the encoded text unchanged.
        assertEquals(text, decode(shown(qr)));
        qr.findViewById(R.id.btn_download).performClick();
        AppHost.settle(500);
        assertEquals("保存成功，请您到 相册/图库 中查看", AppHost.lastToast());
        // The file is named after the room id inside the app's jisu folder; decoding it checks
        // what was written to disk, not only what is on screen.
        byte[] saved = java.nio.file.Files.readAllBytes(new File(FdtFileHelper.getJisuPath(qr), roomId + ".jpg").toPath());
        assertEquals(text, decode(BitmapFactory.decodeByteArray(saved, 0, saved.length)));
    }
}
