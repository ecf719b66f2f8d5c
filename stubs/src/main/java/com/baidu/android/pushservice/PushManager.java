// Stand-in for Baidu push's PushManager: there is no Baidu push service on this host. Starting
// work binds at once, as Baidu does once it reaches its server: the app's receivers get
// com.baidu.android.pushservice.action.RECEIVE (method_bind) with this phone's channel id, which
// PushMessageReceiver hands to onBind. deliver(message) hands a pass-through message to them
// (action ...MESSAGE, onMessage), as Baidu would when the push server sends one (the local push
// server calls it).
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class PushManager {
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    /** This phone's Baidu channel id, one per run. */
    private static final String CHANNEL_ID = UUID.randomUUID().toString().replace("-", "");
    private static volatile Context appContext;

    private PushManager() {
    }

    public static void resumeWork(Context context) {
        appContext = context.getApplicationContext();
        Intent bind = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName());
        bind.putExtra("method", "method_bind");
        bind.putExtra("error_msg", 0);
        bind.putExtra("app_id", context.getPackageName());
        bind.putExtra("channel_id", CHANNEL_ID);
        appContext.sendBroadcast(bind);
    }

    /** A pass-through message for this phone: answers 1 when the app got it, 0 before work starts. */
    public static int deliver(String message) {
        Context context = appContext;
        if (context == null) {
            return 0;
        }
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra("message_string", message));
        return 1;
    }
}
