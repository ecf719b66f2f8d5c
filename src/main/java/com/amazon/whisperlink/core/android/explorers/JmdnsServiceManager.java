package com.amazon.whisperlink.core.android.explorers;

import com.amazon.whisperlink.internal.DiscoveryStore;
import com.amazon.whisperlink.internal.DeviceDiscoveryCallback;
import com.amazon.whisperlink.internal.Explorer;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.WhisperLinkLog;
import com.amazon.whisperlink.util.WhisperLinkLog.LogHandler;
import com.amazon.whisperlink.core.android.explorers.MdnsRecord.RecordState;
import com.amazon.whisperlink.core.android.explorers.util.MdnsDeviceParser;

import whisperlink.discovery.DiscoveryUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Management class for Mdns Service Record lifecycle. It handles the process flow for Service
 * Added, Removed and Resolved to connection, exchange services and discovery completing operations.
 * It marks each MdnsRecord state accordingly and makes the call to complete process.
 */
public class JmdnsServiceManager {

    private static final String TAG = "JmdnsServiceManager";
    /**
     * Keyed by device UUID, not service name. It holds the last discovered entry per device so
     * that repeat discoveries with the same device data and address do not notify listeners again.
     */
    private Map<String, DeviceServices> devicesByName = new HashMap<String, DeviceServices>();
    private MdnsRecordCache recordCache;
    private DeviceDiscoveryCallback deviceCallback;
    private DiscoveryStore discoveryStore;
    private JmdnsManager jmdns;
    private Explorer explorer;

    public JmdnsServiceManager(Explorer explorer, JmdnsManager jmdns, DeviceDiscoveryCallback deviceCallback) {
        this.explorer = explorer;
        this.jmdns = jmdns;
        this.deviceCallback = deviceCallback;
        this.discoveryStore = this.deviceCallback.getDiscoveryStore();
        this.recordCache = new MdnsRecordCache();
    }

    /**
     * After this, the next completed discovery of each device notifies the discovery listener
     * again.
     */
    public synchronized void clearCache() {
        WhisperLinkLog.info(TAG, "clearCacheForDiscoveryManager2()");
        devicesByName.clear();
    }

    public synchronized void reset() {
        recordCache.clear();
    }

    public boolean hasRecord(String name) {
        return recordCache.get(name) != null;
    }

    /**
     * Returns true when no record exists, so a caller that treats true as "nothing to do" skips
     * unknown names. JmdnsServiceListener calls hasRecord first so it can tell the two cases
     * apart.
     */
    public boolean isResolved(String name) {
        MdnsRecord mdnsRecord = recordCache.get(name);
        if (mdnsRecord == null) return true;
        if (mdnsRecord.isResolved()) return true;
        return false;
    }

    /**
     * Create and parse a MdnsRecord for the service entry and put in the recordCache.
     *
     * @param serviceName
     * @return true if new MdnsRecord is added to recordCache, false otherwise
     */
    public boolean addRecord(String serviceName) {
        MdnsRecord mdnsRecord = MdnsRecord.parseServiceName(serviceName);
        if (mdnsRecord == null) {
            WhisperLinkLog.error(
                    TAG,
                    String.format(
                            "Could not create a mdns record. Service Name: %s", serviceName));
            return false;
        }
        // New records start in NEED_CONNECT, so completeDiscovery does a full service exchange for
        // them.
        mdnsRecord.setState(MdnsRecord.RecordState.NEED_CONNECT);
        this.recordCache.add(mdnsRecord);
        WhisperLinkLog.debug(
                TAG, String.format("Added new mdns record. Service Name: %s", serviceName));
        return true;
    }

    /**
     * Handles Service added. Create the MdnsRecord for the service if a known record is not found,
     * otherwise updates the existing fields.
     *
     * @param type
     * @param name
     * @param app
     */
    public void serviceAdded(String type, String name, String app) {
        // If handleAdded returns a device, it is already known with the same hash and sequence and
        // is reported without resolving. Otherwise a resolve is requested and the perf START is
        // logged; the matching END is in processServiceResolved. Unparseable names are logged and
        // dropped.
        try {
            Device device = handleAdded(name);
            if (device != null) {
                DiscoveryUtil.handleDeviceFound(device, this.discoveryStore, this.deviceCallback, this.explorer, true);
            } else {
                this.jmdns.resolveService(type, name, app);
                WhisperLinkLog.logPerfEvent(
                        TAG,
                        "JmDNSResolveService",
                        "Perf Logging",
                        LogHandler.PerfPhase.START);
            }
        } catch (IllegalArgumentException e) {
            WhisperLinkLog.warning(TAG, "Invalid service", e);
        }
    }

    /**
     * Handles Service removed /stale entry. Finds its MdnsRecord and, for the device manager
     * service, drops the device from the local cache.
     *
     * @param name the name of the removed service
     */
    public void serviceRemoved(String name) {
        MdnsRecord mdnsRecord = this.recordCache.get(name);
        if (mdnsRecord == null) {
            WhisperLinkLog.warning(
                    TAG, "Service already removed, no record found. ServiceName: " + name);
            return;
        }
        // Only a device manager service drops its device from devicesByName. No loss is reported
        // to listeners, and other services are only looked up.
        Device device = this.discoveryStore.findDevice(mdnsRecord.getUuid(), true);
        if (device != null) {
            if (DeviceInfoUtil.isDeviceManagerId(mdnsRecord.getServiceId())) {
                WhisperLinkLog.debug(TAG, "Not propagating loss of " + device.getUuid());
                // Dropping the entry makes the device's next completed discovery notify listeners
                // again.
                devicesByName.remove(device.getUuid());
            }
        } else {
            WhisperLinkLog.warning(TAG, "Device not found. Service Name: " + name);
        }
    }

    /**
     * Handles a resolved Jmdns Service. Logs the performance end event, parses the device and route
     * from the resolved ServiceInfo and completes discovery.
     *
     * @param event
     */
    public void processServiceResolved(ServiceEvent event) {
        WhisperLinkLog.logPerfEvent(
                TAG,
                "JmDNSResolveService",
                "Perf Logging",
                LogHandler.PerfPhase.END);
        String serviceName = event.getName();
        ServiceInfo serviceInfo = event.getInfo();
        MdnsDeviceParser mdnsDeviceParser =
                new MdnsDeviceParser(serviceInfo, this.recordCache.get(serviceName));
        Device device = mdnsDeviceParser.getDevice();
        Route route = mdnsDeviceParser.getRoute();
        // Discovery needs both a device and a route. If either is missing, the record keeps its
        // current state and is not marked resolved.
        if (device == null || route == null) {
            WhisperLinkLog.error(TAG, "Failed to populate device or description");
            return;
        }
        completeDiscovery(device, route, serviceName);
    }

    /**
     * Examines the MdnsRecord state. NEED_CONNECT exchanges services; otherwise services are synced
     * by the known hash, falling back to exchanging services. Marks the MdnsRecord as resolved when a
     * device is discovered and notifies the listener if it is a new device or its information/address
     * have changed. Marks the MdnsRecord as COMPLETED.
     *
     * @param device
     * @param route
     * @param serviceName
     */
    private void completeDiscovery(Device device, Route route, String serviceName) {
        MdnsRecord mdnsRecord = recordCache.get(serviceName);
        if (mdnsRecord == null) {
            WhisperLinkLog.warning(
                    TAG, "Cannot find the record. Service Name: " + serviceName);
            return;
        }
        DeviceServices discoveredDevice = null;
        // NEED_CONNECT always exchanges services. Any other state first tries a sync by the
        // record's hash and falls back to an exchange only if that returns null.
        if (mdnsRecord.getState() == RecordState.NEED_CONNECT) {
            WhisperLinkLog.info(
                    TAG, "Device info only or hash unknown, exchange services");
            discoveredDevice =
                    DiscoveryUtil.exchangeServices(
                            device, this.deviceCallback, "inet", this.explorer, this.discoveryStore);
        } else {
            WhisperLinkLog.info(TAG, "Services found with known hash");
            discoveredDevice =
                    DiscoveryUtil.syncServicesByHash(
                            device,
                            mdnsRecord.getHash(),
                            this.discoveryStore,
                            this.deviceCallback,
                            this.explorer,
                            true);
            // Fall back to exchanging services.
            if (discoveredDevice == null) {
                discoveredDevice =
                        DiscoveryUtil.exchangeServices(
                                device, this.deviceCallback, "inet", this.explorer, this.discoveryStore);
            }
        }

        // If neither path yields a device, the record stays unresolved, so a later serviceResolved
        // event for the name can try again.
        if (discoveredDevice != null) {
            mdnsRecord.setResolved(true);
            DiscoveryStore.markFound(discoveredDevice.getAddress());

            // put replaces the stored entry and returns the previous one. The listener is notified
            // only for a new UUID, changed device data or a changed address.
            DeviceServices oldDevice = devicesByName.put(discoveredDevice.getDevice().getUuid(), discoveredDevice);
            if (oldDevice == null
                    || !oldDevice.getDevice().isSameDevice(discoveredDevice.getDevice())
                    || !oldDevice.getAddress().equals(discoveredDevice.getAddress())) {
                /* We notify when it is a new device or if its information/address have changed. */
                deviceCallback.getDiscoveryListener().onServiceFound(explorer, discoveredDevice);
            }
        }
        // COMPLETED is set whether or not a device was discovered.
        mdnsRecord.setState(RecordState.COMPLETED);
        WhisperLinkLog.logPerfEvent(
                TAG,
                "End2EndDiscovery_" + this.explorer.getType(),
                "Perf Logging",
                LogHandler.PerfPhase.END);
    }

    /**
     * Parses the MdnsRecord for a service entry based on the name. Look up known MdnsRecord if it
     * already exists in the cache during serviceAdded Handle both a known and unknown record. 1)
     * Known Mdns records are replaced and set to NEED_RESOLVE or NEED_CONNECT. 2) New Mdns records
     * will have the state RecordState.NEED_CONNECT and are added to the cache.
     *
     * @param name Service name used in Jmdns
     * @return A Device if the record is known, complete, with the same hash and sequence and the
     *     device is in DiscoveryStore; null otherwise.
     */
    private Device handleAdded(String name) {
        String logPrefix = "processServiceAdded " + name;
        MdnsRecord mdnsRecord = MdnsRecord.parseServiceName(name);
        if (mdnsRecord == null) {
            throw new IllegalArgumentException(
                    String.format("Could not create a mdns record. Service Name: %s", name));
        }
        MdnsRecord knownRecord = this.recordCache.findMatch(mdnsRecord);
        if (knownRecord != null) {
            RecordState nextState;
            // mdns record is found on the cache
            boolean knownRecordComplete = knownRecord.isResolved();
            // The known record's hash must be non-null, or this throws.
            boolean knownRecordSameHash = knownRecord.getHash().equals(mdnsRecord.getHash());
            boolean knownRecordSameSequence = mdnsRecord.getSequence() == knownRecord.getSequence();
            // This is only used in the else branch. There, a record that changed hash or never
            // resolved goes to NEED_RESOLVE when the store already has a device for the new hash,
            // which lets completeDiscovery try syncServicesByHash.
            boolean hasDiscoveredDevice = this.discoveryStore.hasHash(mdnsRecord.getHash());
            // mdns record is completed,and hash is the same
            if (knownRecordComplete && knownRecordSameHash) {
                if (!knownRecordSameSequence) {
                    WhisperLinkLog.debug(
                            TAG, logPrefix + " Known record, different sequence.");
                } else {
                    Device device =
                            this.discoveryStore.findDevice(mdnsRecord.getUuid(), false);
                    if (device != null) {
                        WhisperLinkLog.debug(
                                TAG,
                                logPrefix + " Known record, in DiscoveryStore.");
                        // Returning here leaves the cached record and its state unchanged, and no
                        // resolve is requested.
                        return device;
                    }
                    WhisperLinkLog.debug(
                            TAG,
                            logPrefix
                                    + " Known record, not in DiscoveryStore.");
                }
                // need to connect
                this.recordCache.replace(knownRecord, mdnsRecord);
                nextState = RecordState.NEED_CONNECT;
            } else {
                WhisperLinkLog.debug(
                        TAG,
                        logPrefix
                                + " Known record, complete="
                                + knownRecordComplete
                                + " sameHash="
                                + knownRecordSameHash);
                this.recordCache.replace(knownRecord, mdnsRecord);
                if (hasDiscoveredDevice) {
                    nextState = RecordState.NEED_RESOLVE;
                } else {
                    nextState = RecordState.NEED_CONNECT;
                }
            }
            // The state is set on the newly parsed record, which has already replaced the known
            // one in the cache.
            mdnsRecord.setState(nextState);
        } else {
            // mdns record can not be found in the cache
            WhisperLinkLog.debug(TAG, logPrefix + " Unknown record.");
            mdnsRecord.setState(RecordState.NEED_CONNECT);
            this.recordCache.add(mdnsRecord);
        }
        return null;
    }
}
