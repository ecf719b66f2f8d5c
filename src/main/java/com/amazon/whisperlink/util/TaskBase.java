package com.amazon.whisperlink.util;

/**
 * Base of long-running tasks that can be told to stop.
 */
public class TaskBase {

    /** A task that run() carries out and interrupt() asks to stop. */
    public abstract static class Task implements Runnable {
        public abstract void interrupt();
    }
}
