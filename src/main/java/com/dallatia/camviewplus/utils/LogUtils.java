/*
 * Static logging helpers that pass each call to Logger with the caller's arguments. Only init adds
 * values of its own. Pairs of names reach the same Logger method, for example d and debug, i and
 * info, e and error. The Format variants match the varargs overloads, so either name gives the
 * same output.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.dallatia.common.log.Logger;

/**
 * A thin facade that forwards every call to Logger unchanged.
 */
public class LogUtils {
    public static void init(Context context, String dir, String namePrefix) {
        // true and 10L are fixed here, so callers of init cannot change them.
        Logger.init(context, dir, namePrefix, true, 10L);
    }

    public static void close() {
        Logger.close();
    }

    /**
     * Nothing is buffered in this class; the flush goes straight to Logger.
     */
    public static void appenderFlush() {
        Logger.appenderFlush();
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        Logger.d(tag, msg, args);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void e(String tag, String msg, Object... args) {
        Logger.e(tag, msg, args);
    }

    public static void e(String tag, Throwable e, String msg, Object... args) {
        Logger.e(tag, e, msg, args);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void i(String tag, String msg, Object... args) {
        Logger.i(tag, msg, args);
    }

    public static void v(String tag, String msg) {
        Logger.v(tag, msg);
    }

    public static void v(String tag, String msg, Object... args) {
        Logger.v(tag, msg, args);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
    }

    public static void w(String tag, String msg, Object... args) {
        Logger.w(tag, msg, args);
    }

    public static void debug(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void debugFormat(String tag, String msg, Object... args) {
        Logger.d(tag, msg, args);
    }

    public static void info(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void infoFormat(String tag, String msg, Object... args) {
        Logger.i(tag, msg, args);
    }

    public static void error(String tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void errorFormat(String tag, String msg, Object... args) {
        Logger.e(tag, msg, args);
    }

    /**
     * Unlike the plain overloads, the Throwable comes before the message, matching Logger.e.
     */
    public static void errorWithThrowable(String tag, Throwable e, String msg, Object... args) {
        Logger.e(tag, e, msg, args);
    }
}
