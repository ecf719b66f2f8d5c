/*
 * Adapts the discovery framework's Explorer calls to one mDNS manager, created lazily on first use
 * and shared by every method. Whether that manager may be started or stopped is fixed at
 * construction from the platform's secondary-started state. setCallbacks stores the device and
 * description callbacks and then starts the manager. Later network events start it on Wi-Fi or
 * Ethernet and stop it otherwise, while search, record and cache calls are forwarded without
 * checking the enabled flag.
 */
package com.amazon.whisperlink.core.android.explorers;

import android.content.Context;

import com.amazon.whisperlink.internal.DeviceDiscoveryCallback;
import com.amazon.whisperlink.internal.Explorer;
import com.amazon.whisperlink.internal.ExplorerListener;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.NetworkStateSnapshot;
import com.amazon.whisperlink.util.WhisperLinkLog;

public class JmdnsExplorer implements Explorer {
    private static final String TAG = "JmdnsExplorer";
    private static final String MDNS_TYPE = "mdns";
    private final Context context;
    /**
     * Written by setCallbacks and read by start and register, possibly on other threads; volatile
     * makes the written value visible to them. Both stay null until setCallbacks runs.
     */
    private volatile DeviceDiscoveryCallback deviceCallback;
    private volatile Registrar.Iface serviceCallback;
    private volatile boolean enabled = true;
    private JmdnsManager jmdns;

    public JmdnsExplorer(Context context) {
        this.context = context;
        // Only start and stop(boolean) consult this flag, so before the secondary platform has
        // started those two become logged no-ops while every other call still reaches the manager.
        enabled = PlatformManager.peekInstance().isSecondaryStarted();
    }

    private synchronized void start() {
        if (isEnabled()) {
            // The manager gets the callbacks held at this moment, so a start before setCallbacks
            // would pass null callbacks.
            getJmdns().start(deviceCallback, serviceCallback);
        } else {
            WhisperLinkLog.debug(TAG, "JmdnsExplorer is not enabled. Skipping start");
        }
    }

    private synchronized JmdnsManager getJmdns() {
        if (jmdns == null) jmdns = new JmdnsManager(context, this);
        return jmdns;
    }

    @Override
    public void onNetworkEvent(NetworkStateSnapshot networkState) {
        WhisperLinkLog.debug(TAG, "onNetworkEvent " + networkState.toString());
        if (networkState.isWifiEth()) {
            start();
        } else {
            stop(false);
        }
    }

    @Override
    public void onNetworkChanged(String intf) {
        stop(false);
        start();
    }

    @Override
    public synchronized void search() {
        getJmdns().clearDiscoveredCache();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getType() {
        return MDNS_TYPE;
    }

    @Override
    public void stop() {
        // Unlike stop(boolean), this only clears the manager's discovery cache rather than
        // stopping it, and it runs whether or not the explorer is enabled.
        getJmdns().clearDiscoveryManagerCache();
    }

    @Override
    public void searchFor(Route serviceFilter) {
        getJmdns().addDiscoveryRecord(serviceFilter);
    }

    @Override
    public void refresh(boolean causedByStaleBSSID) {
        getJmdns().search();
    }

    @Override
    public synchronized void stop(boolean fullStop) {
        if (isEnabled()) {
            getJmdns().stop();
        } else {
            WhisperLinkLog.debug(TAG, "JmdnsExplorer is not enabled - stop ignored.");
        }
    }

    @Override
    public void removeService(Route serviceFilter) {
        getJmdns().removeDiscoveryRecord(serviceFilter);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onRefresh(ExplorerListener listener, boolean force) {
        // The search is reset around the local device first, then the device manager service
        // description is re-added as a discovery record, the same record searchLocal adds.
        getJmdns().resetSearch(DeviceInfoUtil.getLocalDevice(true));
        getJmdns().addDiscoveryRecord(DeviceInfoUtil.buildDeviceManagerServiceDescription());
    }

    @Override
    public void register() {
        // Requires setCallbacks to have supplied deviceCallback first, since it is used directly
        // here.
        deviceCallback.registerExplorer(this);
    }

    @Override
    public void searchLocal(ExplorerListener explorerListener) {
        getJmdns().addDiscoveryRecord(DeviceInfoUtil.buildDeviceManagerServiceDescription());
    }

    @Override
    public void stopSearch() {
        getJmdns().stopSearch();
    }

    @Override
    public String getNetworkType() {
        return "inet";
    }

    @Override
    public void setCallbacks(
            DeviceDiscoveryCallback callback,
            Registrar.Iface descriptionCallback,
            ExplorerListener explorerListener) {
        this.deviceCallback = callback;
        this.serviceCallback = descriptionCallback;
        start();
    }
}
