/*
 * Offers three places to run work: a shared cached pool, a shared single-thread scheduler, and new
 * single-thread executors for callers that need order. The pool and scheduler are static and
 * created with the class, and their daemon threads do not hold the process open. named() wraps a
 * task so its thread carries the given name only while it runs; TaskExecutor.submit uses it too.
 */
package com.amazon.whisperlink.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs named tasks on a shared pool of daemon threads; the thread takes the task's name while it
 * runs.
 */
public class TaskRunner {
    private static final AtomicInteger count = new AtomicInteger();
    /**
     * A cached pool grows by one thread whenever none is idle, with no upper bound, and reuses
     * idle threads.
     */
    private static final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Threads start as "TaskRunner_1", "TaskRunner_2" and so on, and keep that name except
            // while a named task runs.
            Thread t = new Thread(r, "TaskRunner_" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private TaskRunner() {
    }

    public static void execute(String name, Runnable task) {
        pool.execute(named(name, task));
    }

    public static void execute(Runnable task) {
        // Unnamed tasks run under the thread's own "TaskRunner_n" name.
        pool.execute(task);
    }

    /** A pool of one named daemon thread that runs tasks in order. */
    public static ExecutorService createExecutor(final String name) {
        // Each call makes a separate executor, which the caller must shut down. All its threads
        // share the one given name.
        return Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        });
    }

    /** Runs the task after delayMs. */
    public static java.util.concurrent.ScheduledFuture<?> schedule(String name, Runnable task, long delayMs) {
        // The scheduler has one thread, so scheduled tasks run one at a time and a long task
        // delays those after it.
        return scheduler.schedule(named(name, task), delayMs, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static final java.util.concurrent.ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "TaskRunner_scheduler");
                    t.setDaemon(true);
                    return t;
                }
            });

    public static void runTask(String name, Runnable task) {
        execute(name, task);
    }

    public static Future<?> submit(String name, Runnable task) {
        // Unlike execute, exceptions from the task are captured in the returned Future instead of
        // reaching the thread.
        return pool.submit(named(name, task));
    }

    /**
     * Package-private so TaskExecutor can reuse the same renaming.
     */
    static Runnable named(final String name, final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                Thread t = Thread.currentThread();
                String old = t.getName();
                t.setName(name);
                try {
                    task.run();
                } finally {
                    // Restored in finally, so a throwing task still leaves the pooled thread with
                    // its own name.
                    t.setName(old);
                }
            }
        };
    }
}
