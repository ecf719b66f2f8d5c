/*
 * Keeps the in-process platform running while at least one listener is registered. register gets
 * or creates the single PlatformManager under a class lock, adds the listener, and starts the
 * platform on a TaskRunner task; that task reports onConnected or onConnectFailed. unregister
 * removes the listener and stops the platform when the list becomes empty, then reports
 * onDisconnected or onDisconnectFailed.
 */
package com.amazon.whisperlink.services.android;

import android.content.Context;

import com.amazon.whisperlink.platform.PlatformContext;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.util.WhisperLinkLog;
import com.amazon.whisperlink.util.TaskRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects the app to the WhisperLink platform, which runs in this process: the first register
 * creates and starts it, and every listener is told when it is up. unregister of the last
 * listener stops it.
 */
public final class AndroidServiceManager {
    private static final String TAG = "AndroidServiceManager";
    /**
     * A CopyOnWriteArrayList lets the start task remove a listener on its own thread while callers
     * add and remove without a lock.
     */
    private static final List<AndroidServiceListener> listeners = new CopyOnWriteArrayList<>();

    private AndroidServiceManager() {
    }

    /** Starts the platform if needed; false when it cannot be created. */
    public static boolean register(final Context context, final AndroidServiceListener listener) {
        if (context == null || listener == null) {
            return false;
        }
        final PlatformManager pm;
        try {
            // The lock keeps two concurrent first registers from each creating a platform.
            synchronized (AndroidServiceManager.class) {
                PlatformManager existing = PlatformManager.peekInstance();
                // Prefers the application context; the given context is used only when
                // getApplicationContext returns null.
                pm = existing != null ? existing : PlatformManager.create(new PlatformContext(context.getApplicationContext() != null ? context.getApplicationContext() : context));
            }
        } catch (IllegalArgumentException e) {
            WhisperLinkLog.error(TAG, "Cannot create the platform", e);
            return false;
        }
        // The listener is added before the start task runs, so the true returned below only means
        // the start was scheduled. pm.start runs on every register, also when the platform already
        // existed.
        listeners.add(listener);
        TaskRunner.execute("AndroidServiceManager_start", new Runnable() {
            @Override
            public void run() {
                try {
                    pm.start();
                    listener.onConnected();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Cannot start the platform", e);
                    // A failed start takes the listener back out, so a later unregister of it does
                    // nothing.
                    listeners.remove(listener);
                    listener.onConnectFailed(1);
                }
            }
        });
        return true;
    }

    public static void unregister(AndroidServiceListener listener) {
        if (listener == null || !listeners.remove(listener)) {
            return;
        }
        // With no platform instance, the listener is still removed but neither callback is sent.
        PlatformManager pm = PlatformManager.peekInstance();
        if (pm != null) {
            try {
                // The listener was removed above, so the list is empty exactly when it was the
                // last one.
                if (listeners.isEmpty()) {
                    pm.stop();
                }
                listener.onDisconnected();
            } catch (RuntimeException e) {
                // When stop throws, onDisconnected is skipped and onDisconnectFailed(1) is sent
                // instead; the listener stays removed.
                WhisperLinkLog.error(TAG, "Cannot stop the platform", e);
                listener.onDisconnectFailed(1);
            }
        }
    }
}
