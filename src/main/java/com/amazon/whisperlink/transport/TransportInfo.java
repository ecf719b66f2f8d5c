package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.util.NetworkStateSnapshot;

/**
 * A channel of the platform inside this device (e.g. "memory", "local"): started and stopped
 * with the platform and told of network changes.
 */
public abstract class TransportInfo {
    private final String channelId;
    private volatile boolean started;

    protected TransportInfo(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isAvailable() {
        return started;
    }

    public void onNetworkEvent(NetworkStateSnapshot state) {
    }

    @Override
    public String toString() {
        return "TransportInfo{" + channelId + "}";
    }
}
