/*
 * Builds Retrofit instances that parse JSON through the custom FastJson converter and share one
 * lazily created OkHttpClient. retrofitNet adds the RxJava call adapter so service methods can
 * return Observables, while retrofitNoRxJavaNet leaves it out. Both call setupClient, which builds
 * the client on first use and returns that same client afterwards. Interceptors and timeouts are
 * therefore fixed by the first call.
 */
package com.pelvevik.modulelogin.okhttp;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.pelvevik.modulelogin.okhttp.converter.FastJsonConverterFactory;
import com.pelvevik.modulelogin.okhttp.interceptor.HttpCodeInterceptor;
import com.pelvevik.modulelogin.okhttp.interceptor.NetworkInterceptor;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.modulebase.okhttp.netwoke.LiveNetworkMonitor;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@Singleton /* 单例 */
public final class ReceptionApi {
    /**
     * Timeout values are in seconds, applied with TimeUnit.SECONDS in setupClient.
     */
    public static final long CONNECT_TIME_OUT = 10l;
    public static final int MAX_POOL_SIZE = 10;
    public static final long WRITE_TIME_OUT = 30l;
    public static final long READ_TIME_OUT = 30l;
    /**
     * Null until setupClient first runs, then reused by every Retrofit built here.
     */
    private OkHttpClient mOkHttpClient;
    private Context context;

    @Inject
    public ReceptionApi(Context context, RxBus rxBus) {
        this.context = context;
    }

    public Retrofit retrofitNet(String baseUrl) {
        // Each call returns a new Retrofit, but all of them share the client from setupClient.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create()) //这里使用fastJson解析数据,使用定制的FastJsonConverterFactory
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(setupClient())
                .build();
    }


    public Retrofit retrofitNoRxJavaNet(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create()) //这里使用fastJson解析数据,使用定制的FastJsonConverterFactory
                .client(setupClient())
                .build();
    }

    public OkHttpClient setupClient() {
        // Only the first call builds the client; later calls return the cached one.
        if (mOkHttpClient == null) {
            //日志显示级别
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            //新建log拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(level);
            // Debug builds add the BODY-level logging interceptor after the network and HTTP-code
            // interceptors, so it sees what they pass on; release builds leave it out. The other
            // interceptors and all three timeouts match in both branches.
            boolean debug = AppUtils.isAppDebug();
            if (debug) {
                mOkHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(new NetworkInterceptor(context, new LiveNetworkMonitor(context)))
                        .addInterceptor(new HttpCodeInterceptor())
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                        .build();
            } else {
                mOkHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(new NetworkInterceptor(context, new LiveNetworkMonitor(context)))
                        .addInterceptor(new HttpCodeInterceptor())
                        .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                        .build();
            }
        }
        return mOkHttpClient;
    }

}
