/*
 * Callback contract that delivers network results to callers, echoing back the request code and
 * the caller-supplied object.
 */
package com.pelvevik.modulelogin.okhttp;

import com.pelvevik.modulebase.mvp.BaseResponse;

/**
 * 网络数据结果回调通知
 */
public interface OnDataCallbackListener {

    <T extends BaseResponse> void loadSuccessBackData(T response, int what, Object object);

    void loadFail(String msg, int what, Object object);
}
