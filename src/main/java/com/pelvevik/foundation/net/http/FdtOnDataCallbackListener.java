/*
 * Receives a successful response or a failure message, along with the caller's type and tag.
 */
package com.pelvevik.foundation.net.http;

/**
 * 网络请求的回调接口
 */
public interface FdtOnDataCallbackListener {
    <T extends FdtBaseResponse> void loadSuccessBackData(T response, int type, Object object);

    void loadFail(String s, int type, Object object);
}
