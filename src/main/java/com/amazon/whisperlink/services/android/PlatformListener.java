package com.amazon.whisperlink.services.android;

/**
 * Told when the platform is ready to use or gone, and when connecting to it or discovery fails.
 */
public interface PlatformListener {
    void onConnected();

    void onDisconnected();

    void onConnectionFailed(int errorCode);

    void onDiscoveryFailed(int errorCode);
}
