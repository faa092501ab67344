/*
 * Robolectric test of the landlord's business-information form: the name and credit-code checks
 * that depend on the individual or company choice, and saving then re-saving one record. It also
 * covers the licence picture's upload and its deletion. pickPicture goes through the picture
 * slot's dialog and answers the album request with a JPEG the test writes itself, so the upload
 * starts. Saved values are read from the stub account's "business" map.
 */
package com.pelvevik.modulemy.ui.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulemy.MyHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Before
    @After
    public void releaseReader() {
        // Runs before and after the test, through both annotations.
        MyHost.releaseReader();
    }

    /** Taps the picture slot, 相册 in the dialog, and picks a picture of the test's own in the album (the upload starts). */
    private static void pickPicture(Activity info, int slot) throws Exception {
        // Grants the media-read permissions before the tap, so the slot's album choice finds them
        // held.
        shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        info.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.pelvevik.modulebase.R.id.tv_photo_album).performClick();
        File photo = File.createTempFile("licence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 640x480 bitmap in one colour, written as JPEG at quality 90, gives a real file the
            // app can decode and upload.
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff3366cc);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the activity's own pending request, the album intent it started for a result,
        // with the file Uri.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void landlordSavesAndEditsBusinessInformation() throws Exception {
        StubServer.Account a = MyHost.landlord("13912000201", true);
        Activity info = MyHost.open(MyHost.myTab(a), R.id.iv_jinying);
        ((EditText) info.findViewById(R.id.et_name)).setText("");
        // With the name cleared, saving as an individual is refused for the empty business name.
        info.findViewById(R.id.rb_individual).performClick();
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("经营名称不能为空", AppHost.lastToast());
        info.findViewById(R.id.rb_company).performClick();
        ((EditText) info.findViewById(R.id.et_name)).setText("海滨民宿");
        info.findViewById(R.id.tv_save).performClick();
        // In company mode, the toast asks for the unified social credit code. Switching back to
        // individual drops that requirement, and the save goes through.
        assertEquals("统一社会信用代码", AppHost.lastToast());
        info.findViewById(R.id.rb_individual).performClick();
        info.findViewById(R.id.tv_save).performClick();
        AppHost.settle(800);
        Map<?, ?> saved = (Map<?, ?>) a.data.get("business");
        assertEquals("海滨民宿", saved.get("businessName"));
        ((EditText) info.findViewById(R.id.et_name)).setText("海滨客栈");
        info.findViewById(R.id.tv_save).performClick();
        AppHost.settle(800);
        // The second save keeps the same businessId, so the record is updated rather than a new
        // one made.
        assertEquals(saved.get("businessId"), ((Map<?, ?>) a.data.get("business")).get("businessId"));
        assertEquals("海滨客栈", ((Map<?, ?>) a.data.get("business")).get("businessName"));
        assertTrue(a.hasBusiness);

        // a company: the licence picture is uploaded and saved; once deleted, the form no longer has one
        pickPicture(info, R.id.pic_bus_cer);
        AppHost.settle(1500);
        info.findViewById(R.id.rb_company).performClick();
        ((EditText) info.findViewById(R.id.et_code)).setText("91350200MA2XXXXX0X");
        info.findViewById(R.id.tv_save).performClick();
        AppHost.settle(800);
        Object licence = ((Map<?, ?>) a.data.get("business")).get("businessLicenseUrl");
        // The licence URL must begin with the "jisu.oss" system property followed by the bucket
        // path.
        assertTrue(String.valueOf(licence), String.valueOf(licence).startsWith(System.getProperty("jisu.oss") + "/zafk-buck/"));
        View slot = info.findViewById(R.id.pic_bus_cer);
        slot.findViewById(com.pelvevik.modulebase.R.id.iv_delete).performClick();
        info.findViewById(R.id.tv_save).performClick();
        AppHost.settle(800);
        // With the slot emptied in company mode, the save is refused, and the stored URL stays as
        // it was.
        assertEquals("企业时营业执照必填", AppHost.lastToast());
        assertEquals(licence, ((Map<?, ?>) a.data.get("business")).get("businessLicenseUrl"));
        // a picture deleted while its upload still runs stays gone when the upload ends
        pickPicture(info, R.id.pic_bus_cer);
        // Delete is tapped right after the pick, before any settling, so it lands while the upload
        // still runs.
        slot.findViewById(com.pelvevik.modulebase.R.id.iv_delete).performClick();
        AppHost.settle(1500);
        info.findViewById(R.id.tv_save).performClick();
        AppHost.settle(800);
        assertEquals(licence, ((Map<?, ?>) a.data.get("business")).get("businessLicenseUrl"));
    }
}
