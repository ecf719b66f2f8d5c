package com.dallatia.camviewplus.serverlist.camera;

import android.os.AsyncTask;

/**
 * Default {@link AsyncExecutor}: runs the task with the platform's plain execute.
 */
final class DefaultImplementationFactory implements AsyncExecutor {
    @Override
    @SuppressWarnings("unchecked")
    public <T> void execute(AsyncTask<T, ?, ?> task, T... args) {
        task.execute(args);
    }
}
