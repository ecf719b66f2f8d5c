/*
 * Static wrappers over SharedPreferences: the shorter overloads use the file named by
 * DEFAULT_PREF_NAME, and the longer ones take the file name from the caller. Each method opens the
 * file in MODE_PRIVATE, then reads with the caller's default or writes through apply(). apply()
 * updates the in-memory copy at once and writes to disk asynchronously. A null Context is
 * tolerated: getters return the default and writers do nothing.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * Shared by every overload without a prefName; changing it leaves values saved under the old
     * name unread.
     */
    private static final String DEFAULT_PREF_NAME = "config";

    /**
     * Returns defaultValue when the key is absent. A key stored with a different type makes
     * SharedPreferences throw ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            return sp.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Because of apply(), a read right afterwards in the same process already sees the new value,
     * even before it reaches disk.
     */
    public static void setBoolean(Context context, String key, boolean value) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            return sp.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Stored as an int; reading the same key with getLong throws ClassCastException rather than
     * widening the value.
     */
    public static void setInt(Context context, String key, int value) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            sp.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            return sp.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public static void setLong(Context context, String key, long value) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            sp.edit().putLong(key, value).apply();
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            return sp.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * SharedPreferences treats a null value as removal of the key.
     */
    public static void setString(Context context, String key, String value) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            sp.edit().putString(key, value).apply();
        }
    }

    /**
     * Removes the key whatever type its value has, not only strings.
     */
    public static void removeString(Context context, String key) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            sp.edit().remove(key).apply();
        }
    }

    /**
     * Wipes every key in the default file only; files named through the prefName overloads are
     * untouched.
     */
    public static void clearAll(Context context) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
            sp.edit().clear().apply();
        }
    }

    /**
     * Same behaviour as the default-file getter. Each distinct prefName is its own file, so equal
     * keys in different files do not collide.
     */
    public static boolean getBoolean(Context context, String prefName, String key, boolean defaultValue) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            return sp.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static void setBoolean(Context context, String prefName, String key, boolean value) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static int getInt(Context context, String prefName, String key, int defaultValue) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            return sp.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public static void setInt(Context context, String prefName, String key, int value) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            sp.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(Context context, String prefName, String key, long defaultValue) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            return sp.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public static void setLong(Context context, String prefName, String key, long value) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            sp.edit().putLong(key, value).apply();
        }
    }

    public static String getString(Context context, String prefName, String key, String defaultValue) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            return sp.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public static void setString(Context context, String prefName, String key, String value) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            sp.edit().putString(key, value).apply();
        }
    }

    /**
     * Removes the key from the named file only, whatever its type.
     */
    public static void removeString(Context context, String prefName, String key) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            sp.edit().remove(key).apply();
        }
    }

    /**
     * Clears every key of the named file, leaving the default file and other files as they are.
     */
    public static void clearAll(Context context, String prefName) {
        Context ctx = context;
        if (ctx != null) {
            SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            sp.edit().clear().apply();
        }
    }
}
