package cymeren.discovery;

import com.amazon.whisperlink.internal.j_2;
import com.amazon.whisperlink.internal.l_2;
import com.amazon.whisperlink.service.c_2;
import com.amazon.whisperlink.service.f_2;
import com.amazon.whisperlink.service.h_2;
import com.amazon.whisperlink.service.i_2;
import com.amazon.whisperlink.service.o_2;
import com.amazon.whisperlink.service.q_2;
import com.amazon.whisperlink.util.c0_2;
import com.amazon.whisperlink.util.e_2;
import com.amazon.whisperlink.util.k_2;
import com.amazon.whisperlink.util.u_2;
import com.amazon.whisperplay.thrift.d_2;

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
     * timeoutInMs. A d_2 exception gives false. The finally block closes the connection on every
     * path, including the early return.
     */
    public static boolean hasFilteredChannel(f_2 device, String routeName, int timeoutInMs, int priority) {
        c_2 description = c0_2.y();
        List<String> featuresRequired = new ArrayList();
        featuresRequired.add(routeName);
        com.amazon.whisperlink.util.c_2<h_2.b_2, h_2.a_2> connection = new com.amazon.whisperlink.util.c_2(device, description, new h_2.a_2.a_3(), featuresRequired, false);
        e_2 config = (new e_2.b_2()).k("FILTERED_CHANNELS").p((q_2)device.m().get(routeName)).r(priority).j();
        boolean result = false;

        try {
            h_2.b_2 dm = (h_2.b_2)connection.g(config, timeoutInMs);
            if (dm != null) {
                return true;
            }
        } catch (d_2 exception) {
            return result;
        } finally {
            connection.c();
        }

        return result;
    }

    /**
     * Sends previous minus current through p, then every entry of current through o, including
     * entries that were already present. Null and empty lists are treated alike.
     */
    public static void updateServices(com.amazon.whisperlink.internal.d_2 discoveryListener, l_2 explorer, f_2 device, List<c_2> previous, List<c_2> current) {
        // Uses a HashSet, so removal matching depends on c_2's equals and hashCode, and a
        // duplicate in previous is sent once.
        Set<c_2> toRemove = new HashSet();
        if (previous != null && !previous.isEmpty()) {
            toRemove.addAll(previous);
            if (current != null && !current.isEmpty()) {
                toRemove.removeAll(current);
            }

            k_2.b("DiscoveryUtil", "toRemove size=" + toRemove.size());
            Iterator iterator = toRemove.iterator();

            while(iterator.hasNext()) {
                c_2 route = (c_2)iterator.next();
                discoveryListener.p(explorer, route, device);
            }
        }

        if (current != null && !current.isEmpty()) {
            Iterator iterator = current.iterator();

            while(iterator.hasNext()) {
                c_2 route = (c_2)iterator.next();
                discoveryListener.o(explorer, route, device);
            }
        }

    }

    /**
     * Calls q for each registrar device that does not match c0_2.Z and whose routes fit the
     * explorer named by explorer.k().
     */
    public static void handleDevicesLost(l_2 explorer, com.amazon.whisperlink.internal.d_2 discoveryListener, o_2.b_2 registrarClient) {
        List knownDevices = null;

        try {
            // A failed registrar query is logged and then handled like an empty device list.
            knownDevices = registrarClient.l0(null);
        } catch (Exception exception) {
            k_2.e("DiscoveryUtil", "Exception when getting known devices from registrar", exception);
        }

        if (knownDevices != null && !knownDevices.isEmpty()) {
            Iterator iterator = knownDevices.iterator();

            while(iterator.hasNext()) {
                f_2 device = (f_2)iterator.next();
                if (!c0_2.Z(device) && isRouteUsable(device, explorer.k())) {
                    discoveryListener.q(explorer, device);
                }
            }
        } else {
            k_2.b("DiscoveryUtil", "No known devices present. Not handling devices lost.");
        }

    }

    /**
     * Tries up to three exchanges with no delay between them. On success it stores and announces
     * the new services; on failure it calls q for the device and returns null.
     */
    public static i_2 exchangeServices(f_2 device, com.amazon.whisperlink.internal.d_2 discoveryListener, String routeToConnect, l_2 explorer, j_2 serviceStore) {
        discoveryListener.l(explorer, device);
        // Read before any attempt, so updateServices diffs against the services known before this
        // exchange.
        List<c_2> existingServices = serviceStore.C(device.o());

        for(int retry = 0; retry < 3; ++retry) {
            // Attempts are logged from 0, so the last one shows as 2.
            k_2.b("DiscoveryUtil", "Exchange services Attempt: " + retry);
            i_2 result = performServiceExchange(routeToConnect, device, explorer);
            if (result != null) {
                j_2.f(device.o(), result.h());
                updateServices(discoveryListener, explorer, device, existingServices, result.h());
                result.g().o();
                k_2.f("DiscoveryUtil", String.format("Succeed in exchanging services. Remote device: %s; Remote Service: %s", c0_2.B(device), result.h()));
                return result;
            }
        }

        k_2.f("DiscoveryUtil", String.format("Failed in exchanging services. Remote device: %s", c0_2.B(device)));
        discoveryListener.q(explorer, device);
        return null;
    }

    /**
     * Runs a full exchange and discards the result; the connection is still opened and closed.
     */
    public static boolean canExchangeServices(String remoteDeviceRoute, f_2 remoteDevice, l_2 explorer) {
        return performServiceExchange(remoteDeviceRoute, remoteDevice, explorer) != null;
    }

    /**
     * The placeholder device holds only this route, stored under routeName.
     */
    public static boolean canExchangeServicesViaRoute(String routeName, q_2 route, l_2 explorer) {
        f_2 remoteDevice = new f_2();
        remoteDevice.L("remoteDevice");
        remoteDevice.y(routeName, route);
        return canExchangeServices(routeName, remoteDevice, explorer);
    }

    public static i_2 exchangeServicesViaRoute(String routeName, q_2 route, l_2 explorer) {
        f_2 remoteDevice = new f_2();
        remoteDevice.L("remoteDevice");
        remoteDevice.y(routeName, route);
        return performServiceExchange(routeName, remoteDevice, explorer);
    }

    /**
     * The finally block pairs the START and END perf logs on every path and closes the connection
     * whenever it was opened. Any exception yields null.
     */
    public static i_2 performServiceExchange(String remoteDeviceRoute, f_2 remoteDevice, l_2 explorer) {
        k_2.i("DiscoveryUtil", "ExchangeServices_" + explorer.k(), "Perf Logging", k_2.b_2.c_2.START);
        com.amazon.whisperlink.util.c_2<h_2.b_2, h_2.a_2> deviceConnection = null;

        try {
            deviceConnection = c0_2.x(remoteDevice);
            String routeKey = explorer.q();
            // The route connected on is looked up under explorer.q(). remoteDeviceRoute is used
            // only when rebuilding the result.
            h_2.b_2 client = deviceConnection.f((new e_2.b_2()).k("FILTERED_CHANNELS").p((q_2)remoteDevice.m().get(routeKey)).j());
            f_2 localDevice = c0_2.G(false);
            Map<String, q_2> routeMap = localDevice.m();
            // The local description is sent without its "cloud" route. N is called only when that
            // route was removed.
            if (routeMap.containsKey("cloud")) {
                k_2.b("DiscoveryUtil", "Stripping Tcomm Route");
                routeMap.remove("cloud");
                localDevice.N(routeMap);
            } else {
                k_2.b("DiscoveryUtil", "No Tcomm Route to Strip");
            }

            i_2 allServices = client.X(new i_2(localDevice, com.amazon.whisperlink.core.platform.f_2.c0().d0().K()), explorer.k());
            if (allServices == null) {
                return null;
            }

            // The returned device is given N(null), then only the route under remoteDeviceRoute is
            // added back through y.
            allServices.g().N(null);
            allServices.g().y(remoteDeviceRoute, (q_2)remoteDevice.m().get(remoteDeviceRoute));
            return allServices;
        } catch (Exception exception) {
            k_2.e("DiscoveryUtil", "Failed to obtain device information for :" + remoteDevice.o() + ". Adding to failed devices list", exception);
            return null;
        } finally {
            if (deviceConnection != null) {
                deviceConnection.c();
            }

            k_2.i("DiscoveryUtil", "ExchangeServices_" + explorer.k(), "Perf Logging", k_2.b_2.c_2.END);
        }
    }

    /**
     * Only the "mdns" and "tcomm" explorer names match; any other name gives false.
     */
    private static boolean isRouteUsable(f_2 device, String routeName) {
        if ("mdns".equals(routeName)) {
            return hasInetRoute(device);
        } else {
            return "tcomm".equals(routeName) ? hasCloudRoute(device) : false;
        }
    }

    public static boolean hasInetRoute(f_2 device) {
        return device != null && device.m() != null && device.m().containsKey("inet");
    }

    public static boolean hasCloudRoute(f_2 device) {
        // Needs a "cloud" entry whose k() fails the u_2.a check. A null device or route map gives
        // false.
        return device != null && device.m() != null && device.m().containsKey("cloud") && !u_2.a(((q_2)device.m().get("cloud")).k());
    }

    public static String handleDeviceFound(f_2 device, j_2 serviceStore, com.amazon.whisperlink.internal.d_2 discoveryListener, l_2 explorer, boolean forceUpdateOnMatch) {
        // l is evaluated first, so it runs even when forceUpdateOnMatch is set. Returns device.o()
        // in either branch.
        if (discoveryListener.l(explorer, device) || forceUpdateOnMatch) {
            List discoveredServices = serviceStore.C(device.o());
            k_2.f("DiscoveryUtil", "Device found with known services. Services Count: " + discoveredServices.size());
            Iterator iterator = discoveredServices.iterator();

            while(iterator.hasNext()) {
                c_2 service = (c_2)iterator.next();
                discoveryListener.o(explorer, service, device);
            }
        } else {
            k_2.f("DiscoveryUtil", "Device found did not have new information. Skipping service found update for :" + device.o());
        }

        return device.o();
    }

    /**
     * Returns null, with nothing announced, when the hash has no stored services. Otherwise it
     * returns an i_2 built from the services found under the hash.
     */
    public static i_2 syncServicesByHash(f_2 device, String hash, j_2 serviceStore, com.amazon.whisperlink.internal.d_2 discoveryListener, l_2 explorer, boolean forceUpdateOnMatch) {
        List<c_2> discoveredServices = serviceStore.D(hash);
        if (discoveredServices.isEmpty()) {
            k_2.o("DiscoveryUtil", "Service hash not present in database for Device: " + c0_2.B(device));
            return null;
        } else {
            List<c_2> storedServices = serviceStore.C(device.o());
            // List.equals is order-sensitive, and only the stored list goes through j_2.L before
            // the comparison.
            j_2.L(storedServices);
            if (storedServices.equals(discoveredServices)) {
                handleDeviceFound(device, serviceStore, discoveryListener, explorer, forceUpdateOnMatch);
            } else {
                // The mismatch path mirrors updateServices: removals go through p first, then
                // every discovered service goes through o.
                discoveryListener.l(explorer, device);
                Set<c_2> toRemove = new HashSet();
                if (!storedServices.isEmpty()) {
                    toRemove.addAll(storedServices);
                    toRemove.removeAll(discoveredServices);
                    k_2.b("DiscoveryUtil", "Remove Service Size: " + toRemove.size());
                    Iterator iterator = toRemove.iterator();

                    while(iterator.hasNext()) {
                        c_2 route = (c_2)iterator.next();
                        discoveryListener.p(explorer, route, device);
                    }
                }

                Iterator iterator = discoveredServices.iterator();

                while(iterator.hasNext()) {
                    c_2 route = (c_2)iterator.next();
                    discoveryListener.o(explorer, route, device);
                }
            }

            return new i_2(device, discoveredServices);
        }
    }
}
