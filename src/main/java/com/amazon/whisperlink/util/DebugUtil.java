/*
 * Logs the current call stack at debug level by attaching a new Exception that is created only for
 * its stack trace.
 */
package com.amazon.whisperlink.util;

public class DebugUtil {

    private static final String TAG = "DebugUtil";

    public static void logStackTrace(String tag) {
        WhisperLinkLog.debug(TAG, tag, new Exception());
    }

    public static void logStackTraceWithMessage(String msg, String e) {
        WhisperLinkLog.debug(TAG, msg + ":" + e, new Exception());
    }
}
