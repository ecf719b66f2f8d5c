package com.dallatia.camviewplus.utils;

import android.os.SystemClock;

/**
 * Drops a repeated tap: isOnDoubleClick is true when the previous call came less than the given
 * time before.
 */
public class ClickUtils {

    private static long sLastClickTime = 0;

    private ClickUtils() {
    }

    public static synchronized boolean isOnDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = now - sLastClickTime < intervalMillis;
        sLastClickTime = now;
        return isDouble;
    }
}
