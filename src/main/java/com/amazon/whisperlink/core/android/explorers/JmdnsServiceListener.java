/*
 * Receives mDNS service events, drops those whose name is null or contains the local device ID,
 * and hands the rest to a record manager that this listener creates and owns. Added and removed
 * events go straight to that manager on the calling thread. A resolved event is first checked
 * against the manager's record cache, which gains a new record if none exists. It is then
 * processed on a background task, while its name is kept in a shared in-flight set until that task
 * ends.
 */
package com.amazon.whisperlink.core.android.explorers;

import com.amazon.whisperlink.internal.DeviceDiscoveryCallback;
import com.amazon.whisperlink.internal.Explorer;
import javax.jmdns.ServiceListener;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperlink.util.WhisperLinkLog;

import androidx.annotation.GuardedBy;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JmdnsServiceListener implements ServiceListener {
    private static final String TAG = "JmdnsServiceListener";
    private static final int MAX_RESOLVE_THREADS = 5;
    private static final String RESOLVE_TAG = "ResolveService";
    private Object resolveLock = new Object();
    @GuardedBy("resolvingServiceNamesLock")
    private Set<String> resolvingServiceNames = Collections.synchronizedSet(new HashSet<String>());
    private JmdnsServiceManager manager;

    public JmdnsServiceListener(
            Explorer explorer, JmdnsManager jmdns, DeviceDiscoveryCallback deviceCallback) {
        manager = new JmdnsServiceManager(explorer, jmdns, deviceCallback);
    }

    /**
     * This is a substring match, so a service name that contains the local device ID anywhere in
     * it is skipped.
     */
    private boolean shouldProcess(String serviceName) {
        String skipReason = null;
        if (serviceName == null) {
            skipReason = "Service name is null.";
        } else if (serviceName.contains(DeviceInfoUtil.getLocalDeviceId())) {
            skipReason = "Local device found, skip";
        }

        if (skipReason != null) {
            WhisperLinkLog.debug(TAG, skipReason);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties the manager's device map, so the next completed resolution for each device counts as
     * a new device and is reported again.
     */
    protected synchronized void clearCache() {
        manager.clearCache();
    }

    /**
     * Drops every cached record and every in-flight name, so the next resolved event for any name
     * builds a fresh record and may start a new task.
     */
    protected synchronized void reset() {
        manager.reset();
        synchronized (resolveLock) {
            resolvingServiceNames.clear();
        }
    }

    @Override
    public void serviceAdded(javax.jmdns.ServiceEvent event) {
        String name = event.getName();
        WhisperLinkLog.debug(TAG, String.format("Service Added: Service Name: %s ", name));
        if (!shouldProcess(name)) {
            return;
        }
        manager.serviceAdded(event.getType(), name, event.getInfo().getApplication());
    }

    @Override
    public void serviceRemoved(javax.jmdns.ServiceEvent event) {
        String name = event.getName();
        WhisperLinkLog.debug(
                TAG,
                String.format(
                        "Service Removed: Service Name: %s Service Type:  %s",
                        name, event.getType()));

        if (!shouldProcess(name)) {
            return;
        }
        manager.serviceRemoved(name);
    }

    @Override
    public void serviceResolved(final javax.jmdns.ServiceEvent event) {
        final String name = event.getName();
        WhisperLinkLog.debug(
                TAG,
                String.format(
                        "Service Resolved: Service Name: %s Service Type:  %s",
                        name, event.getType()));
        if (!shouldProcess(name)) {
            return;
        }

        // A known record that is already resolved is ignored; a record created by an earlier add
        // event but still unresolved goes on to processing.
        if (manager.hasRecord(name)) {
            if (manager.isResolved(name)) {
                WhisperLinkLog.debug(TAG, "Service already resolved");
                return;
            }
        } else {
            WhisperLinkLog.debug(TAG, "Service record not exists");
            // With no record, for example after reset, a record parsed from the name starts in
            // NEED_CONNECT, so processing exchanges services instead of syncing by hash; names
            // that fail to parse are dropped here.
            if (!manager.addRecord(name)) {
                WhisperLinkLog.debug(TAG, "Service cannot be added during resolved");
                return;
            }
        }

        // Only one resolution per service name may run at a time.
        synchronized (resolveLock) {
            // The check and the add run under one lock, so when two resolved events for the same
            // name arrive together, the second returns here.
            if (resolvingServiceNames.contains(name)) {
                return;
            }
            resolvingServiceNames.add(name);
        }
        TaskRunner.execute(
                "JmDNS_resolve_" + name,
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            manager.processServiceResolved(event);
                        } catch (Exception e) {
                            WhisperLinkLog.warning(TAG, "Failed resolving service", e);
                        } finally {
                            // Removing the name in finally, even after an exception, lets a later
                            // resolved event for this name be processed again.
                            synchronized (resolveLock) {
                                resolvingServiceNames.remove(name);
                            }
                        }
                    }
                });
    }
}
