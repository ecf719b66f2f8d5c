package com.amazon.whisperlink.services;

/**
 * Life of the servers of services.
 */
public final class ServerLifecycle {
    private ServerLifecycle() {
    }

    /** Asked to close the direct-connection servers, e.g. when the network changes. */
    public interface Listener {
        void stopExternalServers();
    }
}
