/*
 * Static get and set wrappers over one private SharedPreferences file whose name is built from
 * sNamePrefix. Each call looks the file up again, so a prefix set later sends all following reads
 * and writes to the new file, and values written under the old name are not seen there. Setters
 * use apply: the change shows in memory at once and reaches disk in the background, with no result
 * to check.
 */
package com.dallatia.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file of AppConfig: named by the prefix given at init ("<prefix>_config"), so
 * the configuration of the app is kept apart from its other preferences.
 */
final class NotificationDeviceItem {

    /**
     * Until setNamePrefix runs, the file is "app_config".
     */
    private static String sNamePrefix = "app";

    private NotificationDeviceItem() {
    }

    static void setNamePrefix(String prefixName) {
        // A null or empty name is ignored and the current prefix kept.
        if (prefixName != null && !prefixName.isEmpty()) {
            sNamePrefix = prefixName;
        }
    }

    private static SharedPreferences preferences(Context context) {
        // For prefix "cam" the file is "cam_config", readable only by this app.
        return context.getSharedPreferences(sNamePrefix + "_config", Context.MODE_PRIVATE);
    }

    static int getInt(Context context, String key, int defValue) {
        // Getters give defValue when the key is absent; a key stored under a different type makes
        // SharedPreferences throw ClassCastException.
        return preferences(context).getInt(key, defValue);
    }

    static long getLong(Context context, String key, long defValue) {
        return preferences(context).getLong(key, defValue);
    }

    static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    static void setInt(Context context, String key, int value) {
        // Each setter opens its own editor, so two setters in a row are two separate writes.
        preferences(context).edit().putInt(key, value).apply();
    }

    static void setLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    static void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    static void setBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
