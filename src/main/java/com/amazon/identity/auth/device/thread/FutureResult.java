/*
 * Bridges a callback-style authorization call to a blocking Future. onSuccess or onError stores
 * the outcome, opens the one-count latch, then passes the same outcome to nextCallback. get waits
 * on the latch and returns the bundle, or throws the stored error wrapped in ExecutionException.
 */
package com.amazon.identity.auth.device.thread;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.auth.callback.AuthCallback;

/**
 * The result of an authorization call as a Future: the first outcome is kept, releases the
 * waiters on cdl and is forwarded to nextCallback (a LoggingCallback when none is given).
 */
public abstract class FutureResult implements Future<Bundle> {

    protected final AuthCallback nextCallback;
    /**
     * Has a count of one: the first onSuccess or onError opens it. A later call still overwrites
     * the stored bundle or error, but the latch is already open.
     */
    protected final CountDownLatch cdl = new CountDownLatch(1);
    private Bundle bundle;
    private AuthError error;

    public FutureResult(final AuthCallback nextCallback) {
        this.nextCallback = nextCallback != null ? nextCallback : new LoggingCallback();
    }

    public void onSuccess(Bundle bundle) {
        // Set before countDown so that a thread woken in get sees the bundle, since countDown
        // happens-before the return from await.
        this.bundle = bundle;
        cdl.countDown();
        nextCallback.onSuccess(bundle);
    }

    public void onError(AuthError error) {
        this.error = error;
        cdl.countDown();
        // nextCallback runs on the caller's thread after the waiters have been released.
        nextCallback.onError(error);
    }

    protected Bundle getBundle() {
        return bundle;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Does nothing and returns false, so a blocked get is not released by cancel.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return cdl.getCount() == 0;
    }

    @Override
    public Bundle get() throws InterruptedException, ExecutionException {
        cdl.await();
        return result();
    }

    @Override
    public Bundle get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!cdl.await(timeout, unit)) {
            // await returns false when the wait runs out, which is reported as a TimeoutException
            // instead of a null result.
            throw new TimeoutException("no result after " + timeout + " " + unit);
        }
        return result();
    }

    private Bundle result() throws ExecutionException {
        Bundle b = getBundle();
        // A stored bundle wins over an error. With neither set, as after onSuccess(null), get
        // returns null.
        if (b == null && error != null) {
            throw new ExecutionException(error);
        }
        return b;
    }
}
