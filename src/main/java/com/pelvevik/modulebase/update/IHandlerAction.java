package com.pelvevik.modulebase.update;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 操作接口
 */

public interface IHandlerAction {

    /**
     * 主线程 Handler 对象
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Handler 发送消息
     */
    default void post(Runnable runnable) {
        // The handler is bound to the main looper, so runnables run on the UI thread.
        handler.post(runnable);
    }

    /**
     * Handler 发送延迟消息
     */
    default void postDelayed(Runnable runnable, int time) {
        handler.postDelayed(runnable, time);
    }
}
