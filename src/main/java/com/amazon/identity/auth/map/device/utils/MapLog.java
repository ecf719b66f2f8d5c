package com.amazon.identity.auth.map.device.utils;

/**
 * Logging of the token and endpoint classes; goes through Logger.
 */
public final class MapLog {
    private MapLog() {
    }

    public static void debug(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void info(String tag, String message) {
        Logger.info(tag, message);
    }

    public static void error(String tag, String message) {
        Logger.error(tag, message);
    }
}
