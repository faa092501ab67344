/*
 * Runs PayQrCodeStatusThread against the stub server's pay-status endpoint and collects what it
 * reports to a main-looper handler. The first run polls two fees and must keep going while they
 * are unpaid, then report 2 once the test marks one as paid and end. The second run asks for an
 * order the server doesn't know and must report -1 and end.
 */
package com.pelvevik.modulebase.httpThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.WorkRels;

@RunWith(RobolectricTestRunner.class)
public class PayQrCodeStatusThreadTest {

    /**
     * A fee with status 1, which the thread keeps polling; the test later sets 2 to mark it paid.
     */
    private static Map<String, Object> fee(String id) {
        Map<String, Object> fee = new HashMap<>();
        fee.put("id", id);
        fee.put("status", 1);
        return fee;
    }

    /**
     * The handler records each message's arg1 and runs on the main looper, so results only fill
     * when the test settles that looper. isQueryStatus is set before start, and the URL comes from
     * the stored link for "dosser/index/pay_status".
     */
    private static PayQrCodeStatusThread poll(Activity screen, List<Integer> results, String... orderIds) {
        Handler handler = new Handler(Looper.getMainLooper(), m -> results.add(m.arg1));
        PayQrCodeStatusThread thread = new PayQrCodeStatusThread(screen, handler, Arrays.asList(orderIds),
                HrefLinksDB.queryUrlByRel("dosser/index/pay_status"));
        thread.isQueryStatus = true;
        thread.start();
        return thread;
    }

    @Test
    public void pollsUntilTheQrFeeIsPaidAndStopsOnAnUnknownOrder() throws Exception {
        String phone = "13810000801";
        Activity home = AppHost.loginAsLandlord(phone, "secret1");
        Map<String, Object> unpaid = fee("F1"), other = fee("F2");
        // Both fees go into the stub server's store for this phone.
        WorkRels.kept(AppHost.server(), phone).put("fees", new ArrayList<>(Arrays.asList(unpaid, other)));
        // The list is synchronized because the handler callback adds to it while the test thread
        // reads it.
        List<Integer> results = Collections.synchronizedList(new ArrayList<>());
        PayQrCodeStatusThread thread = poll(home, results, "F1", "F2");
        AppHost.settle(500);
        // After half a second nothing is paid, so the thread is still polling and has reported
        // nothing.
        assertTrue(thread.isAlive() && results.isEmpty());
        unpaid.put("status", 2); // the guest pays (set by the test: payments stay unpaid otherwise)
        // join waits up to five seconds for the thread to end, and the settle then delivers its
        // message; exactly one report of 2 is expected.
        thread.join(5000);
        AppHost.settle(100);
        assertEquals(Collections.singletonList(2), results);

        results.clear();
        // F9 is not among the fees, so that thread reports -1 once and ends.
        poll(home, results, "F9").join(5000);
        AppHost.settle(100);
        assertEquals(Collections.singletonList(-1), results);
    }
}
