// Stand-in for Baidu push's PushManager: there is no Baidu push service on this host; work is only marked started or stopped.
package com.baidu.android.pushservice;

import android.content.Context;

public final class PushManager {
    private static volatile boolean working;

    private PushManager() {
    }

    public static void resumeWork(Context context) {
        working = true;
    }

    public static void stopWork(Context context) {
        working = false;
    }

    public static boolean isPushEnabled(Context context) {
        return working;
    }
}
