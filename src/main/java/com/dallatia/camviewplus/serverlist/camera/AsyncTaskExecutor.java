package com.dallatia.camviewplus.serverlist.camera;

import android.annotation.TargetApi;
import android.os.AsyncTask;

/**
 * {@link AsyncExecutor} implementation which can execute several {@link AsyncTask}s in parallel, 
 * using a thread pool, for API 11+
 *
 */
@TargetApi(11)
public final class AsyncTaskExecutor implements AsyncExecutor {
  @Override
  @SuppressWarnings("unchecked")
  public <T> void execute(AsyncTask<T,?,?> task, T... args) {
    // Runs on the shared thread pool, so several tasks can run at once instead of one after
    // another.
    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
  }
}
