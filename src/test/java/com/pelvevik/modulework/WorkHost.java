package com.pelvevik.modulework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;

import java.util.ArrayList;
import java.util.List;

/** The landlord's way into the work screens, and small moves on them, for the modulework tests. */
public final class WorkHost {

    private WorkHost() {
    }

    /** Logs a landlord in through the login screen; returns the home screen. */
    public static Activity home(String phone) {
        Activity home = AppHost.loginAsLandlord(phone, "secret1");
        while (shadowOf(home).getNextStartedActivity() != null || shadowOf(home.getApplication()).getNextStartedActivity() != null) {
            // the first-run gesture setup it asked for is left aside
        }
        return home;
    }

    /** Logs in a landlord whose real name and business the server already holds; returns the home screen. */
    public static Activity verifiedHome(String phone) {
        stubserver.StubServer.Account a = AppHost.server().addAccount(phone, null, "secret1", 1,
                String.valueOf(com.pelvevik.modulelogin.utils.DeviceInfoUtil.getIMEI(org.robolectric.RuntimeEnvironment.getApplication())));
        a.realNameAuth = true;
        a.hasBusiness = true;
        return home(phone);
    }

    /** What the stub server keeps for a landlord (rooms as "filings", "orders", "fees", ...). */
    public static java.util.Map<String, Object> kept(String phone) {
        return stubserver.WorkRels.kept(AppHost.server(), phone);
    }

    /** The room tab, on its day board ("近期"). */
    public static Activity board(String phone) {
        return board(home(phone));
    }

    /** The room tab of this home screen, on its day board. */
    public static Activity board(Activity home) {
        home.findViewById(com.pelvevik.jisu.R.id.ll_tab3).performClick();
        AppHost.settle(1500);
        if (views(home, R.id.gv_room).isEmpty() || !views(home, R.id.gv_room).get(0).isShown()) {
            home.findViewById(R.id.ll_change_type).performClick();
            AppHost.settle(1500);
        }
        return home;
    }

    /** Taps the board tile of a room. */
    public static void tapRoom(Activity home, String room) {
        for (View item : views(home, R.id.ll_item)) {
            if (item.isShown() && texts(item).contains(room)) {
                item.performClick();
                AppHost.settle(800);
                return;
            }
        }
        throw new AssertionError("no room " + room + " in " + AppHost.texts(home));
    }

    /** Checks a guest into an empty room by hand from the day board; returns the room's check-in sheet. */
    public static Activity checkIn(Activity home, String room, String name, String id, String phone) {
        tapRoom(home, room);
        return checkIn(AppHost.next(home), name, id, phone);
    }

    /** Checks a guest in by hand from a room's check-in sheet; returns the sheet. */
    public static Activity checkIn(Activity sheet, String name, String id, String phone) {
        click(sheet, R.id.btn_nocard_checkin);
        Activity create = AppHost.next(sheet);
        type(create, R.id.et_guest_name, name);
        type(create, R.id.et_guest_phone, phone);
        type(create, R.id.et_guest_id, id);
        photo(create, R.id.img_pic);
        click(create, R.id.btn_sure);
        AppHost.settle(2000);
        return sheet;
    }

    /** Binds a lock by its typed number to a room, from the home grid's houses list and the room's lock screen. */
    public static void bindLock(Activity home, String room, String imei) {
        home.findViewById(com.pelvevik.jisu.R.id.ll_tab1).performClick();
        android.widget.AdapterView<?> grid = home.findViewById(R.id.gv_home);
        for (int i = 0; i < grid.getChildCount(); i++) if (texts(grid.getChildAt(i)).contains("房屋")) grid.performItemClick(grid.getChildAt(i), i, i);
        AppHost.settle(1000);
        Activity houses = AppHost.next(home);
        tapIn(houses, R.id.img_menu, room);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_lock).performClick();
        AppHost.settle(1000);
        Activity lock = AppHost.next(houses);
        click(lock, R.id.btn_to_bind);
        Activity bind = AppHost.next(lock);
        type(bind, R.id.et_qrcode, imei);
        click(bind, R.id.btn_sure);
        lock.finish();
        houses.finish();
        AppHost.settle(500);
    }

    /** Shows the room tab afresh (its board reloads when it is shown again). */
    public static void refresh(Activity home) {
        AppHost.backTo(home);
        home.findViewById(com.pelvevik.jisu.R.id.ll_tab1).performClick();
        AppHost.settle(200);
        home.findViewById(com.pelvevik.jisu.R.id.ll_tab3).performClick();
        AppHost.settle(2000);
    }

    /** Taps a shown view of this id whose list row holds the given text. */
    public static void tapIn(Activity a, int id, String rowText) {
        for (int attempt = 0; attempt < 20; attempt++, AppHost.settle(500)) { // the list may still be loading
            for (View v : views(a, id)) {
                View row = v;
                while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)
                        && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
                if (v.isShown() && texts(row).contains(rowText)) {
                    v.performClick();
                    AppHost.settle(1000);
                    return;
                }
            }
        }
        throw new AssertionError("no " + rowText + " in " + AppHost.texts(a));
    }

    /** Picks an option of the shown dialog's grid or list by its text. */
    public static void pick(String option) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<View> lists = new ArrayList<>();
        collect(d.getWindow().getDecorView(), -2, lists);
        for (View v : lists) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(option)) {
                    list.performItemClick(list.getChildAt(i), i, i);
                    AppHost.settle(1000);
                    return;
                }
            }
        }
        throw new AssertionError("no option " + option + " in " + AppHost.texts(d));
    }

    /** Picks the item at this position of the shown popup's list. */
    public static void pickPop(int position) {
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<View> lists = new ArrayList<>();
        collect(pop.getContentView(), -2, lists);
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) lists.get(0);
        list.performItemClick(list.getChildAt(position), position, position);
        AppHost.settle(300);
    }

    /** Holds a card to the phone: an NFC tag with this UID handed to the screen. */
    public static void tag(Activity screen, byte[] uid, int tech) {
        android.nfc.Tag tag = android.nfc.Tag.createMockTag(uid, new int[]{tech}, new android.os.Bundle[]{new android.os.Bundle()}, 0L);
        android.content.Intent intent = new android.content.Intent(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED);
        intent.putExtra(android.nfc.NfcAdapter.EXTRA_TAG, tag);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(screen, "onNewIntent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, intent));
        AppHost.settle(2500);
    }

    /** The texts of the dialog shown last. */
    public static List<String> dialog() {
        return AppHost.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** Taps a view of the dialog shown last. */
    public static void dialogClick(int id) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppHost.settle(1500);
    }

    /** Presses the positive button of the shown alert. */
    public static void confirm() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(2000);
    }

    public static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id || id == -1 || id == -2 && v instanceof android.widget.AdapterView) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    public static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return texts;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.settle(1500);
    }

    /** Takes a photo through the camera screen the given one opens with the given view. */
    public static void photo(Activity from, int id) {
        shadowOf(from.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(from, id);
        Activity camera = AppHost.next(from);
        String capture = camera.getString(R.string.jcamera_capture);
        for (View b : views(camera, -1)) {
            if (b instanceof android.widget.Button && capture.contentEquals(((TextView) b).getText())) b.performClick();
        }
        back(from, camera);
    }

    /** Lets the host hand the result the child screen finished with back to the screen that started it. */
    public static void back(Activity parent, Activity child) {
        AppHost.settle(2000);
    }
}
