package com.pelvevik.modulemy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulelogin.utils.DeviceInfoUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServer;

/** The modulemy tests' part of the host: landlords the server knows as real-named, the "my" tab, results, list rows. */
public final class MyHost {

    private MyHost() {
    }

    /** Seeds a real-named landlord with business information (the server's account decides the gates). */
    public static StubServer.Account landlord(String phone, boolean realName) {
        StubServer.Account a = AppHost.server().addAccount(phone, null, "secret1", 1,
                String.valueOf(DeviceInfoUtil.getIMEI(RuntimeEnvironment.getApplication())));
        a.name = "房东" + phone.substring(7);
        a.realNameAuth = realName;
        a.hasBusiness = realName;
        return a;
    }

    /** Logs the seeded landlord in (loginAsLandlord's own account of the same phone comes second, so login finds this one). */
    public static Activity myTab(StubServer.Account a) {
        Activity home = AppHost.loginAsLandlord(a.phone, a.password);
        home.findViewById(R.id.ll_tab5).performClick();
        AppHost.settle(300);
        while (AppHost.next(home) != null) AppHost.settle(100); // what home asked for on its own (the gesture set-up)
        AppHost.backTo(home);
        return home;
    }

    /** Clicks a view and starts the screen it asked for, letting its calls finish. */
    public static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        AppHost.settle(500);
        Activity next = AppHost.next(from);
        AppHost.settle(800);
        return next;
    }

    /** Clicks the view showing this text (or the clickable row around it), as the layouts' onClick rows are found. */
    public static Activity openText(Activity from, String text) {
        View view = byText(from.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppHost.settle(500);
        Activity next = AppHost.next(from);
        AppHost.settle(800);
        return next;
    }

    /** The view in this tree that shows this text, as a user finds it. */
    public static View byText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = byText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Hands an NFC tag (NfcA, this UID) to a screen as the system does when a card is held to the phone. */
    public static void tag(Activity screen, byte[] uid) {
        android.os.Bundle nfcA = new android.os.Bundle();
        nfcA.putShort("sak", (short) 8);
        nfcA.putByteArray("atqa", new byte[]{4, 0});
        android.nfc.Tag tag = ReflectionHelpers.callStaticMethod(android.nfc.Tag.class, "createMockTag", ClassParameter.from(byte[].class, uid),
                ClassParameter.from(int[].class, new int[]{1}), ClassParameter.from(android.os.Bundle[].class, new android.os.Bundle[]{nfcA}),
                ClassParameter.from(long.class, 0L));
        newIntent(screen, new android.content.Intent(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(android.nfc.NfcAdapter.EXTRA_TAG, tag));
    }

    /** Delivers an intent to a running screen, as the system does for a singleTop or CLEAR_TOP start. */
    public static void newIntent(Activity screen, android.content.Intent intent) {
        ReflectionHelpers.callInstanceMethod(screen, "onNewIntent", ClassParameter.from(android.content.Intent.class, intent));
        AppHost.settle(800);
    }

    /** Lets go of the card reader: screens left running by a test (the host never ends them) stop hearing its reads. */
    public static void releaseReader() {
        ((java.util.Collection<?>) ReflectionHelpers.getField(com.pelvevik.reader.api.ReaderManager.getInstance(), "readerObservers")).clear();
        com.pelvevik.reader.YZReader.stopICReader();
    }

    /** Lets the host hand the result a finished screen set back to the screen that asked for it. */
    public static void giveBack(Activity to, Activity finished) {
        AppHost.settle(800);
    }

    /** The view of a list row, laid out as the screen would show it. */
    public static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
