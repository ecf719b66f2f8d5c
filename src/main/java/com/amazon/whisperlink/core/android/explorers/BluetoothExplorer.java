/*
 * Discovers WhisperLink devices and services over Bluetooth, and pushes local service changes out
 * to Bluetooth peers. Devices reported through the BluetoothConnectionManager listener callbacks
 * go to an inner DiscoveryQueue. The queue batches them behind a timer and runs one worker thread
 * that fetches each device's services through DiscoveryUtil, retries failures and reports results
 * to the DeviceDiscoveryCallback stored by setCallbacks. searchFor and removeService each run on
 * their own thread: they ask the registrar for known devices, then call the device manager of each
 * peer reachable over Bluetooth. Calls that touch the connection manager synchronize on it, and
 * setCallbacks must run before register, stopSearch, queryRegistrar or the queue worker, since
 * each of them calls the stored callback.
 */
package com.amazon.whisperlink.core.android.explorers;

import android.bluetooth.BluetoothDevice;

import com.amazon.whisperlink.android.util.BluetoothAddressUtil;
import com.amazon.whisperlink.core.platform.CorePlatform;
import com.amazon.whisperlink.internal.Explorer;
import com.amazon.whisperlink.internal.DeviceDiscoveryCallback;
import com.amazon.whisperlink.internal.ExplorerListener;
import com.amazon.whisperlink.internal.RouteRegistry;
import com.amazon.whisperlink.port.android.transport.BluetoothChannel;
import com.amazon.whisperlink.port.android.transport.BluetoothConnectionManager;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.NetworkStateSnapshot;
import com.amazon.whisperlink.util.RouteTypes.NamedRoute;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.UtilException;
import com.amazon.whisperlink.util.WhisperLinkLog;
import whisperlink.discovery.DiscoveryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.thrift.TException;

/**
 * An {@link Explorer} that discovers services that bluetoothDevices running on a bluetooth network
 */
public class BluetoothExplorer implements Explorer, BluetoothConnectionManager.Listener {

    private static final String LOG_TAG = "AndroidBluetoothExplorer";
    private BluetoothConnectionManager bluetoothManager;
    /**
     * Set only by setCallbacks and null until then; register, stopSearch, queryRegistrar and the
     * discovery worker all dereference it.
     */
    private DeviceDiscoveryCallback registrar; // this is used for callback

    /**
     * True while this object is a listener of the connection manager; setCallbacks sets it and
     * stop(boolean) clears it, and both methods lock this object.
     */
    private boolean registered;

    /**
     * Created once in the constructor and shared by the listener callbacks, refresh and
     * stopSearch; its own monitor guards its lists.
     */
    private DiscoveryQueue discoveryQueue;

    public BluetoothExplorer() {
        discoveryQueue = new DiscoveryQueue();
        // Construction fails with a RuntimeException when no channel is registered under "bt", and
        // with a ClassCastException when that channel is of another class. The queue's worker is
        // not started here.
        BluetoothChannel channel = (BluetoothChannel) CorePlatform.getChannelManager()
                .getChannel("bt");
        if (channel == null) {
            throw new RuntimeException("BT channel not setup.");
        }
        bluetoothManager = channel.getConnectionManager();

        registered = false;
    }

    /**
     * Each call starts a new thread, so searchFor and removeService calls run concurrently with
     * each other and with their caller.
     */
    private void runInBackground(Runnable r) {
        new Thread(r).start();
    }

    /**
     * Query the registrar for known devices and connect to each one.
     */
    private void queryRegistrar() {
        RouteRegistry rr = CorePlatform.getInstance().getRouteRegistry();
        try {
            // A null filter asks the route registry for all its devices; each one that is not
            // local goes to the callback's searchDevice.
            List<Device> currentDevices = rr.getDevices(null);
            for (Device device : currentDevices) {
                if (!DeviceInfoUtil.isLocalDevice(device)) {
                    registrar.searchDevice(this, device);
                }
            }
        } catch (TException e) {
            // A failing registry query is only logged, and no device is searched.
            WhisperLinkLog.warning(LOG_TAG, "Exception when connecting to registrar for searching", e);
        }
    }

    /*---------------------- Interface Implementations ------------------------------*/
    @Override
    public void onNetworkEvent(NetworkStateSnapshot e) {
        WhisperLinkLog.info(LOG_TAG, "onNetworkEvent " + e.toString());
        // A snapshot that reports Bluetooth re-queries the registry; any other network event
        // triggers nothing here.
        if (e.isBluetooth()) {
            queryRegistrar();
        }
    }

    @Override
    public void onNetworkChanged(String newName) {
        // currently not handling
    }

    /**************** BluetoothConnectionManager Callbacks. *********************/
    @Override
    public void onReady() {
        stop();
    }

    @Override
    public void register() {
        // Starting the queue either spawns its worker thread or wakes the worker that is already
        // running.
        registrar.registerExplorer(this);
        discoveryQueue.start();
    }

    @Override
    public void onDevicePaired(boolean success, final BluetoothDevice device) {
    }

    @Override
    public void onDeviceFound(final BluetoothDevice device) {
        // Opens a per-device perf phase that fetchServices closes with END after each fetch,
        // retries included.
        WhisperLinkLog.logPerfEvent(LOG_TAG,
                "BlueTooth_Discovery_Device",
                "Perf Logging", WhisperLinkLog.LogHandler.PerfPhase.START);
        // enqueue ignores devices already tried since the last refresh, and each accepted device
        // pushes back the processing delay.
        discoveryQueue.enqueue(device);
    }

    @Override
    public void onDiscoveryFinished() {
        // not relevant
    }

    @Override
    public void onError() {
    }

    @Override
    public boolean isEnabled() {
        // Every use of the connection manager locks the manager itself, so these reads cannot
        // interleave with refresh, stopSearch or listener registration.
        synchronized (bluetoothManager) {
            return bluetoothManager.isEnabled();
        }
    }

    @Override
    public boolean isDiscovering() {
        synchronized (bluetoothManager) {
            return bluetoothManager.isDiscovering();
        }
    }

    @Override
    public String getNetworkType() {
        return "bt";
    }

    @Override
    public void onDiscoveryStopped() {

    }

    @Override
    public void searchFor(Route route) {
        // iterate through the list of known devices
        // On each device connect to the device manager service
        // call addServices on the device manager service

        final Route service = route;

        // The registrar and peer calls block on the network, so they run off the caller's thread;
        // the route is copied into the final local service so the anonymous Runnable can read it.
        runInBackground(new Runnable() {
            @Override
            public void run() {
                Route deviceManagerService = DeviceInfoUtil.buildDeviceManagerServiceDescription();
                ServiceConnection<Registrar.Iface, Registrar.Client> rcon = null;

                List<Device> knownDevices = null;

                try {
                    rcon = DeviceInfoUtil.createRegistrarClient();
                    // Asks the registrar for the devices that know the device manager service id;
                    // any failure leaves knownDevices null, so the method logs and returns below.
                    knownDevices = rcon.getClient().getKnownDevices(new NamedRoute(deviceManagerService.sid));
                } catch (Exception e) {
                    WhisperLinkLog.error(LOG_TAG, "Exception when gettign known devices from registrar :", e);
                } finally {
                    if (rcon != null) {
                        // The registrar connection is closed whether or not the query succeeded.
                        rcon.close();
                    }
                }

                if (knownDevices == null) {
                    WhisperLinkLog.info(LOG_TAG, "known devices null");
                    // nothing to do.
                    return;
                }

                // A one-element list holding only the route, sent together with the local device
                // description to each peer.
                List<Route> services = new ArrayList<Route>();
                services.add(service);
                Device ld = DeviceInfoUtil.getLocalDevice(true);

                for (final Device kd : knownDevices) {
                    // only devices with a Bluetooth route get the update
                    if (DeviceInfoUtil.isLocalDevice(kd)) {
                        continue;
                    }
                    Map<String, InetRoute> routes = kd.routes;
                    if (routes != null && routes.containsKey("bt")) {
                        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> dmcon = null;
                        try {
                            // Opens the peer's device manager over the "bt" channel. A failure on
                            // one peer is logged and the loop goes on to the next, and the
                            // connection is closed in every case.
                            dmcon = new ServiceConnection<DeviceManager.Iface, DeviceManager.Client>(kd, deviceManagerService,
                                    new DeviceManager.Client.Factory());
                            DeviceManager.Iface client = dmcon.connectToChannel("bt");
                            client.addServices(ld, services, BluetoothExplorer.this.getNetworkType());
                        } catch (Exception e) {
                            WhisperLinkLog.error(LOG_TAG, "Exception when calling device manager service :",
                                    e);
                        } finally {
                            if (dmcon != null) {
                                dmcon.close();
                            }
                        }
                    } else {
                        WhisperLinkLog.debug(LOG_TAG, "No BT route to device :" + kd.uuid + ": skipping service addition update.");
                    }
                }
            }
        });
    }

    @Override
    public void refresh(boolean clear) {
        WhisperLinkLog.logPerfEvent(LOG_TAG,
                "BlueToothE2E_Discovery",
                "Perf Logging", WhisperLinkLog.LogHandler.PerfPhase.START);
        // Holding the manager lock keeps the running check and the start of discovery from being
        // split by another thread's call.
        synchronized (bluetoothManager) {
            // Forgets earlier devices so that they are fetched again if found again. It also
            // cancels the pending queue timer, so devices already waiting are processed only at
            // the next enqueue or start.
            discoveryQueue.clearTried();
            // A discovery that is already running is not restarted
            if (!bluetoothManager.isDiscoveryRunning()) {
                if (!bluetoothManager.getAdapter().startDiscovery()) {
                    // When the adapter refuses to start, stopSearch cancels any discovery, stops
                    // the queue worker and tells the callback that the search stopped.
                    stopSearch();
                    WhisperLinkLog.error(LOG_TAG, "Failed to start Bluetooth discovery.");
                }
            }
        }
    }

    @Override
    public synchronized void stop(boolean clear) {
        // Unregisters only when setCallbacks registered this object; the clear flag plays no part,
        // and registrar keeps its value.
        if (registered) {

            synchronized (bluetoothManager) {
                bluetoothManager.unregisterListener(this);
            }

            registered = false;
        }
    }

    @Override
    public void removeService(Route route) {
        // iterate through the list of known devices
        // On each device connect to the device manager service
        // call removeServices on the device manager service

        final Route service = route;

        // Follows the same steps as searchFor but calls removeServices, so peers with a "bt" route
        // drop the given route for this device.
        runInBackground(new Runnable() {
            @Override
            public void run() {
                Route deviceManagerService = DeviceInfoUtil.buildDeviceManagerServiceDescription();
                ServiceConnection<Registrar.Iface, Registrar.Client> rcon = null;

                List<Device> knownDevices = null;

                try {
                    rcon = DeviceInfoUtil.createRegistrarClient();
                    knownDevices = rcon.getClient().getKnownDevices(new NamedRoute(deviceManagerService.sid));
                } catch (Exception e) {
                    WhisperLinkLog.error(LOG_TAG, "Exception when getting known devices from registrar :", e);
                } finally {
                    if (rcon != null) {
                        rcon.close();
                    }
                }

                if (knownDevices == null) {
                    return;
                    // nothing to do
                }

                List<Route> services = new ArrayList<Route>();
                services.add(service);
                Device ld = DeviceInfoUtil.getLocalDevice(true);

                for (final Device kd : knownDevices) {
                    // only devices with a Bluetooth route get the update
                    if (DeviceInfoUtil.isLocalDevice(kd)) {
                        continue;
                    }
                    Map<String, InetRoute> routes = kd.routes;
                    if (routes != null && routes.containsKey("bt")) {
                        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> dmcon = null;
                        try {
                            dmcon = new ServiceConnection<DeviceManager.Iface, DeviceManager.Client>(kd, deviceManagerService,
                                    new DeviceManager.Client.Factory());
                            DeviceManager.Iface client = dmcon.connectToChannel("bt");
                            client.removeServices(ld, services, BluetoothExplorer.this.getNetworkType());
                        } catch (Exception e) {
                            WhisperLinkLog.error(LOG_TAG, "Exception when calling device manager service on :"
                                    + DeviceInfoUtil.describeDeviceLegacy(kd), e);
                        } finally {
                            if (dmcon != null) {
                                dmcon.close();
                            }
                        }
                    } else {
                        WhisperLinkLog.debug(LOG_TAG, "No BT route to device :" + kd.uuid + ": skipping service deletion update.");
                    }
                }
            }
        });
    }

    @Override
    public String getType() {
        return "bt";
    }

    @Override
    public synchronized void setCallbacks(DeviceDiscoveryCallback registrar,
            Registrar.Iface proxy, ExplorerListener listener)
            throws UtilException {
        // Only the first call takes effect; later calls keep the original registrar until
        // stop(boolean) runs.
        if (!registered) {
            synchronized (bluetoothManager) {
                // Registration makes this object receive onDeviceFound and the other manager
                // callbacks; proxy and listener are not stored.
                bluetoothManager.registerListener(this);
            }

            this.registrar = registrar;
            registered = true;
        }
    }

    @Override
    public void searchLocal(ExplorerListener listener) {
    }

    @Override
    public void setEnabled(boolean enable) {
        // Passing false does nothing; passing true registers with the callback and starts the
        // queue.
        if (enable) {
            register();
        }
    }

    @Override
    public void stopSearch() {
        synchronized (bluetoothManager) {
            // Cancel a discovery that is still running
            if (bluetoothManager.isDiscoveryRunning()) {
                if (!bluetoothManager.getAdapter().cancelDiscovery()) {
                    WhisperLinkLog.error(LOG_TAG, "Failed to stop Bluetooth discovery.");
                }
            }

            if (discoveryQueue.isRunning()) {
                // Stopping wakes the worker, which then sees isRunning false and leaves its loop.
                discoveryQueue.stop();
            }
            // The callback is told on every call, even when nothing was running.
            registrar.onSearchStopped(this);
        }
    }

    @Override
    public void search() {
        synchronized (bluetoothManager) {
            if (!bluetoothManager.isDiscovering()) {
                bluetoothManager.resume();
            }
        }
    }

    /**
     * Not relevant for Android Explorer
     */
    @Override
    public void onRefresh(ExplorerListener listener, boolean stopSearch) {
    }

    /**
     * Not relevant for Android Explorer
     */
    @Override
    public void stop() {
    }

    /**
     * Holds discovered devices and processes them on a single worker thread. enqueue adds unseen
     * devices and re-arms a timer that calls start after QUEUE_DELAY_MS; start spawns the worker
     * or wakes it, and stop ends it. The lists are read and changed only under this object's
     * monitor, apart from the worker's retryQueue.add after a failed first fetch.
     */
    private class DiscoveryQueue implements Runnable {
        // delay before queued devices are processed; every newly queued
        // device restarts this delay.
        private static final int QUEUE_DELAY_MS = 5000;
        /**
         * Devices waiting for their first fetch; the worker takes them from the front.
         */
        List<BluetoothDevice> toBeProcessed;
        /**
         * Every device accepted by enqueue since the last clearTried; contains, which relies on
         * BluetoothDevice.equals, keeps a device from being queued twice.
         */
        List<BluetoothDevice> tried;
        /**
         * Devices whose fetch failed, each paired with its attempt count.
         */
        List<QueuedDevice> retryQueue;
        /**
         * The worker loop and isRunning() read this without the lock, hence volatile.
         */
        volatile boolean isRunning;
        Timer timer;
        /**
         * The most recently scheduled delay task; it is kept after cancellation, and cancelling a
         * TimerTask a second time has no effect.
         */
        TimerTask lastTask = null;
        private static final int MAX_ATTEMPTS = 3;
        /**
         * Spread over the retry pass: each retry first sleeps RETRY_WAIT_MS divided by the current
         * retry queue size, for example 1000 / 4 = 250 ms with four entries.
         */
        private static final long RETRY_WAIT_MS = 1 * 1000;

        DiscoveryQueue() {
            toBeProcessed = new ArrayList<BluetoothDevice>();
            tried = new ArrayList<BluetoothDevice>();
            retryQueue = new ArrayList<QueuedDevice>();
            isRunning = false;
            timer = new Timer();
        }

        synchronized void enqueue(final BluetoothDevice device) {
            if (device == null) {
                WhisperLinkLog.warning(LOG_TAG, "Cannot add null device to queue");
                return;
            }
            WhisperLinkLog.debug(LOG_TAG, "Trying to add device with MAC :" + device.getAddress());
            boolean added = false;

            if (!tried.contains(device)) {
                // If the device was already processed, no need to add it
                toBeProcessed.add(device);
                tried.add(device);
                added = true;
            }

            if (added) {
                if (lastTask != null) {
                    // there is already a timer task waiting. Cancel that task
                    // and schedule it again to delay processing
                    lastTask.cancel();
                }

                // The new task takes the queue lock and calls start, so processing begins
                // QUEUE_DELAY_MS after the last accepted device: devices found at 0 s and at 3 s
                // are first processed at about 8 s.
                lastTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (DiscoveryQueue.this) {
                            DiscoveryQueue.this.start();
                        }
                    }
                };
                timer.schedule(lastTask, QUEUE_DELAY_MS);
            }
        }

        boolean isRunning() {
            return isRunning;
        }

        synchronized void clearTried() {
            tried.clear();
            if (lastTask != null) {
                lastTask.cancel();
            }
        }

        /**
         * Reached from register and from the delay task; either way the worker picks up the
         * waiting devices.
         */
        synchronized void start() {
            if (!isRunning) {
                // there is no thread already running, so start a new one
                isRunning = true;
                Thread t = new Thread(this);
                t.start();
            } else {
                // thread is running, so notify the thread so that it can check
                notifyAll();
            }
        }

        /**
         * The pending timer task is cancelled so it cannot restart the worker right after this.
         */
        synchronized void stop() {
            isRunning = false;
            if (lastTask != null) {
                lastTask.cancel();
            }
            notifyAll();
        }

        @Override
        public void run() {
            // Loops until stop clears isRunning. Each pass either handles one new device, or, when
            // none are waiting, drains the retry queue and then waits for start or stop to notify.
            while (isRunning) {
                BluetoothDevice device = null;
                synchronized (this) {
                    WhisperLinkLog.debug(LOG_TAG, "Starting processing. Discovery Queue size :" + toBeProcessed.size());
                    if (toBeProcessed.size() == 0) {
                        // process the retry queue and set interval between last
                        // connect attempt at 1 second
                        while (retryQueue.size() > 0) {
                            // The retry pass runs while holding the queue lock, so enqueue,
                            // clearTried, start and stop block until it ends.
                            long waitInterval = RETRY_WAIT_MS / retryQueue.size();
                            try {
                                Thread.sleep(waitInterval);
                            } catch (InterruptedException e2) {
                                WhisperLinkLog.debug(LOG_TAG, "Interrupted", e2);
                            }
                            QueuedDevice qd = retryQueue.remove(0);
                            // A device gets three fetches in all: the first from the main path
                            // with attempts 1, then retries that raise the count to 2 and 3; at 3
                            // the device leaves the retry queue.
                            if (!fetchServices(qd.getDevice())) {
                                qd.incrementAttempts();
                                if (qd.getAttempts() < MAX_ATTEMPTS) {
                                    retryQueue.add(qd);
                                } else {
                                    WhisperLinkLog.debug(LOG_TAG, "Removing the device from tried devices to give it another chance");
                                    // Dropping the device from tried lets a later onDeviceFound
                                    // queue it again without waiting for a refresh.
                                    tried.remove(qd.getDevice());
                                }
                            }
                        }

                        WhisperLinkLog.logPerfEvent(LOG_TAG,
                                "BlueToothE2E_Discovery",
                                "Perf Logging", WhisperLinkLog.LogHandler.PerfPhase.END);
                        // there is nothing under processing, so wait forever
                        try {
                            // wait(0) gives up the lock and blocks until start or stop notifies;
                            // after waking, the loop re-checks isRunning.
                            wait(0);
                        } catch (InterruptedException e) {
                            WhisperLinkLog.debug(LOG_TAG, "Interrupted", e);
                        }
                        continue; // go back to while
                    }

                    device = toBeProcessed.remove(0);

                } // end of synchronized block. At this point a device has been
                  // removed from the queue and we have a reference to it.
                  // So the lock can be released and we can get some other
                  // requests into the toBeProcessed list
                try {
                    WhisperLinkLog.info(LOG_TAG, "Cancelling discovery before connecting to devices.");
                    // Discovery is cancelled before every fetch, whatever state it is in.
                    bluetoothManager.getAdapter().cancelDiscovery();
                    // unregister the explorer from the registrar once a device is found
                    registrar.onSearchStopped(BluetoothExplorer.this);
                    // Only a false return is retried. An exception goes to the catch below
                    // instead, so that device is logged and not retried, and it stays in tried
                    // until clearTried.
                    if (!fetchServices(device)) {
                        retryQueue.add(new QueuedDevice(device, 1));
                    }
                } catch (Exception e) {
                    WhisperLinkLog.error(LOG_TAG, "Failed to discover services on Bluetooth device: " + device.getName(), e);
                }
            }
        }

        /**
         * Turns the MAC address into a device id and asks DiscoveryUtil for that device's
         * description and services over "bt". On success it reports the device and then each of
         * its services to the callback; a null result returns false for the retry logic.
         */
        private boolean fetchServices(BluetoothDevice device) {
            WhisperLinkLog.debug(LOG_TAG, "Getting services from :" + device.getAddress());
            String deviceId = BluetoothAddressUtil.toDeviceId(device.getAddress());
            DeviceServices auth = DiscoveryUtil.discover("bt", deviceId,
                    BluetoothExplorer.this);
            WhisperLinkLog.logPerfEvent(LOG_TAG,
                    "BlueTooth_Discovery_Device",
                    "Perf Logging", WhisperLinkLog.LogHandler.PerfPhase.END);
            if (auth != null) {
                Device d = auth.getDevice();
                registrar.deviceFound(BluetoothExplorer.this, d);
                List<Route> svcs = auth.getServices();
                for (Route svc : svcs) {
                    registrar.serviceFound(BluetoothExplorer.this, svc, d);
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Pairs a device with the number of fetches it has had; only the worker thread creates or
     * changes these entries.
     */
    private static class QueuedDevice {
        private final BluetoothDevice device;
        private int attempts;

        public QueuedDevice(BluetoothDevice device, int attempts) {
            super();
            this.device = device;
            this.attempts = attempts;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public int getAttempts() {
            return attempts;
        }

        public void incrementAttempts() {
            this.attempts++;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof QueuedDevice)) {
                return false;
            }
            QueuedDevice qd = (QueuedDevice) o;
            // Two entries are equal when both devices have the same non-null address, or when both
            // devices are null.
            if ((this.device != null && qd.device != null && (this.device.getAddress() != null && this.device.getAddress().equals(
                    qd.device.getAddress()))) || (this.device == null && qd.device == null)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (this.device != null) {
                return this.device.hashCode();
            }
            return 0;
        }
    }
}
