/*
 * Makes service thread pools as TimeoutExecutor instances.
 */
package com.amazon.whisperlink.util;

import java.util.concurrent.ExecutorService;

/**
 * Makes the thread pools of services.
 */
public class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ExecutorService createExecutor(String name, int poolSize) {
        // A size of 0 or below still gives one thread.
        return new TimeoutExecutor(name, Math.max(1, poolSize));
    }
}
