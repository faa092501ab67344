/*
 * Wraps a blocking ReaderApi.registerApi call as a Runnable for ReaderManager's executor and
 * passes the boolean result to the callback on that executor's thread.
 */
package com.pelvevik.reader.api;

import com.pelvevik.reader.RegisterCallback;

/**
 * 功能描述: 注册任务类
 */
class RegisterTask implements Runnable {
    private final ReaderApi readerApi;
    private final String appKey;
    private final String appSecret;
    private final String userData;
    private final RegisterCallback registerCallback;

    public RegisterTask(ReaderApi readerApi, String appKey, String appSecret, String userData, RegisterCallback registerCallback) {
        this.readerApi = readerApi;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.userData = userData;
        this.registerCallback = registerCallback;
    }

    @Override
    public void run() {
        boolean result = readerApi.registerApi(appKey, appSecret, userData);
        // A null callback is allowed; registration still runs and its result is dropped.
        if (registerCallback != null) {
            registerCallback.finish(result);
        }
    }
}
