package com.pelvevik.modulemy.ui.activity.changAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvevik.jisu.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    /** A picture in the album: the given text as a QR code, or a blank picture when text is null. */
    private static Uri picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("album", ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Opens the scanner as the lock binding / rights change do and gives it a picture picked from the album. */
    private static ScanCodeActivity scanPicked(int type, Uri picture) {
        ScanCodeActivity scan = AppHost.start(ScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtra("type", type));
        // the album app hands back the picked picture (request code 3, PhotoUtils.takeAblum's)
        scan.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(picture));
        return scan;
    }

    @Test
    public void qrCodeInAPickedPictureIsDecoded() throws Exception {
        ScanCodeActivity scan = scanPicked(ScanCodeActivity.TYPE.bindDevice, picture("https://lock.example/?scene=860000000000001"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://lock.example/?scene=860000000000001", shadowOf(scan).getResultIntent().getStringExtra("qrCode"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void pictureWithoutACodeOrNotALandlordsCodeIsRefused() throws Exception {
        scanPicked(ScanCodeActivity.TYPE.bindDevice, picture(null));
        assertEquals("抱歉，解析失败,换个图片试试", AppHost.lastToast());
        scanPicked(ScanCodeActivity.TYPE.changeAuth, picture("scene=1"));
        assertEquals("请扫描房东二维码", AppHost.lastToast());
    }
}
