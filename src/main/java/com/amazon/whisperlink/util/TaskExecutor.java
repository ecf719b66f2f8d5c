/*
 * Owns one lazily created ThreadPoolExecutor shared by execute and submit. initialize must run
 * before either, or pool() throws IllegalStateException. shutdown clears the pool field under the
 * lock, so initialize can be called again afterwards. Task records its running thread so interrupt
 * can reach it, and it renames that thread while doRun runs.
 */
package com.amazon.whisperlink.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named pool for server tasks: initialize sizes it, execute runs tasks on it, shutdown stops it
 * in two steps (waiting, then interrupting the tasks still running).
 */
public class TaskExecutor {

    /** A named task; doRun does the work, interrupt asks it to stop. */
    public abstract static class Task implements Runnable {
        private final String name;
        private final Runnable onDone;
        /**
         * Written on the worker thread by run and read by interrupt from another thread, hence
         * volatile. It is null when the task is not running, so interrupt then does nothing.
         */
        private volatile Thread thread;

        public Task(String name, Runnable onDone) {
            this.name = name;
            this.onDone = onDone;
        }

        public String getName() {
            return name;
        }

        protected abstract void doRun();

        public void interrupt() {
            Thread t = thread;
            if (t != null) {
                t.interrupt();
            }
        }

        @Override
        public void run() {
            Thread t = Thread.currentThread();
            String old = t.getName();
            // The thread is recorded before doRun starts. The finally block clears it, restores
            // the name and only then runs onDone, even when doRun throws.
            thread = t;
            t.setName(name);
            try {
                doRun();
            } finally {
                thread = null;
                t.setName(old);
                if (onDone != null) {
                    onDone.run();
                }
            }
        }
    }

    private final String name;
    private final AtomicInteger count = new AtomicInteger();
    private ThreadPoolExecutor pool;

    public TaskExecutor(String name) {
        this.name = name;
    }

    /**
     * Makes the pool with up to threadCount threads; fixed keeps that many threads alive. A null
     * handler refuses tasks beyond the pool's size.
     */
    public synchronized void initialize(int threadCount, RejectedExecutionHandler handler, boolean fixed) {
        if (pool != null) {
            throw new IllegalStateException("TaskExecutor " + name + " already initialized");
        }
        // The SynchronousQueue holds nothing, so each task goes to an idle or new thread. Once
        // threadCount threads are busy, the handler gets the task; the default AbortPolicy throws
        // RejectedExecutionException. Without fixed, the core size is 0 and idle threads end after
        // 30 seconds.
        pool = new ThreadPoolExecutor(fixed ? threadCount : 0, threadCount, 30, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), r -> {
                    // Threads are named "<name>_1", "<name>_2" and so on, and they are daemon
                    // threads, so they do not keep the process alive.
                    Thread t = new Thread(r, name + "_" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }, handler != null ? handler : new ThreadPoolExecutor.AbortPolicy());
    }

    public synchronized boolean isInitialized() {
        return pool != null && !pool.isShutdown();
    }

    public void execute(Task task) {
        pool().execute(task);
    }

    public void submit(String taskName, Runnable r) {
        pool().execute(TaskRunner.named(taskName, r));
    }

    /**
     * Throws both before initialize and after shutdown, since shutdown nulls the field.
     */
    private synchronized ThreadPoolExecutor pool() {
        if (pool == null) {
            throw new IllegalStateException("TaskExecutor " + name + " not initialized");
        }
        return pool;
    }

    public void shutdown(long gracefulMs, long totalMs) {
        ThreadPoolExecutor p;
        // Taking the pool out under the lock means only one concurrent shutdown proceeds. The
        // waits happen outside the lock, so they do not block other synchronized calls.
        synchronized (this) {
            p = pool;
            pool = null;
        }
        if (p == null) {
            return;
        }
        p.shutdown();
        try {
            if (!p.awaitTermination(gracefulMs, TimeUnit.MILLISECONDS)) {
                p.shutdownNow();
                // With gracefulMs 1000 and totalMs 3000, it waits up to 1 s, interrupts the
                // running tasks, then waits up to 2 s more. If totalMs is less than gracefulMs,
                // the second wait is 0.
                p.awaitTermination(Math.max(0, totalMs - gracefulMs), TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            // If interrupted while waiting, it forces the stop and restores the caller's interrupt
            // flag.
            p.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
