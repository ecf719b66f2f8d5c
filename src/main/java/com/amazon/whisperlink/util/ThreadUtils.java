package com.amazon.whisperlink.util;

/**
 * Starts work off the calling thread: on a new named thread, or on the shared task pool.
 */
public class ThreadUtils {
    private ThreadUtils() {
    }

    public static Thread startThread(String name, Runnable task) {
        Thread t = new Thread(task, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    public static void runInBackground(String name, Runnable task) {
        TaskRunner.execute(name, task);
    }

    public static void runNamed(String name, Runnable task) {
        TaskRunner.execute(name, task);
    }
}
