package com.pelvevik.reader;

/**
 * Receives the outcome of YZReader.registerApi.
 */
public interface RegisterCallback {
    //true 表示有效， false 表示无效
    void finish(boolean isok);
}
