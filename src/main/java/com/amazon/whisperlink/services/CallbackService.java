package com.amazon.whisperlink.services;

import app.meta.MethodParamBinaryMarker;
import app.meta.MethodParamMarker;
import app.meta.MethodTypeMarker;

import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.RouteBase;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.ExecutorFactory;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.ServiceConnection.ConnectionListener;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.TimeoutExecutor;
import com.amazon.whisperlink.util.WhisperLinkLog;

import exceptions.ConnectionException;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;

/**
 * Extends {@link DefaultServiceImpl} and provides additional helper methods for managing callback
 * interfaces for a service.
 */
public abstract class CallbackService extends DefaultServiceImpl implements DescriptionUpdatable {

    private static final String LOG_TAG = "DefaultService";
    private static final int DEFAULT_POOL_SIZE = 5;
    private static final int DEFAULT_QUEUE_SIZE = 5;

    // Description of this service.
    protected Route description;

    protected CallbackRegistry callbackRegistry;

    protected volatile Executor executor;

    /**
     * @Deprecated Replaced by getCallbackTypes(). Indicates the callback interfaces supported by
     * this {@code DefaultService}.
     *
     */
    @Deprecated
    protected Class<?>[] callbackTypes;

    /**
     * @Deprecated Replaced by setExecutor(Executor). Executor wrapper used for callback
     * invocations.
     *
     */
    @Deprecated
    protected volatile ServiceExecutor legacyExecutor;

    /**
     * Creates a new {@code DefaultService} instance.
     *
     * @param serviceName The name of the service.
     */
    protected CallbackService(String serviceName) {
        // A null or empty name skips the lookup entirely, leaving description null.
        if (!StringUtils.isEmpty(serviceName)) {
            try {
                // The lookup can throw if called before the core is ready, so failure is only
                // logged and a fallback follows.
                description = DeviceInfoUtil.findServiceDescription(
                        new RouteBase(serviceName, DeviceInfoUtil.getLocalDeviceId()));
            } catch (Exception e) {
                WhisperLinkLog.warning(LOG_TAG, "Attempted quickDescriptionLookup before core ready.", e);
            }
            // Fallback route holding just the service name, so getDescription never returns null
            // for a named service.
            if (description == null) {
                WhisperLinkLog.error(LOG_TAG, "Failed to create Description during DefaultService creation for service " + serviceName);
                description = new Route();
                description.setSid(serviceName);
            }
        }

        // Runs in the constructor, so a getCallbackTypes override must not rely on subclass
        // fields, which are still unset at this point.
        initRegistry();
    }

    protected CallbackService(Route serviceDescription) {
        description = serviceDescription;
        initRegistry();
    }

    private Class<?> getCallbackType(int index) {
        // Out-of-range or missing types give null, and every caller treats that as a logged no-op.
        if (index < 0 || callbackTypes == null || index >= callbackTypes.length)
            return null;

        return callbackTypes[index];
    }

    private void initRegistry() {
        Class<?>[] types = getCallbackTypes();
        callbackRegistry = new CallbackRegistry(types);
        // The deprecated array is only replaced when types exist, keeping index lookups working on
        // a null-safe path.
        if (types != null) {
            callbackTypes = types;
        }
    }

    /**
     * Each executor kind has its own shutdown route; a plain Executor of any other kind is left
     * running.
     */
    private void shutdownExecutor() {
        if (executor != null) {
            if (executor instanceof ExecutorService) {
                ((ExecutorService) executor).shutdown();
            } else if (executor instanceof ExecutorAdapter) {
                ((ExecutorAdapter) executor).shutdown();
            } else if (executor instanceof TimeoutExecutor) {
                ((TimeoutExecutor) executor).shutdownWithTimeouts(2000, 5000);
            }
        }
    }

    @Deprecated
    protected void addListener(int callbackInterface, @MethodParamBinaryMarker DeviceRecord deviceCallback) {
        Class<?> interfaceType = getCallbackType(callbackInterface);
        if (interfaceType == null) {
            WhisperLinkLog.debug(LOG_TAG, "Skip addListener, no callback with the matching index=" + callbackInterface);
            return;
        }

        callbackRegistry.addCallback(interfaceType, deviceCallback);
    }

    protected void addListener(@MethodParamBinaryMarker Class<?> callbackInterface, @MethodParamBinaryMarker DeviceRecord deviceCallback) {
        callbackRegistry.addCallback(callbackInterface, deviceCallback);
    }

    /**
     * Override this method to specify callback interfaces supported by a service.
     *
     * @return The list of callback interfaces supported by this {@code DefaultService}.
     */
    protected Class<?>[] getCallbackTypes() {
        return null;
    }

    /**
     * Override this method to specify a maximum number of threads used to handle callback
     * invocations.
     *
     * @return Maximum number of threads used to handle callback invocations.
     */
    protected int getExecutorPoolSize() {
        return DEFAULT_POOL_SIZE;
    }

    /**
     * Override this method to specify the queue size of the executor used to handle callback
     * invocations.
     *
     * @return Queue size of the executor used to handle callback invocations.
     */
    protected int getExecutorQueueSize() {
        return DEFAULT_QUEUE_SIZE;
    }

    /**
     * @param callbackInterface Callback interface.
     * @return Index of the given callback interface in the list returned by getCallbackTypes(),
     * or -1 if that list is empty.
     * @throws IllegalArgumentException If the given callback interface is not listed by
     * getCallbackTypes().
     */
    @Deprecated
    protected int getCallbackIndex(Class<?> callbackInterface) {
        // Throws NullPointerException when getCallbackTypes returned null, because callbackTypes
        // stays null then.
        if (callbackTypes.length == 0)
            return -1;

        for (int i = 0; i < callbackTypes.length; i++) {
            if (callbackTypes[i].equals(callbackInterface))
                return i;
        }
        // A type not in the list is a caller error, not a -1 result.
        throw new IllegalArgumentException("Interface " + callbackInterface.getName()
                + " not supported");
    }

    /**
     * Created lazily on first callback; the queue size getter is never consulted here, only the
     * pool size.
     */
    protected void initExecutor() {
        executor = ExecutorFactory.createExecutor(LOG_TAG, getExecutorPoolSize());
        legacyExecutor = new ServiceExecutor() {

            @Override
            public void execute(Runnable r) throws org.apache.thrift.transport.TTransportException {
                // Delegates to the field on each call, so a later setExecutor is picked up by this
                // wrapper.
                executor.execute(r);
            }

            @Override
            public void shutdown() {
                shutdownExecutor();
            }
        };
    }

    @Deprecated
    protected synchronized <N, T extends TServiceClient> void invokeCallback(int index,
                                                                  TServiceClientFactory<T> method, ConnectionListener<N> listener) {
        Class<?> interfaceType = getCallbackType(index);
        if (interfaceType == null) {
            WhisperLinkLog.debug(LOG_TAG, "Skip invokeCallback, no callback with the matching index=" + index);
            return;
        }

        invokeCallback(interfaceType, method, listener);
    }

    /**
     * This method notifies all of the clients of the callback. This happens by invoking the given
     * method passed in as a parameter on all clients. The callback is made asynchronously, so the
     * method exits immediately. When each client is connected, the {@code ConnectionListener}
     * passed into this method is called with the client.
     *
     * @param callbackInterface This is the callback interface type sub-class {@code
     * CallbackService} objects can pass in.
     * @param method This parameter {@code method} is the TServiceClientFactory that will be called asynchronously on
     * each down stream client iterated from the callbackRegistry.
     * @param listener this listener is passed in from the {@code CallbackService} caller thread for
     * the callback.
     */
    protected synchronized <N, T extends TServiceClient> void invokeCallback(
            @MethodParamMarker Class<?> callbackInterface, @MethodParamMarker TServiceClientFactory<T> method,
            @MethodParamMarker ConnectionListener<N> listener) {
        // Lazy creation happens under the method's lock, so concurrent invocations build one
        // executor.
        if (executor == null) {
            initExecutor();
        }

        // getCallbacks returns a snapshot copy, so registrations changing during this loop do not
        // disturb iteration.
        Set<DeviceRecord> targets = callbackRegistry.getCallbacks(callbackInterface);
        WhisperLinkLog.debug(LOG_TAG, "Invoke callback, number of callbacks=" + targets.size());
        for (DeviceRecord callback : targets) {
            notifyCallback(callbackInterface, callback, method, listener);
        }
    }

    /**
     * This method notifies a client of the callback. This happens by invoking the given method
     * passed in as a parameter on the client. The callback is made asynchronously, so the method
     * exits immediately. When the client is connected, the {@code ConnectionListener} passed into
     * this method is called with the client.
     *
     * @param callbackInterface This is the callback interface type sub-class {@code
     * CallbackService} objects can pass in.
     * @param callback This parameter callback is the callback client will try to notify via the
     * call parameter {@code method}.
     * @param method This parameter {@code method} is the TServiceClientFactory that will be called
     * asynchronously on each down stream client iterated from the callbackRegistry.
     * @param listener this listener is passed in from the {@code CallbackService} caller thread for
     * the callback.
     */
    protected final <N, T extends TServiceClient> void notifyCallback(
            @MethodParamMarker final Class<?> callbackInterface, @MethodParamMarker final DeviceRecord callback,
            @MethodParamMarker final TServiceClientFactory<T> method,
            @MethodParamMarker final ConnectionListener<N> listener) {
        // Not synchronized, so two threads calling this directly could each create an executor.
        if (executor == null) {
            initExecutor();
        }

        executor.execute(new Runnable() {

            @Override
            public void run() {
                // no point to notify callback if it has been removed
                if (!callbackRegistry.hasCallback(callbackInterface, callback)) {
                    return;
                }

                ServiceConnection<N, T> connection = new ServiceConnection<N, T>(callback, method);
                try {
                    N client = connection.connect();
                    listener.onClient(client);
                } catch (ConnectionException e) {
                    WhisperLinkLog.error(LOG_TAG, "Exception, when attempting to connect to callback:"
                            + DeviceInfoUtil.describeDeviceCallback(callback) + ", reason=" + e.getType()
                            + ", message=" + e.getMessage());

                    // Only this error code unregisters the callback; every other failure keeps it
                    // for the next notification.
                    if (e.getType() == 1006) {
                        callbackRegistry.removeCallback(callbackInterface, callback);
                    }
                } catch (org.apache.thrift.transport.TTransportException e) {
                    WhisperLinkLog.error(LOG_TAG, "Exception, when attempting to connect to callback:"
                            + DeviceInfoUtil.describeDeviceCallback(callback) + ", reason=" + e.getType()
                            + ", message=" + e.getMessage());
                } catch (Exception e) {
                    WhisperLinkLog.error(LOG_TAG, "Failed to notify listener", e);
                } finally {
                    // Runs on both success and failure so no connection stays open.
                    connection.close();
                }
            }
        });
    }

    /**
     * Remove a registered lister from a given callback interface. If a given callback does not
     * register with an interface or the interface isn't support yet, there will be no op.
     *
     * @param callbackInterface Index of the callback interface in the list returned by
     * getCallbackTypes().
     * @param callback This parameter {@code callback} is the callback client will try to notify via
     * the call parameter {@code method}.
     */
    @Deprecated
    protected void removeListener(int callbackInterface, @MethodParamBinaryMarker DeviceRecord callback) {
        Class<?> interfaceType = getCallbackType(callbackInterface);
        if (interfaceType == null) {
            WhisperLinkLog.debug(LOG_TAG, "No callback with the matching index=" + callbackInterface);
            return;
        }

        callbackRegistry.removeCallback(interfaceType, callback);
    }

    /**
     * Remove a registered lister from a given callback interface. If a given callback does not
     * register with an interface or the interface isn't support yet, there will be no op.
     *
     * @param callbackInterface This is the callback interface type sub-class objects can pass in.
     * @param callback This parameter {@code callback} is the callback client will try to notify via
     * the call parameter {@code method}.
     */
    protected void removeListener(@MethodParamBinaryMarker Class<?> callbackInterface,
                                  @MethodParamBinaryMarker DeviceRecord callback) {
        callbackRegistry.removeCallback(callbackInterface, callback);
    }

    /**
     * Removes all callbacks whose service name contains the appName provided. This will prevent
     * all future callbacks for those apps from receiving events.
     *
     * @param appName the name of the app
     */
    protected void removeCallbacksForApp(String appName) {
        WhisperLinkLog.info(LOG_TAG, "Removing all callbacks for app=" + appName);
        callbackRegistry.removeCallbacksForApp(appName);
    }

    /**
     * Replace existing callback registry.
     *
     * @param callbackRegistry - The new callback registry.
     */
    @MethodTypeMarker
    void setCallbackRegistry(CallbackRegistry callbackRegistry) {
        this.callbackRegistry = callbackRegistry;
    }

    @Deprecated
    public void setExecutor(@MethodParamMarker final ServiceExecutor serviceExecutor) {
        // The adapter is installed first, which shuts down the previous executor; the legacy field
        // is then pointed at the caller's wrapper.
        setExecutor(new ExecutorAdapter(serviceExecutor));
        this.legacyExecutor = serviceExecutor;
    }

    public void setExecutor(@MethodParamMarker final Executor e) {
        // The old executor is stopped before being replaced, so queued tasks there may not run.
        shutdownExecutor();
        this.executor = e;
    }

    /**
     * Get the service description.
     *
     * @return Description of the service.
     */
    @Override
    public final Route getDescription() {
        return description;
    }

    @Override
    public void updateDescription(Registrar.Iface descriptionService, List<String> tags) throws org.apache.thrift.TException {
        // The service returns the replacement route, which overwrites the current description.
        this.description = descriptionService.update(description, tags);
    }

    @Deprecated
    public interface ServiceExecutor {
        public void execute(Runnable r) throws org.apache.thrift.transport.TTransportException;

        public void shutdown();
    }

    @Deprecated
    private static class ExecutorAdapter implements Executor {

        private ServiceExecutor delegate;

        public ExecutorAdapter(ServiceExecutor e) {
            delegate = e;
        }

        @Override
        public void execute(Runnable r) {
            try {
                delegate.execute(r);
            } catch (org.apache.thrift.transport.TTransportException e) {
                // Wrapped unchecked because Executor.execute cannot declare checked exceptions.
                throw new RuntimeException("Cannot run service", e);
            }
        }

        public void shutdown() {
            delegate.shutdown();
        }
    }
}
