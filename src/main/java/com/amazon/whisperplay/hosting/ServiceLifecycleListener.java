package com.amazon.whisperplay.hosting;

/**
 * Told when a hosted service starts and stops.
 */
public interface ServiceLifecycleListener {
    void onStart();

    void onStop();
}
