/*
 * Robolectric test of a landlord handing a room to another landlord, found by scanning that
 * landlord's code, and then finding the handover in the record list. Two real-named landlords are
 * seeded, and camera permission is granted so the scan screen can open its camera. A frame
 * carrying "code=" plus the other account's id goes to the camera, which opens the room picker.
 * The test confirms through the preview listener and then reads the filings lists the server keeps
 * for each account.
 */
package com.pelvevik.modulemy.ui.activity.changAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulemy.MyHost;
import com.pelvevik.modulemy.ui.popDialog.RoomPreviewDialog;
import com.pelvevik.modulework.WorkHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeAuthJobsTest {

    @Before
    @After
    public void releaseReader() {
        MyHost.releaseReader();
    }

    @Test
    public void landlordHandsARoomToTheLandlordWhoseCodeHeScansAndSeesTheRecord() throws Exception {
        StubServer.Account other = MyHost.landlord("13912000502", true);
        StubServer.Account a = MyHost.landlord("13912000501", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity change = MyHost.open(MyHost.myTab(a), R.id.tv_change_auth);
        ScanCodeActivity scan = (ScanCodeActivity) MyHost.open(change, R.id.tv_change_auth);
        // the other landlord's code in front of the camera
        ScanCodeActivityTest.showToCamera(scan, ScanCodeActivityTest.cameraOf(scan), "code=" + other.id);
        AppHost.settle(800);
        Activity rooms = AppHost.next(scan);
        AppHost.settle(800);
        // The picker's title names the scanned landlord, which shows that the code reached the
        // server lookup.
        assertTrue(AppHost.texts(rooms).contains("权限变更给" + other.name));
        rooms.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择房间", AppHost.lastToast());
        MyHost.row(rooms, R.id.rv_rooms, 0).findViewById(R.id.ll_item).performClick();
        rooms.findViewById(R.id.btn_next).performClick();
        // The preview popup is measured and laid out at a fixed size so its text views can be
        // read.
        android.view.View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        preview.measure(1080, 4000);
        preview.layout(0, 0, 1080, 4000);
        assertTrue(WorkHost.texts(preview).toString(), WorkHost.texts(preview).contains("东华小区1栋101")); // a seed room's compound and address
        ((RoomPreviewDialog.OnRoomPreviewListener) rooms).roomPreviewSure();
        AppHost.settle(3000);
        // After the handover the first landlord holds three filings and the other landlord one.
        assertEquals(3, ((List<?>) a.data.get("filings")).size());
        assertEquals(1, ((List<?>) other.data.get("filings")).size());
        Activity records = MyHost.open(change, R.id.tv_change_record);
        assertTrue(AppHost.texts(records).toString(), AppHost.texts(records).toString().contains(other.name));
    }
}
