/*
 * Upload callbacks: a progress percent, success with a path, an endpoint and an untyped payload,
 * or failure with error text.
 */
package com.pelvevik.modulebase.listenser;

public interface OnUploadOssCallbackListener {
    void uploadPercent(int percent);

    void uploadSuccessBackData(int flag, String path, String endPoint, Object object);

    void uploadFail(String path, String errorTips);
}
