/*
 * Sends each request down the OkHttp chain, logs its URL and status code, and turns status codes
 * 400 through 500 into an ApiException carrying the code and the body text instead of returning
 * the response.
 */
package com.pelvevik.modulelogin.okhttp.interceptor;

import android.util.Log;

import com.pelvevik.modulebase.okhttp.exception.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCodeInterceptor implements Interceptor {

    /**
     * 接口地址400的情况
     */
    public static final int HTTP_CODE_ACCEPT_400 = 400;
    /**
     * 接口地址500的情况
     */
    public static final int HTTP_CODE_ACCEPT_500 = 500;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        response = chain.proceed(request);
        Log.e("request url ", response.request().url().toString());
        Log.e("response code ", response.code() + "");
        // Both bounds are inclusive: 404 or 500 throws, while 501 and above pass through
        // unchanged.
        if (response.code() >= HTTP_CODE_ACCEPT_400 && response.code() <= HTTP_CODE_ACCEPT_500) {
            String errorMessage = response.body().string();
            throw new ApiException(response.code(), errorMessage);
        }
        return response;
    }
}
