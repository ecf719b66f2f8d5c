/*
 * Holds a discovered service as its device, its route and two attribute maps, all set through
 * Builder. The constructor copies the builder's maps into unmodifiable maps, so changing or
 * reusing the builder does not affect services already built. Equality and hash use only the
 * device uuid and the service sid, so the same pair with other attributes compares equal, and null
 * ids match null ids.
 */
package com.amazon.whisperlink.impl;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;

import discovery.DiscoveredService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A service found by discovery, made with its Builder. Two are equal when they are the same
 * service on the same device.
 */
public class DiscoveredServiceImpl implements DiscoveredService {
    private final Device device;
    private final Route route;
    private final Map<String, String> attributes;
    private final Map<String, List<String>> lists;

    private DiscoveredServiceImpl(Builder b) {
        this.device = b.device;
        this.route = b.route;
        this.attributes = Collections.unmodifiableMap(new HashMap<>(b.attributes));
        this.lists = Collections.unmodifiableMap(new HashMap<>(b.lists));
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public Route getRoute() {
        return route;
    }

    @Override
    public Attributes getAttributes() {
        // Each call returns a new view over the same unmodifiable maps; a missing key gives null.
        return new Attributes() {
            @Override
            public String getValue(String key) {
                return attributes.get(key);
            }

            @Override
            public List<String> getList(String key) {
                return lists.get(key);
            }
        };
    }

    private String deviceId() {
        return device == null ? null : device.getUuid();
    }

    private String serviceId() {
        return route == null ? null : route.getSid();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null.
        if (!(o instanceof DiscoveredServiceImpl)) {
            return false;
        }
        DiscoveredServiceImpl other = (DiscoveredServiceImpl) o;
        return Objects.equals(deviceId(), other.deviceId()) && Objects.equals(serviceId(), other.serviceId());
    }

    @Override
    public int hashCode() {
        // Hashes the same two ids equals compares, so equal services hash alike.
        return Objects.hash(deviceId(), serviceId());
    }

    @Override
    public String toString() {
        return "DiscoveredService{" + serviceId() + " on " + deviceId() + ", " + attributes + "}";
    }

    public static class Builder {
        private Device device;
        private Route route;
        private final Map<String, String> attributes = new HashMap<>();
        private final Map<String, List<String>> lists = new HashMap<>();

        public Builder setDevice(Device device) {
            this.device = device;
            return this;
        }

        public Builder setRoute(Route route) {
            this.route = route;
            return this;
        }

        public Builder putAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        public Builder putList(String key, List<String> values) {
            // The list is copied when put; a null list is stored as null, so getList returns null
            // even though the key is present.
            lists.put(key, values == null ? null : new ArrayList<>(values));
            return this;
        }

        public DiscoveredServiceImpl build() {
            return new DiscoveredServiceImpl(this);
        }
    }
}
