package com.amazon.whisperlink.platform;

import discovery.DiscoveryException;

/**
 * What DiscoveryManagerImpl needs of the platform that owns it: a check that it runs, whether it
 * is ready, and a way to resume it.
 */
interface NotificationViewModel {
    void ensurePlatform() throws DiscoveryException;

    void resumePlatform();

    boolean isPlatformReady();
}
