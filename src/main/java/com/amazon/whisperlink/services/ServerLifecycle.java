package com.amazon.whisperlink.services;

/**
 * Life of the servers of services.
 */
public final class ServerLifecycle {
    private ServerLifecycle() {
    }

    /**
     * Asked to close the direct-connection servers; a network change does so, since their
     * addresses may no longer hold.
     */
    public interface Listener extends listeners.ServiceListener {
        void stopExternalServers();

        @Override
        default void onNetworkEvent(com.amazon.whisperlink.util.NetworkStateSnapshot state) {
            stopExternalServers();
        }
    }
}
