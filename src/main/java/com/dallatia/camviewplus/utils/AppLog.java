package com.dallatia.camviewplus.utils;

/**
 * Short log calls of the live, playback and file screens; they go to the app's log (LogUtils).
 */
public class AppLog {

    private AppLog() {
    }

    public static void i(String tag, String msg) {
        LogUtils.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
