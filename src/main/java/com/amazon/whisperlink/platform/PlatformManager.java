package com.amazon.whisperlink.platform;

import app.meta.MethodParamBinaryMarker;
import app.meta.MethodParamMarker;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.core.platform.CorePlatformOptions;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportInfo;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.NetworkStateSnapshot;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.WhisperLinkLog;
import com.amazon.whisperlink.util.WorkerThread;
import events.EventDispatcher;
import listeners.ServiceListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Service for managing platform and platform dependent objects. A manager that holds information
 * for the primary platform.
 */
public class PlatformManager {
    private static final String TAG = "PlatformManager";
    private static final int ONE = 1;
    private static final String IMPL_CLASS_NAME =
            "com.amazon.whisperlink.platform.PlatformInitializerImpl";
    private static final String LOAD_ERROR_MESSAGE =
            "Could not load default WhisperLink SDK Implementation.";
    protected static PlatformManager instance = null;
    protected static AtomicInteger startCounter = new AtomicInteger();
    protected Platform<? extends PlatformHost> core;
    protected EventDispatcher eventDispatcher = new EventDispatcher();
    protected boolean sleepSupported = true;
    protected boolean wakeSupported = false;
    protected Map<String, TransportChannel> channelFactories =
            new ConcurrentHashMap<String, TransportChannel>();
    protected Map<String, TransportInfo> channels = new ConcurrentHashMap<String, TransportInfo>();
    private volatile boolean started;
    private CorePlatformOptions<? extends Platform<?>> secondary;

    /**
     * Only one instance may ever exist; a second call throws even if the first platform was
     * stopped. The instance is published before configure runs, so getInstance can see a
     * half-configured manager only if configure throws.
     */
    private static synchronized PlatformManager initialize(
            CorePlatformOptions<? extends Platform<?>> sec)
            throws IllegalArgumentException {
        if (instance != null) {
            throw new InvalidParameterException("Platform already initialized!!");
        }

        PlatformManager temp = sec.getPlatformManager();
        instance = temp;
        temp.configure(sec);
        return temp;
    }

    public static synchronized PlatformManager getInstance() {
        return peekInstance();
    }

    public static synchronized PlatformManager peekInstance() {
        return instance;
    }

    /**
     * Loads the secondary platform by reflection through a constructor taking PlatformHost.
     * Every reflective failure, including a cast to CorePlatformOptions that does not hold, is
     * rethrown as IllegalArgumentException with the cause attached.
     */
    public static synchronized PlatformManager create(PlatformHost params)
            throws IllegalArgumentException {
        CorePlatformOptions<? extends Platform<?>> temp = null;
        try {
            // The implementation class is loaded by name
            Class<?>[] parameterTypes = {PlatformHost.class};
            Constructor<?> ctor =
                    Class.forName(IMPL_CLASS_NAME).getDeclaredConstructor(parameterTypes);
            Object[] parameter = {params};
            temp = (CorePlatformOptions) ctor.newInstance(parameter);
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (SecurityException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        }
        return initialize(temp);
    }

    /**
     * Determine if the transport of the secondary platform is enabled.
     *
     * @return true if the secondary platform's transport is enabled, false otherwise.
     */
    public boolean isSecondaryTransportEnabled() {
        return secondary.isNetworkEnabled();
    }

    /**
     * @return True if underlying secondary platform object is ready, false other wise.
     */
    public boolean isSecondaryReady() {
        return secondary.isEnabled();
    }

    /**
     * @return True if underlying secondary platform object is running, false other wise.
     */
    public boolean isSecondaryRunning() {
        return secondary.isConnectionEnabled();
    }

    /**
     * Either side may be null before configure runs; the primary platform is checked first.
     */
    public synchronized <F extends PlatformFeature> boolean supportsService(Class<F> serviceClass) {
        return (core != null && core.hasFeature(serviceClass)) || (secondary != null
                && secondary.hasFeature(serviceClass));
    }

    public boolean canHandle(Device local) {
        return core.isCompatible(local);
    }

    /**
     * @return True if secondary is started, false otherwise.
     */
    public boolean isSecondaryStarted() {
        return secondary.isDiscoverable();
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * @return True if secondary is paused, false otherwise.
     */
    public boolean isSecondaryPaused() {
        return !secondary.isEnabled();
    }

    public void onNameChanged() {
        WhisperLinkLog.debug(TAG, "Received name Changed - posting to WP Thread");
        // The event is dispatched on the worker thread, not on the caller's thread.
        WorkerThread.post("PlatformManager_nameChanged", new Runnable() {
            @Override
            public void run() {
                eventDispatcher.onNameChanged();
            }
        });
    }

    public void onNetworkEvent(NetworkStateSnapshot state) {
        WhisperLinkLog.info(TAG, "onNetworkEvent " + state.toString());
        for (TransportInfo channel : channels.values()) {
            channel.onNetworkEvent(state);
        }
        eventDispatcher.onNetworkEvent(state);
        if (state.isWifiEth()) {
            WhisperLinkLog.recordPerf(null,
                    null,
                    WhisperLinkLog.LogHandler.PerfEvent.RECORD,
                    0.0);
        }
    }

    public void onForeground() {
        eventDispatcher.onForeground();
    }

    public void registerListener(ServiceListener listener) {
        eventDispatcher.registerListener(listener);
    }

    /**
     * Removing the channel before stopping it means a second call with the same name finds nothing
     * and only logs.
     */
    public void stopChannel(String channel) {
        TransportInfo internal = channels.remove(channel);
        if (internal == null) {
            WhisperLinkLog.debug(TAG, "Could not get factory for channel :" + channel);
            return;
        }

        WhisperLinkLog.debug(TAG, "Stopping channel :" + channel + " and removing");
        internal.stop();
    }

    public void enterSleep() {
        WhisperLinkLog.recordPerf(null,
                null,
                WhisperLinkLog.LogHandler.PerfEvent.RECORD,
                0.0);
        if (!isSleepSupported()) {
            WhisperLinkLog.info(TAG, "Platform can't go to sleep mode nor wake up, skip");
            return;
        }
        eventDispatcher.enterSleep();
    }

    /**
     * Start the WhisperLink SDK. If primary requires a delayed start, this call could block until
     * it starts up.
     */
    public void start() throws Exception {
        WhisperLinkLog.info(TAG, "Starting; waiting on platform.waitForStart().");

        // This runs outside the lock, so a slow primary start does not block stop or other
        // synchronized calls while waiting.
        core.waitForStart();
        synchronized (this) {
            // Start is reference-counted across all callers: only the first caller (counter 1)
            // does the real startup, and later calls just raise the count. For example, three
            // starts leave the counter at 3.
            int counter = startCounter.incrementAndGet();
            if (counter > ONE) {
                // Already started, don't start again.
                WhisperLinkLog.info(TAG, "Start request ignored; already started, counter=" +
                        counter);
                return;
            }

            WhisperLinkLog.info(TAG, "Starting platform; counter=" + counter);

            // Startup the primary platform.
            try {
                core.start();
            } catch (Exception e) {
                startCounter.decrementAndGet();
                throw e;
            }

            // Startup factories and channels
            WhisperLinkLog.debug(TAG, "Starting channel factories.");
            for (TransportChannel factory : channelFactories.values()) {
                factory.start();
            }
            WhisperLinkLog.debug(TAG, "Start; initializing consumer.");
            // Runs after the factories start but before the channels start, so the device id is
            // set before any channel is running.
            initConsumer();

            for (TransportInfo channel : channels.values()) {
                channel.start();
            }

            started = true;
            eventDispatcher.onStarted();
            WhisperLinkLog.info(TAG, "Started.");
        }
    }

    /**
     * This will stop processing and free the thread once no one is depending on the platform
     */
    public synchronized void stop() {
        WhisperLinkLog.recordPerf(null, null, WhisperLinkLog.LogHandler.PerfEvent.RECORD, 0.0);
        WhisperLinkLog.info(TAG, "Stopping.");

        // Mirrors start: the real teardown happens only when the count drops to exactly 0. With
        // the counter at 3, two stops leave it at 1 and return early. A stop without a matching
        // start would drive the counter below 0; the counter is restored and the stop is ignored.
        int counter = startCounter.decrementAndGet();
        WhisperLinkLog.info(TAG, "Stopping platform manager, counter=" + counter);
        if (counter >= ONE) {
            WhisperLinkLog.info(TAG,
                    "Stop aborted; other components are using the platform object; counter=" +
                            counter);
            return;
        } else if (counter < 0) {
            startCounter.incrementAndGet();
            WhisperLinkLog.info(TAG, "Stop request ignored; already stopped.");
            return;
        }

        // perform pre-shutdown behavior
        eventDispatcher.onStopped();
        started = false;

        // Teardown runs in reverse of start order: channels first, then factories, then the
        // primary platform.
        for (TransportInfo channel : channels.values()) {
            channel.stop();
        }
        for (TransportChannel factory : channelFactories.values()) {
            factory.stop();
        }
        core.stop();
        WhisperLinkLog.info(TAG, "Stopped.");
    }

    public void wakeUp() {
        WhisperLinkLog.recordPerf(null, null, WhisperLinkLog.LogHandler.PerfEvent.RECORD, 0.0);
        // This checks the sleep flag, not wakeSupported, so wake-up follows whether sleep is
        // supported.
        if (!isSleepSupported()) {
            WhisperLinkLog.info(TAG, "Platform can't go to sleep mode nor wakeup, skip");
            return;
        }
        eventDispatcher.onWakeUp();
    }

    protected void initConsumer() {
        // Hand the device id of the primary platform to the device info utility.
        DeviceInfoUtil.initializeConsumer(getDeviceId());
    }

    public void onAccountChanged() {
        WhisperLinkLog.debug(TAG, "Received account Changed - posting to WP Thread");
        WorkerThread.post("PlatformManager_acctChanged", new Runnable() {
            @Override
            public void run() {
                eventDispatcher.onAccountChanged();
            }
        });
    }

    public boolean isSleepSupported() {
        return sleepSupported;
    }

    public boolean isWakeSupported() {
        return wakeSupported;
    }

    public void onCertificateChanged() {
        WhisperLinkLog.debug(TAG, "Received certificate Changed - posting to WP Thread");
        WorkerThread.post("PlatformManager_certChanged", new Runnable() {
            @Override
            public void run() {
                eventDispatcher.onCertificateChanged();
            }
        });
    }

    public void unregisterListener(ServiceListener listener) {
        eventDispatcher.unregisterListener(listener);
    }

    /**
     * Must run before start: it replaces the channel and factory maps with those the secondary
     * builds from its primary platform, and copies the sleep and wake flags.
     */
    protected <T extends Platform<?>> void configure(CorePlatformOptions<T> sec) {
        secondary = sec;
        sec.reset();
        final T temp = sec.getOptions();
        core = temp;
        sleepSupported = sec.isPersistent();
        wakeSupported = sec.isCloudEnabled();
        channelFactories = sec.getTransports(temp);
        channels = sec.getChannels(temp);
    }

    public Collection<TransportInfo> getChannels() {
        return channels.values();
    }

    public Collection<TransportChannel> getChannelFactories() {
        return channelFactories.values();
    }

    /**
     * Get the Device ID used to identify the device.
     *
     * @return the device ID.
     */
    public String getDeviceId() {
        return core.getVersion();
    }

    public String getSecondaryId() {
        return secondary.getDefaultChannel();
    }

    /**
     * Returns null for a null or empty id, or for an unknown channel.
     */
    public TransportInfo getExternalChannel(@MethodParamBinaryMarker String channel) {
        // This may return null
        if (StringUtils.isEmpty(channel)) {
            WhisperLinkLog.warning(TAG,
                    "Input channel id is null, can't query " + "external channel");
            return null;
        }

        return channels.get(channel);
    }

    /**
     * The primary platform wins when both sides support the service. If neither does,
     * PlatformException is thrown rather than returning null.
     */
    public synchronized <F extends PlatformFeature> F getService(Class<F> serviceClass)
            throws PlatformException {
        if (core != null && core.hasFeature(serviceClass)) {
            return core.getFeature(serviceClass);
        } else if (secondary != null && secondary.hasFeature(serviceClass)) {
            return secondary.getFeature(serviceClass);
        }
        throw new PlatformException();
    }

    public String getSecondaryVersion() {
        return secondary.getPlatformType();
    }

    /**
     * Get the User ID used to identify the user.
     *
     * @return the user ID.
     */
    public String getUserId() {
        return core.getAccountName();
    }

    /**
     * The route argument is ignored; lookup is by channel id only.
     */
    public TransportChannel getChannelFactory(Route route, String channelId) {
        return channelFactories.get(channelId);
    }

    @Deprecated
    public TransportChannel getInternalChannel(@MethodParamBinaryMarker String channel) {
        if (StringUtils.isEmpty(channel)) {
            WhisperLinkLog.warning(TAG,
                    "Input channel id is null, can't query " + "internal channel");
            return null;
        }

        return channelFactories.get(channel);
    }

    /**
     * Get the Service Info for this device.
     *
     * @return the description of the device.
     */
    @MethodParamMarker
    public Device getServiceInfo(boolean displaySensitiveInfo) {
        return core.getStatus(displaySensitiveInfo);
    }

    /**
     * Get the Host name of the device.
     *
     * @return the host name of the device.
     */
    public String getHostName() {
        return core.getDeviceName();
    }

    /**
     * Get the Device Type of the running platform.
     *
     * @return the device type.
     */
    public String getDeviceType() {
        return core.getPlatformId();
    }

    public FactoryRegistry getFactoryRegistry() {
        return secondary.getRegistry();
    }

    /**
     * The transport that connections use unless they ask for another: TCP.
     */
    public String getDefaultTransportId() {
        return "inet";
    }

    public long getTimeoutMillis() {
        return 5000L;
    }

    public String getRegion() {
        return core.getRegion();
    }

    public ConnectionPolicy getConnectionPolicy() {
        return secondary.getPlatformAdapter();
    }
}
