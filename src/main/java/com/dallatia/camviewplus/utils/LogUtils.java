package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.dallatia.common.log.Logger2;

/**
 * A thin facade that forwards every call to Logger2 unchanged.
 */
public class LogUtils {
    public static void init(Context context, String dir, String namePrefix) {
        // The fourth and fifth arguments are fixed at true and 10L for every caller.
        Logger2.init(context, dir, namePrefix, true, 10L);
    }

    public static void close() {
        Logger2.close();
    }

    public static void appenderFlush() {
        Logger2.appenderFlush();
    }

    public static void d(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        Logger2.d(tag, msg, args);
    }

    public static void e(String tag, String msg) {
        Logger2.e(tag, msg);
    }

    public static void e(String tag, String msg, Object... args) {
        Logger2.e(tag, msg, args);
    }

    public static void e(String tag, Throwable e, String msg, Object... args) {
        Logger2.e(tag, e, msg, args);
    }

    public static void i(String tag, String msg) {
        Logger2.i(tag, msg);
    }

    public static void i(String tag, String msg, Object... args) {
        Logger2.i(tag, msg, args);
    }

    public static void v(String tag, String msg) {
        Logger2.v(tag, msg);
    }

    public static void v(String tag, String msg, Object... args) {
        Logger2.v(tag, msg, args);
    }

    public static void w(String tag, String msg) {
        Logger2.w(tag, msg);
    }

    public static void w(String tag, String msg, Object... args) {
        Logger2.w(tag, msg, args);
    }

    public static void debug(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    public static void debugFormat(String tag, String msg, Object... args) {
        Logger2.d(tag, msg, args);
    }

    public static void info(String tag, String msg) {
        Logger2.i(tag, msg);
    }

    public static void infoFormat(String tag, String msg, Object... args) {
        Logger2.i(tag, msg, args);
    }

    public static void error(String tag, String msg) {
        Logger2.e(tag, msg);
    }

    public static void errorFormat(String tag, String msg, Object... args) {
        Logger2.e(tag, msg, args);
    }

    public static void errorWithThrowable(String tag, Throwable e, String msg, Object... args) {
        Logger2.e(tag, e, msg, args);
    }
}
