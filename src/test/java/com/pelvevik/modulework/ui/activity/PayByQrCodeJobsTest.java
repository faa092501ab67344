/*
 * Checks that a fee stays open on the pay-by-QR screen until the kept fee records are marked paid,
 * after which the screen finishes with a result. No screen leads there, so the test makes the
 * no-document check-in itself by posting JSON to the link stored under the matching rel. It then
 * builds the screen's intent from the reply's QR codes and entry id. Finally it flips every fee's
 * status in the kept state and polls the screen until it finishes.
 */
package com.pelvevik.modulework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvevik.jisu.AppHost;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulework.WorkHost;
import com.pelvevik.modulework.mvp.model.QrCodesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** No path in the app starts it: the fee of a guest checked in without a document is paid by QR code. */
@RunWith(RobolectricTestRunner.class)
public class PayByQrCodeJobsTest {

    /** What the no-document check-in sends, through the session's own link. */
    private static JSONObject checkInWithoutDocument(String roomId) throws Exception {
        // The guest is tied to the room by its id and given charge mode 1 before being nested in
        // the body under qrCodesCreateDTO.
        JSONObject guest = new JSONObject();
        guest.put("identificationNumber", "110101199003070011");
        guest.put("name", "张三");
        guest.put("mobilePhoneNumber", "13700000001");
        guest.put("lrsRoomId", roomId);
        guest.put("chargeMode", 1);
        JSONObject body = new JSONObject();
        body.put("enterDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        // A fixed check-out far ahead keeps the stay open whatever day the test runs.
        body.put("checkOutDate", "2099-01-01 12:00:00");
        body.put("qrCodesCreateDTO", guest);
        // The URL comes from the stored link table by rel, so the request goes wherever the
        // session's links point.
        HttpURLConnection http = (HttpURLConnection) new URL(HrefLinksDB.queryUrlByRel("dosser/create/without_certificate_on_the_scene")).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole reply is read as UTF-8 before parsing; an error status makes getInputStream
        // throw, failing the test here.
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only the first element of collection is used.
        return JSON.parseObject(answer).getJSONArray("collection").getJSONObject(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feeStaysUnpaidUntilPaid() throws Exception {
        String phone = "13918000001";
        WorkHost.home(phone);
        Map<String, Object> room = ((List<Map<String, Object>>) WorkHost.kept(phone).get("filings")).get(0);
        JSONObject result = checkInWithoutDocument((String) room.get("id"));
        // State 3 is the value this check-in must report before any payment.
        assertEquals(3, result.getIntValue("state"));
        // The QR list is copied into an ArrayList so it goes in as a Serializable extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayByQrCodeActivity.class)
                .putExtra("qrCodeBeanList", new ArrayList<>(result.getJSONArray("qrCodes").toJavaList(QrCodesBean.class)))
                .putExtra("entryId", result.getString("entryId"));
        Activity pay = AppHost.start(PayByQrCodeActivity.class, intent);
        AppHost.settle(1000);
        // While unpaid, the screen must stay open.
        assertFalse(pay.isFinishing());
        // Status 2 is written on every fee of the phone, which the screen must notice on its own.
        for (Map<String, Object> fee : (List<Map<String, Object>>) WorkHost.kept(phone).get("fees")) fee.put("status", 2);
        // Polls at most 30 times at 300 ms, about 9 seconds, and stops as soon as the screen
        // finishes.
        for (int i = 0; i < 30 && !pay.isFinishing(); i++) AppHost.settle(300);
        assertTrue(pay.isFinishing());
        // The result must carry state 1; 0 is the default when the extra is absent.
        assertEquals(1, shadowOf(pay).getResultIntent().getIntExtra("state", 0));
    }
}
