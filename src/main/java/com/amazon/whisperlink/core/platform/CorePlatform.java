/*
 * Runs this device's registrar inside the platform: start registers the LocalRegistrar in
 * CacheTransportRegistry under the registrar's service id before the base start, and stop releases
 * it after the base stop. LocalRegistrar keeps, under its own lock, the devices reported from the
 * network by uuid, the services of each device by device uuid (the local device under
 * DeviceInfoUtil's local id), callback records, aliases and data exporters. Services within a
 * device's list are unique by sid: putService replaces a same-sid entry in place and appends
 * otherwise.
 */
package com.amazon.whisperlink.core.platform;

import com.amazon.whisperlink.internal.ChannelTransport;
import com.amazon.whisperlink.internal.RouteRegistry;
import com.amazon.whisperlink.internal.SessionEnvelope;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.RouteBase;
import com.amazon.whisperlink.service.ServiceRegistry;
import com.amazon.whisperlink.transport.CacheTransportRegistry;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.util.DeviceInfoUtil;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The platform manager of the core: it runs the registrar of this device in this process
 * (registered in CacheTransportRegistry under "amzn.reg", so connections to it need no socket).
 */
public class CorePlatform extends PlatformManager {
    private final LocalRegistrar registrar = new LocalRegistrar();

    public static CorePlatform getInstance() {
        // A null instance casts to null; an instance of another PlatformManager subclass throws
        // ClassCastException.
        return (CorePlatform) PlatformManager.peekInstance();
    }

    public LocalRegistrar getRegistrar() {
        return registrar;
    }

    /** The devices known to this platform. */
    public RouteRegistry getRouteRegistry() {
        // The same LocalRegistrar object as getRegistrar, seen through its RouteRegistry
        // interface.
        return registrar;
    }

    /** Gives the transports of the platform by id. */
    public static TransportManager getChannelManager() {
        return TransportManager.getInstance();
    }

    @Override
    public void start() throws Exception {
        // The registrar is placed in the cache registry before the base start runs, and stop
        // undoes the two steps in reverse order.
        CacheTransportRegistry.register(DeviceInfoUtil.buildRegistrarServiceDescription().getSid(), registrar);
        super.start();
    }

    @Override
    public synchronized void stop() {
        super.stop();
        CacheTransportRegistry.release(DeviceInfoUtil.buildRegistrarServiceDescription().getSid());
    }

    /**
     * The registrar of this device: the devices known, the services of each, and the callbacks
     * registered, kept in memory.
     */
    public static class LocalRegistrar implements Registrar.Iface, ServiceRegistry.Iface, RouteRegistry {
        /**
         * Devices by uuid, in insertion order; getDevice answers the local id from DeviceInfoUtil
         * before looking here.
         */
        private final Map<String, Device> devices = new LinkedHashMap<>();
        /**
         * Lists are created on demand by servicesOf and changed in place, so every method touching
         * them holds the registrar's lock.
         */
        private final Map<String, List<Route>> servicesByDevice = new LinkedHashMap<>();
        /**
         * Copy-on-write, so registerCallback, deregisterCallback and holders of getCallbacks can
         * use it without the registrar lock.
         */
        private final Set<DeviceRecord> callbacks = new CopyOnWriteArraySet<>();
        private final Map<String, List<String>> aliases = new LinkedHashMap<>();
        private final Map<String, List<String>> exporters = new LinkedHashMap<>();
        private String consumer;

        private static String localId() {
            return DeviceInfoUtil.getLocalDeviceId();
        }

        /** Registers the services the app's configuration declares. */
        public synchronized void registerServices(List<ChannelTransport> services, List<SessionEnvelope> dialServices) {
            // Every configured service goes into the local device's list; a later description with
            // the same sid replaces an earlier one.
            List<Route> local = servicesOf(localId());
            for (ChannelTransport s : services) {
                putService(local, s.getDescription());
            }
            for (SessionEnvelope s : dialServices) {
                putService(local, s.getDescription());
            }
        }

        /**
         * Stores the new empty list at once, so callers add to the returned list directly.
         */
        private List<Route> servicesOf(String uuid) {
            List<Route> list = servicesByDevice.get(uuid);
            if (list == null) {
                list = new ArrayList<>();
                servicesByDevice.put(uuid, list);
            }
            return list;
        }

        /**
         * Replace-or-append by sid: list [a, b] with a new b gives [a, b'], with c gives [a, b,
         * c]. Entries with a null sid never match, so a service whose sid is null is always
         * appended.
         */
        private static void putService(List<Route> list, Route service) {
            if (service == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSid() != null && list.get(i).getSid().equals(service.getSid())) {
                    list.set(i, service);
                    return;
                }
            }
            list.add(service);
        }

        @Override
        public synchronized DeviceRecord addCallback(String callbackId, String contextId, Integer accessLevel, Integer flags, Integer security) {
            // The callback becomes a local service whose sid is the callback id, and the returned
            // record pairs it with the local device, carrying the context id as connInfo.
            Route route = new Route();
            route.setSid(callbackId);
            route.accessLevel = accessLevel;
            route.flags = flags;
            route.security = security;
            putService(servicesOf(localId()), route);
            DeviceRecord record = new DeviceRecord(DeviceInfoUtil.getLocalDevice(false), route);
            record.setConnInfo(contextId);
            callbacks.add(record);
            return record;
        }

        @Override
        public void registerCallback(DeviceRecord callback) {
            if (callback != null) {
                callbacks.add(callback);
            }
        }

        @Override
        public void deregisterCallback(DeviceRecord callback) {
            callbacks.remove(callback);
        }

        @Override
        public synchronized void removeCallback(DeviceRecord callback) {
            // Drops the record, then every service with the callback route's sid on any device.
            callbacks.remove(callback);
            if (callback != null && callback.getRoute() != null) {
                removeService(callback.getRoute());
            }
        }

        @Override
        public synchronized void removeService(Route service) {
            if (service == null) {
                return;
            }
            // Scans all devices, so one sid removes matching services everywhere; a service with a
            // null sid removes nothing.
            for (List<Route> list : servicesByDevice.values()) {
                list.removeIf(r -> r.getSid() != null && r.getSid().equals(service.getSid()));
            }
        }

        @Override
        public synchronized void updateServiceAliases(Route service, List<String> aliasList) {
            if (service != null) {
                // Stores a copy, replacing any earlier aliases for the sid; a null list becomes
                // empty.
                aliases.put(service.getSid(), aliasList == null ? new ArrayList<String>() : new ArrayList<>(aliasList));
            }
        }

        @Override
        public synchronized Route update(Route description, List<String> fields) {
            // The field list is stored as the alias list of the description's sid, and the
            // description comes back unchanged.
            updateServiceAliases(description, fields);
            return description;
        }

        /** The services matching the filter's service id (any when unset) on its device (any when unset). */
        @Override
        public synchronized List<Route> getServices(RouteBase filter) {
            List<Route> result = new ArrayList<>();
            // With no filter both are null, so every service of every device is returned, in
            // device insertion order and then list order.
            String uuid = filter == null ? null : filter.getDeviceId();
            String sid = filter == null ? null : filter.getName();
            for (Map.Entry<String, List<Route>> e : servicesByDevice.entrySet()) {
                if (uuid != null && !uuid.equals(e.getKey())) {
                    continue;
                }
                for (Route r : e.getValue()) {
                    if (sid == null || sid.equals(r.getSid())) {
                        result.add(r);
                    }
                }
            }
            return result;
        }

        @Override
        public synchronized List<Route> getRoutes(Device device) {
            // A null device means the local device. The stored list is copied so callers can't
            // change it; an unknown uuid gives an empty list.
            List<Route> list = servicesByDevice.get(device == null ? localId() : device.getUuid());
            return list == null ? new ArrayList<Route>() : new ArrayList<>(list);
        }

        @Override
        public synchronized Device getDevice(String uuid) {
            // The local id is answered from DeviceInfoUtil, so an entry stored under that id is
            // never returned here.
            if (uuid != null && uuid.equals(localId())) {
                return DeviceInfoUtil.getLocalDevice(false);
            }
            return devices.get(uuid);
        }

        /** The devices that have a service matching the filter (all devices when no filter). */
        @Override
        public synchronized List<Device> getKnownDevices(RouteBase filter) {
            List<Device> result = new ArrayList<>();
            for (Device d : devices.values()) {
                // Without a filter name every stored device is listed; otherwise a device is added
                // once, at its first service whose sid equals the name.
                if (filter == null || filter.getName() == null) {
                    result.add(d);
                    continue;
                }
                for (Route r : getRoutes(d)) {
                    if (filter.getName().equals(r.getSid())) {
                        result.add(d);
                        break;
                    }
                }
            }
            return result;
        }

        @Override
        public List<Device> getDevices(RouteBase filter) {
            return getKnownDevices(filter);
        }

        @Override
        public synchronized void addDevices(List<Device> list) {
            if (list != null) {
                for (Device d : list) {
                    // Devices without a uuid are skipped; one with a known uuid replaces the
                    // stored device and keeps its service list.
                    if (d != null && d.getUuid() != null) {
                        devices.put(d.getUuid(), d);
                    }
                }
            }
        }

        @Override
        public synchronized void initConsumer(String initValue) {
            consumer = initValue;
        }

        @Override
        public synchronized List<String> getServiceIds() {
            List<String> ids = new ArrayList<>();
            for (List<Route> list : servicesByDevice.values()) {
                for (Route r : list) {
                    // Distinct sids across all devices, in first-seen order.
                    if (r.getSid() != null && !ids.contains(r.getSid())) {
                        ids.add(r.getSid());
                    }
                }
            }
            return ids;
        }

        /** Nothing to search beyond what the explorers have reported. */
        @Override
        public void search(RouteBase filter, List<String> serviceIds, boolean ignoreCache) {
        }

        @Override
        public synchronized void registerDataExporter(Route exporter, List<String> activities) {
            if (exporter != null) {
                // The activities are copied per sid, and the exporter also becomes a local
                // service, so getServices and getLocalServices list it.
                exporters.put(exporter.getSid(), activities == null ? new ArrayList<String>() : new ArrayList<>(activities));
                putService(servicesOf(localId()), exporter);
            }
        }

        @Override
        public synchronized void deregisterDataExporter(Route exporter) {
            if (exporter != null) {
                // removeService drops the exporter's sid from every device, not only the local
                // one.
                exporters.remove(exporter.getSid());
                removeService(exporter);
            }
        }

        @Override
        public synchronized List<Route> getLocalServices() {
            return getRoutes(null);
        }

        /** Adds a device found on the network with its services. */
        public synchronized void addDeviceServices(Device device, List<Route> services) {
            // Puts or replaces the device by uuid; the given services merge by sid into those
            // already known, so known services absent from this list remain.
            devices.put(device.getUuid(), device);
            List<Route> list = servicesOf(device.getUuid());
            for (Route r : services) {
                putService(list, r);
            }
        }

        /**
         * The live set; iterating it gives a snapshot even while callbacks change.
         */
        public Set<DeviceRecord> getCallbacks() {
            return callbacks;
        }
    }
}
