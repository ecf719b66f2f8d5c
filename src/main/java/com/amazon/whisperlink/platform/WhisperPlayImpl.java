/*
 * Runs the WhisperPlay lifecycle as a reference-counted singleton shared by every registered
 * ServiceCallback. Adding the first listener queues StartTask, which builds the discovery, hosting
 * and identity helpers and registers platformListener with AndroidServiceManager. Connection
 * events then move state between STARTING and STARTED through PlatformReadyTask,
 * onServiceDiscoveryReady and PlatformNotReadyTask. Removing the last listener schedules a delayed
 * non-forced shutdown, which ShutDownTask skips if a listener was added again meanwhile. state,
 * refCount and pendingCreate change only under stateLock, and listener callbacks always run on
 * TaskRunner or the lifecycle executor, never on the caller's thread.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.GuardedBy;
import app.meta.MethodParamMarker;

import com.amazon.whisperlink.impl.WhisperLinkRuntime;
import com.amazon.whisperlink.platform.feature.FeatureSupport;
import com.amazon.whisperlink.services.android.AndroidServiceListener;
import com.amazon.whisperlink.services.android.AndroidServiceManager;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperlink.util.WhisperLinkLog;

import com.amazon.whisperplay.discovery.DiscoveryManager;
import com.amazon.whisperplay.hosting.HostingManager;

import whisperplay.api.IdentityProvider;
import whisperplay.api.PlatformService;
import whisperplay.api.ServiceCallback;
import whisperplay.api.ServiceFailureException;
import whisperplay.api.WhisperPlayException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of WhisperPlay library. This class handles starting and
 * stopping Platform
 */
public class WhisperPlayImpl implements PlatformService, NotificationViewModel {

    private static final String TAG = "WhisperPlayImpl";

    // this is initialized in the start task and should not be initialized
    // anywhere else.
    private PlatformLinkAdapter platform;

    // this is initialized in the start task and should not be initialized
    // anywhere else.
    private DiscoveryManagerImpl discovery;

    // this is initialized in the start task and should not be initialized
    // anywhere else.
    private HostingManagerImpl hosting;

    /**
     * Set by startWithCallback; StartTask hands it to AndroidServiceManager.register, so it must
     * be set before the first start task runs.
     */
    private Context context;

    /**
     * Wait before a non-forced shutdown once the last listener is removed: 10 seconds, converted
     * to 10000 ms; setTimeout replaces it.
     */
    private long tearDownDelayMs = TimeUnit.MILLISECONDS.convert(
            10L, TimeUnit.SECONDS);

    /**
     * Lazy holder: INSTANCE is built when getInstance first touches this class, and class
     * initialization guarantees it is created once.
     */
    private static class Holder {

        private static final WhisperPlayImpl INSTANCE = new WhisperPlayImpl();

        public static WhisperPlayImpl getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Guards state, refCount and pendingCreate so start, shutdown and readiness transitions do not
     * interleave.
     */
    private Object stateLock = new Object();

    /**
     * STARTING covers both the first connect and a platform that disconnected after being ready;
     * StartTask registers only from STOPPED, so UNRECOVERABLE_ERROR persists until a shutdown
     * runs.
     */
    enum State {
        // WhisperPlay is stopped
        STOPPED("STOPPED"),
        // Waiting for Android Service Connection
        STARTING("STARTING"),
        // WhisperPlay is started
        STARTED("STARTED"),
        // WhisperPlay could not connect to the Android Service
        UNRECOVERABLE_ERROR("UNRECOVERABLE_ERROR");

        private final String label;

        private State(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Volatile so isStarted and PlatformReadyTask can read it without stateLock; every write
     * happens inside stateLock.
     */
    @GuardedBy("stateLock")
    private volatile State state = State.STOPPED;

    /**
     * invokeListener maps these to callbacks: onCreate to onStart, onReady to onReady, onNotReady
     * to onStop, onDestroy to onError.
     */
    private enum LifecycleEvent {
        onCreate, onReady, onNotReady, onDestroy
    }

    /**
     * One shared task instance, so each scheduled teardown runs the same non-forced shutdown.
     */
    private final Runnable delayedShutDown = new DelayedShutDownTask();

    /**
     * Number of distinct listeners added; going from 0 to 1 starts the platform, 1 to 0 schedules
     * teardown, and ShutDownTask resets it to 0.
     */
    @GuardedBy("stateLock")
    private int refCount = 0;

    /**
     * Set when the first listener triggers a start, so onServiceDiscoveryReady sends onCreate once
     * before onReady and then clears it.
     */
    @GuardedBy("stateLock")
    private volatile boolean pendingCreate = false;

    /**
     * Copy-on-write so worker threads can iterate it while add and remove tasks change it;
     * addIfAbsent keeps each callback in it at most once.
     */
    private CopyOnWriteArrayList<ServiceCallback> listeners = new CopyOnWriteArrayList<ServiceCallback>();

    /**
     * Listeners that have been sent onReady; removal and shutdown send onNotReady only to these.
     */
    private Set<ServiceCallback> readyListeners = Collections
            .synchronizedSet(new HashSet<ServiceCallback>());

    /**
     * Dedicated executor for single-listener callbacks from invokeListenerAsync, separate from the
     * TaskRunner pool used for broadcasts.
     */
    private ExecutorService executor = TaskRunner
            .createExecutor("WPLifecycle");

    private final AndroidServiceListener platformListener = new AndroidServiceListener() {
        @Override
        public void onDisconnected() {
            WhisperLinkLog.info(TAG, "onDisconnected");
            // A disconnect and a failed disconnect both lead to PlatformNotReadyTask, which moves
            // state back to STARTING instead of stopping.
            onPlatformNotReady();
        }

        @Override
        public void onDisconnectFailed(int errorCode) {
            WhisperLinkLog.info(TAG, "onDisconnectFailed");
            onPlatformNotReady();
        }

        @Override
        public void onConnectFailed(int errorCode) {
            WhisperLinkLog.info(TAG, "onConnectFailed");
            // A failed connect forces shutdown even while listeners remain, and each listener gets
            // onError with this exception.
            shutDown(true, new WhisperPlayException(
                    "Cannot start WhisperPlay"));
        }

        @Override
        public void onConnected() {
            WhisperLinkLog.info(TAG, "onConnected");
            // Connection only notifies the runtime and discovery; state becomes STARTED later, in
            // onServiceDiscoveryReady.
            onPlatformReady();
        }
    };

    private WhisperPlayImpl() {
    }

    /**
     * Returns null when the platform lacks the feature, so callers must check before use.
     */
    private <T extends PlatformFeature> T getFeatureIfAvailable(
            @MethodParamMarker Class<T> clazz) {
        if (PlatformManager.peekInstance().supportsService(clazz)) {
            return PlatformManager.peekInstance().getService(clazz);
        }
        return null;
    }

    public static WhisperPlayImpl getInstance() {
        return Holder.getInstance();
    }

    /**
     * Runs one callback on the current thread; any exception is logged and swallowed so one bad
     * listener cannot end the loop in invokeListeners or the worker thread.
     */
    private void invokeListener(final ServiceCallback listener,
                                final LifecycleEvent event, final Exception error) {
        WhisperLinkLog.debug(TAG, String.format(
                "invokeListener: callback function: %s, Listener: %s", event,
                listener));
        try {
            switch (event) {
                case onCreate:
                    listener.onStart();
                    break;
                case onReady:
                    // Recorded before onReady is called, so the listener counts as ready even if
                    // its callback throws.
                    readyListeners.add(listener);
                    listener.onReady();
                    break;
                case onNotReady:
                    listener.onStop();
                    break;
                case onDestroy:
                    // error is null for a plain stop or a removal, and set for a failed start or
                    // connect.
                    listener.onError(error);
                    break;
                default:
            }
        } catch (Exception e) {
            // Protect internal thread from errant listeners.
            // Platform APIs do not declare they throw this, but
            // allows unknown errors to be trapped.
            WhisperLinkLog.error(TAG, "LifecycleListener error", e);
        }
    }

    /**
     * Queues one callback on executor; used where a single listener must be told, as in the add
     * and remove tasks.
     */
    private void invokeListenerAsync(final ServiceCallback listener,
                                     final LifecycleEvent event, final Exception error) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                invokeListener(listener, event, error);
            }
        });
    }

    /**
     * Iterates later on a TaskRunner thread, so a caller that clears the collection right
     * afterwards, as ShutDownTask does, must pass a copy.
     */
    private void invokeListeners(final Collection<ServiceCallback> listeners,
                                 final LifecycleEvent event, final Exception error) {
        TaskRunner.execute(
                "WhisperPlayImpl_invkLsn",
                new Runnable() {
                    @Override
                    public void run() {
                        WhisperLinkLog.debug(TAG, String.format(
                                "invokeListeners: callback function: %s, Listeners: %s",
                                event, listeners));
                        for (ServiceCallback listener : listeners) {
                            invokeListener(listener, event, error);
                        }
                    }
                });
    }

    /**
     * Hands the work to a worker thread, so the service listener callback returns without waiting
     * on stateLock.
     */
    private void onPlatformNotReady() {
        WhisperLinkLog.debug(TAG, "onPlatformNotReady");
        TaskRunner.execute("WhisperPlayImpl_notRdy",
                new PlatformNotReadyTask());
    }

    private void onPlatformReady() {
        WhisperLinkLog.debug(TAG, "onPlatformReady");
        TaskRunner.execute("WhisperPlayImpl_rdy",
                new PlatformReadyTask());
    }

    /**
     * Only queues the teardown; whether it actually happens is decided when it runs, by
     * ShutDownTask's listener check.
     */
    private void scheduleShutDown(long delay) {
        TaskRunner
                .schedule(
                        "WhisperPlayImpldelayShutDn",
                        delayedShutDown, delay);
        WhisperLinkLog.debug(TAG,
                String.format("scheduled shut down with delay %d", delay));
    }

    /**
     * Passes only when state is exactly STARTED; STARTING, STOPPED and UNRECOVERABLE_ERROR all
     * throw.
     */
    public void ensureStarted() throws ServiceFailureException {
        if (!this.isStarted()) {
            throw new ServiceFailureException();
        }
    }

    @Override
    public void ensurePlatform() throws discovery.DiscoveryException {
        if (!this.isStarted()) {
            throw new discovery.DiscoveryException("WhisperPlay is not started");
        }
    }

    @Override
    public boolean isPlatformReady() {
        return this.isStarted();
    }

    /**
     * Tells the listeners again that the platform is ready.
     */
    @Override
    public void resumePlatform() {
        // Re-runs the ready path, which marks STARTED and sends onReady to every listener again,
        // unless state is STOPPED.
        onServiceDiscoveryReady();
    }

    public DiscoveryManager getDiscovery() {
        return this.discovery;
    }

    public HostingManager getHosting() {
        return this.hosting;
    }

    public boolean isStarted() {
        return this.state == State.STARTED;
    }

    /**
     * This is the only place state becomes STARTED.
     */
    public void onServiceDiscoveryReady() {
        WhisperLinkLog.debug(TAG, "onServiceDiscoveryReady");
        synchronized (stateLock) {
            // A ready signal that arrives after ShutDownTask has run must not revive the instance.
            if (this.state == State.STOPPED) {
                WhisperLinkLog.warning(TAG,
                        "Platform ready after WP shut down. Ignoring...");
                return;
            }
            this.state = State.STARTED;
            // onCreate is queued ahead of onReady, and only on the first ready after a start, not
            // after a reconnect.
            if (pendingCreate) {
                invokeListeners(listeners, LifecycleEvent.onCreate, null);
                pendingCreate = false;
            }
            invokeListeners(listeners, LifecycleEvent.onReady, null);
        }
    }

    public void setProperties(
            @MethodParamMarker Map<String, String> properties) {
        if (properties == null) {
            throw new IllegalArgumentException(
                    "Properties map cannot be null");
        }
        // Either key triggers an update that carries both values, so an absent key is passed as
        // null; nothing happens when FeatureSupport is unavailable.
        if (properties.containsKey("ACCOUNT") || properties.containsKey("DEVICE_NAME")) {
            FeatureSupport support = getFeatureIfAvailable(FeatureSupport.class);
            if (support != null) {
                FeatureSupport.Settings settings = new FeatureSupport.Settings();
                settings.account = properties.get("ACCOUNT");
                settings.deviceName = properties.get("DEVICE_NAME");
                support.updateSettings(settings);
            }
        }
        // The value is lower-cased and compared with "true": "TRUE" or "True" enable debug logs,
        // and any other string, such as "yes", disables them.
        if (properties.containsKey("ENABLE_DEBUG_LOGS")) {
            if (properties
                    .get("ENABLE_DEBUG_LOGS")
                    .toLowerCase()
                    .equals(String.valueOf(Boolean.TRUE)))
                WhisperLinkLog.enableDebugLogs();
            else
                WhisperLinkLog.disableDebugLogs();
        }
    }

    /**
     * With force true, shutdown proceeds even with listeners registered; with false, it happens
     * only if no listener is registered when the task runs.
     */
    void shutDown(boolean force, Exception error) {
        TaskRunner.execute("WhisperPlayImpl_shutDn",
                new ShutDownTask(force, error));
    }

    /**
     * 0 is accepted and makes the next teardown run without delay; the new value applies only to
     * later removals.
     */
    @Override
    public void setTimeout(long delayMs) {
        if (delayMs < 0) {
            throw new IllegalArgumentException(
                    "Tear down delay value should be 0 or larger");
        }
        tearDownDelayMs = delayMs;
        WhisperLinkLog.debug(TAG,
                String.format("new tear down delay set to %d", delayMs));
    }

    /**
     * Does not start the platform: it broadcasts the mobile-connection flag in an intent.
     */
    @Override
    public void start(
            @MethodParamMarker Context context,
            boolean isMobileConnectionAllowed) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        WhisperLinkLog.info(TAG, "isMobileConnectionAllowed set to "
                + isMobileConnectionAllowed + " " + context.getPackageName());
        Intent mobileAllowedIntent =
                new Intent(
                        DeviceInfoUtil.mobileIntentAction);
        mobileAllowedIntent.putExtra(
                DeviceInfoUtil.mobileIntentExtra,
                isMobileConnectionAllowed);
        // Restricting the intent to the caller's package keeps the broadcast inside that app.
        mobileAllowedIntent.setPackage(context.getPackageName());
        context.sendBroadcast(mobileAllowedIntent);
    }

    @Override
    public void stop() {
        // Forced, so it proceeds while listeners are registered and sends each of them onError
        // with a null error.
        shutDown(true, null);
    }

    @Override
    public void startWithCallback(
            @MethodParamMarker Context _context,
            @MethodParamMarker ServiceCallback listener) {
        if (_context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (listener == null) {
            throw new IllegalArgumentException(
                    "LifecycleListener cannot be null");
        }

        // Stored before the add task is queued, so a StartTask queued from that task sees it.
        this.context = _context;
        TaskRunner.execute("WhisperPlayImpl_addLsn",
                new AddListenerTask(listener));
    }

    @Override
    public void setCallback(
            @MethodParamMarker ServiceCallback listener) {
        // Queues removal of the listener; a listener that was never added only logs a warning.
        TaskRunner.execute(
                "WhisperPlayImpl_remLsn",
                new RemoveListenerTask(listener));
    }

    public IdentityProvider getIdentityProvider() {
        return this.platform;
    }

    /**
     * Creates any missing helpers and registers for connection events; does nothing unless state
     * is STOPPED.
     */
    class StartTask implements Runnable {

        @Override
        public void run() {
            synchronized (stateLock) {
                if (WhisperPlayImpl.this.state == State.STARTED
                        || WhisperPlayImpl.this.state == State.STARTING) {
                    WhisperLinkLog.debug(TAG, "WhisperPlay already started");
                    return;
                }
                if (WhisperPlayImpl.this.state != State.STOPPED) {
                    WhisperLinkLog
                            .warning(
                                    TAG,
                                    "WhisperPlay is not stopped. Cannot start WhisperPlay.");
                    return;
                }

                // ShutDownTask nulls discovery but not hosting or platform, so after a stop only
                // discovery is rebuilt here.
                if (WhisperPlayImpl.this.discovery == null)
                    WhisperPlayImpl.this.discovery = new DiscoveryManagerImpl(
                            WhisperPlayImpl.this);
                if (WhisperPlayImpl.this.hosting == null)
                    WhisperPlayImpl.this.hosting = new HostingManagerImpl();
                if (WhisperPlayImpl.this.platform == null)
                    WhisperPlayImpl.this.platform = new PlatformLinkAdapter(
                            WhisperPlayImpl.this);

                WhisperLinkLog.debug(TAG,
                        "start with platformListener:" + platformListener
                                + ";" + this);

                // A successful registration only means waiting for onConnected, hence STARTING
                // rather than STARTED.
                if (AndroidServiceManager.register(WhisperPlayImpl.this.context,
                        platformListener)) {
                    WhisperPlayImpl.this.state = State.STARTING;
                } else {
                    // StartTask will not leave this state on its own; listeners get onError, and
                    // only a shutdown returns state to STOPPED.
                    WhisperPlayImpl.this.state = State.UNRECOVERABLE_ERROR;
                    invokeListeners(
                            listeners,
                            LifecycleEvent.onDestroy,
                            new WhisperPlayException(
                                    "Cannot start WhisperPlay"));
                }
            }
        }

    }

    private class ShutDownTask implements Runnable {

        private final boolean force;
        private final Exception error;

        ShutDownTask(boolean force, Exception error) {
            this.force = force;
            this.error = error;
        }

        @Override
        public void run() {
            synchronized (stateLock) {
                // Stopping twice does nothing.
                if (state == State.STOPPED) {
                    WhisperLinkLog.debug(TAG, "WhisperPlay already stopped");
                    return;
                } else if (!force && !listeners.isEmpty()) {
                    WhisperLinkLog
                            .debug(TAG,
                                    "There is LifecycleListener, skip shut down");
                    return;
                }

                WhisperLinkLog.debug(TAG, "shutDown");
                // Reset because listeners are cleared below; a later add then counts from 1 and
                // starts the platform again.
                WhisperPlayImpl.this.refCount = 0;

                // Copies are passed because invokeListeners iterates asynchronously and the
                // originals are cleared on the following lines.
                invokeListeners(
                        new HashSet<ServiceCallback>(readyListeners),
                        LifecycleEvent.onNotReady, null);
                readyListeners.clear();
                invokeListeners(new ArrayList<ServiceCallback>(listeners),
                        LifecycleEvent.onDestroy, error);
                listeners.clear();
                // discovery is shut down and dropped so the next start creates a new one; hosting
                // only stops its services and is kept.
                if (WhisperPlayImpl.this.discovery != null) {
                    WhisperPlayImpl.this.discovery.shutdown();
                    WhisperPlayImpl.this.discovery = null;
                }
                if (WhisperPlayImpl.this.hosting != null) {
                    WhisperPlayImpl.this.hosting.stopAllServices();
                }
                WhisperLinkRuntime.getInstance().clearState();
                WhisperLinkLog.debug(TAG,
                        "shutDown with platformListener:" + platformListener
                                + ";" + this);
                AndroidServiceManager.unregister(platformListener);

                // Set last, so ready and not-ready handlers that check state under stateLock
                // afterwards see STOPPED and return.
                WhisperPlayImpl.this.state = State.STOPPED;
            }
        }
    }

    /**
     * Undoes AddListenerTask: the listener gets onStop if it had been told ready, then onError
     * with null, and the count drops.
     */
    private class RemoveListenerTask implements Runnable {
        private final ServiceCallback listener;

        RemoveListenerTask(ServiceCallback listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // remove returns false for a listener never added or already removed, so refCount is
            // not decremented twice.
            if (listeners.remove(listener)) {
                if (readyListeners.remove(listener)) {
                    invokeListenerAsync(listener, LifecycleEvent.onNotReady,
                            null);
                }
                invokeListenerAsync(listener, LifecycleEvent.onDestroy, null);
                synchronized (stateLock) {
                    refCount--;
                    WhisperLinkLog.debug(TAG, String.format(
                            "removeListener, refCount:%d", refCount));
                    // Example: two listeners give refCount 2; removing both brings it to 0 and
                    // schedules teardown after 10000 ms by default; a listener added within that
                    // window makes the later shutdown see a non-empty list and skip.
                    if (refCount == 0) {
                        scheduleShutDown(tearDownDelayMs);
                    }
                }
            } else {
                WhisperLinkLog.warning(TAG,
                        "Listener has never been added.");
            }
        }
    }

    /**
     * Adds a listener once; the first one triggers startup, and a later one is brought up to date
     * at once if the platform is already STARTED.
     */
    private class AddListenerTask implements Runnable {
        private final ServiceCallback listener;

        AddListenerTask(ServiceCallback listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listeners.addIfAbsent(listener)) {
                synchronized (stateLock) {
                    refCount++;
                    WhisperLinkLog
                            .debug(TAG, "addListener, refCount:" + refCount);
                    // On the move from 0 to 1 listeners, a StartTask is queued; if state is still
                    // STARTED or STARTING from before, that task returns early.
                    if (refCount == 1) {
                        // if this is the first Listener, then we should start
                        // the WhisperPlay
                        pendingCreate = true;
                        TaskRunner.execute(
                                "WhisperPlayImpl_start",
                                new StartTask());
                    }

                    // A listener joining while STARTED gets onCreate then onReady here, because
                    // onServiceDiscoveryReady has already run; while STARTING it waits for that
                    // call instead.
                    if (WhisperPlayImpl.this.state == State.STARTED) {
                        // if platform is ready when new listener is added, we
                        // should tell it right now.
                        invokeListenerAsync(listener, LifecycleEvent.onCreate,
                                null);
                        invokeListenerAsync(listener, LifecycleEvent.onReady,
                                null);
                    }
                }
            } else {
                WhisperLinkLog.warning(TAG, "Listener is already added.");
            }
        }
    }

    private class DelayedShutDownTask implements Runnable {

        @Override
        public void run() {
            WhisperLinkLog.debug(TAG, "running delayed shut down...");
            // Non-forced, so the shutdown is skipped if any listener was added during the delay.
            shutDown(false, null);
        }
    }

    /**
     * Moves the platform back to STARTING, tells discovery and hosting, then sends onNotReady,
     * which calls onStop, to every listener.
     */
    private class PlatformNotReadyTask implements Runnable {

        @Override
        public void run() {
            synchronized (stateLock) {
                if (WhisperPlayImpl.this.state == State.STOPPED) {
                    WhisperLinkLog.warning(TAG,
                            "Platform not ready after WP shut down. Ignoring...");
                    return;
                }
                // The state change happens under the lock; discovery, hosting and listeners are
                // notified after it is released.
                WhisperPlayImpl.this.state = State.STARTING;
            }
            if (WhisperPlayImpl.this.discovery != null)
            {
                WhisperPlayImpl.this.discovery.onPlatformNotReady();
            }
            if (WhisperPlayImpl.this.hosting != null)
            {
                WhisperPlayImpl.this.hosting.onPlatformNotReady();
            }
            invokeListeners(listeners, LifecycleEvent.onNotReady, null);
        }
    }

    private class PlatformReadyTask implements Runnable {

        @Override
        public void run() {
            // Unlike the not-ready path, this checks state without stateLock and leaves state
            // unchanged.
            if (state == State.STOPPED) {
                WhisperLinkLog.warning(TAG,
                        "Platform ready after WP shut down. Ignoring...");
                return;
            }
            // Notify the runtime, then discovery, that the platform is ready
            WhisperLinkRuntime.getInstance().onPlatformReady();

            // The null check covers a discovery that ShutDownTask has already cleared.
            if (WhisperPlayImpl.this.discovery != null) {
                WhisperLinkLog.debug(TAG,
                        "invoking Discovery onPlatformReady");
                WhisperPlayImpl.this.discovery.onPlatformReady();
            }
        }
    }
}
