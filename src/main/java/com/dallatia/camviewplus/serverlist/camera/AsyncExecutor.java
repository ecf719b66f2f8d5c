package com.dallatia.camviewplus.serverlist.camera;

import android.os.AsyncTask;

/**
 * Runs an {@link AsyncTask}; the implementation is chosen per platform by
 * {@link CameraImplementationRegistry}.
 */
public interface AsyncExecutor {
    <T> void execute(AsyncTask<T, ?, ?> task, T... args);
}
