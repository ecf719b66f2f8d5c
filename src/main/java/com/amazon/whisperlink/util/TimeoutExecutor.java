package com.amazon.whisperlink.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool that shuts down in two steps: it waits gracefulMs for running tasks, then
 * interrupts them and waits the rest of totalMs.
 */
public class TimeoutExecutor extends ThreadPoolExecutor {
    public TimeoutExecutor(final String name, int poolSize) {
        super(poolSize, poolSize, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
        allowCoreThreadTimeOut(true);
    }

    public void shutdownWithTimeouts(long gracefulMs, long totalMs) {
        shutdown();
        try {
            if (!awaitTermination(gracefulMs, TimeUnit.MILLISECONDS)) {
                shutdownNow();
                awaitTermination(Math.max(0, totalMs - gracefulMs), TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
