/*
 * Keeps one TaskExecutor, named "yzwl_checkin", for the whole process behind a lazily created
 * singleton. The High, Normal and Low submit methods pass 1, 2 and 3 to TaskExecutor.execute.
 * shutdown acts on that one shared executor.
 */
package com.pelvevik.modulebase.update.thread;

public class ThreadPoolHelper {
    private final TaskExecutor taskExecutor;
    private static volatile ThreadPoolHelper INSTANCE;


    public static ThreadPoolHelper getInstance() {
        // Uses double-checked locking: the volatile field makes a fully built instance visible to
        // other threads, and the inner check stops two threads from each creating one.
        if (INSTANCE == null) {
            synchronized (ThreadPoolHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ThreadPoolHelper();
                }
            }
        }
        return INSTANCE;
    }

    private ThreadPoolHelper() {
        taskExecutor = new TaskExecutor("yzwl_checkin");
    }

    /**
     * 提交Runnable。
     *
     * @param runnable 任务
     */
    public void executeHigh(Runnable runnable) {
        taskExecutor.execute(runnable, 1);
    }

    /**
     * 提交Runnable。
     *
     * @param runnable 任务
     */
    public void executeNormal(Runnable runnable) {
        taskExecutor.execute(runnable, 2);
    }

    /**
     * 提交Runnable。
     *
     * @param runnable 任务
     */
    public void executeLow(Runnable runnable) {
        taskExecutor.execute(runnable, 3);
    }

    /**
     * 关闭线程池。
     */
    public void shutdown() {
        // INSTANCE is not cleared, so after this call getInstance still returns the helper holding
        // this same executor.
        taskExecutor.shutdown();
    }
}
