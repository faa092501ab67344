/*
 * Names the threads it creates with the prefix, a '#' and a counter starting at 1, so the prefix
 * "pool" yields pool#1, pool#2 and so on.
 */
package com.pelvevik.modulebase.update.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskThreadFactory implements ThreadFactory {
    private final AtomicInteger mThreadNumber = new AtomicInteger(1);
    private final String mNamePrefix;

    /**
     * 构造方法
     * @param prefix 前缀
     */
    TaskThreadFactory(String prefix) {
        mNamePrefix = prefix + "#";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement is atomic, so concurrent calls still get distinct numbers.
        return new Thread(runnable, mNamePrefix + mThreadNumber.getAndIncrement());
    }
}
