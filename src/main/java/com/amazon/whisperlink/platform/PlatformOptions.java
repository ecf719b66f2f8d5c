/*
 * Declares a platform's settings: feature lookup by class, switches for the platform, cloud,
 * network and connection, the default channel and connection policy, its registry and manager, and
 * its transports and channels.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportInfo;

import java.util.Map;

/**
 * Platform settings contract. T is the options type that getOptions returns and that getTransports
 * and getChannels receive.
 */
public interface PlatformOptions<T extends Platform<?>> {
    <F extends PlatformFeature> F getFeature(Class<F> cls);
    <F extends PlatformFeature> boolean hasFeature(Class<F> cls);
    T getOptions();
    boolean isEnabled();
    boolean isCloudEnabled();
    boolean isNetworkEnabled();
    boolean isPersistent();
    void reset();
    String getDefaultChannel();
    String getConnectionPolicy();
    boolean isConnectionEnabled();
    ConnectionPolicy getPlatformAdapter();
    FactoryRegistry getRegistry();
    /**
     * Takes a context of the same type that getOptions returns, and maps string keys to
     * transports.
     */
    Map<String, TransportChannel> getTransports(T platformContext);
    PlatformManager getPlatformManager();
    boolean isDiscoverable();
    Map<String, TransportInfo> getChannels(T platformContext);
    boolean isSecure();
}
