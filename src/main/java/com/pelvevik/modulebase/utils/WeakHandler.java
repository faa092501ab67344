/*
 * Handler that holds its Context weakly. It forwards each message to myHandleMessage while the
 * Context is alive. Once the Context has been collected, it removes all pending messages and
 * callbacks.
 */
package com.pelvevik.modulebase.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler extends Handler {
    WeakReference<Context> mContext;

    public WeakHandler(Context context) {
        mContext = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        Context mWeakContext = mContext.get();
        if (mWeakContext != null) {
            myHandleMessage(msg);
        } else {
            clear();
        }
    }

    protected abstract void myHandleMessage(Message msg);

    private void clear() {
        removeCallbacksAndMessages(null);
    }
}
