/*
 * Gives implementers a default post() that queues work on one shared main-looper Handler.
 */
package com.pelvevik.reader.api;

import android.os.Handler;
import android.os.Looper;

interface HandlerAction {
    Handler HANDLER = new Handler(Looper.getMainLooper());

    default void post(Runnable action) {
        HANDLER.post(action);
    }
}
