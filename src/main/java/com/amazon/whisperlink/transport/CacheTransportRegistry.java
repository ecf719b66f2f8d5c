package com.amazon.whisperlink.transport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services of this process that are called without a connection: the object serving each, by
 * service id.
 */
public final class CacheTransportRegistry {
    private static final Map<String, Object> providers = new ConcurrentHashMap<>();

    private CacheTransportRegistry() {
    }

    public static void register(String serviceId, Object provider) {
        if (serviceId != null && provider != null) {
            providers.put(serviceId, provider);
        }
    }

    public static void release(String serviceId) {
        if (serviceId != null) {
            providers.remove(serviceId);
        }
    }

    public static Object lookup(String serviceId) {
        return serviceId == null ? null : providers.get(serviceId);
    }
}
