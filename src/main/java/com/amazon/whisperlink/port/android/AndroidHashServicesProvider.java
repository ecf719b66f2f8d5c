package com.amazon.whisperlink.port.android;

import android.content.Context;

import com.amazon.whisperlink.platform.HashServicesStore;
import com.amazon.whisperlink.service.Route;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Remembers the services of devices by the hash they announce, so a device whose hash is known
 * need not be asked for its services again. Kept in memory while the platform runs; the oldest
 * hashes go first when purged.
 */
public class AndroidHashServicesProvider implements HashServicesStore {
    private final Context context;
    private final Map<String, List<Route>> byHash = new LinkedHashMap<>();
    private boolean started;
    private long nextId = 1;

    public AndroidHashServicesProvider(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void start() {
        started = true;
    }

    @Override
    public synchronized void stop() {
        started = false;
    }

    @Override
    public synchronized long addHashServices(String hashString, List<Route> services) {
        if (hashString == null || services == null) {
            return -1;
        }
        byHash.remove(hashString);
        byHash.put(hashString, new ArrayList<>(services));
        return nextId++;
    }

    @Override
    public synchronized List<Route> getServicesByHash(String hashString) {
        List<Route> services = byHash.get(hashString);
        return services == null ? null : new ArrayList<>(services);
    }

    @Override
    public synchronized boolean hasHash(String hashString) {
        return byHash.containsKey(hashString);
    }

    /** Forgets the hashes that start with the device uuid; returns how many. */
    @Override
    public synchronized int deleteHashServices(String thisUUID) {
        int n = 0;
        for (java.util.Iterator<String> it = byHash.keySet().iterator(); it.hasNext(); ) {
            String hash = it.next();
            if (thisUUID != null && hash.startsWith(thisUUID)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** Keeps at most slotCount hashes, dropping the oldest. */
    @Override
    public synchronized void countAndPurge(int slotCount) {
        java.util.Iterator<String> it = byHash.keySet().iterator();
        while (byHash.size() > Math.max(0, slotCount) && it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
