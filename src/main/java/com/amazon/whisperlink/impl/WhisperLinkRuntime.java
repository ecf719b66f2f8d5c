package com.amazon.whisperlink.impl;

/**
 * State of the WhisperLink runtime in this process: whether the platform is ready.
 */
public class WhisperLinkRuntime {
    private static final WhisperLinkRuntime instance = new WhisperLinkRuntime();

    private volatile boolean platformReady;

    public static WhisperLinkRuntime getInstance() {
        return instance;
    }

    public void onPlatformReady() {
        platformReady = true;
    }

    public void clearState() {
        platformReady = false;
    }

    public boolean isPlatformReady() {
        return platformReady;
    }
}
