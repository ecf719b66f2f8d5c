package com.amazon.whisperplay.discovery;

import discovery.DiscoveredService;
import discovery.DiscoveryException;

import java.util.List;

/**
 * Finds services on the devices around: listeners are told of the services that match their
 * filter.
 */
public interface DiscoveryManager {

    /** Told of the services matching its filter, and when a refresh is complete. */
    interface DiscoveryListener {
        void onServicesChanged(List<DiscoveredService> services);

        void onRefreshComplete();
    }

    void addDiscoveryListener(DiscoveryListener listener, DiscoveryFilter filter) throws DiscoveryException;

    void removeDiscoveryListener(DiscoveryListener listener);

    void refreshDiscovery(DiscoveryListener listener) throws DiscoveryException;

    List<DiscoveredService> unionServices(List<DiscoveredService> services1, List<DiscoveredService> services2);

    List<DiscoveredService> differenceServices(List<DiscoveredService> services1, List<DiscoveredService> services2);

    List<DiscoveredService> filterServices(List<DiscoveredService> services1, List<DiscoveredService> services2, String... keyNames);

    List<DiscoveredDevice> getDiscoveredDevices();
}
