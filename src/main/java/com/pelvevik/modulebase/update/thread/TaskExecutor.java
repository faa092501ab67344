/*
 * Wraps each submitted Runnable in a Task carrying its priority and a submission number, and hands
 * it to a fixed-size ThreadPoolExecutor whose work queue is a PriorityBlockingQueue. The queue
 * orders waiting Tasks by compareTo, so priority only affects tasks that wait because every thread
 * is busy; a task submitted while a thread is free starts at once. Submissions after shutdown are
 * rejected by the executor.
 */
package com.pelvevik.modulebase.update.thread;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A thread pool that runs waiting tasks by priority (1 first, then 2, then 3), in order of
 * submission within one priority.
 */
public class TaskExecutor {

    /**
     * Shared by all submissions; getAndIncrement gives each Task a distinct, increasing number
     * used to break ties.
     */
    private final AtomicLong sequence = new AtomicLong();
    private final ThreadPoolExecutor executor;

    TaskExecutor(String name) {
        // At least two threads even on a single-core device; core and maximum size are equal, so
        // the pool never grows beyond this.
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        executor = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), new TaskThreadFactory(name));
        // Lets even core threads end after 30 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable runnable, int priority) {
        // Every queued element is a Task; the priority queue compares its elements as Comparable,
        // so a plain Runnable could not be ordered there.
        executor.execute(new Task(runnable, priority, sequence.getAndIncrement()));
    }

    public void shutdown() {
        executor.shutdown();
    }

    private static final class Task implements Runnable, Comparable<Task> {
        final Runnable runnable;
        final int priority;
        final long order;

        Task(Runnable runnable, int priority, long order) {
            this.runnable = runnable;
            this.priority = priority;
            this.order = order;
        }

        @Override
        public void run() {
            runnable.run();
        }

        @Override
        public int compareTo(Task o) {
            // A smaller priority number sorts first and equal priorities fall back to submission
            // order; e.g. priority 2 submitted as number 5 runs before priority 2 number 8, and
            // both after any waiting priority 1.
            return priority != o.priority ? Integer.compare(priority, o.priority) : Long.compare(order, o.order);
        }
    }
}
