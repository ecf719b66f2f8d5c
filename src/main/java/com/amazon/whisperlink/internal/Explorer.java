package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.NetworkStateSnapshot;

/**
 * Finds devices and their services on one kind of network (its type, e.g. "mdns") and
 * announces this device's services there.
 */
public interface Explorer {
    /** Gives the explorer the callbacks it reports to, and starts it. */
    void setCallbacks(DeviceDiscoveryCallback callback, Registrar.Iface descriptionCallback, ExplorerListener explorerListener);

    void register();

    String getType();

    /** The transport that the devices found are reached by, e.g. "inet". */
    String getNetworkType();

    boolean isEnabled();

    boolean isSupported();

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
