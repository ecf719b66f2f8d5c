/*
 * Crash report init does nothing; enableBugly only stores the flag under ExtraKeys.enableBugly.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

public class BuglyUtils {
    public static void initBuglyCrashReport(Context context){
    }

    public static void enableBugly(Context context, boolean enable) {
        PreferenceUtils.setBoolean(context,ExtraKeys.enableBugly,enable);
    }
}
