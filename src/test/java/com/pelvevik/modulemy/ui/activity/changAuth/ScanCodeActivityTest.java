/*
 * Drives the QR scanner activity under Robolectric along its two inputs: a picture picked from the
 * album and a frame from the camera preview. Helpers draw the input with ZXing, either as a QR
 * code in a PNG on disk or in the luminance plane of an NV21 frame. They hand it to the activity,
 * wait for the decoding thread, then drain the main looper so the answer posted back gets run. The
 * tests read the outcome from the finishing state, the result intent's "qrCode" extra, or the last
 * toast. cameraOf must come before showToCamera, because the camera is only opened once the
 * preview surface's callbacks hear it was created.
 */
package com.pelvevik.modulemy.ui.activity.changAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.widget.capture.decoding.DecodeImgThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    /** A picture in the album: the given text as a QR code, or a blank picture when text is null. */
    private static Uri picture(String text) throws Exception {
        // The image matches the 300x300 the QR writer is asked to fill, so matrix bits map to
        // pixels one to one. With null text, BitMatrix(300) is a square with no bits set, so every
        // pixel is painted white and there is nothing to find.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // Set bits become black (0) and clear bits white (0xFFFFFF); x indexes columns and y
        // indexes rows in both the image and the matrix.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        // The temp file gives the album result a file Uri the activity can open and read.
        File file = File.createTempFile("album", ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Opens the scanner as the lock binding / rights change do and gives it a picture picked from the album. */
    private static ScanCodeActivity scanPicked(int type, Uri picture) throws InterruptedException {
        ScanCodeActivity scan = AppHost.start(ScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtra("type", type));
        // the album app hands back the picked picture (request code 3, PhotoUtils.takeAblum's)
        scan.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(picture));
        // the main thread is given back at once: the picture is decoded on a thread of its own, whose answer comes back to the main thread
        assertFalse("answered before the pick gave the main thread back", scan.isFinishing());
        // Joins every live DecodeImgThread among all threads, so the decode has ended and posted
        // its answer before the looper is idled. If no such thread is alive, the loop does
        // nothing.
        for (Thread decode : Thread.getAllStackTraces().keySet()) if (decode instanceof DecodeImgThread) decode.join();
        // Runs what the decode posted to the main thread: the result and finish on success, or a
        // toast on refusal.
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    /** The host creates the scanner's preview surface; the camera the scanner opened on it. */
    static Camera cameraOf(ScanCodeActivity scan) {
        // Robolectric's surface view has a fake holder that never fires its callbacks by itself.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(scan.findViewById(R.id.preview_view))).getFakeSurfaceHolder();
        // Iterates over a copy because a callback may change the holder's list while it runs;
        // surfaceCreated is what makes the scanner open its camera.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        // The camera manager keeps its open camera in a private field named "camera", read here by
        // reflection.
        return ReflectionHelpers.getField(scan.getCameraManager(), "camera");
    }

    /** The camera's next preview frame (NV21): the text as a QR code half as wide as the viewfinder, in its middle, or a blank view when null. */
    static void showToCamera(ScanCodeActivity scan, Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame is width*height luminance bytes followed by half as many chroma bytes. For
        // example, a 640x480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Only the luminance plane is set to white (0xFF); the chroma bytes stay zero.
        java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) 0xFF);
        if (text != null) {
            Rect in = scan.getCameraManager().getFramingRectInPreview();
            // The code's side is half the framing rect's shorter side, centred on the rect, so it
            // lies inside the area the scanner reads. For example, a 400x300 rect centred at
            // (320,240) gives side 150, left 245 and top 165.
            int side = Math.min(in.width(), in.height()) / 2, left = in.centerX() - side / 2, top = in.centerY() - side / 2;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            // Dark modules become luminance 0 at row top+y and column left+x of the Y plane, whose
            // row stride is size.width.
            for (int x = 0; x < side; x++) for (int y = 0; y < side; y++) if (code.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
        }
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The looper is emptied first, so the wait below can detect the decoder's answer as the
        // looper no longer being idle.
        main.idle();
        // Hands the frame to the preview callback the scanner registered on the camera.
        shadowOf(camera).invokePreviewCallback(frame);
        // the frame is decoded off the main thread; its answer comes back to the main thread
        for (int i = 0; i < 500 && main.isIdle(); i++) Thread.sleep(10);
        main.idle();
    }

    @Test
    public void cameraFrameWithACodeIsDecodedAfterABlankOne() throws Exception {
        ScanCodeActivity scan = AppHost.start(ScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtra("type", ScanCodeActivity.TYPE.bindDevice));
        Camera camera = cameraOf(scan);
        showToCamera(scan, camera, null);
        assertFalse(scan.isFinishing());
        showToCamera(scan, camera, "https://lock.example/?scene=860000000000002");
        assertTrue(scan.isFinishing());
        assertEquals("https://lock.example/?scene=860000000000002", shadowOf(scan).getResultIntent().getStringExtra("qrCode"));
    }

    @Test
    public void flashButtonSwitchesTheTorch() {
        android.content.pm.FeatureInfo flash = new android.content.pm.FeatureInfo();
        flash.name = PackageManager.FEATURE_CAMERA_FLASH;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
        ScanCodeActivity scan = AppHost.start(ScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtra("type", ScanCodeActivity.TYPE.changeAuth));
        Camera camera = cameraOf(scan);
        View light = scan.findViewById(R.id.light_img);
        assertEquals(View.VISIBLE, light.getVisibility());
        light.performClick();
        // Lets the click's work run before the camera parameters are read.
        AppHost.settle(100);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // The button's state is checked through the mipmap its background was created from: the
        // selected icon while the torch is on, the plain one once it is off.
        assertEquals(com.pelvevik.modulebase.R.mipmap.scan_icon_light_sel, shadowOf(light.getBackground()).getCreatedFromResId());
        light.performClick();
        AppHost.settle(100);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(com.pelvevik.modulebase.R.mipmap.scan_icon_light, shadowOf(light.getBackground()).getCreatedFromResId());
    }

    @Test
    public void qrCodeInAPickedPictureIsDecoded() throws Exception {
        ScanCodeActivity scan = scanPicked(ScanCodeActivity.TYPE.bindDevice, picture("https://lock.example/?scene=860000000000001"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://lock.example/?scene=860000000000001", shadowOf(scan).getResultIntent().getStringExtra("qrCode"));
        assertTrue(scan.isFinishing());
    }

    /**
     * The two scanPicked calls start separate scanner activities. The first picture holds no code
     * at all, while the second decodes to "scene=1" but is refused in changeAuth mode with the
     * toast asking for a landlord's code.
     */
    @Test
    public void pictureWithoutACodeOrNotALandlordsCodeIsRefused() throws Exception {
        scanPicked(ScanCodeActivity.TYPE.bindDevice, picture(null));
        assertEquals("抱歉，解析失败,换个图片试试", AppHost.lastToast());
        scanPicked(ScanCodeActivity.TYPE.changeAuth, picture("scene=1"));
        assertEquals("请扫描房东二维码", AppHost.lastToast());
    }
}
