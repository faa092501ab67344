/*
 * Logs each request URL and response status, and turns statuses from 400 through 500 inclusive
 * into a thrown FdtApiException that carries the code and the body text. For example, 404 and 500
 * throw, while 502 is returned as a normal response.
 */
package com.pelvevik.foundation.net.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class FdtHttpCodeInterceptor implements Interceptor {

    //客户端请求错误
    public final static int HTTP_CODE_ACCEPT_400 = 400;
    //服务端错误
    public final static int HTTP_CODE_ACCEPT_500 = 500;


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Log.e("request url ", response.request().url().toString());
        Log.e("response code ", "" + response.code());
        if (response.code() >= HTTP_CODE_ACCEPT_400
                && response.code() <= HTTP_CODE_ACCEPT_500) {
            // Reads and consumes the whole error body to use as the exception message.
            String msg = response.body().string();

            //把错误响应体作为异常信息抛出
            throw new FdtApiException(response.code(), msg);
        }
        return response;
    }
}
