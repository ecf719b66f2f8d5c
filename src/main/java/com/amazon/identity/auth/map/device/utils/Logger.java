/*
 * Forwards each call to android.util.Log at the matching priority, from debug through error, with
 * the tag and message unchanged. The private constructor keeps the class from being instantiated.
 */
package com.amazon.identity.auth.map.device.utils;

import android.util.Log;

/**
 * Logging of the authorization library, to the Android log.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Passes the throwable on, so Log prints its stack trace after the message.
     */
    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
