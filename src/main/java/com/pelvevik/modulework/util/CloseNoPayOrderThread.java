/*
 * Runs a chain of blocking HTTP calls on its own thread. It first sends one GET that lists the id
 * of every QR code of every given guest. It then sends one PUT per guest that sets the guest's
 * state to CANCEL, and stops at the first response that is not a success. The outcome goes back to
 * the handler's thread as a single Message, and endpoints are looked up by rel name in
 * HrefLinksDB. Calling start rather than run keeps the network calls off the caller's thread.
 */
package com.pelvevik.modulework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulebase.okhttp.netwoke.LiveNetworkMonitor;
import com.pelvevik.modulelogin.okhttp.interceptor.HttpCodeInterceptor;
import com.pelvevik.modulelogin.okhttp.interceptor.NetworkInterceptor;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.CheckInStateBean;
import com.pelvevik.modulework.mvp.model.QrCodesBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Closes the unpaid QR code fees of the given guests and cancels those guests, before their order
 * is checked out or cancelled. The handler gets arg1 1 with the last BaseResponse (a failed one
 * stops the run), or arg1 0 with a BaseResponse carrying the error message.
 */
public class CloseNoPayOrderThread extends Thread {
    private Context context;
    private Handler handler;
    private List<CheckInInfoBean> checkInList;
    /**
     * Built at the start of each run and used by execute; it is null until run begins.
     */
    private OkHttpClient okHttpClient;

    public CloseNoPayOrderThread(Context context, Handler handler, List<CheckInInfoBean> checkInList) {
        this.context = context;
        this.handler = handler;
        this.checkInList = checkInList;
    }

    @Override
    public void run() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Request and response bodies are logged only in debug builds.
        if (AppUtils.isAppDebug()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        okHttpClient = builder.addInterceptor(new NetworkInterceptor(context, new LiveNetworkMonitor(context)))
                .addInterceptor(new HttpCodeInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        Message message = Message.obtain();
        try {
            StringBuilder url = new StringBuilder(HrefLinksDB.queryUrlByRel("dosser/delete/qr_codes"));
            // The first id opens the query with ? unless the looked-up URL already has one. For
            // example, codes 7 and 8 on a URL with no query give ?orderIds=7&orderIds=8.
            char sep = url.indexOf("?") < 0 ? '?' : '&';
            for (CheckInInfoBean bean : checkInList) {
                // Each guest's qrCodeInfo holds a JSON array of QrCodesBean; a parse failure falls
                // into the catch below and reports arg1 0.
                for (QrCodesBean qrCode : JSON.parseArray(bean.getQrCodeInfo(), QrCodesBean.class)) {
                    url.append(sep).append("orderIds=").append(qrCode.getId());
                    sep = '&';
                }
            }
            BaseResponse response = execute(new Request.Builder().url(url.toString()).get().build());
            String stateBody = JSON.toJSONString(new CheckInStateBean(CheckInStateBean.CHECKIN_UPLOAD_STATE.CANCEL));
            // The state body is built once and reused for every guest. A response that is not a
            // success ends the loop, and that failed response is still sent with arg1 1.
            for (int i = 0; i < checkInList.size() && response.isSuccess(); i++) {
                // {entryId} in the looked-up URL is replaced by this guest's entry id.
                String stateUrl = HrefLinksDB.queryUrlByRel("dosser/update/entry_passenger").replace("{entryId}", checkInList.get(i).getEntryId());
                response = execute(new Request.Builder().url(stateUrl)
                        .put(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stateBody)).build());
            }
            message.arg1 = 1;
            message.obj = response;
        } catch (Exception e) {
            // Any exception, a 10-second timeout included, becomes a BaseResponse carrying a fixed
            // failure message.
            BaseResponse response = new BaseResponse();
            response.setMessage("关闭未支付订单失败");
            message.arg1 = 0;
            message.obj = response;
        }
        // Reached on both paths, so the handler gets exactly one message per run.
        handler.sendMessage(message);
    }

    private BaseResponse execute(Request request) throws Exception {
        // Reads the whole response body as a string and parses it into a BaseResponse.
        return JSON.parseObject(okHttpClient.newCall(request).execute().body().string(), BaseResponse.class);
    }
}
