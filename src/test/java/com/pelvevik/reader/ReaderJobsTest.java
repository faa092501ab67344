/*
 * Robolectric tests that drive the shared YZReader through CertificationActivity by handing it NFC
 * tags as new intents and recording each readEnd callback as a string. Before each test, the reset
 * and the stopICReader call put the shared reader back to IC reading off, and tag() builds the
 * intent that carries a mock NFC-A tag. The first test expects ID-card and passport reads to end
 * with code 1003 while the reader is not registered. The second turns IC reading on and expects
 * the tag UID to come back as a hex card number.
 */
package com.pelvevik.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.modulebase.ui.activity.myinfo.CertificationActivity;
import com.pelvevik.reader.bean.IDCardInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {

    @BeforeClass
    public static void server() {
        // JUnit runs this once for the class, before any test and before any @Before method.
        AppHost.server();
    }

    /** A home screen of an earlier test may have left IC-card reading on in the shared reader. */
    @Before
    public void icReaderOff() {
        AppHost.reset();
        // Each test then starts with IC reading off, so only a test that calls startICReader
        // itself sees IC results.
        YZReader.stopICReader();
    }


    /**
     * One entry per readEnd call, in arrival order; tests clear it between phases so each
     * assertion sees only that phase's events.
     */
    private final List<String> ends = new ArrayList<>();

    /** Hears the reader's events as any screen's ReaderObserver does. */
    private final ReaderCallback record = new ReaderCallback() {
        @Override
        public void readStart(int inputType, int processCode) {
        }

        @Override
        public void readProgress(int processProgress) {
        }

        @Override
        public void readEnd(int state, int readType, int code, String cardSn, IDCardInfo info, String msg) {
            // Null parts print as "null"; for example code 1, card number c3b2a104, message 读卡成功
            // and no info give "1 c3b2a104 读卡成功 null".
            ends.add(code + " " + cardSn + " " + msg + " " + info);
        }
    };

    /** An NFC tag with the given UID, as the system hands it to the screen in front. */
    public static Intent tag(int... uid) {
        byte[] id = new byte[uid.length];
        // The cast keeps the low 8 bits, so 0xA1 becomes the byte -95; int varargs let UID bytes
        // above 0x7F be written without casts.
        for (int i = 0; i < uid.length; i++) id[i] = (byte) uid[i];
        // One NFC-A technology with an empty extras bundle and handle 0.
        Tag tag = Tag.createMockTag(id, new int[]{TagTechnology.NFC_A}, new Bundle[]{new Bundle()}, 0L);
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    @Test
    public void idCardAndPassportReadsOnTheCertificationScreenStopAtTheRefusedLicence() {
        ActivityController<CertificationActivity> controller = Robolectric.buildActivity(CertificationActivity.class).setup();
        CertificationActivity screen = controller.get();
        YZReader.subscribeReader(new ReaderObserver(screen, record));
        AppHost.settle(300);
        assertFalse(YZReader.readerRegistered());

        // Delivered as a new intent to the already resumed screen, the way a tag reaches the
        // screen in front.
        controller.newIntent(tag(0x04, 0x11, 0x22, 0x33));
        AppHost.settle(500);
        // A single readEnd with code 1003, no card number and no info, whose message says reading
        // failed because the reader service is not registered.
        assertEquals(Arrays.asList("1003 null 读卡失败：读卡服务未注册！ null"), ends);
        // The "readCard" fragment is still attached after the failed read.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("readCard"));
        assertFalse(YZReader.readerRegistered());

        ends.clear();
        YZReader.readPassport(tag(0x04, 0x11, 0x22, 0x34), "E12345678", "900101", "300101");
        AppHost.settle(500);
        // The passport read gives the same 1003 result, so it also stops before any card data is
        // read.
        assertEquals(Arrays.asList("1003 null 读卡失败：读卡服务未注册！ null"), ends);
    }

    @Test
    public void icCardUidIsReadFromTheTagHandedIn() {
        ActivityController<CertificationActivity> controller = Robolectric.buildActivity(CertificationActivity.class).setup();
        assertEquals("请设置用户登录信息", AppHost.lastToast());
        YZReader.subscribeReader(new ReaderObserver(controller.get(), record));
        YZReader.startICReader();
        try {
            controller.newIntent(tag(0x04, 0xA1, 0xB2, 0xC3));
            AppHost.settle(500);
            // The card number is the UID bytes 04 A1 B2 C3 in reverse order as lowercase hex: c3
            // b2 a1 04.
            assertEquals(Arrays.asList("1 c3b2a104 读卡成功 null"), ends);
            // Unlike the failed read in the other test, a successful read leaves no "readCard"
            // fragment.
            assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("readCard"));
            ends.clear();
            controller.newIntent(tag(0x05, 0x00, 0x00, 0x00));
            AppHost.settle(500);
            // A tag whose UID starts with 0x05 produces no readEnd at all within the settle time.
            assertTrue(ends.isEmpty());
        } finally {
            // In finally, so a failed assertion still turns IC reading off and does not leave it
            // on for later tests.
            YZReader.stopICReader();
        }
    }
}
