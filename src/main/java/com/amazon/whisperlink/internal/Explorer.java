package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.NetworkStateSnapshot;
import com.amazon.whisperlink.util.UtilException;

/**
 * Finds devices and their services on one kind of network (its type, e.g. "mdns") and
 * announces this device's services there.
 */
public interface Explorer {
    /** Gives the explorer the callbacks it reports to, and starts it. */
    void setCallbacks(DeviceDiscoveryCallback callback, Registrar.Iface descriptionCallback, ExplorerListener explorerListener)
            throws UtilException;

    void register();

    String getType();

    /** The transport that the devices found are reached by, e.g. "inet". */
    String getNetworkType();

    boolean isEnabled();

    /** Whether the explorer can run on this device; it can unless it says otherwise. */
    default boolean isSupported() {
        return true;
    }

    /** Whether a search is running; none is unless the explorer says otherwise. */
    default boolean isDiscovering() {
        return false;
    }

    /** Told when the search of the network has stopped. */
    default void onDiscoveryStopped() {
    }

    /** Switches the explorer on or off; explorers that cannot be switched ignore it. */
    default void setEnabled(boolean enable) {
    }

    void onNetworkEvent(NetworkStateSnapshot networkState);

    void onNetworkChanged(String networkInterface);

    void onReady();

    void search();

    void searchLocal(ExplorerListener explorerListener);

    void searchFor(Route serviceFilter);

    void removeService(Route serviceFilter);

    void refresh(boolean causedByStaleBSSID);

    void onRefresh(ExplorerListener listener, boolean force);

    void stopSearch();

    void stop();

    void stop(boolean fullStop);
}
