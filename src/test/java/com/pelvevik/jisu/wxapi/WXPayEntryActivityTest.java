/*
 * Replays WeChat's hand-back of a payment result: a PayResp goes into a bundle, the SDK's
 * MMessageActV2 channel turns it into an intent aimed at WXPayEntryActivity, and the activity is
 * started with that intent. The entry activity must finish and open PayResultActivity with a
 * PayResultBean, whose state, price, order number and failure text the tests check for the
 * success, cancel and error codes.
 */
package com.pelvevik.jisu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.moduleequ.mvp.model.BookingPaymentBean;
import com.pelvevik.moduleequ.mvp.model.PayResultBean;
import com.pelvevik.moduleequ.ui.activity.PayResultActivity;
import com.pelvevik.moduleequ.ui.activity.PaymentActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** WeChat hands the pay result to the app's entry activity through the SDK's channel; returns what it opens. */
    private static PayResultBean payResult(int errCode) {
        // The booking is put in PaymentActivity's static field, which is where the result's price
        // and order number come from.
        BookingPaymentBean booking = new BookingPaymentBean();
        booking.setId("B1001");
        booking.setPrice(88.5);
        PaymentActivity.bookingPaymentBean = booking;
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        // The channel's args aim the intent at this app's entry activity; send starts it on the
        // application, so it is read back from the application shadow.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(app, args);
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        fromWeChat.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXPayEntryActivity entry = AppHost.start(WXPayEntryActivity.class, fromWeChat);
        // The entry activity starts the result page and finishes itself within its start.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.isFinishing());
        return (PayResultBean) next.getSerializableExtra("payResultBean");
    }

    @Test
    public void paidResultOpensTheResultPageWithTheBookingsPrice() {
        // WeChat's success code 0 gives state 1 together with the booking's price 88.5 and id
        // B1001.
        PayResultBean paid = payResult(0);
        assertEquals(1, paid.getState());
        assertEquals(88.5, paid.getPrice(), 0);
        assertEquals("B1001", paid.getOrderNum());
    }

    @Test
    public void cancelledAndFailedPaymentsSayWhy() {
        // The user-cancel code -2 gives the text 用户取消, and the general error code -1 gives state 2
        // with 微信支付失败.
        assertEquals("用户取消", payResult(-2).getFailMsg());
        PayResultBean failed = payResult(-1);
        assertEquals(2, failed.getState());
        assertEquals("微信支付失败", failed.getFailMsg());
    }
}
