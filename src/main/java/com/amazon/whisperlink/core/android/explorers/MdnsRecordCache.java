/*
 * Keeps MdnsRecord objects in a map keyed by each record's name, which is the full service name,
 * and every method locks the cache. Lookups go by exact name, or, through findMatch and
 * findByServiceAndUuid, by a linear scan for the first record with the same service id and uuid.
 * When several records match, HashMap iteration order decides which one is returned.
 */
package com.amazon.whisperlink.core.android.explorers;

import com.amazon.whisperlink.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MdnsRecordCache {

    private Map<String, MdnsRecord> records;

    public MdnsRecordCache() {
        records = new HashMap<String, MdnsRecord>();
    }

    public synchronized void add(MdnsRecord record) {
        // A record with the same name replaces the earlier entry.
        records.put(record.getName(), record);
    }

    public synchronized void clear() {
        records.clear();
    }

    public synchronized boolean contains(String serviceName) {
        return records.containsKey(serviceName);
    }

    public synchronized MdnsRecord findMatch(MdnsRecord remoteDevice) {
        if (remoteDevice == null) {
            return null;
        }
        return findByServiceAndUuid(remoteDevice.getServiceId(), remoteDevice.getUuid());
    }

    public synchronized MdnsRecord get(String serviceName) {
        return records.get(serviceName);
    }

    public synchronized MdnsRecord findByServiceAndUuid(String serviceId, String uuid) {

        if (StringUtils.isEmpty(uuid) || StringUtils.isEmpty(serviceId)) {
            return null;
        }

        for (MdnsRecord dev : records.values()) {
            if (uuid.equals(dev.getUuid()) && serviceId.equals(dev.getServiceId())) {
                return dev;
            }
        }
        return null;
    }

    public synchronized MdnsRecord remove(String serviceName) {
        return records.remove(serviceName);
    }

    public synchronized void replace(MdnsRecord oldDev, MdnsRecord newDev) {
        // Both steps run under one cache lock, so no reader sees the cache between the removal and
        // the add.
        remove(oldDev.getName());
        add(newDev);
    }

}
