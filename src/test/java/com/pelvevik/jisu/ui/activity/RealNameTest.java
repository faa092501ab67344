/*
 * Walks the real-name flow from the home page's prompt through the ID-card screen, the face camera
 * and the comparison pages, with the stub server standing in for the person register and the
 * account store. readCard opens the ID screen; submit types the person, takes the photo and
 * returns the comparison page; compare waits that page out to its result page; click presses a
 * result-page button by its text. The tests cover a match that real-names the account, a name
 * mismatch sent to manual review, a page left and returned to while it polls, a refused photo
 * upload that can be retried, and ID numbers that are malformed or already taken. compare and
 * click are public, so other tests can reuse them.
 */
package com.pelvevik.jisu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvevik.foundation.ui.comparison.ComparisonFailActivity;
import com.pelvevik.foundation.ui.comparison.ComparisonSuccessActivity;
import com.pelvevik.foundation.ui.comparison.FdtSubmitActivity;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.fragment.HomePageFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * Registered as 王小明 in the success test and given to another verified account in the
     * taken-number test.
     */
    private static final String ID = "11010519491231002X";

    /** The stub server runs before the app is created, so the app's settings point at it. */
    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    /** Home → the real-name dialog's "实名认证" → the ID-card screen. */
    private static WeisuReadCardActivity readCard(String phone) {
        // The dialog is taken from the dialogs shown after login; when several are open and
        // showing, the last one in the list wins, and when none is showing real stays null and the
        // click below fails.
        HomeActivity home = HomePageFragmentTest.home(phone);
        AlertDialog real = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) real = (AlertDialog) d;
        }
        // Starts recorded before the prompt is answered are cleared on both the activity and the
        // application shadows, so the next start read back is the one the positive button caused.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home.getApplication()).clearNextStartedActivities();
        real.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
        Activity next = AppHost.next(home);
        assertEquals(WeisuReadCardActivity.class, next.getClass());
        return (WeisuReadCardActivity) next;
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string
     * exactly, and returns the first match or null; a missing label therefore fails at the
     * caller's performClick.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * On the ID screen: types the person (the card reader's licence refuses a read), takes the face photo and waits
     * out the comparison pages' upload, submission and polls; returns the result page they open.
     */
    public static Activity compare(WeisuReadCardActivity read, String name, String id) {
        return AppHost.awaitNext(submit(read, name, id));
    }

    /** As compare, up to the comparison page that uploads, submits and polls; returns that page. */
    private static Activity submit(WeisuReadCardActivity read, String name, String id) {
        // Camera permission is granted before Next is pressed, so the way to the camera screen is
        // not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        if (name != null) ((EditText) read.findViewById(R.id.et_name)).setText(name); // the screen asks no name for a reset
        ((EditText) read.findViewById(R.id.et_id)).setText(id);
        // The wait after typing lets the ID screen react to the number; in the taken-number test
        // that is when the server's answer arrives.
        AppHost.settle(1000);
        read.findViewById(R.id.btn_next).performClick();
        AppHost.settle(200);
        Activity camera = AppHost.next(read);
        assertEquals(FaceCameraActivity.class, camera.getClass());
        // The camera screen's shutter is found by its "拍照" label rather than by an id.
        withText(camera.getWindow().getDecorView(), "拍照").performClick();
        AppHost.settle(200);
        // The comparison page is looked up from the ID screen again, not from the camera screen.
        Activity submit = AppHost.next(read);
        assertEquals(FdtSubmitActivity.class, submit.getClass());
        return submit;
    }

    /** Clicks a button of a comparison page by its text and starts the screen the result goes to. */
    public static Activity click(Activity page, String text) {
        // Settling before reading the next start gives the click's server round trip time to
        // finish.
        withText(page.getWindow().getDecorView(), text).performClick();
        AppHost.settle(1000);
        return AppHost.next(page);
    }

    @Test
    public void typedIdAndFacePhotoPassTheComparisonAndTheAccountIsRealNamed() {
        // The register knows this ID under the same name the test types, so the comparison can
        // succeed.
        AppHost.server().persons.put(ID, "王小明");
        WeisuReadCardActivity read = readCard("13810000501");
        // a card held to the phone is not read: the reader's licence is refused
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(read, com.pelvevik.reader.ReaderJobsTest.tag(0x04, 0x11, 0x22, 0x33));
        // After the tag is delivered, the reader stays unregistered and the ID field stays empty,
        // so the number still has to be typed.
        AppHost.settle(300);
        assertFalse(com.pelvevik.reader.YZReader.readerRegistered());
        assertEquals("", ((EditText) read.findViewById(R.id.et_id)).getText().toString());
        Activity success = compare(read, "王小明", ID);
        assertEquals(ComparisonSuccessActivity.class, success.getClass());
        assertEquals(ID, ((TextView) success.findViewById(com.pelvevik.foundation.R.id.tv_id)).getText().toString());
        // Confirming on the success page goes back to the home screen.
        Activity home = click(success, "确定");
        assertEquals(HomeActivity.class, home.getClass());
        AppHost.settle(1000);
        // The account on the server and the user info kept on the device must both show the
        // account as real-named.
        stubserver.StubServer.Account account = AppHost.server().accountByPhone("13810000501");
        assertTrue(account.realNameAuth);
        assertEquals("王小明", account.name);
        assertTrue(com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil.getUserInfo(home).isRealNameAuth());
    }

    @Test
    public void aNameTheRegisterDoesNotKnowFailsAndGoesToManualReview() {
        // The register knows the number under 张三 while the test types 张四, so the comparison fails.
        AppHost.server().persons.put("110101199003074514", "张三");
        Activity fail = compare(readCard("13810000503"), "张四", "110101199003074514");
        assertEquals(ComparisonFailActivity.class, fail.getClass());
        // Failure leaves the server account unverified until manual review decides.
        assertFalse(AppHost.server().accountByPhone("13810000503").realNameAuth);
        Activity home = click(fail, "提交人工审核");
        assertEquals("您的信息已提交，请耐心等待结果", AppHost.lastToast());
        AppHost.settle(1000);
        assertEquals(3, com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil.getRealState(home)); // under review
    }

    @Test
    public void aComparisonPageLeftWhileItWaitsGetsItsResultOnReturn() {
        // This number is not in the register yet, so the comparison page keeps polling instead of
        // reaching a result.
        String id = "110105199009090035";
        Activity submit = submit(readCard("13810000504"), "赵六", id);
        AppHost.settle(3000); // the register does not know the number yet: the page polls
        // Another activity covers the comparison page for two seconds and is then finished,
        // bringing the page back.
        Activity other = AppHost.start(Activity.class, null); // the user leaves the page for a moment
        AppHost.settle(2000);
        other.finish();
        AppHost.settle(300);
        // The register learns the number only after the page has returned, so the success page can
        // only come from polls made after the return.
        AppHost.server().persons.put(id, "赵六");
        assertTrue(AppHost.awaitNext(submit) instanceof ComparisonSuccessActivity);
    }

    @Test
    public void aPhotoTheStoreRefusesIsToldAndCanBeTakenAgain() {
        String id = "110105199009090051";
        AppHost.server().persons.put(id, "钱七");
        WeisuReadCardActivity read = readCard("13810000505");
        // With refuseWrites set the stub store rejects the photo upload; the finally block clears
        // it so that later tests and the retry below can upload.
        stubserver.AppRels.refuseWrites = true;
        try {
            Activity submit = submit(read, "钱七", id);
            AppHost.settle(3000);
            assertEquals("上传图片失败，请确认OSS秘钥是否有效", AppHost.lastToast());
            // The failed comparison page is closed, and the retry below starts again from the same
            // ID screen.
            submit.finish();
        } finally {
            stubserver.AppRels.refuseWrites = false;
        }
        assertEquals(ComparisonSuccessActivity.class, compare(read, "钱七", id).getClass());
    }

    @Test
    public void wrongOrTakenIdNumbersAreRefused() {
        // Another account, bound to a different device, already holds ID as a real-named number.
        stubserver.StubServer.Account verified = AppHost.server().addAccount("13810000599", null, "secret1", 1, "other-device");
        verified.idNumber = ID;
        verified.realNameAuth = true;
        WeisuReadCardActivity read = readCard("13810000502");
        ((EditText) read.findViewById(R.id.et_id)).setText("110105194912310021");
        // This toast comes straight from typing, without waiting on the server.
        assertEquals("证件号码有误，请重新输入", AppHost.lastToast());
        ((EditText) read.findViewById(R.id.et_id)).setText(ID);
        // The taken-number check needs the server, so it only answers after the wait; Next then
        // stays unclickable.
        AppHost.settle(1000);
        assertEquals("该证件号已实名认证", AppHost.lastToast());
        assertFalse(read.findViewById(R.id.btn_next).isClickable());
    }
}
