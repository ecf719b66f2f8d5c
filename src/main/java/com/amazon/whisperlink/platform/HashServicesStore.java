package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.service.Route;

import java.util.List;

/**
 * Represents a store for saving lists of services keyed by a hash string.
 */
public interface HashServicesStore {
    /**
     * Start the HashServicesStore.
     */
    void start();

    /**
     * Stop the HashServicesStore.
     */
    void stop();

    /**
     * Store a list of services keyed by the given hash string.
     */
    long addHashServices(String hashString, List<Route> services);

    /**
     * Retrieve the stored list of services identified by the given hash string.
     */
    List<Route> getServicesByHash(String hashString);

    /**
     * Check if a list of services keyed by the given hash string is present in current store.
     */
    boolean hasHash(String hashString);

    /**
     * Delete stored hash services for the given id.
     */
    int deleteHashServices(String thisUUID);

    /**
     * Count the stored hashes and purge the excess beyond the given slot count.
     */
    void countAndPurge(int slotCount);
}
