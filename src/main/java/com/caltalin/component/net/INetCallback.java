package com.caltalin.component.net;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Steps of one request, in order: prepare, then response or failure, then success or error, then
 * complete with a result code.
 */
public interface INetCallback<T> {

    void prepare(WeakReference<Context> context);

    void response(WeakReference<Context> context, Object... params);

    void success(WeakReference<Context> context, T model);

    void error(WeakReference<Context> context, Object param);

    void failure(WeakReference<Context> context, Throwable t, Object... params);

    void complete(WeakReference<Context> context, int code);
}
