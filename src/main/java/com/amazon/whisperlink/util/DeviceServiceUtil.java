/*
 * Pushes the local device and its service routes to another device's device manager on behalf of a
 * named service's callback owner. pushToService checks its inputs, gathers the descriptor from the
 * service registry through getLocalDescriptor, then connects to the target's device manager with
 * retries and calls pushServices, turning each failure into a false result.
 */
package com.amazon.whisperlink.util;

import androidx.annotation.Nullable;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.ServiceRegistry;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.apache.thrift.TException;

public class DeviceServiceUtil {

    /**
     * Ten seconds, that is 10000 ms, passed as an int to connectWithRetries.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

    /**
     * Returns true only when pushServices completes; false for a null device, an empty service
     * name, a service with no callback owner id, no local descriptor, or a TException during
     * connect or push. The connection is closed on every path after it is built.
     */
    public static boolean pushToService(@Nullable final Device targetDevice,
            @Nullable String serviceName) {
        if (targetDevice == null || StringUtils.isEmpty(serviceName)) {
            return false;
        }

        String uuid = DeviceInfoUtil.getCallbackOwnerId(serviceName);
        if (StringUtils.isEmpty(uuid)) {
            return false;
        }

        DeviceServices desc = getLocalDescriptor();
        if (desc == null) {
            return false;
        }

        Route targetRoute = DeviceInfoUtil.buildDeviceManagerServiceDescription();
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> sc =
                new ServiceConnection(targetDevice, targetRoute,
                        new DeviceManager.Client.Factory());
        try {
            DeviceManager.Iface conn = sc.connectWithRetries((int) TIMEOUT_MILLIS);

            conn.pushServices(desc, uuid);
        } catch (TException e) {
            return false;
        } finally {
            sc.close();
        }
        return true;
    }

    /**
     * Builds the local device together with its service routes.
     *
     * @return null if error occurs.
     */
    @Nullable
    private static DeviceServices getLocalDescriptor() {
        // Returns null when the registry lists no local services, the local device is unknown, or
        // a TException occurs; the registry connection is closed in finally.
        ServiceConnection<ServiceRegistry.Iface, ServiceRegistry.Client> configSc = null;
        try {
            configSc = DeviceInfoUtil.getServiceRegistryConnection();
            ServiceRegistry.Iface pmConfig = configSc.getClient();
            List<Route> targetRoutes = pmConfig.getLocalServices();
            if (targetRoutes == null || targetRoutes.isEmpty()) {
                return null;
            }

            Device device = pmConfig.getDevice(DeviceInfoUtil.getLocalDeviceId());
            if (device == null) {
                return null;
            }

            return new DeviceServices(device, targetRoutes);
        } catch (TException e) {
        } finally {
            if (configSc != null) {
                configSc.close();
            }
        }
        return null;
    }
}
