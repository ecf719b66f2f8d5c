package whisperlink.discovery;

import com.amazon.whisperlink.core.platform.CorePlatform;
import com.amazon.whisperlink.internal.DeviceDiscoveryCallback;
import com.amazon.whisperlink.internal.DiscoveryStore;
import com.amazon.whisperlink.internal.Explorer;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.ConnectionConfig;
import com.amazon.whisperlink.util.WhisperLinkLog;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.StringUtils;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiscoveryUtil {
    private static final String TAG = "DiscoveryUtil";
    private static final int MAX_ATTEMPTS = 3;

    /**
     * Returns true only when the filtered-channel connection returns a non-null client within
     * timeoutInMs. A TException gives false. The finally block closes the connection on every
     * path, including the early return.
     */
    public static boolean hasFilteredChannel(Device device, String routeName, int timeoutInMs, int priority) {
        Route description = DeviceInfoUtil.buildDeviceManagerServiceDescription();
        List<String> featuresRequired = new ArrayList();
        featuresRequired.add(routeName);
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> connection = new ServiceConnection(device, description, new DeviceManager.Client.Factory(), featuresRequired, false);
        ConnectionConfig config = new ConnectionConfig.Builder().setChannel("FILTERED_CHANNELS").setDevice(device.getRoutes().get(routeName)).setPriority(priority).build();
        boolean result = false;

        try {
            DeviceManager.Iface dm = connection.connectFilteredWithRetries(config, timeoutInMs);
            if (dm != null) {
                return true;
            }
        } catch (TException exception) {
            return result;
        } finally {
            connection.close();
        }

        return result;
    }

    /**
     * Sends previous minus current through serviceLost, then every entry of current through serviceFound, including
     * entries that were already present. Null and empty lists are treated alike.
     */
    public static void updateServices(DeviceDiscoveryCallback discoveryListener, Explorer explorer, Device device, List<Route> previous, List<Route> current) {
        // Uses a HashSet, so removal matching depends on Route's equals and hashCode, and a
        // duplicate in previous is sent once.
        Set<Route> toRemove = new HashSet();
        if (previous != null && !previous.isEmpty()) {
            toRemove.addAll(previous);
            if (current != null && !current.isEmpty()) {
                toRemove.removeAll(current);
            }

            WhisperLinkLog.debug("DiscoveryUtil", "toRemove size=" + toRemove.size());
            Iterator iterator = toRemove.iterator();

            while(iterator.hasNext()) {
                Route route = (Route)iterator.next();
                discoveryListener.serviceLost(explorer, route, device);
            }
        }

        if (current != null && !current.isEmpty()) {
            Iterator iterator = current.iterator();

            while(iterator.hasNext()) {
                Route route = (Route)iterator.next();
                discoveryListener.serviceFound(explorer, route, device);
            }
        }

    }

    /**
     * Calls deviceLost for each registrar device that is not the local device and whose routes fit the
     * explorer named by explorer.getType().
     */
    public static void handleDevicesLost(Explorer explorer, DeviceDiscoveryCallback discoveryListener, Registrar.Iface registrarClient) {
        List knownDevices = null;

        try {
            // A failed registrar query is logged and then handled like an empty device list.
            knownDevices = registrarClient.getKnownDevices(null);
        } catch (Exception exception) {
            WhisperLinkLog.error("DiscoveryUtil", "Exception when getting known devices from registrar", exception);
        }

        if (knownDevices != null && !knownDevices.isEmpty()) {
            Iterator iterator = knownDevices.iterator();

            while(iterator.hasNext()) {
                Device device = (Device)iterator.next();
                if (!DeviceInfoUtil.isLocalDevice(device) && isRouteUsable(device, explorer.getType())) {
                    discoveryListener.deviceLost(explorer, device);
                }
            }
        } else {
            WhisperLinkLog.debug("DiscoveryUtil", "No known devices present. Not handling devices lost.");
        }

    }

    /**
     * Tries up to three exchanges with no delay between them. On success it stores and announces
     * the new services; on failure it calls deviceLost for the device and returns null.
     */
    public static DeviceServices exchangeServices(Device device, DeviceDiscoveryCallback discoveryListener, String routeToConnect, Explorer explorer, DiscoveryStore serviceStore) {
        discoveryListener.deviceFound(explorer, device);
        // Read before any attempt, so updateServices diffs against the services known before this
        // exchange.
        List<Route> existingServices = serviceStore.getServices(device.getUuid());

        for(int retry = 0; retry < 3; ++retry) {
            // Attempts are logged from 0, so the last one shows as 2.
            WhisperLinkLog.debug("DiscoveryUtil", "Exchange services Attempt: " + retry);
            DeviceServices result = performServiceExchange(routeToConnect, device, explorer);
            if (result != null) {
                serviceStore.putServices(device.getUuid(), result.getServices());
                updateServices(discoveryListener, explorer, device, existingServices, result.getServices());
                result.getDevice().getUuid();
                WhisperLinkLog.info("DiscoveryUtil", String.format("Succeed in exchanging services. Remote device: %s; Remote Service: %s", DeviceInfoUtil.describeDevice(device), result.getServices()));
                return result;
            }
        }

        WhisperLinkLog.info("DiscoveryUtil", String.format("Failed in exchanging services. Remote device: %s", DeviceInfoUtil.describeDevice(device)));
        discoveryListener.deviceLost(explorer, device);
        return null;
    }

    /**
     * Runs a full exchange and discards the result; the connection is still opened and closed.
     */
    /**
     * Asks the device manager of the device with this id, reached over routeName, for its
     * services; null when it cannot be reached.
     */
    public static DeviceServices discover(String routeName, String deviceId, Explorer explorer) {
        Device remoteDevice = new Device();
        remoteDevice.setUuid(deviceId);
        remoteDevice.setFriendlyName("remoteDevice");
        InetRoute route = new InetRoute();
        route.setHardwareAddr(deviceId);
        remoteDevice.putRoute(routeName, route);
        return performServiceExchange(routeName, remoteDevice, explorer);
    }

    public static boolean canExchangeServices(String remoteDeviceRoute, Device remoteDevice, Explorer explorer) {
        return performServiceExchange(remoteDeviceRoute, remoteDevice, explorer) != null;
    }

    /**
     * The placeholder device holds only this route, stored under routeName.
     */
    public static boolean canExchangeServicesViaRoute(String routeName, InetRoute route, Explorer explorer) {
        Device remoteDevice = new Device();
        remoteDevice.setFriendlyName("remoteDevice");
        remoteDevice.putRoute(routeName, route);
        return canExchangeServices(routeName, remoteDevice, explorer);
    }

    public static DeviceServices exchangeServicesViaRoute(String routeName, InetRoute route, Explorer explorer) {
        Device remoteDevice = new Device();
        remoteDevice.setFriendlyName("remoteDevice");
        remoteDevice.putRoute(routeName, route);
        return performServiceExchange(routeName, remoteDevice, explorer);
    }

    /**
     * The finally block pairs the START and END perf logs on every path and closes the connection
     * whenever it was opened. Any exception yields null.
     */
    public static DeviceServices performServiceExchange(String remoteDeviceRoute, Device remoteDevice, Explorer explorer) {
        WhisperLinkLog.logPerfEvent("DiscoveryUtil", "ExchangeServices_" + explorer.getType(), "Perf Logging", WhisperLinkLog.LogHandler.PerfPhase.START);
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> deviceConnection = null;

        try {
            deviceConnection = DeviceInfoUtil.createDeviceManagerConnection(remoteDevice);
            String routeKey = remoteDeviceRoute;
            // The route connected on is looked up under remoteDeviceRoute, which is also used when
            // rebuilding the result.
            DeviceManager.Iface client = deviceConnection.connectFiltered(new ConnectionConfig.Builder().setChannel("FILTERED_CHANNELS").setDevice(remoteDevice.getRoutes().get(routeKey)).build());
            Device localDevice = DeviceInfoUtil.getLocalDevice(false);
            Map<String, InetRoute> routeMap = localDevice.getRoutes();
            // The local description is sent without its "cloud" route. setRoutes is called only when that
            // route was removed.
            if (routeMap.containsKey("cloud")) {
                WhisperLinkLog.debug("DiscoveryUtil", "Stripping Tcomm Route");
                routeMap.remove("cloud");
                localDevice.setRoutes(routeMap);
            } else {
                WhisperLinkLog.debug("DiscoveryUtil", "No Tcomm Route to Strip");
            }

            DeviceServices allServices = client.exchangeDeviceServices(new DeviceServices(localDevice, CorePlatform.getInstance().getRegistrar().getLocalServices()), explorer.getType());
            if (allServices == null) {
                return null;
            }

            // The returned device is given setRoutes(null), then only the route under remoteDeviceRoute
            // is added back through putRoute.
            allServices.getDevice().setRoutes(null);
            allServices.getDevice().putRoute(remoteDeviceRoute, remoteDevice.getRoutes().get(remoteDeviceRoute));
            return allServices;
        } catch (Exception exception) {
            WhisperLinkLog.error("DiscoveryUtil", "Failed to obtain device information for :" + remoteDevice.getUuid() + ". Adding to failed devices list", exception);
            return null;
        } finally {
            if (deviceConnection != null) {
                deviceConnection.close();
            }

            WhisperLinkLog.logPerfEvent("DiscoveryUtil", "ExchangeServices_" + explorer.getType(), "Perf Logging", WhisperLinkLog.LogHandler.PerfPhase.END);
        }
    }

    /**
     * Only the "mdns" and "tcomm" explorer names match; any other name gives false.
     */
    private static boolean isRouteUsable(Device device, String routeName) {
        if ("mdns".equals(routeName)) {
            return hasInetRoute(device);
        } else {
            return "tcomm".equals(routeName) ? hasCloudRoute(device) : false;
        }
    }

    public static boolean hasInetRoute(Device device) {
        return device != null && device.getRoutes() != null && device.getRoutes().containsKey("inet");
    }

    public static boolean hasCloudRoute(Device device) {
        // Needs a "cloud" entry whose uri is not empty. A null device or route map gives
        // false.
        return device != null && device.getRoutes() != null && device.getRoutes().containsKey("cloud") && !StringUtils.isEmpty(device.getRoutes().get("cloud").getUri());
    }

    public static String handleDeviceFound(Device device, DiscoveryStore serviceStore, DeviceDiscoveryCallback discoveryListener, Explorer explorer, boolean forceUpdateOnMatch) {
        // deviceFound is evaluated first, so it runs even when forceUpdateOnMatch is set. Returns device.getUuid()
        // in either branch.
        if (discoveryListener.deviceFound(explorer, device) || forceUpdateOnMatch) {
            List discoveredServices = serviceStore.getServices(device.getUuid());
            WhisperLinkLog.info("DiscoveryUtil", "Device found with known services. Services Count: " + discoveredServices.size());
            Iterator iterator = discoveredServices.iterator();

            while(iterator.hasNext()) {
                Route service = (Route)iterator.next();
                discoveryListener.serviceFound(explorer, service, device);
            }
        } else {
            WhisperLinkLog.info("DiscoveryUtil", "Device found did not have new information. Skipping service found update for :" + device.getUuid());
        }

        return device.getUuid();
    }

    /**
     * Returns null, with nothing announced, when the hash has no stored services. Otherwise it
     * returns an DeviceServices built from the services found under the hash.
     */
    public static DeviceServices syncServicesByHash(Device device, String hash, DiscoveryStore serviceStore, DeviceDiscoveryCallback discoveryListener, Explorer explorer, boolean forceUpdateOnMatch) {
        List<Route> discoveredServices = serviceStore.getServicesByHash(hash);
        if (discoveredServices.isEmpty()) {
            WhisperLinkLog.warning("DiscoveryUtil", "Service hash not present in database for Device: " + DeviceInfoUtil.describeDevice(device));
            return null;
        } else {
            List<Route> storedServices = serviceStore.getServices(device.getUuid());
            // List.equals is order-sensitive, and only the stored list goes through DiscoveryStore.sortServices before
            // the comparison.
            DiscoveryStore.sortServices(storedServices);
            if (storedServices.equals(discoveredServices)) {
                handleDeviceFound(device, serviceStore, discoveryListener, explorer, forceUpdateOnMatch);
            } else {
                // The mismatch path mirrors updateServices: removals go through serviceLost first, then
                // every discovered service goes through serviceFound.
                discoveryListener.deviceFound(explorer, device);
                Set<Route> toRemove = new HashSet();
                if (!storedServices.isEmpty()) {
                    toRemove.addAll(storedServices);
                    toRemove.removeAll(discoveredServices);
                    WhisperLinkLog.debug("DiscoveryUtil", "Remove Service Size: " + toRemove.size());
                    Iterator iterator = toRemove.iterator();

                    while(iterator.hasNext()) {
                        Route route = (Route)iterator.next();
                        discoveryListener.serviceLost(explorer, route, device);
                    }
                }

                Iterator iterator = discoveredServices.iterator();

                while(iterator.hasNext()) {
                    Route route = (Route)iterator.next();
                    discoveryListener.serviceFound(explorer, route, device);
                }
            }

            return new DeviceServices(device, discoveredServices);
        }
    }
}
