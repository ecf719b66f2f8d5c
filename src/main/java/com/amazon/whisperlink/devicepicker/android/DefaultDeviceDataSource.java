package com.amazon.whisperlink.devicepicker.android;

import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.services.ManagedService;
import com.amazon.whisperlink.services.WhisperServer;
import com.amazon.whisperlink.transport.TransportInfo;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.RouteTypes;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperlink.util.TransportUtil;
import com.amazon.whisperlink.util.WhisperLinkLog;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Default implementation of the datasource for backing picker list.
 *
 * You can hide local device from list by disabling that. {@link
 * #setLocalDeviceEnabled(boolean)}. Devices are only listed when they have at
 * least one route on an allowed transport that is currently available on this
 * device.
 *
 * How you can select routes for filtering.
 *
 * 1. By default, devices that have at least one "inet" or "cloud" route are allowed.
 * 2. You can replace the set of route types. {@link
 * #setAllowedTransports(Set)} to choose your own route types.
 */
public class DefaultDeviceDataSource implements DeviceDataSource {

    private static final String TAG = "DefaultDeviceDataSource";

    /**
     * Marks a device that is listed under no particular service id. ConcurrentHashMap rejects null
     * values, so getDeviceServiceId turns this back into null.
     */
    private static final String EMPTY = "";

    // Allowed service Ids. For these service IDs this data source is
    // collecting
    // device list.
    private final List<String> serviceIds;

    private final List<DeviceDataSourceListener> listeners;

    // Device uuid mapped to the matching service Id.
    private final Map<String, String> devices;

    // Transports a device route must use to be listed.
    private final Set<String> allowedTransports;

    private RegistrarCallback callback;

    private boolean includeLocalDevice;

    /**
     * running and needsFill are volatile because setUp and tearDown change them on TaskRunner
     * threads, while requestRefresh reads them under this object's lock.
     */
    private volatile boolean running;

    private volatile boolean needsFill;

    private WhisperServer registration;

    /**
     * Do not allow empty constructor.
     */
    @Deprecated
    public DefaultDeviceDataSource() {
        throw new UnsupportedOperationException(
                "Please use DefaultDeviceDataSourceCache.getDataSource to get DefaultDeviceDataSource instance.");
    }

    /**
     * Creates a new data source for a particular service id.
     *
     * @param serviceIds
     *            Chooses list of devices for a particular service Id. List of
     *            serviceIds list of Device Service IDs.
     */

    protected DefaultDeviceDataSource(List<String> serviceIds) {
        // A null or empty list means no service-id filter: every known device is listed and mapped
        // to EMPTY.
        this.serviceIds = serviceIds;
        listeners = new CopyOnWriteArrayList<DeviceDataSourceListener>();
        // ConcurrentHashMap lets getDevices and getDeviceServiceId read without the lock while
        // fills and Registrar callbacks write.
        devices = new ConcurrentHashMap<String, String>();
        allowedTransports = new HashSet<String>();

        // setAllowedTransports(null) restores these same defaults.
        initDefaultTransports();

        running = false;
        // Starts true so the first setUp always runs one full fill.
        needsFill = true;
    }

    private void initDefaultTransports() {
        allowedTransports.add("inet");
        allowedTransports.add("cloud");
    }

    /**
     * Does not allow duplicates and devices with no routes or not on allowed
     * transports.
     */
    private boolean isNewMatch(Map<String, String> deviceMap, Device device) {
        // A uuid already present is never re-added, so a device keeps the first service id it
        // matched.
        return !deviceMap.containsKey(device.getUuid()) && hasAllowedTransport(device);
    }

    private synchronized boolean matchesRemovedService(Device device,
                                                       String ddsid, String explorerId) {
        // Removal applies only to a listed device whose route service id is tracked (or no ids are
        // tracked) and whose explorer maps to an allowed transport. Unlike adding, it does not
        // check whether the transport is available.
        return devices.containsKey(device.getUuid())
                && (serviceIds == null || serviceIds.isEmpty() || serviceIds
                .contains(ddsid))
                && isAllowedTransport(explorerId);
    }

    private void registerCallback() {
        // The bundle and callback are created once and reused. Later setUp calls only restart the
        // bundle if it is stopped, so the device callback is not registered twice.
        if (registration == null) {
            callback = new RegistrarCallback(this);
            registration = DeviceInfoUtil.createServiceBundle(
                    "DefaultDeviceDataSource", new ManagedService[]{callback});
        }
        if (!registration.isServing()) {
            try {
                WhisperLinkLog.debug(TAG, "setUp - starting callback:"
                        + registration);
                registration.start();
                DeviceInfoUtil.registerDeviceCallback(callback.getDeviceCallback());
            } catch (TException e) {
                // Should never happen.
                WhisperLinkLog.error(TAG,
                        "Internal Error. Registrar down after got service up notification.", e);
            }
        }
    }

    private void unregisterCallback() {
        if (registration != null) {
            WhisperLinkLog.debug(TAG, "tearDown - regular tearDown");
            try {
                DeviceInfoUtil.unregisterDeviceCallback(callback.getDeviceCallback());
            } catch (TException e) {
                WhisperLinkLog.error(TAG, "exception in tearDown", e);
            }
            WhisperLinkLog.debug(TAG, "tearDown - stopping callback:"
                    + registration);
            // registration is kept after stopping so the next registerCallback restarts the same
            // bundle.
            registration.stop();
        }
    }

    private void refreshDevices() {
        // Fill, notify and push run in this order on one background task, so listeners and the
        // Registrar see the same new list.
        TaskRunner.submit("DefaultDeviceDataSource_fill", new Runnable() {
            @Override
            public void run() {
                fillDeviceList(serviceIds);

                // Notify listeners of device list update event.
                notifyListeners();

                // Push updated devices list to Platform Registrar
                List<com.amazon.whisperlink.service.Device> devices = getDevices();
                DeviceInfoUtil.pushDevicesToRegistrar(devices);
            }
		});
    }

    /**
     * Fetches device list and fills in this data source.
     */
    private void fillDeviceList(List<String> serviceIds) {
        WhisperLinkLog.debug(TAG, "fillDeviceList");

        // The Registrar query runs outside the lock; only the swap is locked, so callbacks wait
        // only briefly. Lock-free readers can still see an empty or partial map between clear and
        // putAll.
        Map<String, String> temp = queryDevices(serviceIds);
        synchronized (this) {
            devices.clear();
            devices.putAll(temp);

            // The local device is added with EMPTY only if it did not already match a service id;
            // a matched id is kept.
            if (includeLocalDevice
                    && !devices.containsKey(DeviceInfoUtil.getLocalDeviceId())) {
                devices.put(DeviceInfoUtil.getLocalDeviceId(), EMPTY);
            }
        }
        WhisperLinkLog.debug(TAG, "Devices running, count=" + devices.size());
    }

    /**
     * If a TException is thrown, the map holds whatever was collected before it, possibly nothing,
     * and that still replaces the current list.
     */
    private Map<String, String> queryDevices(List<String> serviceIds) {
        Map<String, String> devices = new HashMap<String, String>();
        ServiceConnection<Registrar.Iface, Registrar.Client> conn = null;
        try {
            conn = DeviceInfoUtil.createRegistrarClient();
            if (serviceIds != null && !serviceIds.isEmpty()) {
                // Ids are queried in list order. For ids [A, B] and a device known under both, the
                // device is mapped to A.
                for (String serviceId : serviceIds) {
                    RouteTypes.NamedRoute route = new RouteTypes.NamedRoute(serviceId);
                    List<Device> deviceList = conn.getClient().getKnownDevices(route);
                    for (Device device : deviceList) {
                        if (isNewMatch(devices, device)) {
                            devices.put(device.getUuid(), serviceId);
                        }
                    }
                }
            } else {
                List<Device> deviceList = conn.getClient().getKnownDevices(null);
                for (Device device : deviceList) {
                    if (isNewMatch(devices, device)) {
                        devices.put(device.getUuid(), EMPTY);
                    }
                }
            }
        } catch (TException e) {
            WhisperLinkLog.error(TAG, "Exception when filling device list:", e);
        } finally {
            if (conn != null) {
               conn.close();
            }
        }
        return devices;
    }

    /**
     * Ids that findDeviceByUuid no longer resolves are dropped from the result.
     */
    private Set<Device> resolveDevices(Set<String> deviceIds) {
        Set<Device> nextSet = new HashSet<Device>();

        for (String id : deviceIds) {
            Device d = DeviceInfoUtil.findDeviceByUuid(id);
            if (d != null) {
                nextSet.add(d);
            }
        }
        return nextSet;
    }

    private boolean isAllowedTransport(String explorerId) {
        // The explorer id is mapped to a transport name first, because allowedTransports holds
        // transport names such as "inet".
        explorerId = TransportUtil.mapFromTransport(explorerId);
        return allowedTransports.contains(explorerId);
    }

    private boolean isTransportAvailable(String transport) {
        PlatformManager platformManager = PlatformManager.peekInstance();
        // Before the platform is up, no transport counts as available, so no device passes
        // hasAllowedTransport.
        if (platformManager == null) {
            return false;
        }

        TransportInfo channel = platformManager.getExternalChannel(transport);

        return channel != null && channel.isAvailable();
    }

    private void notifyDeviceAdded(Device device) {
        for (DeviceDataSourceListener listener : listeners) {
            listener.deviceAdded(this, device);
        }
    }

    private void notifyDeviceRemoved(Device device) {
        for (DeviceDataSourceListener listener : listeners) {
            listener.deviceRemoved(this, device);
        }
    }

    /**
     * Callback method for Registrar to advertise a new service or change in
     * service.
     */
    synchronized void serviceAdded(Device device, Route route,
                                   String explorerId) {
        WhisperLinkLog.debug(TAG, "serviceAdded - " + route.toString() + " ; "
                + DeviceInfoUtil.describeDeviceLegacy(device) + ", explorer=" + explorerId);
        // Same rules as a fill: no duplicates, and at least one allowed, available transport.
        if (isNewMatch(devices, device)) {
            if (serviceIds == null || serviceIds.isEmpty()) {
                devices.put(device.getUuid(), EMPTY);

                notifyDeviceAdded(device);
                return;
            }

            for (String ddsid : serviceIds) {
                // The route's sid must equal a tracked id exactly; devices under other ids are
                // ignored.
                if (ddsid.equals(route.sid)) {
                    // Successfully found the serviceId
                    // Add to the devices list
                    devices.put(device.getUuid(), ddsid);

                    notifyDeviceAdded(device);
                    return;
                }
            }
        }
    }

    /**
     * Callback method for Registrar to inform service is not running any more.
     */
    synchronized void serviceRemoved(Device device, Route route,
                                     String explorerId) {
        WhisperLinkLog.debug(TAG, "serviceRemoved - " + route.toString()
                + " ; " + DeviceInfoUtil.describeDeviceLegacy(device) + ", explorer=" + explorerId);
        if (matchesRemovedService(device, route.getSid(), explorerId)) {
            WhisperLinkLog.debug(TAG, "serviceRemoved - removing matching device:"
                    + DeviceInfoUtil.describeDeviceLegacy(device) + ", explorer=" + explorerId);
            devices.remove(device.getUuid());

            notifyDeviceRemoved(device);
        }
    }

    /**
     * A call to this method will refresh the device list asynchronously, in a
     * background thread and trigger a notification to device data source
     * listeners.
     *
     * {@link DeviceDataSourceListener}. Device List Manager should use this
     * method to trigger explicit refresh using a manual scan or a timer.
     *
     * This implementation ignores the given list of service Ids.
     */
    @Deprecated
    public void refresh(List<String> serviceIds) {
        requestRefresh();
    }

    /**
     * A call to this method will refresh the device list asynchronously, in a
     * background thread and trigger a notification to device data source
     * listeners.
     *
     * {@link DeviceDataSourceListener}. Device List Manager should use this
     * method to trigger explicit refresh using a manual scan or a timer.
     *
     * This method is useful if client is in charge of when refresh should
     * happen instead of doing automatic refresh after new serviceIds are set to
     * device data source.
     */
    protected synchronized void requestRefresh() {
        if (running) {
            refreshDevices();
        } else {
            // If refresh() is called when data source is not running, we want
            // to
            // guarantee a future refresh when setUp() is called.
            needsFill = true;
        }
    }

    /**
     * Replaces the allowed transports. Passing null restores the default
     * "inet" and "cloud" transports.
     */
    public final synchronized void setAllowedTransports(Set<String> transports) {
        // Only later matches use the new set; devices already listed are not re-checked until the
        // next fill.
        allowedTransports.clear();
        if (transports == null) {
            initDefaultTransports();
        } else {
            allowedTransports.addAll(transports);
        }
    }

    public void setUp() {
        TaskRunner.submit("DefaultDeviceDataSource_setup", new Runnable() {
			@Override
			public void run() {
				WhisperLinkLog.debug(TAG, "setUp");

				// Set before registering, so a requestRefresh that races with setup starts a fill
				// instead of only setting needsFill.
				running = true;

				//
				// Register with Registrar
				//
				registerCallback();

				if (needsFill) {
					refreshDevices();
					needsFill = false;
				}
			}
		});
    }

    public void setLocalDeviceEnabled(boolean enabled) {
       // Takes effect at the next fill; the current list is unchanged.
       this.includeLocalDevice = enabled;
    }

    public void tearDown() {
        TaskRunner.submit("DefaultDeviceDataSource_tearDn", new Runnable() {
            @Override
            public void run() {
                WhisperLinkLog.debug(TAG, "tearDown");

                running = false;

                // Uregister with Registrar
                unregisterCallback();

                // Callbacks are unregistered while stopped, so a later setUp runs a full fill.
                needsFill = true;
            }
        });
    }

    @Override
    public List<Device> getDevices() {
        // If the local device is listed, it is moved to the front. The others keep HashSet
        // iteration order, which is unspecified.
        List<Device> dl = new ArrayList<Device>();
        dl.addAll(resolveDevices(devices.keySet()));

        int pos = -1;
        for (int i = 0; i < dl.size(); i++) {
            if (DeviceInfoUtil.isLocalDevice(dl.get(i))) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            Device ld = dl.remove(pos);
            dl.add(0, ld);
        }

        return dl;
    }

    @Override
    public void addListener(DeviceDataSourceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DeviceDataSourceListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void notifyListeners() {
        for (DeviceDataSourceListener listener : listeners) {
            listener.devicesUpdated(this);
        }
    }

    /**
     *
     * @param deviceUuid
     *            Device ID
     * @return Service ID of this device.
     */
    String getDeviceServiceId(String deviceUuid) {
        if (StringUtils.isEmpty(deviceUuid)) {
            return null;
        }
        String serviceId = devices.get(deviceUuid);
        // Callers get null both for unknown devices and for devices listed without a service id.
        return !EMPTY.equals(serviceId) ? serviceId : null;
    }

    void onSearchComplete() {
        WhisperLinkLog
                .debug(TAG, "searchComplete");
    }

    List<String> getServiceIds() {
        // The copy is equal by content to the cache key, so
        // DefaultDeviceDataSourceCache.removeDataSource can still find the holder.
        return serviceIds == null ? null : new ArrayList<String>(serviceIds);
    }

    /**
     * Checks if a device's routes are running on any of the allowed transports.
     */
    boolean hasAllowedTransport(Device device) {
        // A device with no routes is never listed. Route keys are compared directly as transport
        // names.
        if (device != null && device.getRoutesSize() != 0) {
            for (String transport : device.getRoutes().keySet()) {
                if (allowedTransports.contains(transport)
                        && isTransportAvailable(transport)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected boolean hasSameServiceIds(List<String> serviceIds) {
        // Null and empty are treated alike, matching the cache, which stores empty lists as null.
        if ((this.serviceIds == null || this.serviceIds.isEmpty())
                && (serviceIds == null || serviceIds.isEmpty())) {
            // Both null or empty.
            return true;
        }
        // One or both is not empty.
        return this.serviceIds != null && this.serviceIds.equals(serviceIds);
    }
}
