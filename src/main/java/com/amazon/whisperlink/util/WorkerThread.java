/*
 * Runs posted tasks one at a time, in posting order, on one shared thread; post wraps each task
 * with its name through TaskRunner.named before queueing it.
 */
package com.amazon.whisperlink.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread that runs posted tasks in order.
 */
public class WorkerThread {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "WorkerThread");
        // A daemon thread, so queued or running tasks do not keep the JVM alive.
        t.setDaemon(true);
        return t;
    });

    private WorkerThread() {
    }

    public static void post(String name, Runnable task) {
        worker.execute(TaskRunner.named(name, task));
    }
}
