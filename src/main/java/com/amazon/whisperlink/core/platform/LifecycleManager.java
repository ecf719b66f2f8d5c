package com.amazon.whisperlink.core.platform;

import com.amazon.whisperlink.platform.PlatformFeature;

/**
 * Gives the lifecycle of the platform's features.
 */
public interface LifecycleManager extends PlatformFeature {

    /** Started with the platform and stopped with it. */
    interface Lifecycle {
        void start();

        void stop();

        boolean isStarted();
    }

    Lifecycle getLifecycle();
}
