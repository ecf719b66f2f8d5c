/*
 * Adapts PlatformListener to AndroidServiceListener. registerListener wraps the listener in a
 * bridge, keeps it in bridges and hands it to AndroidServiceManager. unregisterListener looks the
 * same bridge up again so the manager can remove it. Connection events are passed on one to one,
 * and disconnect failures are dropped.
 */
package com.amazon.whisperlink.services.android;

import android.content.Context;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Lets a component wait for the platform: registerListener connects to it and calls
 * onConnected when it is up, or onConnectionFailed when it cannot start.
 */
public final class AndroidPlatform {
    /**
     * Keyed by identity, so two equal but distinct listeners keep separate bridges; registering
     * the same listener again replaces its entry with the new bridge.
     */
    private static final Map<PlatformListener, AndroidServiceListener> bridges = new IdentityHashMap<>();

    private AndroidPlatform() {
    }

    public static void registerListener(Context context, final PlatformListener listener) {
        AndroidServiceListener bridge = new AndroidServiceListener() {
            @Override
            public void onConnected() {
                listener.onConnected();
            }

            @Override
            public void onDisconnected() {
                listener.onDisconnected();
            }

            @Override
            public void onConnectFailed(int errorCode) {
                listener.onConnectionFailed(errorCode);
            }

            @Override
            public void onDisconnectFailed(int errorCode) {
            }
        };
        synchronized (bridges) {
            bridges.put(listener, bridge);
        }
        if (!AndroidServiceManager.register(context, bridge)) {
            // Reported at once on the caller's thread, with error code 1, when the manager rejects
            // the bridge.
            listener.onConnectionFailed(1);
        }
    }

    public static void unregisterListener(PlatformListener listener) {
        AndroidServiceListener bridge;
        synchronized (bridges) {
            bridge = bridges.remove(listener);
        }
        // An unknown listener yields a null bridge, which unregister ignores.
        AndroidServiceManager.unregister(bridge);
    }
}
