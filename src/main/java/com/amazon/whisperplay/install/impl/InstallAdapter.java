/*
 * Bridges the WhisperLink platform to an install-discovery client listener through static state.
 * start stores the client listener and registers a platform listener. Once the platform connects,
 * a background task starts a callback server hosting an InstallServiceListener, registers its
 * callback with the registrar, triggers a search and reports devices already known for the install
 * service. Later registrar callbacks reach onDeviceDiscovered and onDeviceRemoved, which wrap each
 * Device in an InstallDevice for the client. shutdown clears the client listener, deregisters the
 * callback, stops the server and detaches from the platform.
 */
package com.amazon.whisperplay.install.impl;

import android.content.Context;
import android.util.Log;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.RouteBase;
import com.amazon.whisperlink.services.DescribedCallbackService;
import com.amazon.whisperlink.services.ManagedService;
import com.amazon.whisperlink.services.WhisperServer;
import com.amazon.whisperlink.services.android.AndroidPlatform;
import com.amazon.whisperlink.services.android.PlatformListener;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.RouteTypes;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperplay.service.install.InstallService;

import install.InstallDiscovery;
import install.InstallTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

public class InstallAdapter {
    private static final String tag = "com.amazon.whisperplay.install.impl.c";
    /**
     * Route naming the install service; start sets it, and initRegistrarListener uses it to ask
     * the registrar for devices that offer the service.
     */
    private static RouteBase registrar = null;
    /**
     * Server hosting the InstallServiceListener; it is non-null from platform connection until
     * shutdownAdapter, and its presence gates registering and deregistering the callback.
     */
    private static WhisperServer callbackHandler = null;
    private static InstallDiscovery.Listener discoveryListener = null;
    /**
     * Serializes callback registration and the initial search with deregistration.
     */
    private static Object lock = new Object();
    private static final PlatformListener platformListener = new PlatformListener() {
        @Override
        public void onDiscoveryFailed(int errCode) {
            if (InstallAdapter.discoveryListener != null) {
                try {
                    InstallAdapter.discoveryListener.discoveryFailure();
                } catch (Exception e) {
                    Log.e(InstallAdapter.getTag(), "Exception in client discovery failure callback", e);
                }
            }
        }

        @Override
        public void onConnected() {
            // The setup makes remote calls to the registrar, so it runs on a TaskRunner thread
            // rather than in the platform callback; any failure is only logged.
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.i(InstallAdapter.getTag(), "WhisperLinkPlatform connected");
                        InstallServiceListener listener = new InstallServiceListener("amzn.wp.install");
                        InstallAdapter.callbackHandler = DeviceInfoUtil.createDefaultServiceBundle(new ManagedService[]{listener});
                        Log.i(InstallAdapter.getTag(), "WhisperLinkPlatform connected - start callback handler");
                        InstallAdapter.callbackHandler.start();
                        Log.i(InstallAdapter.getTag(), "WhisperLinkPlatform connected - init registrarListener");
                        // Must follow the start of the callback server, because registration hands
                        // the registrar this server's callback.
                        InstallAdapter.initRegistrarListener();
                    } catch (Exception e) {
                        Log.e(InstallAdapter.getTag(), "Exception: ", e);
                    }
                }
            });
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onConnectionFailed(int errCode) {
        }
    };

    static String getTag() {
        return tag;
    }

    /**
     * Deregisters before stopping the server; callers ensure callbackHandler is non-null.
     */
    private static void unregisterListeners() {
        removeRegistrarListener();
        callbackHandler.stop();
    }

    /**
     * Each call wraps the Device in a new InstallDevice; InstallDevice equality is by UUID, so the
     * client can match a removal with the earlier discovery.
     */
    final static void onDeviceDiscovered(Device d) {
        if (discoveryListener != null) {
            try {
                InstallTarget installDevice = new InstallDevice(d);
                discoveryListener.deviceDiscovered(installDevice);
            } catch (Exception ex) {
                Log.e(tag, "Exception in client discovery callback", ex);
            }
        }
    }

    final static void onDeviceRemoved(Device d) {
        if (discoveryListener != null) {
            try {
                InstallTarget installDevice = new InstallDevice(d);
                discoveryListener.deviceRemoved(installDevice);
            } catch (Exception ex) {
                Log.e(tag, "Exception in client discovery (removed) callback", ex);
            }
        }
    }

    /**
     * Builds an unconnected connection to the install service on device; the caller connects and
     * closes it.
     */
    final static ServiceConnection<InstallService.Iface, InstallService.Client> openConnection(Device device) {
        RouteTypes.ServiceRoute route = new RouteTypes.ServiceRoute("amzn.wp.install", device);
        return new ServiceConnection<>(device, DeviceInfoUtil.findServiceDescription(route), new InstallService.Client.Factory());
    }

    /**
     * True when the device has no routes or its only route is "cloud"; e.g. {cloud} gives true,
     * while {cloud, inet} and {inet} give false.
     */
    private static boolean isCloudOnly(Device d) {
        if (d.hasRoutes()) {
            Map routes = d.getRoutes();
            Log.d(tag, "device=" + d.getUuid() + " routes=" + routes.keySet().toString());
            if (routes.size() > 0) {
                if (routes.containsKey("cloud")) {
                    return routes.size() == 1;
                }
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Keeps the registrar-known devices for route that have some route besides "cloud".
     */
    private static List<Device> findSupportingDevices(Registrar.Iface registrarClient, RouteBase route) throws TException {
        List<Device> unfiltered = registrarClient.getKnownDevices(route);
        List<Device> filtered = new ArrayList<>();
        for (Device d : unfiltered) {
            if (!isCloudOnly(d)) {
                filtered.add(d);
            }
        }
        return filtered;
    }

    private static final void initRegistrarListener() {
        ServiceConnection<Registrar.Iface, Registrar.Client> connection = null;
        try {
            connection = DeviceInfoUtil.createRegistrarClient();
            Registrar.Iface client = connection.connect();
            if (callbackHandler != null) {
                synchronized (lock) {
                    client.registerCallback(((DescribedCallbackService) callbackHandler.getProcessorByClass(InstallServiceListener.class)).getDeviceCallback());
                    Log.i(tag, "initRegistrarListener - searchAll");
                    // The search covers every service id the registrar reports except "tcomm"; a
                    // null list becomes an empty one.
                    List<String> serviceNames = client.getServiceIds();
                    if (serviceNames != null) {
                        serviceNames.remove("tcomm");
                    } else {
                        serviceNames = new ArrayList<>();
                    }
                    client.search(null, serviceNames, false);
                    // Devices the registrar already knows are reported here once; later additions
                    // arrive through InstallServiceListener. A failing client callback is logged
                    // and the loop moves on to the next device.
                    List<Device> allDevices = findSupportingDevices(client, registrar);
                    if (allDevices != null) {
                        for (Device d : allDevices) {
                            try {
                                discoveryListener.deviceDiscovered(new InstallDevice(d));
                            } catch (Exception ex) {
                                Log.e(tag, "Exception in client discovery callback", ex);
                            }
                        }
                    }
                    Log.i(tag, "Number of initial devices supporting:" + (allDevices != null ? allDevices.size() : 0));
                }
            } else {
                Log.e(tag, "initRegistrar - CallbackHandler was null");
            }
        } catch (TException ex) {
            Log.e(tag, "TException connecting to registrar", ex);
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
    }

    /**
     * Any exception, including a failed connection, is logged and swallowed, so
     * unregisterListeners still goes on to stop the server.
     */
    private static void removeRegistrarListener() {
        try {
            Log.i(tag, "removeRegistrarListener - Enter");
            ServiceConnection<Registrar.Iface, Registrar.Client> connection = DeviceInfoUtil.createRegistrarClient();
            try {
                Registrar.Iface client = connection.connect();
                if (callbackHandler != null) {
                    synchronized (lock) {
                        client.deregisterCallback(((DescribedCallbackService) callbackHandler.getProcessorByClass(InstallServiceListener.class)).getDeviceCallback());
                        Log.i(tag, "removeRegistrarListener - Exit");
                    }
                }
            } finally {
                connection.close();
            }
        } catch (Exception ex) {
            Log.e(tag, "Exception msg= ", ex);
        }
    }

    /**
     * Does nothing when the platform never connected, since callbackHandler is then null;
     * otherwise it clears the field so a later connection builds a fresh server.
     */
    private static void shutdownAdapter() {
        Log.i(tag, "shutdownAdapter - Init");
        if (callbackHandler != null) {
            Log.i(tag, "shutdownAdapter - Enter");
            unregisterListeners();
            callbackHandler = null;
            Log.i(tag, "shutdownAdapter - Exit");
        }
    }

    /**
     * The listener and route are set before registering, because the connected callback reads
     * both.
     */
    public static final void start(Context context, InstallDiscovery.Listener listener) {
        discoveryListener = listener;
        registrar = new RouteTypes.NamedRoute("amzn.wp.install");
        AndroidPlatform.registerListener(context, platformListener);
    }

    /**
     * The client listener is cleared first so no further discovery callbacks reach it during
     * teardown.
     */
    public static final void shutdown() {
        discoveryListener = null;
        shutdownAdapter();
        AndroidPlatform.unregisterListener(platformListener);
    }
}
