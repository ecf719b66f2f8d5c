/*
 * Chooses the thread that runs a task: a shared cached pool with numbered threads, a check for the
 * main looper's thread, and posting to the main thread through a Handler.
 */
package com.amazon.identity.auth.device.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadUtils {
	private static int threadCounter = 0;
	private ThreadUtils() {}
	public static final Executor executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			return new Thread(runnable, "AmazonAuthorzationLibrary#"+(++threadCounter));
		}
	});
	
	public static boolean isMainThread() {
		// A missing main looper gives false here, so a thread with no looper is not mistaken for
		// the main thread when both values are null.
		return null != Looper.getMainLooper() && Looper.getMainLooper() == Looper.myLooper();
	}
	
    public static void runInlineOrBackground(final Runnable task) {
		if (!isMainThread()) {
			task.run();
		} else {
			executeInBackground(task);
		}
	}
	
    // Puts work on the main thread
    public static void postToMainThread(Runnable r) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }	
	
	public static void executeInBackground(Runnable task) { executor.execute(task); }
}
