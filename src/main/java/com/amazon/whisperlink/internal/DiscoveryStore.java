package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.platform.HashServicesStore;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What discovery knows: the devices found, the services of each, and the services of a hash
 * (in the hash store when one is given). Addresses marked found are remembered.
 */
public class DiscoveryStore {
    private static final Set<String> foundAddresses = ConcurrentHashMap.newKeySet();

    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, List<Route>> servicesByDevice = new HashMap<>();
    private final HashServicesStore hashStore;

    public DiscoveryStore(HashServicesStore hashStore) {
        this.hashStore = hashStore;
    }

    /** Remembers that a device was reached at this address. */
    public static void markFound(String address) {
        if (address != null) {
            foundAddresses.add(address);
        }
    }

    public static boolean wasFound(String address) {
        return address != null && foundAddresses.contains(address);
    }

    /** Sorts services by id, so lists of the same services compare equal. */
    public static void sortServices(List<Route> services) {
        Collections.sort(services, new Comparator<Route>() {
            @Override
            public int compare(Route a, Route b) {
                String x = a.getSid() == null ? "" : a.getSid();
                String y = b.getSid() == null ? "" : b.getSid();
                return x.compareTo(y);
            }
        });
    }

    public synchronized void putDevice(Device device) {
        if (device != null && device.getUuid() != null) {
            devices.put(device.getUuid(), device);
        }
    }

    /** The device with this uuid; a copy when copy is set. */
    public synchronized Device findDevice(String uuid, boolean copy) {
        Device d = uuid == null ? null : devices.get(uuid);
        return d == null ? null : (copy ? d.deepCopy() : d);
    }

    /** The services known of the device; empty when none. */
    public synchronized List<Route> getServices(String uuid) {
        List<Route> list = servicesByDevice.get(uuid);
        return list == null ? new ArrayList<Route>() : new ArrayList<>(list);
    }

    public synchronized void putServices(String uuid, List<Route> services) {
        if (uuid != null) {
            servicesByDevice.put(uuid, services == null ? new ArrayList<Route>() : new ArrayList<>(services));
        }
    }

    /** The services stored under the hash, sorted; empty when the hash is unknown. */
    public List<Route> getServicesByHash(String hash) {
        List<Route> list = hashStore == null ? null : hashStore.getServicesByHash(hash);
        List<Route> result = list == null ? new ArrayList<Route>() : new ArrayList<>(list);
        sortServices(result);
        return result;
    }

    public boolean hasHash(String hash) {
        return hashStore != null && hashStore.hasHash(hash);
    }
}
