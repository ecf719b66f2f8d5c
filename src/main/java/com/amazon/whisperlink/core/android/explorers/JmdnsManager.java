/*
 * Advertises the local device and browses for peers over mDNS using the JmDNS library, for a
 * single fixed service type. Each public method of JmdnsManager wraps its work in a named Runnable
 * handed to TaskRunner, and that Runnable checks the started flag before calling into the nested
 * JmdnsExplorer. Calls made while not started are dropped: most log an error, and resolveService
 * drops them silently. start and stop are ignored when the manager is already in that state.
 * JmdnsExplorer owns the JmDNS instance, the Wi-Fi multicast lock, the service listener and the
 * last registered snapshot. start must come first because it creates the JmDNS instance, while
 * stop closes it and nulls it together with the callbacks.
 */
package com.amazon.whisperlink.core.android.explorers;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.amazon.whisperlink.android.util.PlatformUtil;
import com.amazon.whisperlink.core.android.explorers.util.ExplorerUtil;
import com.amazon.whisperlink.internal.DiscoveryCallbacks;
import com.amazon.whisperlink.internal.Explorer;
import com.amazon.whisperlink.internal.DeviceDiscoveryCallback;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperlink.util.WhisperLinkLog;
import whisperlink.discovery.DiscoveryUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;

/**
 * The started flag is set from the return value of startJmdns, so a failed start leaves it false.
 * After that, every later request except start is refused.
 */
public class JmdnsManager {
    private static final String EXECUTOR_TAG = "JmdnsExecutor";
    private static final String MANAGER_TAG = "JmdnsManager";
    /**
     * This is the single explorer that every queued task in this class delegates to.
     */
    JmdnsExplorer explorer;
    /**
     * This flag gates all queued work. It is set only by the start task and cleared only by the
     * stop task after stopJmdns returns.
     */
    private boolean started;

    /**
     * This class holds all JmDNS state. Its methods assume startJmdns has succeeded, because most
     * of them dereference jmdns or serviceListener without a null check.
     */
    private static final class JmdnsExplorer {
        private static final String LOCAL_SUFFIX = ".local.";
        /**
         * The same type string is used both for browsing in addServiceListener and for advertising
         * in registerServiceInfo.
         */
        private static final String SERVICE_TYPE = "_amzn-wplay._tcp.local.";
        private JmDNS jmdns;
        private WifiManager.MulticastLock multicastLock;
        private final Explorer listenerConfig;
        private JmdnsServiceListener serviceListener;
        private DiscoveryCallbacks discoveryCallbacks;
        private DeviceDiscoveryCallback config;
        private Registrar.Iface startCallback;
        /**
         * lastSnapshotId and lastSnapshot are written only after registerService succeeds and are
         * cleared by unregisterService. createOrResetService compares against them to decide
         * whether the counter advances, and resetSearch reads the account hint from lastSnapshot.
         */
        private String lastSnapshotId;
        private Device lastSnapshot;
        /**
         * This counter is embedded in the advertised service name. It advances only when the
         * device or snapshot changes, so re-registering unchanged data keeps the same name.
         */
        private int registrationCounter;
        /**
         * This field is non-null only while a listener is known to be registered under that type.
         * It is what lets removeServiceListener know what to remove.
         */
        private volatile String activeSearchType;
        private final Context context;
        private final JmdnsManager manager;

        public JmdnsExplorer(JmdnsManager manager, Context context, Explorer explorer) {
            this.registrationCounter = ExplorerUtil.getInitialRegistrationCounter();
            this.context = context;
            this.listenerConfig = explorer;
            this.manager = manager;
        }

        /**
         * A new lock is created only when none exists or the current one is no longer held, so
         * repeated calls never stack up acquisitions. Android needs a held multicast lock for the
         * app to receive multicast packets.
         */
        private void acquireMulticastLock() {
            if (this.multicastLock == null || !this.multicastLock.isHeld()) {
                // "wifi" is the value of Context.WIFI_SERVICE.
                WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
                this.multicastLock = wifiManager.createMulticastLock("WP JMDNS Explorer");
                this.multicastLock.acquire();
                WhisperLinkLog.debug(JmdnsManager.MANAGER_TAG, "Multicast Lock acquired");
            }
        }

        /**
         * This clears only the listener's own cache and leaves the JmDNS record cache untouched.
         * It needs serviceListener, which is created in startJmdns.
         */
        private void clearServiceListener() {
            this.serviceListener.clearCache();
        }

        /**
         * This resets the listener and then empties the JmDNS record cache, which requires casting
         * to the library's JmDNSImpl implementation. stopJmdns calls it before nulling jmdns, and
         * that order is required here.
         */
        private void clearDiscoveredState() {
            this.serviceListener.reset();
            ((javax.jmdns.impl.JmDNSImpl) this.jmdns).getCache().clear();
        }

        /**
         * Only the device manager service is advertised. Any other description is logged and
         * ignored, and no registration or completion callback follows.
         */
        private void createOrResetService(Route description) {
            WhisperLinkLog.info(JmdnsManager.MANAGER_TAG, "Creating or resetting service for Description: " + description);
            if (!DeviceInfoUtil.isDeviceManagerService(description)) {
                WhisperLinkLog.warning(JmdnsManager.MANAGER_TAG, "Description not supported. Unable to create or reset service for Description: " + description);
                return;
            }
            // Removing all registrations first keeps a single advertisement alive. If this fails,
            // the method returns without registering and without calling onDiscoveryComplete.
            try {
                this.jmdns.unregisterAllServices();
            } catch (Exception e) {
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Failed unregistering service", e);
                return;
            }
            String newSnapshotId = this.discoveryCallbacks.currentSnapshot();
            Device localDevice = DeviceInfoUtil.getLocalDevice(true);
            // For example, if the same device is registered with snapshot "A" again, changed is
            // false and the counter stays put. If the snapshot moves from "A" to "B", changed is
            // true and the counter advances.
            boolean changed = (localDevice.matches(this.lastSnapshot) && StringUtils.areEqual(this.lastSnapshotId, newSnapshotId)) ? false : true;
            WhisperLinkLog.debug(JmdnsManager.MANAGER_TAG, String.format("Last updated snapshot: %s Current snapshot: %s Changed: %s", new Object[]{this.lastSnapshotId, newSnapshotId, Boolean.valueOf(changed)}));
            registerServiceInfo(localDevice, description, newSnapshotId, changed);
            // This completion callback still fires when registerServiceInfo skipped or failed the
            // registration, because that method only logs and returns in those cases.
            this.discoveryCallbacks.onDiscoveryComplete();
        }

        /**
         * Any existing listener is removed first, so the same listener is never registered twice.
         * activeSearchType is set only after the add call returns without throwing.
         */
        private void addServiceListener() {
            try {
                removeServiceListener();
                this.jmdns.addServiceListener(SERVICE_TYPE, getServiceListener());
                this.activeSearchType = SERVICE_TYPE;
            } catch (Exception e) {
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "failed adding service listener", e);
            }
        }

        private ServiceListener getServiceListener() {
            return this.serviceListener;
        }

        /**
         * For a subtype "x", this returns "_x._sub._amzn-wplay._tcp.local.". It returns null when
         * ExplorerUtil reports an empty subtype.
         */
        private String buildSubtypeName() {
            String testSubtype = ExplorerUtil.getSubtype();
            if (!StringUtils.isEmpty(testSubtype)) {
                return "_" + testSubtype + "._sub._amzn-wplay._tcp.local.";
            }
            return null;
        }

        /**
         * The included argument is the changed flag from createOrResetService. Only when it is
         * true does the counter move before the name is built.
         */
        private void registerServiceInfo(Device localDevice, Route description, String newSnapshotId, boolean included) {
            if (included) {
                this.registrationCounter = ExplorerUtil.nextRegistrationCounter(this.registrationCounter);
            }
            // Without an inet route there is no port to advertise, so registration is skipped and
            // only a warning is logged.
            if (localDevice.getRoutes().containsKey("inet")) {
                int port = localDevice.getRoutes().get("inet").getPort();
                String serviceName = ExplorerUtil.buildServiceName(description.getSid(), localDevice.getUuid(), newSnapshotId, this.registrationCounter);
                Map<String, String> serviceProperties = ExplorerUtil.buildServiceProperties("tcp", null, localDevice, description);
                // Drop properties without a value
                Iterator<Map.Entry<String, String>> it = serviceProperties.entrySet().iterator();
                while (it.hasNext()) {
                    if (StringUtils.isEmpty(it.next().getValue())) {
                        it.remove();
                    }
                }
                // The arguments are type, name, subtype, port, weight 0, priority 0 and the text
                // properties. The raw subtype from ExplorerUtil is passed here, not the full name
                // that buildSubtypeName builds.
                ServiceInfo serviceInfo = ServiceInfo.create(SERVICE_TYPE, serviceName, ExplorerUtil.getSubtype(), port, 0, 0, serviceProperties);
                try {
                    this.jmdns.registerService(serviceInfo);
                    // The snapshot is recorded only after a successful registration. A failed
                    // registerService leaves the previous values in place for the next comparison.
                    this.lastSnapshotId = newSnapshotId;
                    this.lastSnapshot = localDevice;
                    WhisperLinkLog.debug(JmdnsManager.MANAGER_TAG, "Successfully registered. Service Name: " + serviceInfo.getName());
                    return;
                } catch (IOException e) {
                    WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Failed to register service", e);
                    return;
                }
            }
            WhisperLinkLog.warning(JmdnsManager.MANAGER_TAG, "skipping registerService as local device does not contain inet route");
        }

        /**
         * The reference is nulled after release, so the next acquireMulticastLock creates a fresh
         * lock.
         */
        private void releaseMulticastLock() {
            if (this.multicastLock != null && this.multicastLock.isHeld()) {
                this.multicastLock.release();
                this.multicastLock = null;
                WhisperLinkLog.debug(JmdnsManager.MANAGER_TAG, "Multicast Lock released");
            }
        }

        /**
         * This does nothing when no search is active. If removal throws, activeSearchType stays
         * set.
         */
        private void removeServiceListener() {
            try {
                if (this.activeSearchType != null) {
                    this.jmdns.removeServiceListener(this.activeSearchType, getServiceListener());
                    this.activeSearchType = null;
                }
            } catch (Exception e) {
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "failed removing service listener", e);
            }
        }

        /**
         * The listener is re-added only when the preference's account hint differs from the hint
         * of the last registered device. With no registered snapshot, the last hint is taken as
         * null.
         */
        private void resetSearch(Device preference) {
            String lastHint = this.lastSnapshot == null ? null : this.lastSnapshot.getAccountHint();
            if (!StringUtils.areEqual(lastHint, preference.getAccountHint())) {
                WhisperLinkLog.debug(JmdnsManager.MANAGER_TAG, "resetSearch(): account hint was=" + lastHint + " now=" + preference.getAccountHint() + " last search=" + this.activeSearchType);
                addServiceListener();
            }
        }

        /**
         * The third argument is used only in the log line. The resolve request goes to JmDNS under
         * the given type and name, and answers are delivered to the registered listeners.
         */
        private void resolveService(String systemAge, String name, String activeSearchType) {
            WhisperLinkLog.info(JmdnsManager.MANAGER_TAG, String.format("Requesting to resolve service Service Type: %s Service Name: %s Subtype: %s", new Object[]{systemAge, name, activeSearchType}));
            this.jmdns.requestServiceInfo(systemAge, name);
        }

        /**
         * The order of steps matters. Callbacks are stored first, and the listener is created once
         * and reused across restarts. The lock is taken before JmDNS binds to the default address,
         * then browsing starts and the device manager service is registered. On IOException the
         * lock is released, a failure counter is recorded, and false is returned so started stays
         * false.
         */
        private boolean startJmdns(DeviceDiscoveryCallback configs, DiscoveryCallbacks callbacks, Registrar.Iface startCallback) {
            this.config = configs;
            this.discoveryCallbacks = callbacks;
            this.startCallback = startCallback;
            WhisperLinkLog.info(JmdnsManager.MANAGER_TAG, "Starting JMDNS");
            if (this.serviceListener == null) {
                WhisperLinkLog.info(JmdnsManager.MANAGER_TAG, "Fresh start, creating JmdnsServiceListener");
                this.serviceListener = new JmdnsServiceListener(this.listenerConfig, this.manager, this.config);
            }
            try {
                acquireMulticastLock();
                this.jmdns = JmDNS.create(InetAddress.getByName(PlatformUtil.getDefaultAddress()));
                addServiceListener();
                createOrResetService(DeviceInfoUtil.buildDeviceManagerServiceDescription());
                return true;
            } catch (IOException e) {
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Failed to initialize JMDNS", e);
                releaseMulticastLock();
                WhisperLinkLog.recordPerf(null, "JMDNS_START_FAILURE", WhisperLinkLog.LogHandler.PerfEvent.COUNTER, 1.0d);
                return false;
            }
        }

        /**
         * Services are unregistered while jmdns is still open. The lock is released in finally
         * even when close fails. Then devices are reported lost and the state is cleared.
         */
        private void stopJmdns() {
            unregisterService();
            try {
                WhisperLinkLog.info(JmdnsManager.MANAGER_TAG, "Stopping JMDNS");
                this.jmdns.close();
            } catch (IOException e) {
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Failed to stop JMDNS", e);
                WhisperLinkLog.recordPerf(null, "JMDNS_STOP_FAILURE", WhisperLinkLog.LogHandler.PerfEvent.COUNTER, 1.0d);
            } finally {
                releaseMulticastLock();
            }
            // This needs config and startCallback, so it must run before those fields are nulled
            // below.
            DiscoveryUtil.handleDevicesLost(this.listenerConfig, this.config, this.startCallback);
            clearDiscoveredState();
            this.jmdns = null;
            this.config = null;
            this.discoveryCallbacks = null;
            this.startCallback = null;
            // The listener object is kept for a later start, but its cache is emptied here.
            clearServiceListener();
        }

        /**
         * This relies on config being non-null, which holds only between startJmdns and stopJmdns.
         */
        private void stopSearch() {
            removeServiceListener();
            this.config.onSearchStopped(this.listenerConfig);
        }

        /**
         * The snapshot fields are cleared before unregistering, so resetSearch and
         * createOrResetService no longer see the old device even if unregistering fails.
         */
        private void unregisterService() {
            this.lastSnapshotId = null;
            this.lastSnapshot = null;
            try {
                this.jmdns.unregisterAllServices();
            } catch (Exception e) {
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "failed unregistering service", e);
            }
        }
    }

    public JmdnsManager(Context context, Explorer config) {
        this.explorer = new JmdnsExplorer(this, context, config);
        this.started = false;
    }

    /**
     * The description is checked later, inside createOrResetService, on the task rather than on
     * the caller's thread.
     */
    public void addDiscoveryRecord(final Route description) {
        TaskRunner.execute("JmdnsManager_addDR", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    JmdnsManager.this.explorer.createOrResetService(description);
                    return;
                }
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Out of Order addDiscoveryRecord call. This should not happen");
            }
        });
    }

    /**
     * This clears only the listener's cache. clearDiscoveredCache also resets the listener and
     * empties the JmDNS record cache.
     */
    public void clearDiscoveryManagerCache() {
        TaskRunner.execute("JmdnsManager_clrCacheDM2", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    JmdnsManager.this.explorer.clearServiceListener();
                    return;
                }
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Out of Order clearCacheForDiscoveryManager2 call. This should not happen");
            }
        });
    }

    public void clearDiscoveredCache() {
        TaskRunner.execute("JmdnsManager_clrCache", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    JmdnsManager.this.explorer.clearDiscoveredState();
                    return;
                }
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Out of Order clearDiscoveredCache call. This should not happen");
            }
        });
    }

    /**
     * The description check runs on the calling thread, so unsupported descriptions never reach
     * the task queue. The task then unregisters every advertised service, not just this one.
     */
    public void removeDiscoveryRecord(Route description) {
        if (DeviceInfoUtil.isDeviceManagerService(description)) {
            TaskRunner.execute("JmdnsManager_remDR", new Runnable() {
                public void run() {
                    if (JmdnsManager.this.started) {
                        JmdnsManager.this.explorer.unregisterService();
                        return;
                    }
                    WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Out of Order removeDiscoveryRecord call. This should not happen");
                }
            });
        } else {
            WhisperLinkLog.warning(MANAGER_TAG, "Description not supported. Cannot remove service for Description: " + description);
        }
    }

    public void resetSearch(final Device preference) {
        TaskRunner.execute("JmdnsManager_rstSrch", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    JmdnsManager.this.explorer.resetSearch(preference);
                    return;
                }
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Out of Order resetSearch call. This should not happen");
            }
        });
    }

    /**
     * Unlike the other gated calls, a resolve request arriving while stopped is dropped without
     * logging.
     */
    public void resolveService(final String systemAge, final String name, final String activeSearchType) {
        TaskRunner.execute("JmdnsManager_resolve", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    JmdnsManager.this.explorer.resolveService(systemAge, name, activeSearchType);
                }
            }
        });
    }

    public void search() {
        TaskRunner.execute("JmdnsManager_srch", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    JmdnsManager.this.explorer.addServiceListener();
                    return;
                }
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Out of Order search call. This should not happen");
            }
        });
    }

    /**
     * The discovery callbacks are taken from configs, and started takes the boolean result of
     * startJmdns. A start that fails can therefore be retried by calling start again.
     */
    public void start(final DeviceDiscoveryCallback configs, final Registrar.Iface startCallback) {
        TaskRunner.execute("JmdnsManager_start", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    WhisperLinkLog.info(JmdnsManager.MANAGER_TAG, "Ignoring start, already started.");
                    return;
                }
                JmdnsManager jmdnsManager = JmdnsManager.this;
                jmdnsManager.started = jmdnsManager.explorer.startJmdns(configs, configs.getDiscoveryCallbacks(), startCallback);
            }
        });
    }

    /**
     * started is cleared only after stopJmdns returns.
     */
    public void stop() {
        TaskRunner.execute("JmdnsManager_stop", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    JmdnsManager.this.explorer.stopJmdns();
                    JmdnsManager.this.started = false;
                    return;
                }
                WhisperLinkLog.info(JmdnsManager.MANAGER_TAG, "Ignoring stop, already stopped.");
            }
        });
    }

    /**
     * This stops browsing and notifies the config, but leaves the advertisement and the JmDNS
     * instance running.
     */
    public void stopSearch() {
        TaskRunner.execute("JmdnsManager_stopSrch", new Runnable() {
            public void run() {
                if (JmdnsManager.this.started) {
                    JmdnsManager.this.explorer.stopSearch();
                    return;
                }
                WhisperLinkLog.error(JmdnsManager.MANAGER_TAG, "Out of Order stopSearch call. This should not happen");
            }
        });
    }
}
