/*
 * Hosts caller-supplied service implementations. Each start call wraps the implementation in a
 * managed service, builds a WhisperServer with its own thread pool and starts it. It then records
 * the server in the services map under the service id and returns an endpoint that describes the
 * service. Services started by id alone get their route from the registrar, while services started
 * from a ServiceDescription build their route locally. A described service with no id becomes a
 * callback service whose device record arrives later. Stop calls look servers up in the same map,
 * and the platform-not-ready and stop-all paths clear it.
 */
package com.amazon.whisperlink.platform;

import app.meta.MethodParamMarker;
import whisperplay.api.DeviceEndpoint;
import whisperplay.api.ServiceFailureException;
import com.amazon.whisperlink.impl.DeviceEndpointImpl;
import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.ServiceCategory;
import com.amazon.whisperlink.services.DescribedCallbackService;
import com.amazon.whisperlink.services.DescriptionUpdatable;
import com.amazon.whisperlink.services.ManagedService;
import com.amazon.whisperlink.services.WhisperServer;
import com.amazon.whisperlink.thrift.ServiceProcessor;
import com.amazon.whisperlink.transport.TransportContext;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.WhisperLinkLog;
import com.amazon.whisperplay.hosting.HostingManager;
import com.amazon.whisperplay.hosting.HostingClientInfo;
import com.amazon.whisperplay.hosting.ServiceDescription;
import com.amazon.whisperplay.hosting.ServiceLifecycleListener;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostingManagerImpl implements HostingManager {
    private static final String LOG_TAG = "HostingManagerImpl";
    /**
     * Servers started by registerService, keyed by service id. A later start with the same id
     * overwrites the earlier entry through HashMap.put.
     */
    private Map<String, WhisperServer> services = new HashMap<String, WhisperServer>();
    /**
     * Thread count used when neither the hash match nor the THREADPOOL_SIZE option applies.
     */
    private static final int DEFAULT_POOL_SIZE = 10;
    private static final int LARGE_POOL_SIZE = 101;
    private static final String SERVICE_HASH_A = "0d5b0f2070f1e8096b93887e5d6518b2a3b604b51f06c7708c2ef25ca81e9a2a";
    private static final String SERVICE_HASH_B = "32742ff3ec335b1423c7e88a0c4f05268c97544ab1a1dd39ee7e4e3be82e3b46";
    /**
     * Wraps one service into a single-service WhisperServer named after its sid. The thread count
     * is chosen in order: the default of 10, then 101 on a hash match, then the THREADPOOL_SIZE
     * option, which wins over both. For example, options {THREADPOOL_SIZE=4} give 4 threads even
     * for a matching sid. A non-numeric value makes Integer.parseInt throw NumberFormatException,
     * a negative one throws IllegalArgumentException, and zero is accepted.
     */
    private WhisperServer buildServer(ManagedService service, Map<String, String> options) {
        List<ManagedService> lMS = Collections.singletonList(service);
        int threadPoolSize = DEFAULT_POOL_SIZE;
        String serviceId = service.getDescription().getSid();
        // A null sid skips hashing and keeps the default pool size.
        if (serviceId != null) {
            // Services whose id hashes to one of the known values get a larger pool.
            String hashedServiceId = DeviceInfoUtil.hash(serviceId);
            if (SERVICE_HASH_A.equals(hashedServiceId) || SERVICE_HASH_B.equals(hashedServiceId)) {
                threadPoolSize = LARGE_POOL_SIZE;
            }
        }
        if (options != null && options.containsKey("THREADPOOL_SIZE")) {
            threadPoolSize = Integer.parseInt(options.get("THREADPOOL_SIZE"));
            if (threadPoolSize < 0) {
                throw new IllegalArgumentException("Negative thread pool size:" + threadPoolSize);
            }
        }
        WhisperLinkLog.info(LOG_TAG, "buildServer: sid=" + serviceId + " threadPoolSize=" + threadPoolSize);
        return new WhisperServer(new WhisperServer.ServerBuilder(lMS).setThreadCount(threadPoolSize).setName(serviceId));
    }
    /**
     * Shared path for the id-based start methods. It makes sure the platform is running, then
     * builds a RegisteredService, whose constructor asks the registrar for the route and throws
     * IllegalArgumentException if the id is not declared there.
     */
    private <T> DeviceEndpoint createService(String serviceId, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener, Map<String, String> options) throws ServiceFailureException, IllegalArgumentException {
        WhisperPlayImpl.getInstance().ensureStarted();
        RegisteredService<T> service = new RegisteredService<>(serviceId, serviceClass, serviceImpl, serviceListener);
        return registerService(service, options);
    }
    /**
     * Turns a TException from start into a false result, so registerService can report failure by
     * returning null instead of throwing.
     */
    private boolean startServer(WhisperServer server) {
        try {
            server.start();
            return true;
        } catch (TException e) {
            WhisperLinkLog.error(LOG_TAG, "Couldn't start WPServer", e);
        }
        return false;
    }
    /**
     * Records the server in services only after start succeeds. A failed start leaves the map
     * unchanged and returns null. The returned endpoint pairs the service's device attributes with
     * a Route built from its stored route.
     */
    private DeviceEndpoint registerService(HostedServiceBase service, Map<String, String> options) {
        WhisperServer server = buildServer(service, options);
        if (startServer(server)) {
            String serviceId = service.getDescription().getSid();
            services.put(serviceId, server);
            WhisperLinkLog.info(LOG_TAG, "starting service id: " + serviceId);
            DeviceEndpointImpl.Builder ep = new DeviceEndpointImpl.Builder();
            // For a DirectService, getAttributes reads the registration record, so it relies on
            // setDeviceCallback having run before this point.
            ep.setDevice(service.getAttributes());
            ep.setDescription(service.getDescription());
            return ep.build();
        } else {
            WhisperLinkLog.info(LOG_TAG, "unable to start service id: " + service.getDescription().getSid());
            return null;
        }
    }
    @Override
    public void stopServiceEndpoint(DeviceEndpoint callbackEndpoint) {
        if (callbackEndpoint != null) {
            stopService(callbackEndpoint.getName());
        } else {
            WhisperLinkLog.warning(LOG_TAG, "tried to stop a null callbackEndpoint");
        }
    }
    @Override
    public HostingClientInfo getClientInfo() {
        WhisperLinkTransport trans = (WhisperLinkTransport) WhisperServer.getTransportForThread(Thread.currentThread());
        if (trans != null) {
            ClientInfo client = new ClientInfo();
            client.setUuid(trans.getUuid());
            client.setAccountHint(trans.getAccountHint());
            client.setAppId(trans.getAppId());
            String transportName = trans.getChannel();
            if (transportName.equals("inet")) {
                transportName = "LOCAL_NETWORK";
            } else if (transportName.equals("cloud")) {
                transportName = "cloud";
            }
            client.setChannelId(transportName);
            return client;
        }
        WhisperLinkLog.error(LOG_TAG, "getClientInfo(): Client is null");
        return null;
    }
    @Override
    public <T> DeviceEndpoint startServiceWithOptions(String serviceId, Class<T> serviceClass, T serviceImpl, Map<String, String> options) throws ServiceFailureException, IllegalArgumentException {
        return createService(serviceId, serviceClass, serviceImpl, null, options);
    }
    @Override
    public <T> DeviceEndpoint startService(String serviceId, Class<T> serviceClass, T serviceImpl) throws ServiceFailureException {
        return createService(serviceId, serviceClass, serviceImpl, null, null);
    }
    @Override
    public <T> DeviceEndpoint startDescribedService(ServiceDescription serviceDesc, Class<T> serviceClass, T serviceImpl) throws ServiceFailureException {
        return startDescribedService(serviceDesc, serviceClass, serviceImpl, null);
    }
    @Override
    public <T> DeviceEndpoint startDescribedService(ServiceDescription serviceDesc, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener) throws ServiceFailureException {
        WhisperPlayImpl.getInstance().ensureStarted();
        Route desc = new Route();
        String serviceId = serviceDesc.getServiceId();
        desc.setSid(serviceId);
        desc.setAccessLevel((serviceDesc.isPublic() ? ServiceCategory.PUBLIC : ServiceCategory.PRIVATE).getValue());
        String desc2 = serviceDesc.getFriendlyName();
        if (desc2 != null) {
            desc.setFriendlyName(desc2);
        }
        Short desc3 = serviceDesc.getVersion();
        if (desc3 != null) {
            desc.setVersion(desc3);
        }
        desc.setSecurity(serviceDesc.getSecurity().getFlags());
        // A null service id yields a DirectService, whose route is replaced later by
        // setDeviceCallback. Otherwise a RegisteredService is built around the local route without
        // a registrar lookup.
        HostedServiceBase service = serviceId == null ? new DirectService<>(desc, serviceClass, serviceImpl, serviceListener) : new RegisteredService<T>(desc, serviceClass, serviceImpl, serviceListener);
        return registerService(service, null);
    }
    @Override
    public <T> DeviceEndpoint startServiceWithListener(String serviceId, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener) throws ServiceFailureException {
        return createService(serviceId, serviceClass, serviceImpl, serviceListener, null);
    }
    @Override
    public void stopService(String serviceId) {
        WhisperServer server = services.get(serviceId);
        if (server != null) {
            server.stop();
        } else {
            WhisperLinkLog.warning(LOG_TAG, "tried to stop service id " + serviceId + " but couldn't find a matching service!");
        }
    }
    @Override
    public <T> DeviceEndpoint startServiceWithListener(String serviceId, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener, Map<String, String> options) throws ServiceFailureException, IllegalArgumentException {
        return createService(serviceId, serviceClass, serviceImpl, serviceListener, options);
    }
    /**
     * Common ManagedService behaviour for hosted implementations. Subclass constructors fill in
     * description, processor, implementation and the optional listener. start and stop only
     * forward to the listener when one is set.
     */
    private abstract class HostedServiceBase implements ManagedService {
        public Object implementation;
        public ServiceLifecycleListener listener;
        public Route description;
        public TProcessor processor;
        private HostedServiceBase() {
        }
        @Override
        public Route getDescription() {
            // Builds a new Route from the stored one on every call.
            return new Route(this.description);
        }
        @Override
        public final String resolveName(String group) {
            return null;
        }
        @Override
        public TProcessor getProcessor() {
            return this.processor;
        }
        @Override
        public int getPriority() {
            return 0;
        }
        /**
         * Device the endpoint is reported on; each subclass takes it from a different source.
         */
        public abstract Device getAttributes();
        @Override
        public void start() {
            if (this.listener != null) {
                this.listener.onStart();
            }
        }
        @Override
        public void stop() {
            if (this.listener != null) {
                this.listener.onStop();
            }
        }
        @Override
        public final void initialize() {
        }
        @Override
        public final boolean isEnabled() {
            return false;
        }
        @Override
        public ManagedService.AccessDecision checkAccess(TransportContext client) {
            return ManagedService.AccessDecision.DEFAULT;
        }
        @Override
        public Object getState() {
            return this.implementation;
        }
    }
    /**
     * Service whose route is declared with the registrar for the local device. The device is read
     * once, when the object is created.
     */
    private class RegisteredService<T> extends HostedServiceBase implements DescriptionUpdatable {
        private Device attributes = DeviceInfoUtil.getLocalDevice(false);
        public RegisteredService(@MethodParamMarker Route description, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener) {
            super();
            this.description = description;
            this.processor = new ServiceProcessor<>(serviceClass, serviceImpl, new ProcessorHandler());
            this.implementation = serviceImpl;
            if (serviceListener != null) {
                this.listener = serviceListener;
            }
        }
        /**
         * Id-based constructor. It throws IllegalArgumentException when no registrar route
         * matches, and also when the registrar call failed, since findDescription returns null in
         * both cases.
         */
        public RegisteredService(String serviceId, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener) {
            super();
            // attributes is already set here, because field initializers run after super() and
            // before this body.
            this.description = findDescription(serviceId, this.attributes);
            if (this.description == null) {
                throw new IllegalArgumentException(String.format("Could not find service with service id %s", serviceId));
            }
            this.processor = new ServiceProcessor<>(serviceClass, serviceImpl, new ProcessorHandler());
            this.implementation = serviceImpl;
            if (serviceListener != null) {
                this.listener = serviceListener;
            }
        }
        /**
         * Opens a registrar connection, lists the routes for the given device and returns the
         * first whose sid equals serviceId. A TException is logged and ends in the same null
         * result as an empty or non-matching list. The finally block closes the connection
         * whenever one was opened.
         */
        private Route findDescription(String serviceId, Device attributes) {
            ServiceConnection<Registrar.Iface, Registrar.Client> conn = null;
            try {
                conn = DeviceInfoUtil.createRegistrarClient();
                Registrar.Iface iface = conn.getClient();
                List<Route> allServiceDescriptions = iface.getRoutes(attributes);
                for (Route candidate : allServiceDescriptions) {
                    if (candidate.getSid().equals(serviceId)) {
                        return candidate;
                    }
                }
            } catch (TException e) {
                WhisperLinkLog.error(HostingManagerImpl.LOG_TAG, "Exception when getting registrar connection:", e);
            } finally {
                if (conn != null) {
                    conn.close();
                }
            }
            WhisperLinkLog.error(HostingManagerImpl.LOG_TAG, "Could not find declared service with service id " + serviceId);
            return null;
        }
        @Override
        public Device getAttributes() {
            return this.attributes;
        }
        @Override
        public void updateDescription(Registrar.Iface client, List<String> aliasList) throws TException {
            client.updateServiceAliases(this.description, aliasList);
        }
    }
    /**
     * Callback-style service started without an id. Its device and route come from the
     * DeviceRecord given to setDeviceCallback, and registration is null until that call.
     */
    private class DirectService<T> extends HostedServiceBase implements DescribedCallbackService {
        public DeviceRecord registration;
        public DirectService(Route description, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener) {
            super();
            this.description = description;
            this.processor = new ServiceProcessor<>(serviceClass, serviceImpl, new ProcessorHandler());
            this.implementation = serviceImpl;
            this.listener = serviceListener;
        }
        @Override
        public Device getAttributes() {
            return this.registration.getDevice();
        }
        @Override
        public DeviceRecord getDeviceCallback() {
            return this.registration;
        }
        @Override
        public void setDeviceCallback(DeviceRecord registration) {
            // Also replaces the route, so getDescription and the sid read afterwards reflect the
            // record rather than the constructor's description.
            this.registration = registration;
            this.description = registration.getRoute();
        }
        @Override
        public String getKey() {
            return null;
        }
    }
    /**
     * Stops only the servers still serving, then drops every entry, so no service can be stopped
     * by id afterwards.
     */
    void onPlatformNotReady() {
        WhisperLinkLog.debug(LOG_TAG, "onPlatformNotReady");
        for (WhisperServer service : this.services.values()) {
            if (service.isServing()) {
                service.stop();
            }
        }
        this.services.clear();
    }
    /**
     * Stops each serving server through stopService by its key, then empties the map. The map is
     * cleared only after the loop, so the entry set is not changed while it is being iterated.
     */
    public void stopAllServices() {
        for (Map.Entry<String, WhisperServer> entry : this.services.entrySet()) {
            if (entry.getValue().isServing()) {
                stopService(entry.getKey());
            }
        }
        this.services.clear();
    }
}
