/*
 * Extends FutureResult so that a cancel counts as a result. onCancel keeps the given bundle, marks
 * it with the CANCEL value under the FUTURE key, calls countDown on the inherited cdl and then
 * forwards the bundle to nextCallback. getBundle afterwards returns that stored bundle in place of
 * the superclass's. The ApiListener constructor wraps the listener in an AuthCallback that
 * forwards errors and successes, only logs cancels, and does nothing for a null listener.
 */
package com.amazon.identity.auth.device.thread;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.map.device.utils.Logger;

import app.auth.callback.AuthCallback;
import callback.ResultType;
import listener.ApiListener;

public class CancelableFuture extends FutureResult implements AuthCallback {

    private static final String TAG = "com.amazon.identity.auth.device.thread.a";
    private Bundle result;

    public CancelableFuture() {
        // The cast selects the AuthCallback constructor, because a bare null would match both
        // single-argument constructors.
        this((AuthCallback) null);
    }

    public CancelableFuture(final AuthCallback nextCallback) {
        super(nextCallback);
    }

    public CancelableFuture(final ApiListener callback) {
        super(new AuthCallback() {
            @Override
            public void onError(AuthError authError) {
                if (callback != null) {
                    callback.onError(authError);
                }
            }

            @Override
            public void onCancel(Bundle bundle) {
                Logger.warn(TAG, "onCancel called in for APIListener");
            }

            @Override
            public void onSuccess(Bundle bundle) {
                if (callback != null) {
                    callback.onSuccess(bundle);
                }
            }
        });
    }

    @Override
    protected Bundle getBundle() {
        return (result != null) ? result : super.getBundle();
    }

    @Override
    public void onCancel(Bundle bundle) {
        // The bundle must not be null, since the next line writes into it.
        result = bundle;
        result.putSerializable(ResultType.ResultKey.FUTURE.value, ResultType.ResultValue.CANCEL);
        cdl.countDown();
        nextCallback.onCancel(result);
    }
}
