/*
 * Keeps one boolean flag per guide in a private SharedPreferences file. Each has method reads a
 * flag, which is false when never stored, and each store method sets it to true. Nothing here
 * clears a flag, so once stored, a guide's check stays true until the app's data is removed.
 * Callers check before building a guide and store the flag right after showing it.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which guides were shown, so that each is shown only once.
 */
public class TutorialViewStateStore {

    private static final String PREFERENCES_NAME = "tutorial_view_state";
    /**
     * These key strings are what is saved in the file; renaming one makes the matching guide show
     * again for existing users.
     */
    private static final String LIVE_DEVICE = "live_device";
    private static final String LIVE_BASIC = "live_basic";
    private static final String LIVE_FISH_EYE = "live_fish_eye";
    private static final String PTZ = "ptz";
    private static final String DEVICE_LIST = "device_list";
    private static final String SERVER_LIST = "server_list";
    private static final String REMOTE_PLAYBACK = "remote_playback";

    private static SharedPreferences getPreferences(Context context) {
        // Opened on every call; the platform caches one preferences object per file name within a
        // process, so repeated calls are cheap.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static boolean has(Context context, String key) {
        // Missing keys read as false, so on a fresh install every guide counts as not yet shown.
        return getPreferences(context).getBoolean(key, false);
    }

    private static void store(Context context, String key) {
        // apply updates memory at once and writes to disk in the background, so a has call made
        // right after returns true even before the write finishes.
        getPreferences(context).edit().putBoolean(key, true).apply();
    }

    public static boolean hasShowLiveDevice(Context context) {
        return has(context, LIVE_DEVICE);
    }

    public static void storeShowLiveDeviceState(Context context) {
        store(context, LIVE_DEVICE);
    }

    public static boolean hasShowLiveBasic(Context context) {
        return has(context, LIVE_BASIC);
    }

    public static void storeShowLiveBasicState(Context context) {
        store(context, LIVE_BASIC);
    }

    public static boolean hasShowLiveFishEye(Context context) {
        return has(context, LIVE_FISH_EYE);
    }

    public static void storeShowLiveFishEye(Context context) {
        store(context, LIVE_FISH_EYE);
    }

    public static boolean hasShowPTZ(Context context) {
        return has(context, PTZ);
    }

    public static void storeShowPTZ(Context context) {
        store(context, PTZ);
    }

    public static boolean hasShowDeviceList(Context context) {
        return has(context, DEVICE_LIST);
    }

    public static void storeShowDeviceList(Context context) {
        store(context, DEVICE_LIST);
    }

    public static boolean hasShowServerList(Context context) {
        return has(context, SERVER_LIST);
    }

    public static void storeShowServerList(Context context) {
        store(context, SERVER_LIST);
    }

    public static boolean hasShowRemotePlayback(Context context) {
        return has(context, REMOTE_PLAYBACK);
    }

    public static void storeShowRemotePlayback(Context context) {
        store(context, REMOTE_PLAYBACK);
    }
}
