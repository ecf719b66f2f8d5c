package com.amazon.whisperlink.rcm;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Configuration of the platform that a configuration service may override: the region. The
 * attributes of the device are kept for requests; listeners are told of a new region.
 */
public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    /** Told when the configuration gives a new region. */
    public interface ConfigurationCallback {
        void onConfigurationUpdated(String regionOverride);
    }

    private final List<ConfigurationCallback> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> attributes = new HashMap<>();
    private Context context;
    private volatile String regionOverride;

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context, Map<String, String> requestAttributes, boolean refresh) {
        this.context = context;
        attributes.clear();
        if (requestAttributes != null) {
            attributes.putAll(requestAttributes);
        }
    }

    /** Adds the listener and returns the region in force, or null for the default. */
    public String registerListener(ConfigurationCallback callback) {
        if (callback != null) {
            listeners.add(callback);
        }
        return regionOverride;
    }

    public void unregisterListener(ConfigurationCallback callback) {
        listeners.remove(callback);
    }

    /** Sets the region and tells the listeners. */
    public void setRegionOverride(String region) {
        regionOverride = region;
        for (ConfigurationCallback c : listeners) {
            c.onConfigurationUpdated(region);
        }
    }
}
