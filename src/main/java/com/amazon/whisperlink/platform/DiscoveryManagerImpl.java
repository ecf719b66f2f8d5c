/*
 * Manages discovery listeners for a client. Each listener's DiscoveryFilter becomes a string map
 * kept in listenerFilters, and that map is registered with the registrar's discovery service
 * together with the device callback of a locally hosted callback service. onServicesUpdated and
 * completeRefresh receive results for a filter, find the listeners whose filter equals it, convert
 * the remote services (asking the auth daemon about authenticated routes) and notify those
 * listeners. One-shot filters and refresh requests are tracked in refreshList and refreshStates,
 * both guarded by the refreshList lock, so that updates stop once a one-shot refresh completes.
 * onPlatformReady builds and starts the callback service, while onPlatformNotReady and shutdown
 * drop all listener state.
 */
package com.amazon.whisperlink.platform;

import androidx.annotation.GuardedBy;
import app.meta.MethodParamMarker;

import discovery.DiscoveredService;
import discovery.DiscoveryException;

import com.amazon.whisperlink.impl.DiscoveredDeviceImpl;
import com.amazon.whisperlink.impl.DiscoveredServiceImpl;
import com.amazon.whisperlink.security.service.AuthDaemonInternal;
import com.amazon.whisperlink.service.DiscoveryService;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.RemoteService;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.services.ManagedService;
import com.amazon.whisperlink.services.WhisperServer;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.ThreadUtils;
import com.amazon.whisperlink.util.WhisperLinkLog;
import com.amazon.whisperplay.discovery.DiscoveredDevice;
import com.amazon.whisperplay.discovery.DiscoveryFilter;
import com.amazon.whisperplay.discovery.DiscoveryManager;
import com.amazon.whisperplay.discovery.FilterKey;
import com.amazon.whisperplay.impl.FilterRequest;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DiscoveryManagerImpl implements DiscoveryManager {
    private static final int HANDLER_THREADS = 10;
    private static final String LOG_TAG = "DiscoveryManagerImpl";
    private static final int MAX_ATTEMPTS = 3;
    /**
     * Route to the local discovery endpoint that createRegistrarClient connects to when filters
     * are added, removed or refreshed.
     */
    private static Route ENDPOINT_DESCRIPTION = new Route("amzn.endpoint", null, 3, 0, 0, (short) 1);
    /**
     * Hosted service bundle that serves callbackHandler; it is rebuilt on each
     * createCallbackHandler call, stopped when the platform is lost and disposed on shutdown.
     */
    private WhisperServer callbackService;
    /**
     * Created once and then reused; its device callback is passed with every filter add, refresh
     * and removal.
     */
    private ServiceDiscoveryCallback callbackHandler;
    /**
     * Fetched lazily by getAuthDaemonClient and cached once found; it stays null while the
     * registrar lists no auth route, so the lookup repeats on the next call.
     */
    private Route authDaemonDescription = null;
    /**
     * Holds one converted filter per listener; different listeners may hold equal filters, so the
     * registrar filter is dropped only when the last listener holding it is removed.
     */
    private ConcurrentMap<DiscoveryListener, Map<String, String>> listenerFilters = new ConcurrentHashMap();
    @GuardedBy("refreshList")
    private List<RefreshEntry> refreshList = new ArrayList();
    @GuardedBy("refreshList")
    private ConcurrentMap<DiscoveryListener, RefreshState> refreshStates = new ConcurrentHashMap();
    private final NotificationViewModel platform;

    /**
     * Pairs a filter with the listener to notify when the registrar reports that this filter's
     * refresh is complete.
     */
    private static class RefreshEntry {
        Map<String, String> filter;
        DiscoveryListener listener;

        public RefreshEntry(Map<String, String> filter, DiscoveryListener listener) {
            this.filter = filter;
            this.listener = listener;
        }
    }

    /**
     * STARTED means a one-shot add or refresh is in progress and no new refresh is allowed;
     * COMPLETE means it finished and later service updates are skipped; CONTINUOUSLY marks a
     * standing filter that never takes refreshes.
     */
    enum RefreshState {
        REFRESH_STARTED,
        REFRESH_COMPLETE,
        REFRESH_CONTINUOUSLY
    }

    DiscoveryManagerImpl(NotificationViewModel platform) {
        this.platform = platform;
    }

    /**
     * Drops refresh tracking first, then removes every listener's filter from the registrar over a
     * single connection. A failure on one filter is logged and the loop continues, and
     * listenerFilters is emptied even if no connection could be made.
     */
    private void clearAllListeners() {
        synchronized (this.refreshList) {
            this.refreshStates.clear();
            this.refreshList.clear();
        }
        synchronized (this.listenerFilters) {
            if (this.listenerFilters.isEmpty()) {
                return;
            }
            ServiceConnection<DiscoveryService.Iface, DiscoveryService.Client> serviceConnection = null;
            try {
                serviceConnection = createRegistrarClient();
                for (DiscoveryListener listener : this.listenerFilters.keySet()) {
                    try {
                        serviceConnection.getClient().removeServiceFilter(this.listenerFilters.get(listener), this.callbackHandler.getDeviceCallback());
                        WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("removeAllDiscoveryListeners: removed listener %s, callback:%s", new Object[]{listener, this.callbackHandler.getDeviceCallback()}));
                    } catch (TException e) {
                        WhisperLinkLog.error("DiscoveryManagerImpl", "Exception when removing service filter:", e);
                    }
                }
            } catch (TException e2) {
                WhisperLinkLog.error("DiscoveryManagerImpl", "Exception when getting registrar connection:", e2);
            } finally {
                if (serviceConnection != null) {
                    serviceConnection.close();
                }
            }
            this.listenerFilters.clear();
        }
    }

    /**
     * Matches by Map.equals, so listeners whose filters have equal keys and values share results;
     * returns an empty list when none match.
     */
    private List<DiscoveryListener> findListenersByFilter(Map<String, String> filter) {
        List<DiscoveryListener> listenerList = new ArrayList();
        for (Map.Entry<DiscoveryListener, Map<String, String>> entry : this.listenerFilters.entrySet()) {
            if (((Map) entry.getValue()).equals(filter)) {
                listenerList.add(entry.getKey());
            }
        }
        WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("reverseLookUp returning: %s", new Object[]{listenerList}));
        return listenerList;
    }

    /**
     * Tries start up to three times, disposing the server after each failure; if all three fail,
     * no exception is raised and the server remains unstarted.
     */
    private synchronized void startCallbackHandler() {
        if (!this.callbackService.isServing()) {
            boolean started = false;
            for (int attempt = 0; attempt < 3 && !started; attempt++) {
                try {
                    this.callbackService.start();
                    started = true;
                } catch (TException e) {
                    WhisperLinkLog.error("DiscoveryManagerImpl", "startCallbackHandler() failed attempt=" + attempt, e);
                    this.callbackService.dispose();
                }
            }
        }
    }

    private synchronized void stopCallbackHandler() {
        if (this.callbackService != null) {
            this.callbackService.dispose();
        }
    }

    private void notifyListener(@MethodParamMarker DiscoveryListener listener, @MethodParamMarker List<DiscoveredService> discoveredServices) {
        listener.onServicesChanged(discoveredServices);
    }

    private void addOrRemoveServiceFilterAsync(final Map<String, String> filter, final boolean add) {
        if (filter != null) {
            // The registrar call is handed to ThreadUtils.runNamed; failures inside are only
            // logged and never reach the caller or the listener.
            ThreadUtils.runNamed("DiscoveryManagerImpl_svcFilt", new Runnable() {
                @Override
                public void run() {
                    WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("addOrRemoveServiceFilterAsync: %s", new Object[]{filter}));
                    ServiceConnection<DiscoveryService.Iface, DiscoveryService.Client> serviceConnection = null;
                    try {
                        serviceConnection = DiscoveryManagerImpl.this.createRegistrarClient();
                        if (add) {
                            WhisperLinkLog.info("DiscoveryManagerImpl", String.format("sdk addFilter for %s", new Object[]{filter}));
                            serviceConnection.getClient().addServiceFilter(filter, DiscoveryManagerImpl.this.callbackHandler.getDeviceCallback());
                        } else {
                            WhisperLinkLog.info("DiscoveryManagerImpl", String.format("sdk removeFilter for %s", new Object[]{filter}));
                            serviceConnection.getClient().removeServiceFilter(filter, DiscoveryManagerImpl.this.callbackHandler.getDeviceCallback());
                        }
                    } catch (TException ex) {
                        WhisperLinkLog.error("DiscoveryManagerImpl", "Exception when adding service filter:", ex);
                    } finally {
                        if (serviceConnection != null) {
                            serviceConnection.close();
                        }
                    }
                }
            });
        }
    }

    /**
     * Copies each filter attribute onto the builder, skipping null or empty keys and null values,
     * and returns the same builder; a null map leaves the builder unchanged.
     */
    private DiscoveredServiceImpl.Builder applyFilterAttributes(@MethodParamMarker DiscoveredServiceImpl.Builder b, Map<String, String> filterAttributes) {
        if (filterAttributes == null) {
            return b;
        }
        for (String filterKey : filterAttributes.keySet()) {
            if (!(filterKey == null || filterKey.isEmpty())) {
                String value = filterAttributes.get(filterKey);
                if (value != null) {
                    b.putAttribute(filterKey, value);
                }
            }
        }
        return b;
    }

    /**
     * Reads the state under the lock and decides outside it. STARTED and CONTINUOUSLY give false,
     * while COMPLETE or no state give true; for example, a one-shot listener whose first refresh
     * has finished may refresh again.
     */
    private boolean shouldRefresh(DiscoveryListener listener) {
        DiscoveryManagerImpl.RefreshState state;
        synchronized (this.refreshList) {
            state = this.refreshStates.get(listener);
        }
        if (DiscoveryManagerImpl.RefreshState.REFRESH_STARTED == state) {
            WhisperLinkLog.warning("DiscoveryManagerImpl", String.format("Refresh is ongoing, skipping refresh", new Object[]{listener}));
            return false;
        } else if (DiscoveryManagerImpl.RefreshState.REFRESH_CONTINUOUSLY != state) {
            return true;
        } else {
            WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("This is an ongoing filter, skipping refresh", new Object[]{listener}));
            return false;
        }
    }

    /**
     * The handler is kept across calls, but a new service bundle with HANDLER_THREADS (10) threads
     * is built every time and replaces the earlier callbackService reference.
     */
    private synchronized void createCallbackHandler() {
        if (this.callbackHandler == null) {
            this.callbackHandler = new ServiceDiscoveryCallback(this);
        }
        this.callbackService = DeviceInfoUtil.createServiceBundleWithTimeout("DiscoveryManagerImpl", new ManagedService[]{this.callbackHandler}, HANDLER_THREADS);
    }

    private DiscoveredService convertService(RemoteService service) {
        return convertServiceWithAttributes(service, null);
    }

    /**
     * Builds the result from the remote device and route and stores the channel list. IPv4Address
     * is added only when both the service's channels and the device's routes include inet, and
     * extra attributes are applied last.
     */
    private DiscoveredService convertServiceWithAttributes(RemoteService service, Map<String, String> filterAttributes) {
        DiscoveredServiceImpl.Builder b = new DiscoveredServiceImpl.Builder();
        b.setDevice(service.getDevice());
        b.setRoute(service.getRoute());
        List<String> channelIds = service.getChannelIds();
        b.putList("DISCOVERED_CHANNEL_IDS", channelIds);
        if (channelIds.contains("inet")) {
            Map<String, InetRoute> interfaces = service.getDevice().getRoutes();
            if (interfaces.containsKey("inet")) {
                b.putAttribute("IPv4Address", interfaces.get("inet").getAddress());
            }
        }
        applyFilterAttributes(b, filterAttributes);
        return b.build();
    }

    /**
     * Asks the registrar for the local device's routes and returns the first one whose sid is
     * amzn.auth.in, or null if there is none. Connection errors are rethrown as a TException with
     * context, and the connection is closed on every path.
     */
    private Route getAuthDaemonDescription() throws TException {
        ServiceConnection<Registrar.Iface, Registrar.Client> serviceConnection = null;
        try {
            serviceConnection = DeviceInfoUtil.createRegistrarClient();
            List<Route> remoteServices = serviceConnection.getClient().getRoutes(DeviceInfoUtil.getLocalDevice(false));
            if (remoteServices != null) {
                for (Route remoteService : remoteServices) {
                    if ("amzn.auth.in".equals(remoteService.getSid())) {
                        return remoteService;
                    }
                }
            }
            return null;
        } catch (TException e) {
            throw new TException("Failed to connect to registrar to get AuthDaemonInternal description.", e);
        } finally {
            if (serviceConnection != null) {
                serviceConnection.close();
            }
        }
    }

    /**
     * Maps each FilterKey's name to its toAttributeString rendering of that key's values; this
     * string map is the form that listenerFilters and refresh entries compare by equality.
     */
    private Map<String, String> convertFilter(@MethodParamMarker DiscoveryFilter filter) {
        Map<String, String> stringMap = new HashMap();
        for (Map.Entry<FilterKey, Iterable> entry : filter.getAttributes().entrySet()) {
            stringMap.put(entry.getKey().getName(), entry.getKey().toAttributeString(entry.getValue()));
        }
        WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("getConvertedFilter returning: %s", new Object[]{stringMap}));
        return stringMap;
    }

    /**
     * Returns the registrar's known devices, or an empty list when a TException occurs, so
     * registrar failures show up only in the log.
     */
    private List<Device> getRegisteredDevices() {
        ServiceConnection<Registrar.Iface, Registrar.Client> serviceConnection = null;
        try {
            serviceConnection = DeviceInfoUtil.createRegistrarClient();
            return serviceConnection.connect().getKnownDevices(null);
        } catch (TException e) {
            WhisperLinkLog.error("DiscoveryManagerImpl", "Cannot obtain devices from Registrar", e);
            return Collections.emptyList();
        } finally {
            if (serviceConnection != null) {
                serviceConnection.close();
            }
        }
    }

    // One-shot filters wait for a refresh to complete; all others stay active continuously.
    private RefreshState getRefreshState(Map<String, String> convertedFilter) {
        return new FilterRequest(convertedFilter).isOneShot() ? RefreshState.REFRESH_STARTED : RefreshState.REFRESH_CONTINUOUSLY;
    }

    /**
     * Non-auth routes are converted directly. Each auth route opens its own auth daemon connection
     * and is kept only if the daemon holds key data for that device's uuid.
     */
    private List<DiscoveredService> convertServices(@MethodParamMarker List<RemoteService> remoteServices) {
        List<DiscoveredService> services = new ArrayList();
        for (RemoteService remoteService : remoteServices) {
            if (DeviceInfoUtil.isAuthRoute(remoteService.getRoute())) {
                ServiceConnection<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> serviceConnection = null;
                try {
                    serviceConnection = getAuthDaemonClient();
                    AuthDaemonInternal.Iface authDaemon = serviceConnection.connect();
                    if (authDaemon.getKeyDataFor(remoteService.getDevice().getUuid()).isEmpty()) {
                        WhisperLinkLog.warning("DiscoveryManagerImpl", String.format("Ignoring service %s hosted on %s because no certificate", new Object[]{remoteService.getRoute().getSid(), DeviceInfoUtil.describeDevice(remoteService.getDevice())}));
                    } else {
                        DiscoveredService discoveredService;
                        // Devices with an account get only the standard attributes; others also
                        // get their serial number and type from the auth daemon as extra
                        // attributes.
                        if (DeviceInfoUtil.getDeviceAccount(remoteService.getDevice()) != null) {
                            discoveredService = convertService(remoteService);
                        } else {
                            Map<String, String> filterAttributes = new HashMap();
                            filterAttributes.put("tcommDeviceSerial", authDaemon.getDeviceSerialNumberFor(remoteService.getDevice().getUuid()));
                            filterAttributes.put("deviceAmazonType", authDaemon.getDeviceTypeFor(remoteService.getDevice().getUuid()));
                            discoveredService = convertServiceWithAttributes(remoteService, filterAttributes);
                        }
                        services.add(discoveredService);
                    }
                } catch (TException e) {
                    WhisperLinkLog.error("DiscoveryManagerImpl", "Failure when communicating with AuthDaemonInternal service in core", e);
                } finally {
                    if (serviceConnection != null) {
                        serviceConnection.close();
                    }
                }
            } else {
                services.add(convertService(remoteService));
            }
        }
        return services;
    }

    /**
     * Only entries matching the filter are removed and their listeners notified; those in STARTED
     * move to COMPLETE.
     */
    protected void completeRefresh(Map<String, String> filter) throws TException {
        // Listeners are gathered under the lock and called after it is released, so no listener
        // callback runs while refreshList is held.
        List<DiscoveryListener> listeners = new ArrayList();
        synchronized (this.refreshList) {
            Iterator<RefreshEntry> entryIt = this.refreshList.iterator();
            while (entryIt.hasNext()) {
                RefreshEntry refreshEntry = entryIt.next();
                // Compared with Map.equals, so every pending entry with an equal filter completes
                // and one report can finish refreshes for several listeners.
                if (refreshEntry.filter.equals(filter)) {
                    if (DiscoveryManagerImpl.RefreshState.REFRESH_STARTED == this.refreshStates.get(refreshEntry.listener)) {
                        this.refreshStates.put(refreshEntry.listener, DiscoveryManagerImpl.RefreshState.REFRESH_COMPLETE);
                    }
                    listeners.add(refreshEntry.listener);
                    entryIt.remove();
                }
            }
        }
        for (DiscoveryListener listener : listeners) {
            listener.onRefreshComplete();
        }
    }

    /**
     * Notifies every listener holding an equal filter except those in COMPLETE, so a finished
     * one-shot listener gets no updates until an accepted refresh sets it back to STARTED. The
     * services are converted again for each listener.
     */
    protected void onServicesUpdated(Map<String, String> filter, List<RemoteService> remoteServices) throws TException {
        List<DiscoveryListener> listenerList = findListenersByFilter(filter);
        if (listenerList == null || listenerList.isEmpty()) {
            WhisperLinkLog.warning("DiscoveryManagerImpl", String.format("servicesUpdated do not find the discovery listener for the corresponding filter: %s", new Object[]{filter}));
            return;
        }
        for (DiscoveryListener listener : listenerList) {
            if (DiscoveryManagerImpl.RefreshState.REFRESH_COMPLETE == this.refreshStates.get(listener)) {
                WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("Skipped servicesUpdate for refresh complete listener: %s", new Object[]{listener}));
            } else {
                notifyListener(listener, convertServices(remoteServices));
            }
        }
    }

    /**
     * Clears listeners, including their registrar filters, before disposing the callback service.
     */
    synchronized void shutdown() {
        clearAllListeners();
        stopCallbackHandler();
    }

    @Override
    public void removeDiscoveryListener(@MethodParamMarker DiscoveryListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        synchronized (this.refreshList) {
            Iterator<RefreshEntry> entryIt = this.refreshList.iterator();
            while (entryIt.hasNext()) {
                if (listener.equals(entryIt.next().listener)) {
                    entryIt.remove();
                }
            }
            this.refreshStates.remove(listener);
        }
        try {
            synchronized (this.listenerFilters) {
                Map<String, String> filter = this.listenerFilters.remove(listener);
                WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("removed listener %s for %s", new Object[]{listener, filter}));
                if (filter != null && findListenersByFilter(filter).isEmpty()) {
                    addOrRemoveServiceFilterAsync(filter, false);
                }
            }
        } catch (Exception ex) {
            WhisperLinkLog.error("DiscoveryManagerImpl", "Error removing discovery listener", ex);
        }
    }

    @Override
    public void refreshDiscovery(@MethodParamMarker final DiscoveryListener listener) throws DiscoveryException {
        this.platform.ensurePlatform();
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        final Map<String, String> filter = this.listenerFilters.get(listener);
        // A listener that was never added, or was already removed, has no filter and is only
        // logged.
        if (filter == null) {
            WhisperLinkLog.warning("DiscoveryManagerImpl", String.format("There is no filter set for listener %s", new Object[]{listener}));
        } else if (shouldRefresh(listener)) {
            ThreadUtils.runNamed("DiscoveryManagerImpl_refresh", new Runnable() {
                @Override
                public void run() {
                    WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("refresh listener %s, with filter %s", new Object[]{listener, filter}));
                    ServiceConnection<DiscoveryService.Iface, DiscoveryService.Client> serviceConnection = null;
                    try {
                        serviceConnection = DiscoveryManagerImpl.this.createRegistrarClient();
                        if (serviceConnection.getClient().refreshServiceFilter(filter, DiscoveryManagerImpl.this.callbackHandler.getDeviceCallback())) {
                            synchronized (DiscoveryManagerImpl.this.refreshList) {
                                DiscoveryManagerImpl.this.refreshList.add(new RefreshEntry(filter, listener));
                                DiscoveryManagerImpl.this.refreshStates.put(listener, DiscoveryManagerImpl.RefreshState.REFRESH_STARTED);
                            }
                        }
                    } catch (TException ex) {
                        WhisperLinkLog.error("DiscoveryManagerImpl", "Exception when adding service filter:", ex);
                    } finally {
                        if (serviceConnection != null) {
                            serviceConnection.close();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void addDiscoveryListener(@MethodParamMarker DiscoveryListener listener, @MethodParamMarker DiscoveryFilter filter) throws DiscoveryException {
        Map<String, String> convertedFilter;
        this.platform.ensurePlatform();
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        } else if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        } else if (this.listenerFilters.containsKey(listener)) {
            throw new IllegalArgumentException("Listener is already added.");
        } else {
            convertedFilter = convertFilter(filter);
            RefreshState refreshState = getRefreshState(convertedFilter);
            synchronized (this.refreshList) {
                this.refreshStates.put(listener, refreshState);
                // Only one-shot filters wait for completeRefresh; continuous filters never get an
                // entry.
                if (RefreshState.REFRESH_CONTINUOUSLY != refreshState) {
                    this.refreshList.add(new RefreshEntry(convertedFilter, listener));
                }
            }
            synchronized (this.listenerFilters) {
                this.listenerFilters.putIfAbsent(listener, convertedFilter);
                WhisperLinkLog.debug("DiscoveryManagerImpl", String.format("added listener %s for %s", new Object[]{listener, convertedFilter}));
                // Registration is requested even when another listener already holds an equal
                // filter.
                addOrRemoveServiceFilterAsync(convertedFilter, true);
            }
        }
    }

    @Override
    public List<DiscoveredService> unionServices(List<DiscoveredService> services1, List<DiscoveredService> services2) {
        return ServiceListDiff.getRemoved(services1, services2);
    }

    @Override
    public List<DiscoveredService> differenceServices(List<DiscoveredService> services1, List<DiscoveredService> services2) {
        return ServiceListDiff.getAdded(services1, services2);
    }

    @Override
    public List<DiscoveredService> filterServices(List<DiscoveredService> services1, List<DiscoveredService> services2, String... keyNames) {
        return ServiceListDiff.getModified(services1, services2, keyNames);
    }

    @Override
    public List<DiscoveredDevice> getDiscoveredDevices() {
        List<DiscoveredDevice> discoveredDevices = new ArrayList();
        // A device with no serial number gets one from the auth daemon without a forced update; if
        // the daemon call fails, the device is still returned without the serial.
        for (Device device : getRegisteredDevices()) {
            DiscoveredDeviceImpl discoveredDevice = new DiscoveredDeviceImpl(device);
            if (StringUtils.isNullOrEmpty(discoveredDevice.getSerialNumber())) {
                ServiceConnection<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> serviceConnection = null;
                try {
                    serviceConnection = getAuthDaemonClient();
                    discoveredDevice.setSerialNumber(serviceConnection.connect().getDeviceSerialNumberWithoutForceUpdateFor(device.getUuid()));
                } catch (TException e) {
                    WhisperLinkLog.error("DiscoveryManagerImpl", "Failure when communicating with AuthDaemonInternal service in core", e);
                } finally {
                    if (serviceConnection != null) {
                        serviceConnection.close();
                    }
                }
            }
            discoveredDevices.add(discoveredDevice);
        }
        return discoveredDevices;
    }

    /**
     * Builds a connection to the auth daemon on the local device using the cached route, and
     * throws TException when the registrar lists no auth route. The connection is not yet
     * connected; callers call connect and close it afterwards.
     */
    ServiceConnection<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> getAuthDaemonClient() throws TException {
        if (this.authDaemonDescription == null) {
            this.authDaemonDescription = getAuthDaemonDescription();
        }
        if (this.authDaemonDescription == null) {
            throw new TException("Unable to get AuthDaemonInternal description from registrar.");
        }
        return new ServiceConnection<>(DeviceInfoUtil.getLocalDevice(false), this.authDaemonDescription, new AuthDaemonInternal.Client.Factory());
    }

    /**
     * Returns an already connected discovery service connection; each caller closes it in a
     * finally block.
     */
    ServiceConnection<DiscoveryService.Iface, DiscoveryService.Client> createRegistrarClient() throws TException {
        ServiceConnection<DiscoveryService.Iface, DiscoveryService.Client> serviceConnection = new ServiceConnection<>(ENDPOINT_DESCRIPTION, new DiscoveryService.Client.Factory());
        serviceConnection.connect();
        return serviceConnection;
    }

    protected void resumeHandler() {
        this.platform.resumePlatform();
    }

    /**
     * Stops, but does not dispose, the callback service and forgets all listener and refresh state
     * locally, without contacting the registrar as clearAllListeners does.
     */
    synchronized void onPlatformNotReady() {
        WhisperLinkLog.debug(LOG_TAG, "onPlatformNotReady");
        if (this.callbackService != null) {
            this.callbackService.stop();
        }
        synchronized (this.refreshList) {
            this.refreshStates.clear();
            this.refreshList.clear();
        }
        synchronized (this.listenerFilters) {
            this.listenerFilters.clear();
        }
    }

    /**
     * If the platform already reports ready, it is only resumed; otherwise the callback handler
     * and service are built and started with the retries of startCallbackHandler.
     */
    synchronized void onPlatformReady() {
        WhisperLinkLog.debug(LOG_TAG, "onPlatformReady");
        if (this.platform.isPlatformReady()) {
            WhisperLinkLog.debug(LOG_TAG, "onPlatformReady: wp was ready");
            this.platform.resumePlatform();
        } else {
            WhisperLinkLog.debug(LOG_TAG, "onPlatformReady: create and start up callback handler");
            createCallbackHandler();
            startCallbackHandler();
        }
    }
}
