/*
 * Polls a payment-status endpoint on a background thread for a set of order IDs and reports the
 * outcome to a Handler through Message.arg1. The constructor builds the query URL once. run()
 * builds an OkHttp client and repeats the same GET while isQueryStatus is true, parsing each body
 * with fastjson. responseSucc decides whether to stop. isQueryStatus starts false and nothing here
 * sets it true, so callers must set it before start().
 */
package com.pelvevik.modulebase.httpThread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.AppUtils;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.PayStatusBean;
import com.pelvevik.modulelogin.okhttp.interceptor.HttpCodeInterceptor;
import com.pelvevik.modulelogin.okhttp.interceptor.NetworkInterceptor;
import com.pelvevik.modulebase.okhttp.netwoke.LiveNetworkMonitor;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class PayQrCodeStatusThread extends Thread {
    public String url;
    /**
     * Volatile so that a stop written by another thread is seen by the loop in run().
     */
    public volatile boolean isQueryStatus;
    public List<String> orderIds;

    HttpLoggingInterceptor loggingInterceptor;
    public Context context;
    public Handler statusHandler;

    public PayQrCodeStatusThread(Context context, Handler statusHandler, List<String> orderIds, String url) {
        this.context = context;
        this.statusHandler = statusHandler;
        this.orderIds = orderIds;
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (!url.endsWith("?")) {
            url = url + "?";
        }
        // Each ID becomes a repeated orderIds parameter, e.g. base? with ["a","b"] becomes
        // base?orderIds=a&orderIds=b; an empty list leaves only the trailing ?.
        for (int i = 0; i < orderIds.size(); i++) {
            if (i == 0) {
                url = url + "orderIds=" + orderIds.get(i);
            } else {
                url = url + "&orderIds=" + orderIds.get(i);
            }
        }
        this.url = url;
    }

    @Override
    public void run() {
        OkHttpClient okHttpClient;
        // Debug builds add body-level logging ahead of the network and HTTP-code interceptors.
        // Both variants use 10-second connect, write and read timeouts.
        if (AppUtils.isAppDebug()) {
            okHttpClient =new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new NetworkInterceptor(context, new LiveNetworkMonitor(context)))
                    .addInterceptor(new HttpCodeInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        } else {
            okHttpClient =new OkHttpClient.Builder()
                    .addInterceptor(new NetworkInterceptor(context, new LiveNetworkMonitor(context)))
                    .addInterceptor(new HttpCodeInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        final Request request = new Request.Builder().url(url).get().build();
        // Iterations have no delay between them, so a pending status sends the next request as
        // soon as the previous one returns.
        while (isQueryStatus) {
            try {
                Response response = okHttpClient.newCall(request).execute();
                BaseResponse<PayStatusBean> responseBean = JSON.parseObject(response.body().string(), new TypeReference<BaseResponse<PayStatusBean>>() {
                });
                responseSucc(responseBean);
            } catch (IOException | RuntimeException e) {
                isQueryStatus = false;
                Message message = new Message();
                message.arg1 = -1;
                statusHandler.sendMessage(message);
            }
        }
    }

    private void responseSucc(BaseResponse<PayStatusBean> responseBean) {
        // A response that reports itself null ends polling with -1, the same code used for
        // transport failures.
        if (responseBean.isNull()) {
            isQueryStatus = false;
            Message message = new Message();
            message.arg1 = -1;
            statusHandler.sendMessage(message);
            return;
        }
        List<PayStatusBean> list = responseBean.getList(PayStatusBean.class);
        if (list != null) {
            // Statuses are combined across orders: any 2 wins at once, otherwise the last
            // element's status is kept. E.g. [1,3,1] gives 1 and polling continues, while [1,2,3]
            // gives 2. An empty list leaves 1.
            int status = 1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStatus() == 2) {
                    status = 2;
                    break;
                } else {
                    status = list.get(i).getStatus();
                }
            }
            // Only status 1 keeps polling; any other value is sent as arg1 and ends the loop.
            if (status != 1) {
                isQueryStatus = false;
                Message message = new Message();
                message.arg1 = status;
                statusHandler.sendMessage(message);
            }
        } else {
            isQueryStatus = false;
            Message message = new Message();
            message.arg1 = -1;
            statusHandler.sendMessage(message);
        }

    }
}
