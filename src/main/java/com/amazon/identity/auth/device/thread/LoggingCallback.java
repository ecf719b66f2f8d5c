/*
 * Logs at info level which of the three callback outcomes fired, and ignores the error or bundle
 * that comes with it.
 */
package com.amazon.identity.auth.device.thread;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.map.device.utils.Logger;

import app.auth.callback.AuthCallback;

public class LoggingCallback implements AuthCallback {
    private static final String TAG = "com.amazon.identity.auth.device.thread.b";

    @Override
    public void onError(AuthError error) {
        Logger.info(TAG, "onError");
    }

    @Override
    public void onCancel(Bundle options) {
        Logger.info(TAG, "onCancel");
    }

    @Override
    public void onSuccess(Bundle resultBundle) {
        Logger.info(TAG, "onSuccess");
    }
}
