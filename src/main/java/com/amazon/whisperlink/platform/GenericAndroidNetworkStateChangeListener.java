/*
 * Forwards each network state change reported by the Android listener base to the platform
 * manager, posting it on the given handler so that the manager receives events on that handler's
 * thread.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;
import android.os.Handler;

import com.amazon.whisperlink.port.android.listener.NetworkStateChangeListener;
import com.amazon.whisperlink.util.NetworkStateSnapshot;

/**
 * Tells the platform manager of network changes, on the platform's handler thread.
 */
class GenericAndroidNetworkStateChangeListener extends NetworkStateChangeListener {
    private final Handler handler;
    private final GenericAndroidPlatform platform;

    GenericAndroidNetworkStateChangeListener(Context context, Handler handler, GenericAndroidPlatform platform) {
        super(context);
        this.handler = handler;
        this.platform = platform;
    }

    @Override
    protected void onNetworkStateChanged(final NetworkStateSnapshot state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The manager is looked up when the posted task runs, not when the change arrives;
                // if none exists by then, the event is dropped.
                PlatformManager pm = PlatformManager.peekInstance();
                if (pm != null) {
                    pm.onNetworkEvent(state);
                }
            }
        });
    }
}
