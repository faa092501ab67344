package com.caltalin.component.net;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Runs one request P and reports its model T to a callback.
 */
public interface INetCall<T, P> {

    void request(WeakReference<Context> context, INetCallback<T> callback, P call);

    P param();
}
