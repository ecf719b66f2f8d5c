package com.amazon.whisperlink.impl;

import com.amazon.whisperlink.util.WhisperLinkLog;

/**
 * Told by a service processor when a call made on the service failed; logs it.
 */
public class ProcessorHandler {
    private static final String TAG = "ProcessorHandler";

    public void onException(String method, Throwable t) {
        WhisperLinkLog.error(TAG, "Exception processing " + method, t);
    }
}
