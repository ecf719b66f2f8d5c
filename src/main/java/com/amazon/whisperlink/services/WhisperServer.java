/*
 * Runs a Thrift server that hosts a list of managed services and callbacks, each listening on the
 * transport channels it is allowed to use. The constructor works out which channels each service
 * may use and sizes the thread pool from that. start or serve then initializes the services,
 * registers them with the Registrar, and runs one ServerTransport listener per service and channel
 * on that pool. Each listener accepts clients and hands each one to a WorkerProcess task, which
 * runs the service's processor until the connection ends or the server stops. A connection policy
 * can limit chosen services to one live connection per remote device, replacing the older
 * connection, and stopping deregisters services, interrupts listeners and workers, shuts the pool
 * down and notifies each service.
 */
package com.amazon.whisperlink.services;

import com.amazon.whisperlink.platform.ConnectionPolicy;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.RouteBase;
import com.amazon.whisperlink.transport.CacheServerTransport;
import com.amazon.whisperlink.transport.CacheTransportRegistry;
import com.amazon.whisperlink.transport.ExternalServerTransport;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.TaskExecutor;
import com.amazon.whisperlink.util.ThreadUtils;
import com.amazon.whisperlink.util.WhisperLinkLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.server.ServerContext;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TServerEventHandler;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Also serves as an Executor whose tasks share the pool with listeners and workers, and as a
 * ServerLifecycle listener that is registered with the PlatformManager at construction.
 */
public class WhisperServer extends TServer implements Executor, ServerLifecycle.Listener {
    private static final String LOG_TAG = "WPServer";
    /**
     * Total stop budget used by stop(), and by stopInternal whenever a negative total is passed.
     */
    private static final long DEFAULT_STOP_TIMEOUT_MS = 20000L;
    /**
     * Total shutdown budget for dispose(), which gives workers 1500 ms of it.
     */
    private static final long DISPOSE_TIMEOUT_MS = 3000L;
    /**
     * Maps each worker thread to the client transport it is serving while the worker runs, so code
     * on any thread can look up another thread's connection; each worker removes its own entry in
     * its cleanup.
     */
    private static Map<Thread, TTransport> threadTransports = Collections.synchronizedMap(new HashMap<Thread, TTransport>());
    /**
     * Holds the same transport as threadTransports, but only the worker thread itself can read it.
     */
    private static ThreadLocal<TTransport> currentTransport = new ThreadLocal();
    /**
     * Listeners created by registration and by direct connections; null before the first
     * prepareServers and again after a stop, which onServerTransportExited,
     * applyOnePerDevicePolicy and stopInternal check before touching it.
     */
    private List<ServerTransport> serverTransports;
    /**
     * Services and callbacks from the builder; any entry that is not a DescriptionUpdatable is
     * treated as a DescribedCallbackService.
     */
    private final List<ManagedService> processors;
    /**
     * Filled by countSupportedChannels during construction with the channel names each service may
     * use; registerAll reads it to decide which listeners to create.
     */
    private final Map<ManagedService, List<String>> supportedChannels;
    private final TaskExecutor threadPool;
    /**
     * Service ids whose transport came back as a cache transport; stopInternal releases them from
     * CacheTransportRegistry.
     */
    private List<String> cacheServiceIds;
    private final int threadCount;
    /**
     * Live client connections, added and removed by workers; read only to log a dump when the pool
     * rejects work.
     */
    private List<ConnectionInfo> connections = Collections.synchronizedList(new ArrayList());
    /**
     * Service ids under the one-connection-per-remote-device policy; each ServerTransport checks
     * its own id against this set in refreshPolicy.
     */
    private Set<String> onePerDeviceServices = new HashSet();
    /**
     * Re-applies the policy whenever the subscribed connection policy value changes; start
     * subscribes it and stopInternal unsubscribes it.
     */
    private ConnectionPolicy.PolicyListener connectionPolicyListener = new ConnectionPolicy.PolicyListener() {
        @Override
        public void onPolicyChanged(ConnectionPolicy.PolicyScope scope, String key, String value) {
            WhisperServer.this.applyOnePerDevicePolicy(value);
        }
    };
    /**
     * Set by stopInternal before listeners are interrupted; listener accept loops and worker
     * process loops poll it from other threads to know when to exit.
     */
    private volatile boolean stopped;
    // service id -> channel name -> secure/unsecure external server transports
    private Map<String, Map<String, ChannelTransports>> externalTransports;

    /**
     * The pool size is the larger of the builder's count and one more than the total number of
     * allowed channels over all services. Example: three services with two allowed channels each
     * give 6 + 1 = 7, so the default of 20 is kept, while a builder count of 5 becomes 7.
     * supportedChannels must exist before countSupportedChannels runs, because that call fills it.
     */
    public WhisperServer(ServerBuilder builder) {
        super(builder);
        this.processors = builder.services;
        this.supportedChannels = new HashMap();
        this.threadPool = new TaskExecutor("WPServer_" + builder.name);
        int initialThreads = builder.threadCount;
        int requiredThreads = this.countSupportedChannels() + 1;
        this.threadCount = initialThreads > requiredThreads ? initialThreads : requiredThreads;
        if (this.threadCount <= 0) {
            throw new IllegalArgumentException("Cannot initialize thread pool. Threads calculated :" + this.threadCount + ". Min threads required :" + requiredThreads + ". Max threads required :" + initialThreads);
        } else {
            this.externalTransports = new HashMap();
            PlatformManager.peekInstance().registerListener(this);
        }
    }

    /**
     * Creates the list on first use; ids are appended without any check for duplicates.
     */
    private void recordCacheServiceId(String sid) {
        if (this.cacheServiceIds == null) {
            this.cacheServiceIds = new ArrayList();
        }

        this.cacheServiceIds.add(sid);
    }

    /**
     * Keeps, in the order given, the names of the channels that pass isChannelAllowed for the
     * service's own decision on each channel.
     */
    private ArrayList<String> collectSupportedChannels(ManagedService service, TransportManager factory, TransportChannel[] channels) {
        ArrayList<String> proposedChannels = new ArrayList();
        TransportChannel[] channelArray = channels;
        int channelCount = channels.length;

        for (int index = 0; index < channelCount; ++index) {
            TransportChannel channel = channelArray[index];
            if (this.isChannelAllowed(channel, service.getChannelDecision(channel))) {
                WhisperLinkLog.debug("WPServer", "Adding " + channel.getChannelName() + " for " + service.toString());
                proposedChannels.add(channel.getChannelName());
            }
        }

        return proposedChannels;
    }

    /**
     * Files the pair under service id and then channel name, creating any missing level. A second
     * store with the same id, channel and security replaces the earlier pair and leaves the other
     * security slot as it was.
     */
    private void storeExternalTransport(TServerTransport transport, ServerTransport server, String sid, String channelName, boolean secure) {
        Map<String, ChannelTransports> channelTransportMap = (Map) this.externalTransports.get(sid);
        if (channelTransportMap == null) {
            channelTransportMap = new HashMap();
            this.externalTransports.put(sid, channelTransportMap);
        }

        ChannelTransports transportPairs = (ChannelTransports) ((Map) channelTransportMap).get(channelName);
        if (transportPairs == null) {
            WhisperLinkLog.debug("WPServer", "Map for channel :" + channelName + " not already present");
            transportPairs = new ChannelTransports();
            ((Map) channelTransportMap).put(channelName, transportPairs);
        }

        if (secure) {
            transportPairs.setSecure(new TransportPair(transport, server));
        } else {
            transportPairs.setUnsecure(new TransportPair(transport, server));
        }

    }

    /**
     * Releases each recorded cache registration from CacheTransportRegistry and empties the list,
     * so a later start begins with none.
     */
    private void releaseCacheServiceIds() {
        if (this.cacheServiceIds != null) {
            Iterator iterator = this.cacheServiceIds.iterator();

            while (iterator.hasNext()) {
                String serviceId = (String) iterator.next();
                CacheTransportRegistry.release(serviceId);
            }

            this.cacheServiceIds.clear();
        }

    }

    /**
     * Asks the TransportManager for a server transport for the route and channel, using the
     * service's options. An ordinary transport is wrapped in a ServerTransport listener. A
     * CacheServerTransport gets no listener: its service id is recorded, the service's cache
     * provider is registered with CacheTransportRegistry, and null is returned. A
     * TTransportException is logged and also gives null.
     */
    private ServerTransport createServerTransport(ManagedService service, String channel, Route description) {
        try {
            TransportManager manager = TransportManager.getTransportManager();
            TransportChannel channelInfo = manager.getChannel(channel);
            TServerTransport serverTransport = manager.getServerTransport(description, channelInfo, service.getTransportOptions());
            if (!(serverTransport instanceof CacheServerTransport)) {
                WhisperLinkLog.debug("WPServer", "server transport, sid=" + description.sid);
                return new ServerTransport(serverTransport, description.sid, channel);
            }

            WhisperLinkLog.debug("WPServer", "cache transport, sid=" + description.sid);
            this.recordCacheServiceId(description.sid);
            CacheTransportRegistry.register(description.sid, service.getCacheProvider());
        } catch (TTransportException e) {
            WhisperLinkLog.error("WPServer", "Failed to load a transport: " + channel + " for service: " + (service.getDescription() == null ? service.toString() : service.getDescription().sid));
        }

        return null;
    }

    /**
     * Creates a listener for each channel and adds it to serverTransports without running it;
     * start or serve runs the listeners later. A channel that yields null adds nothing.
     */
    private void startServerTransports(ManagedService service, List<String> channels, Route description) {
        Iterator iterator = channels.iterator();

        while (iterator.hasNext()) {
            String channel = (String) iterator.next();
            ServerTransport server = this.createServerTransport(service, channel, description);
            if (server != null) {
                this.serverTransports.add(server);
            }
        }

    }

    /**
     * Looks up the external transport recorded for the service, channel and security; returns null
     * when the service or the channel has no entry.
     */
    private TServerTransport findExternalTransport(String sid, String channel, boolean secure) {
        Map<String, ChannelTransports> transports = (Map) this.externalTransports.get(sid);
        if (transports == null) {
            return null;
        } else {
            ChannelTransports entry = transports.get(channel);
            if (entry == null) {
                return null;
            } else {
                TransportPair transportPair = secure ? entry.getSecure() : entry.getUnsecure();
                return transportPair.getTransport();
            }
        }
    }

    /**
     * Returns the client transport that a worker on the given thread is serving, or null when that
     * thread runs no worker.
     */
    public static TTransport getTransportForThread(Thread thread) {
        return threadTransports.get(thread);
    }

    /**
     * Returns the client transport served by the calling worker thread, or null on any other
     * thread.
     */
    public static TTransport getCurrentTransport() {
        return currentTransport.get();
    }

    /**
     * Both start and serve call this before registration: it creates a fresh listener list, sizes
     * the pool with threadCount and lets each service initialize.
     */
    private void prepareServers() {
        this.serverTransports = new ArrayList();
        this.threadPool.initialize(this.threadCount, null, true);
        if (this.processors != null) {
            Iterator iterator = this.processors.iterator();

            while (iterator.hasNext()) {
                ManagedService processor = (ManagedService) iterator.next();
                processor.initialize();
            }
        }

    }

    /**
     * A listener calls this after its loop ends. Nothing happens once the server is stopped, once
     * the list is cleared, or unless a subclass enables shouldRestartOnExit. Otherwise the exited
     * listener is dropped, and a new one is created and run on the same channel for each service
     * whose description sid matches the exited listener's. Because stopInternal is also
     * synchronized, a restart and a stop do not interleave.
     */
    private synchronized void onServerTransportExited(ServerTransport transport) {
        WhisperLinkLog.debug("WPServer", "ServerTransport Exited :" + transport.serviceId + ". Server stopped? :" + this.stopped + ". Restart On Exit? :" + this.shouldRestartOnExit());
        if (!this.stopped && this.shouldRestartOnExit() && this.serverTransports != null) {
            this.serverTransports.remove(transport);
            Iterator iterator = this.processors.iterator();

            while (iterator.hasNext()) {
                ManagedService processor = (ManagedService) iterator.next();
                Route description = processor.getDescription();
                if (description != null && !StringUtils.isEmpty(description.sid) && description.sid.equals(transport.serviceId)) {
                    // createServerTransport returns null for cache transports or on failure, and
                    // then nothing is added or executed.
                    ServerTransport serverTransport = this.createServerTransport(processor, transport.channel, description);
                    if (serverTransport != null) {
                        this.serverTransports.add(serverTransport);
                        WhisperLinkLog.debug("WPServer", "Attempting a restart of the service since restartOnFailure is set :" + transport.serviceId);
                        this.threadPool.execute(serverTransport);
                    }
                }
            }
        }

    }

    /**
     * Holds the list's own lock while iterating, as a synchronized list requires, and logs each
     * connection on its own line.
     */
    private void dumpConnections(String context) {
        synchronized (this.connections) {
            StringBuilder sb = new StringBuilder("ConnectionInfos: " + context);
            Iterator iterator = this.connections.iterator();

            while (iterator.hasNext()) {
                ConnectionInfo info = (ConnectionInfo) iterator.next();
                sb.append("\n");
                sb.append(info.toString());
            }

            WhisperLinkLog.info("WPServer", sb.toString());
        }
    }

    /**
     * Returns the external transport already recorded for this service, channel and security.
     * Otherwise it creates one, records it, adds a listener for it and runs that listener on the
     * pool, so later direct requests reuse the same transport.
     */
    private TServerTransport openDirectTransport(String serviceId, String channel, boolean secure) throws TTransportException {
        TServerTransport transport = this.findExternalTransport(serviceId, channel, secure);
        if (transport != null) {
            return transport;
        } else {
            WhisperLinkLog.debug("WPServer", "Creating external server transport for direct application connection");
            transport = TransportManager.getTransportManager().getExternalServerTransport(channel, secure);
            ServerTransport serverTransport = new ServerTransport(transport, serviceId, channel);
            this.storeExternalTransport(transport, serverTransport, serviceId, channel, secure);
            this.serverTransports.add(serverTransport);
            this.threadPool.execute(this.serverTransports.get(this.serverTransports.size() - 1));
            return transport;
        }
    }

    /**
     * Acts only for a WhisperLinkTransport whose client asked for a direct connection. Security
     * follows the target service's route on the local device when one is found; otherwise the
     * connection is unsecure. The external server's port and the security flag go to the channel
     * factory, which builds the connection info that is sent back to the client. Any failure,
     * including a transport that is not an ExternalServerTransport, becomes a ServerException,
     * which the accept loop answers with status 507.
     */
    private void setDirectConnectionInfo(TTransport transport, String targetId) throws ServerException {
        if (transport instanceof WhisperLinkTransport) {
            WhisperLinkTransport whisperTransport = (WhisperLinkTransport) transport;
            if (whisperTransport.isDirectConnectionRequested()) {
                String channel = whisperTransport.getChannel();
                boolean secure = false;
                RouteBase filter = new RouteBase(targetId, null);
                filter.setDevice(DeviceInfoUtil.getLocalDevice(false));
                Route description = DeviceInfoUtil.findServiceDescription(filter);
                if (description != null) {
                    secure = DeviceInfoUtil.isSecure(description.security);
                }

                String serverInfo;
                try {
                    TServerTransport serverTransport = this.openDirectTransport(targetId, channel, secure);
                    serverInfo = TransportManager.getTransportManager().getChannelFactory(channel).getConnectionInfo(((ExternalServerTransport) serverTransport).getServerPort(), secure);
                } catch (Exception e) {
                    throw new ServerException("Failed to get direct connection information", e);
                }

                WhisperLinkLog.info("WPServer", "Direct connection info: " + serverInfo);
                whisperTransport.sendDirectConnectionInfo(serverInfo);
            }
        }
    }

    /**
     * Turns the policy value into a set of service ids. When that set differs from the current
     * one, it is swapped in and every listener rechecks whether its own service id is in it; an
     * unchanged set does nothing.
     */
    private void applyOnePerDevicePolicy(final String newValue) {
        Set newServices = PlatformManager.peekInstance().getConnectionPolicy().getPolicyServices(newValue);
        WhisperLinkLog.info("WPServer", "CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE curr services=" + this.onePerDeviceServices + " new services=" + newServices);
        if (!newServices.equals(this.onePerDeviceServices)) {
            this.onePerDeviceServices = newServices;
            synchronized (this) {
                if (this.serverTransports != null) {
                    Iterator iterator = this.serverTransports.iterator();

                    while (iterator.hasNext()) {
                        ServerTransport transport = (ServerTransport) iterator.next();
                        transport.refreshPolicy();
                    }
                }

            }
        }
    }

    /**
     * Returns at once when the server is not serving or is already stopped, so repeated stops do
     * nothing. stopped is set only after deregistration and cache release, and before listeners
     * are interrupted, so their loops do not go back to accepting.
     */
    private synchronized void stopInternal(long stopWorkersTimeout, long totalTimeout, boolean blocking, boolean deregister) {
        if (!this.isServing()) {
            return;
        }

        if (this.stopped) {
            return;
        }

        // Stops policy callbacks before the listeners they would refresh are torn down.
        PlatformManager.peekInstance().getConnectionPolicy().unsubscribe(ConnectionPolicy.PolicyScope.AppLocal, ConnectionPolicy.CONN_POLICY_KEY, this.connectionPolicyListener);
        // dispose passes false here, so its services stay registered.
        if (deregister) {
            try {
                WhisperLinkLog.debug("WPServer", "stopping WPServer " + this);
                this.deregisterServices();
            } catch (TException e) {
                WhisperLinkLog.warning("WPServer", "Failed to deregister services. " + this, e);
            }
        }

        this.releaseCacheServiceIds();
        this.stopped = true;
        if (this.serverTransports != null) {
            Iterator iterator = this.serverTransports.iterator();

            while (iterator.hasNext()) {
                ServerTransport serverTransport = (ServerTransport) iterator.next();

                try {
                    serverTransport.interrupt();
                } catch (Exception e) {
                    WhisperLinkLog.warning("WPServer", "Problem interrupting server transport. " + this, e);
                }
            }

            // A null list tells onServerTransportExited and applyOnePerDevicePolicy there is
            // nothing left to restart or refresh.
            this.serverTransports = null;
        }

        this.externalTransports.clear();
        // A negative total means 20000 ms. The worker timeout is used as given when it lies
        // between 0 and the total, and is half the total otherwise. stop() gives 10000 of 20000,
        // dispose gives 1500 of 3000, and a worker timeout of 5000 with a total of 3000 becomes
        // 1500.
        final long totalMs = totalTimeout < 0L ? DEFAULT_STOP_TIMEOUT_MS : totalTimeout;
        final long gracefulMs;
        if (stopWorkersTimeout >= 0L && stopWorkersTimeout <= totalMs) {
            gracefulMs = stopWorkersTimeout;
        } else {
            gracefulMs = totalMs / 2L;
        }

        // When blocking, the caller waits for the pool shutdown; otherwise a separate thread does
        // it, and this returns while workers may still be finishing.
        if (blocking) {
            this.notifyServicesStopped(gracefulMs, totalMs);
        } else {
            ThreadUtils.startThread("WPServer_Stop", new Runnable() {
                @Override
                public void run() {
                    WhisperServer.this.notifyServicesStopped(gracefulMs, totalMs);
                }
            });
        }

    }

    /**
     * DENY and ALLOW settle the question directly. Any other decision allows every channel when
     * the platform's secondary id names no registered channel, and only the channel with that name
     * when it does.
     */
    private boolean isChannelAllowed(TransportChannel channel, ManagedService.AccessDecision serviceDecision) {
        if (serviceDecision == ManagedService.AccessDecision.DENY) {
            return false;
        } else if (serviceDecision == ManagedService.AccessDecision.ALLOW) {
            return true;
        } else {
            String iotId = PlatformManager.peekInstance().getSecondaryId();
            TransportManager transportManager = TransportManager.getTransportManager();
            TransportChannel iotChannel = transportManager.getChannel(iotId);
            if (iotChannel == null) {
                return true;
            } else {
                return channel.getChannelName().equals(iotId);
            }
        }
    }

    /**
     * Shuts the pool down with the two timeouts first, then clears the serving flag and wakes
     * threads waiting on this server's monitor, then tells each service it has stopped. An
     * exception from one service is logged and does not skip the rest.
     */
    private void notifyServicesStopped(long stopWorkersTimeout, long totalTimeout) {
        this.threadPool.shutdown(stopWorkersTimeout, totalTimeout);
        synchronized (this) {
            this.setServing(false);
            this.notifyAll();
        }

        WhisperLinkLog.debug("WPServer", "WPServer stopped, notifying listeners. " + this);
        Iterator iterator = this.processors.iterator();

        while (iterator.hasNext()) {
            ManagedService processor = (ManagedService) iterator.next();

            try {
                processor.onServerStopped();
            } catch (Exception e) {
                WhisperLinkLog.warning("WPServer", "Processor exception when handling server stop notification. " + this, e);
            }
        }

    }

    protected void closeRegistry(ServiceConnection<Registrar.Iface, Registrar.Client> connection) {
        connection.close();
    }

    /**
     * Opens a registrar connection and removes each service's description or each callback's
     * record; a TException from any removal propagates to the caller.
     */
    protected final void deregisterServices() throws TException {
        WhisperLinkLog.debug("WPServer", "Deregistering " + this);
        ServiceConnection<Registrar.Iface, Registrar.Client> serviceConnection = this.createRegistry();
        Registrar.Iface registration = this.getRegistrationHandle(serviceConnection);
        Iterator iterator = this.processors.iterator();

        while (iterator.hasNext()) {
            ManagedService processor = (ManagedService) iterator.next();
            if (processor instanceof DescriptionUpdatable) {
                this.deregisterService((DescriptionUpdatable) processor, registration);
            } else {
                this.deregisterCallback((DescribedCallbackService) processor, registration);
            }
        }

        this.closeRegistry(serviceConnection);
    }

    /**
     * Stops without deregistering and without blocking, giving workers 1500 ms out of a 3000 ms
     * budget.
     */
    public synchronized void dispose() {
        WhisperLinkLog.debug("WPServer", "dispose WPServer");
        this.stopInternal(1500L, DISPOSE_TIMEOUT_MS, false, false);
    }

    /**
     * Removes the callback only when it holds a record with a device, which registerCallback sets.
     */
    protected void deregisterCallback(DescribedCallbackService callback, Registrar.Iface registration) throws TException {
        DeviceRecord callDesc = callback.getDeviceCallback();
        if (callDesc != null) {
            if (callDesc.getDevice() != null) {
                WhisperLinkLog.debug("WPServer", "Deregistering callback=" + callDesc.getDevice().describe() + " " + this + " " + registration);
                registration.removeCallback(callDesc);
            }
        }
    }

    /**
     * Registers under the device id, with an underscore and the key appended when the key is not
     * empty: device id D1 with key k gives D1_k, and an empty key gives D1. The returned record is
     * stored on the callback, and its route later serves findProcessor and the callback's
     * listeners.
     */
    protected void registerCallback(DescribedCallbackService callback, Registrar.Iface registration, String contextId) throws TException {
        Route description = callback.getDescription();
        String key = callback.getKey();
        callback.setDeviceCallback(registration.addCallback(PlatformManager.peekInstance().getDeviceId() + (StringUtils.isEmpty(key) ? "" : "_" + key), contextId, description.accessLevel, description.flags, description.security));
    }

    /**
     * Services without a description are skipped.
     */
    protected void deregisterService(DescriptionUpdatable service, Registrar.Iface registration) throws TException {
        Route description = service.getDescription();
        if (description != null) {
            WhisperLinkLog.debug("WPServer", "Deregistering service=" + description.toShortString() + " " + this + " " + registration);
            registration.removeService(description);
        }
    }

    /**
     * Lets the service publish its own description, with its channel names passed as context ids.
     */
    protected void updateServiceDescription(DescriptionUpdatable service, Registrar.Iface registration, List<String> contextIds) throws TException {
        service.updateDescription(registration, contextIds);
    }

    /**
     * Matches the exact runtime class, so a subclass of clazz is not found; returns the first
     * match or null.
     */
    public ManagedService getProcessorByClass(Class<?> clazz) {
        Iterator iterator = this.processors.iterator();

        ManagedService processor;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            processor = (ManagedService) iterator.next();
        } while (processor.getClass() != clazz);

        return processor;
    }

    /**
     * Callbacks are matched by the route in their registered record and are skipped until they are
     * registered; services are matched by their own description's sid. Returns the first match or
     * null.
     */
    public ManagedService findProcessor(String serviceId) {
        Iterator iterator = this.processors.iterator();

        ManagedService processor;
        String sId;
        do {
            sId = null;
            if (!iterator.hasNext()) {
                return null;
            }

            processor = (ManagedService) iterator.next();
            Route description;
            if (processor instanceof DescribedCallbackService) {
                DeviceRecord callDesc = ((DescribedCallbackService) processor).getDeviceCallback();
                if (callDesc == null) {
                    continue;
                }

                description = callDesc.route;
            } else {
                description = processor.getDescription();
            }

            sId = description.sid;
        } while (sId == null || !sId.equals(serviceId));

        return processor;
    }

    protected Registrar.Iface getRegistrationHandle(ServiceConnection<Registrar.Iface, Registrar.Client> registry) {
        return registry.getClient();
    }

    /**
     * Subclasses can override this to supply another registrar connection; registerAll and
     * deregisterServices both open their connection through it and close it through closeRegistry.
     */
    protected ServiceConnection<Registrar.Iface, Registrar.Client> createRegistry() throws TException {
        return DeviceInfoUtil.createRegistrarClient();
    }

    /**
     * Runs during construction: it counts each service's allowed channels and records them in
     * supportedChannels. A null service is logged and skipped; a service whose check throws is
     * logged, counted as zero and left out of the map.
     */
    protected final int countSupportedChannels() {
        TransportChannel[] channels = TransportManager.getTransportManager().getChannels();
        TransportManager manager = TransportManager.getTransportManager();
        int totalChannels = 0;
        Iterator iterator = this.processors.iterator();

        while (iterator.hasNext()) {
            ManagedService service = (ManagedService) iterator.next();
            ArrayList transports;
            if (service == null) {
                WhisperLinkLog.warning("WPServer", "service/callback is null");
            } else {
                try {
                    transports = this.collectSupportedChannels(service, manager, channels);
                    WhisperLinkLog.debug("WPServer", "Looking at processor :" + service + ": supported channels :" + transports);
                    totalChannels += transports != null ? transports.size() : 0;
                    this.supportedChannels.put(service, transports);
                } catch (Exception e) {
                    WhisperLinkLog.error("WPServer", "Failed to Register Processor", e);
                }
            }
        }

        WhisperLinkLog.debug("WPServer", "Total supported channels :" + totalChannels);
        return totalChannels;
    }

    /**
     * A service gets its listeners created before its description is published with the channel
     * list. A callback is registered first, with its first allowed channel as context id, because
     * its listeners use the route from the returned record. Listeners are only created here, not
     * run. If any entry fails, the entries already registered are removed and a TException is
     * thrown.
     */
    protected final void registerAll() throws TException {
        ServiceConnection<Registrar.Iface, Registrar.Client> c = this.createRegistry();
        Registrar.Iface registration = this.getRegistrationHandle(c);
        ArrayList<ManagedService> registered = new ArrayList();
        Iterator iterator = this.processors.iterator();

        while (iterator.hasNext()) {
            ManagedService service = (ManagedService) iterator.next();
            if (service == null) {
                WhisperLinkLog.warning("WPServer", "service/callback is null");
                continue;
            }

            try {
                List<String> transports = (List) this.supportedChannels.get(service);
                if (service instanceof DescriptionUpdatable) {
                    WhisperLinkLog.debug("WPServer", "Registering service=" + service.getDescription().toShortString() + " " + this + " " + registration);
                    this.startServerTransports(service, transports, service.getDescription());
                    this.updateServiceDescription((DescriptionUpdatable) service, registration, transports);
                } else {
                    this.registerCallback((DescribedCallbackService) service, registration, transports.get(0));
                    WhisperLinkLog.debug("WPServer", "Registered callback=" + ((DescribedCallbackService) service).getDeviceCallback().getDevice().describe() + " " + this + " " + registration);
                    this.startServerTransports(service, transports, ((DescribedCallbackService) service).getDeviceCallback().route);
                }

                registered.add(service);
            } catch (Exception e) {
                boolean isService = service instanceof DescriptionUpdatable;
                WhisperLinkLog.error("WPServer", "Failed to register " + (isService ? "service" : "callback"), e);
                Iterator registeredIterator = registered.iterator();

                while (registeredIterator.hasNext()) {
                    Object reg = registeredIterator.next();
                    if (isService) {
                        this.deregisterService((DescriptionUpdatable) reg, registration);
                    } else {
                        this.deregisterCallback((DescribedCallbackService) reg, registration);
                    }
                }

                throw new TException("Failed to register processor", e);
            }
        }

        this.closeRegistry(c);
    }

    /**
     * A subclass returns true to have onServerTransportExited recreate a listener that ends while
     * the server is serving.
     */
    protected boolean shouldRestartOnExit() {
        return false;
    }

    /**
     * Executor entry point: runs the task on the server pool, and logs and rethrows a rejection.
     */
    @Override
    public void execute(Runnable runnable) {
        try {
            this.threadPool.submit("execute", runnable);
        } catch (RejectedExecutionException e) {
            WhisperLinkLog.error("WPServer", "Thread pool full.", e);
            throw e;
        }
    }

    /**
     * Interrupts the listener of every recorded external transport, secure and unsecure, then
     * forgets all of them; this method does not remove those listeners from serverTransports.
     */
    @Override
    public synchronized void stopExternalServers() {
        Iterator serviceIterator = this.externalTransports.entrySet().iterator();

        while (serviceIterator.hasNext()) {
            Map.Entry<String, Map<String, ChannelTransports>> serviceTransportEntry = (Map.Entry) serviceIterator.next();
            WhisperLinkLog.debug("WPServer", "Getting external transports for service :" + serviceTransportEntry.getKey());
            Iterator channelIterator = ((Map) serviceTransportEntry.getValue()).entrySet().iterator();

            while (channelIterator.hasNext()) {
                Map.Entry<String, ChannelTransports> channelTransportEntry = (Map.Entry) channelIterator.next();
                WhisperLinkLog.debug("WPServer", "Getting external transports for channel :" + channelTransportEntry.getKey());
                ChannelTransports transports = channelTransportEntry.getValue();
                if (transports.getSecure() != null) {
                    WhisperLinkLog.debug("WPServer", "Stopping secure channel server :" + transports.getSecure().getServer().serviceId);
                    transports.getSecure().getServer().interrupt();
                }

                if (transports.getUnsecure() != null) {
                    WhisperLinkLog.debug("WPServer", "Stopping unsecure channel server :" + transports.getUnsecure().getServer().serviceId);
                    transports.getUnsecure().getServer().interrupt();
                }
            }
        }

        this.externalTransports.clear();
    }

    /**
     * Non-blocking start: listeners are run on the pool and the method returns. A registration
     * failure stops the server and rethrows the exception, and a call made while already serving
     * does nothing.
     */
    public synchronized void start() throws TException {
        if (isServing()) {
            return;
        }

        this.stopped = false;
        this.setServing(true);
        this.prepareServers();

        try {
            this.registerAll();
        } catch (RuntimeException e) {
            this.stop();
            throw e;
        } catch (TException e) {
            this.stop();
            throw e;
        }

        ConnectionPolicy cp = PlatformManager.peekInstance().getConnectionPolicy();
        // Acquires the current connection policy value, passing a default and the listener for
        // later changes, and applies it before any listener runs.
        String currentValue = cp.acquire(ConnectionPolicy.PolicyScope.AppLocal, ConnectionPolicy.CONN_POLICY_KEY, "{\"serviceIds\": [\"amzn.aiv.messaging\"]}", this.connectionPolicyListener);
        this.applyOnePerDevicePolicy(currentValue);

        // A rejected listener counts a start failure under the service id, or under the device id
        // for the device manager service, and aborts start; listeners already running stay
        // running.
        for (int currentIndex = 0; currentIndex < this.serverTransports.size(); ++currentIndex) {
            try {
                this.threadPool.execute(this.serverTransports.get(currentIndex));
            } catch (RejectedExecutionException e) {
                String serviceId = this.serverTransports.get(currentIndex).serviceId;
                WhisperLinkLog.recordPerf(null, "SERVER_START_FAILURE_" + (DeviceInfoUtil.isDeviceManagerId(serviceId) ? PlatformManager.getInstance().getDeviceId() : serviceId), WhisperLinkLog.LogHandler.PerfEvent.COUNTER, 1.0D);
                WhisperLinkLog.error("WPServer", "Failed to execute server listener. Thread pool full. Error Message :" + e.getMessage());
                this.dumpConnections("start(): RejectedExecutionException");
                throw new RuntimeException("Failed to start listener as the thread pool is full.");
            }
        }

        // Services receive onServerStarted only after all listeners have been handed to the pool.
        Iterator processorIterator = this.processors.iterator();

        while (processorIterator.hasNext()) {
            ManagedService processor = (ManagedService) processorIterator.next();
            processor.onServerStarted();
        }

    }

    /**
     * The worker timeout is half the total, so 8000 ms gives workers 4000 ms; the call blocks
     * until the pool shutdown finishes and deregisters services.
     */
    public synchronized void stopGracefully(long gracefulStopTimeoutMs) {
        long workerTimeoutMs = gracefulStopTimeoutMs / 2L;
        this.stopWithTimeouts(workerTimeoutMs, gracefulStopTimeoutMs, true);
    }

    /**
     * Blocking entry point from TServer: it registers services, runs every listener except the
     * last on the pool and the last on the calling thread, and returns when that listener exits.
     * With three listeners, indices 0 and 1 go to the pool and index 2 runs here; with none it
     * returns at once. Unlike start, it does not acquire the connection policy or call
     * onServerStarted, and a registration failure is wrapped in a RuntimeException without
     * stopping the server.
     */
    @Override
    public void serve() {
        if (!this.isServing()) {
            this.prepareServers();
            this.stopped = false;
            this.setServing(true);

            try {
                this.registerAll();
            } catch (TException e) {
                throw new RuntimeException("Failed to register services.", e);
            }

            TaskExecutor.Task currentTransport = null;
            // Holding the server lock while submitting keeps a stop from clearing serverTransports
            // partway through the loop.
            synchronized (this) {
                int currentIndex;
                for (currentIndex = 0; currentIndex < this.serverTransports.size() - 1; ++currentIndex) {
                    try {
                        this.threadPool.execute(this.serverTransports.get(currentIndex));
                    } catch (RejectedExecutionException e) {
                        String serviceId = this.serverTransports.get(currentIndex).serviceId;
                        WhisperLinkLog.recordPerf(null, "SERVER_START_FAILURE_" + (DeviceInfoUtil.isDeviceManagerId(serviceId) ? PlatformManager.getInstance().getDeviceId() : serviceId), WhisperLinkLog.LogHandler.PerfEvent.COUNTER, 1.0D);
                        WhisperLinkLog.error("WPServer", "Failed to execute server listener. Thread pool full. Error Message :" + e.getMessage());
                        this.dumpConnections("serve(): RejectedExecutionException");
                        throw new RuntimeException("Failed to start listener as the thread pool is full.");
                    }
                }

                if (this.serverTransports.size() > 0) {
                    currentIndex = this.serverTransports.size() - 1;
                    currentTransport = this.serverTransports.get(currentIndex);
                }
            }

            // The last server transport runs on the calling thread.
            if (currentTransport != null) {
                WhisperLinkLog.debug("WPServer", "Running servertransport on main thread.");
                currentTransport.run();
            }
        }
    }

    /**
     * Deregisters services; stopInternal shows how the two timeouts are reconciled.
     */
    public synchronized void stopWithTimeouts(long stopTimeoutMs, long interruptTimeoutMs, boolean blocking) {
        this.stopInternal(stopTimeoutMs, interruptTimeoutMs, blocking, true);
    }

    @Override
    public synchronized void stop() {
        this.stopWithTimeouts(10000L, DEFAULT_STOP_TIMEOUT_MS, false);
    }

    /**
     * Record of one live client connection, kept in connections by its worker. Equality covers all
     * four fields and handles nulls, so unregisterConnection can remove an entry by building an
     * equal copy.
     */
    private static class ConnectionInfo {
        String uuid;
        String serviceId;
        String connectionId;
        String channel;

        public ConnectionInfo(String uuid, String serviceId, String connectionId, String channel) {
            this.uuid = uuid;
            this.serviceId = serviceId;
            this.connectionId = connectionId;
            this.channel = channel;
        }

        public static boolean objectsEqual(Object a, Object b) {
            return a == b || a != null && b != null && a.equals(b);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ConnectionInfo)) {
                return false;
            } else {
                ConnectionInfo rhs = (ConnectionInfo) o;
                return objectsEqual(this.uuid, rhs.uuid) && objectsEqual(this.serviceId, rhs.serviceId) && objectsEqual(this.connectionId, rhs.connectionId) && objectsEqual(this.channel, rhs.channel);
            }
        }

        @Override
        public String toString() {
            return String.format("ConnectionInfo: | UUID: %s | Service Id: %s | Connection Id: %s | Channel %s |", this.uuid, this.serviceId, this.connectionId, this.channel);
        }
    }

    /**
     * Passes no server transport to the base class; this server builds its own listeners from each
     * service's channels.
     */
    public static class ServerBuilder extends TServer.AbstractServerArgs<ServerBuilder> {
        public String name = "Unnamed";
        public int threadCount = 20;
        public List<ManagedService> services;

        public ServerBuilder(List<ManagedService> services) {
            super(null);
            this.services = services;
        }

        public ServerBuilder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        /**
         * A null name keeps the current one, so the pool name is never built from null.
         */
        public ServerBuilder setName(String serverName) {
            if (serverName != null) {
                this.name = serverName;
            }

            return this;
        }
    }

    /**
     * Holds at most one secure and one unsecure transport pair for one service on one channel;
     * either slot may be empty.
     */
    private static class ChannelTransports {
        private TransportPair unsecureEntry;
        private TransportPair secureEntry;

        private ChannelTransports() {
        }

        public TransportPair getSecure() {
            return this.secureEntry;
        }

        public TransportPair getUnsecure() {
            return this.unsecureEntry;
        }

        public void setSecure(TransportPair entry) {
            this.secureEntry = entry;
        }

        public void setUnsecure(TransportPair entry) {
            this.unsecureEntry = entry;
        }
    }

    /**
     * Marks direct-connection failures so the accept loop can answer them with status 507 rather
     * than 500.
     */
    private static class ServerException extends Exception {
        ServerException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Ties an external server transport to the listener that serves it; neither may be null.
     */
    private static class TransportPair {
        private final TServerTransport transport;
        private final ServerTransport server;

        public TransportPair(TServerTransport transport, ServerTransport server) {
            if (transport != null && server != null) {
                this.transport = transport;
                this.server = server;
            } else {
                throw new IllegalArgumentException("Params cannot be null");
            }
        }

        public TServerTransport getTransport() {
            return this.transport;
        }

        public ServerTransport getServer() {
            return this.server;
        }
    }

    /**
     * Pooled task that listens on one server transport for one service id and channel, accepts
     * clients and runs each on its own WorkerProcess. It also enforces the one-per-remote-device
     * policy for its service and, when interrupted, closes the listener and all its workers.
     */
    private class ServerTransport extends TaskExecutor.Task {
        private static final int MAX_FAILURES = 10;
        private static final int RETRY_WAIT_MS = 500;
        private final String serviceId;
        private final String channel;
        private static final int MAX_SUBMIT_ATTEMPTS = 5;
        /**
         * Guards the transport field between doRun's cleanup and interrupt, which waits on this
         * lock until the listener has closed.
         */
        private final Object transportLock = new Object();
        private TServerTransport transport;
        /**
         * Maps each remote device UUID to its current worker; it is non-null only while the
         * one-per-device policy is on, and workerLock guards it.
         */
        private Map<String, WorkerProcess> oneWorkerPerDevice = null;
        private final Object workerLock = new Object();
        /**
         * Copy-on-write, so interrupt can iterate while workers remove themselves.
         */
        private List<WorkerProcess> workers = new CopyOnWriteArrayList();
        /**
         * Finished workers notify on this monitor, waking submitWorker retries that are waiting
         * for a free thread.
         */
        private final Object workerMonitor = new Object();
        /**
         * Connections from the local device itself are never subject to the one-per-device policy.
         */
        private final String deviceId = DeviceInfoUtil.getLocalDeviceId();
        private boolean onePerDevice = false;

        public ServerTransport(TServerTransport transport, String serviceId, String channel) {
            super("svr_" + serviceId + "_" + channel, null);
            this.transport = transport;
            this.serviceId = serviceId;
            this.channel = channel;
        }

        /**
         * Drops the map entry only when it still names this worker, so a newer worker that
         * replaced it keeps its entry.
         */
        private void removeWorker(WorkerProcess worker) {
            WhisperLinkTransport wt = this.getWorkerTransport(worker);
            if (wt != null) {
                synchronized (this.workerLock) {
                    if (this.oneWorkerPerDevice != null) {
                        WorkerProcess old = this.oneWorkerPerDevice.get(wt.getRemoteUuid());
                        if (worker == old) {
                            this.oneWorkerPerDevice.remove(wt.getRemoteUuid());
                        }
                    }
                }
            }
        }

        /**
         * Records the worker as the device's current one. If another worker was recorded, it is
         * counted, logged and interrupted, which closes its transport, and true is returned.
         * Example: device U has worker A; worker B from U maps U to B, interrupts A and returns
         * true. Returns false when the policy is off or the worker is exempt.
         */
        private boolean replaceOnePerDeviceWorker(WorkerProcess worker) {
            WhisperLinkTransport wt = this.getWorkerTransport(worker);
            WorkerProcess old;
            synchronized (this.workerLock) {
                old = null;
                if (wt != null && this.oneWorkerPerDevice != null) {
                    old = this.oneWorkerPerDevice.put(wt.getRemoteUuid(), worker);
                }
            }

            if (old != null) {
                WhisperLinkTransport ot = (WhisperLinkTransport) old.getTransport();
                WhisperLinkLog.recordPerf(null, "ONE_PER_REMOTE_DEVICE_" + this.serviceId, WhisperLinkLog.LogHandler.PerfEvent.COUNTER, 1.0D);
                WhisperLinkLog.debug("WPServer", String.format("CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE Interrupting client: UUID: %s Service Id: %s, Connection Id: %s Channel: %s ", ot.getRemoteUuid(), this.serviceId, ot.getConnectionId(), ot.getChannel()));
                old.interrupt();
                return true;
            } else {
                return false;
            }
        }

        // Retries while the pool rejects the worker, waiting for a running worker to finish.
        private void submitWorker(WorkerProcess worker) {
            // Up to 5 attempts, waiting up to 500 ms between rejections; if all fail the
            // rejection is passed on to the caller, which closes the client.
            int retries = MAX_SUBMIT_ATTEMPTS;

            while (retries-- > 0) {
                try {
                    WhisperServer.this.threadPool.execute(worker);
                    return;
                } catch (RejectedExecutionException e) {
                    synchronized (this.workerMonitor) {
                        try {
                            // A worker finishing under the policy calls notifyWorkers, which cuts
                            // this wait short; an interrupt is ignored and the loop goes on.
                            this.workerMonitor.wait(RETRY_WAIT_MS);
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            }

            throw new RejectedExecutionException("Thread pool full after " + MAX_SUBMIT_ATTEMPTS + " attempts.");
        }

        /**
         * Returns the worker's transport only when the policy is on, the transport is a
         * WhisperLinkTransport and its remote UUID differs from this device's; null exempts the
         * worker from tracking.
         */
        private WhisperLinkTransport getWorkerTransport(WorkerProcess worker) {
            if (this.onePerDevice) {
                TTransport wt = worker.getTransport();
                if (wt instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wsTransport = (WhisperLinkTransport) wt;
                    if (!this.deviceId.equals(wsTransport.getRemoteUuid())) {
                        return wsTransport;
                    }
                }
            }

            return null;
        }

        /**
         * Wakes retrying submitters only while the policy is on, since submitWorker is used only
         * then.
         */
        private void notifyWorkers() {
            if (this.onePerDevice) {
                synchronized (this.workerMonitor) {
                    this.workerMonitor.notifyAll();
                }
            }

        }

        /**
         * Reads the server's current set of policy services; called when the listener starts and
         * on each policy change.
         */
        public void refreshPolicy() {
            boolean policyEnabled = WhisperServer.this.onePerDeviceServices.contains(this.serviceId);
            this.setOnePerDevicePolicy(policyEnabled);
        }

        /**
         * Enabling starts with an empty map, so workers accepted earlier are not tracked;
         * disabling drops the map and all tracking with it.
         */
        private void setOnePerDevicePolicy(boolean enabled) {
            if (enabled != this.onePerDevice) {
                WhisperLinkLog.info("WPServer", "STR.setConnectionPolicyOnePerRemoteDevice() enabled=" + enabled + " service Id: " + this.serviceId);
                this.onePerDevice = enabled;
                synchronized (this.workerLock) {
                    if (enabled) {
                        this.oneWorkerPerDevice = new HashMap();
                    } else {
                        this.oneWorkerPerDevice = null;
                    }
                }
            }

        }

        /**
         * Runs refreshPolicy, starts listening, then accepts clients in a loop until the server is
         * stopped or more than 10 accept errors have occurred. A listen failure ends the task
         * before the loop and its cleanup. After the loop, the transport is closed and cleared
         * under transportLock to release a waiting interrupt, and onServerTransportExited gets a
         * chance to restart the listener.
         */
        @Override
        protected void doRun() {
            WhisperLinkLog.debug("WPServer", "Running transport listener for: " + this.serviceId);
            this.refreshPolicy();

            try {
                this.transport.listen();
            } catch (TTransportException e) {
                WhisperLinkLog.error("WPServer", "Error occurred during listening.", e);
                WhisperLinkLog.debug("WPServer", "Exiting transport listener: " + this.serviceId);
                return;
            }

            try {
                if (WhisperServer.this.eventHandler_ != null) {
                    WhisperServer.this.eventHandler_.preServe();
                }

                // Never reset, so the limit counts every error over the listener's life rather
                // than consecutive ones; errors that occur after stop are not counted.
                int failures = 0;

                while (!WhisperServer.this.stopped) {
                    TTransport client = null;
                    // Set when the accepted client was not handed to a worker and must be closed here.
                    boolean exception = false;

                    try {
                        client = this.transport.accept();
                        // The processor is looked up again for each client, so it follows the
                        // service's current registration.
                        TProcessor processorInstance = WhisperServer.this.findProcessor(this.serviceId).getProcessor();
                        // Answers a direct-connection request before any worker starts; a failure
                        // throws ServerException and lands in the generic handler below.
                        WhisperServer.this.setDirectConnectionInfo(client, this.serviceId);
                        if (client == null || processorInstance == null) {
                            continue;
                        }

                        WorkerProcess worker = new WorkerProcess(this.serviceId, client, processorInstance);
                        // Must run before submission, so a displaced worker is interrupted and its
                        // thread can free up for this one.
                        boolean shouldReplace = this.replaceOnePerDeviceWorker(worker);
                        // The worker is listed before submission so it can remove itself when it
                        // finishes; a rejected worker is taken off the list and map again.
                        this.workers.add(worker);
                        try {
                            // When a worker was displaced, submission retries while that worker's
                            // thread frees up; otherwise a single rejection fails at once.
                            if (shouldReplace) {
                                this.submitWorker(worker);
                            } else {
                                WhisperServer.this.threadPool.execute(worker);
                            }
                        } catch (RejectedExecutionException e) {
                            this.workers.remove(worker);
                            this.removeWorker(worker);
                            throw e;
                        }
                    } catch (RejectedExecutionException e) {
                        WhisperLinkLog.error("WPServer", "Failed to execute connection, too many connections active. sid=" + this.serviceId + " Error Message :" + e.getMessage());
                        if (client instanceof WhisperLinkTransport) {
                            WhisperLinkTransport wsTransport = (WhisperLinkTransport) client;
                            // Sends status 503 to the client before the finally block closes it.
                            wsTransport.sendStatus(503);
                        }

                        WhisperServer.this.dumpConnections("doRun(): RejectedExecutionException");
                        exception = true;
                    } catch (Exception e) {
                        if (client instanceof WhisperLinkTransport) {
                            WhisperLinkTransport wsTransport = (WhisperLinkTransport) client;
                            if (e instanceof ServerException) {
                                wsTransport.sendStatus(507);
                            } else {
                                wsTransport.sendStatus(500);
                            }
                        }

                        if (!WhisperServer.this.stopped) {
                            ++failures;
                            WhisperLinkLog.warning("WPServer", "Transport error occurred during acceptance of message. #Failure :" + failures, e);
                        }

                        // The eleventh counted error ends the loop; the client is closed here
                        // because exception stays false on this path.
                        if (failures > MAX_FAILURES) {
                            WhisperLinkLog.warning("WPServer", "Failure :" + failures + " exceeded max retries at :" + 10 + ". Stopping server.");
                            if (client != null) {
                                client.close();
                            }
                            break;
                        }

                        exception = true;
                    } finally {
                        if (client != null && exception) {
                            client.close();
                        }

                    }
                }
            } finally {
                // Closing and clearing happen even when the loop throws; notifyAll releases an
                // interrupt waiting on transportLock.
                this.transport.close();
                synchronized (this.transportLock) {
                    this.transport = null;
                    this.transportLock.notifyAll();
                }
            }

            WhisperLinkLog.debug("WPServer", "Exiting transport listener: " + this.serviceId);
            WhisperServer.this.onServerTransportExited(this);
        }

        /**
         * Interrupts the listening transport and waits up to 6666 ms for doRun to clear it; wait
         * releases transportLock, so doRun's cleanup can take the lock. Then it closes every
         * current worker's connection; if the listener has already exited, only the workers are
         * closed.
         */
        @Override
        public void interrupt() {
            synchronized (this.transportLock) {
                if (this.transport != null) {
                    this.transport.interrupt();

                    try {
                        this.transportLock.wait(6666L);
                    } catch (InterruptedException e) {
                        WhisperLinkLog.error("WPServer", "Exception when waiting for server transport to interrupt", e);
                    }
                }

                Iterator iterator = this.workers.iterator();

                while (iterator.hasNext()) {
                    WorkerProcess worker = (WorkerProcess) iterator.next();
                    WhisperLinkLog.debug("WPServer", worker + " is interrupted");
                    worker.interrupt();
                }

            }
        }

        /**
         * Serves one accepted client: runs the processor in a loop on the client's transport until
         * the connection ends or the server stops, then undoes all bookkeeping and wakes any
         * retrying submitter.
         */
        private class WorkerProcess extends TaskExecutor.Task {
            /**
             * Shared by the header flush in doRun and by interrupt, so the transport is not closed
             * in the middle of a flush.
             */
            private final Object lock = new Object();
            private final TProcessor processor;
            private final TTransport transport;

            private WorkerProcess(String sid, TTransport trans, TProcessor proc) {
                super(sid, null);
                this.transport = trans;
                this.processor = proc;
            }

            /**
             * Adds a record only for WhisperLinkTransport clients; unregisterConnection later
             * removes an equal record.
             */
            private void registerConnection() {
                if (this.transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wt = (WhisperLinkTransport) this.transport;
                    ConnectionInfo ci = new ConnectionInfo(wt.getRemoteUuid(), wt.getServiceId(), wt.getConnectionId(), wt.getChannel());
                    WhisperServer.this.connections.add(ci);
                    WhisperLinkLog.debug("WPServer", this.describe(true) + " count=" + WhisperServer.this.connections.size());
                }

            }

            private String describe(boolean starting) {
                if (this.transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wt = (WhisperLinkTransport) this.transport;
                    return String.format("WorkerProcess: %s UUID: %s Service Id: %s, Connection Id: %s Channel: %s ", starting ? "Starting" : "Closing", wt.getRemoteUuid(), wt.getServiceId(), wt.getConnectionId(), wt.getChannel());
                } else {
                    return "WorkerProcess:";
                }
            }

            private void unregisterConnection() {
                if (this.transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wt = (WhisperLinkTransport) this.transport;
                    ConnectionInfo ci = new ConnectionInfo(wt.getRemoteUuid(), wt.getServiceId(), wt.getConnectionId(), wt.getChannel());
                    WhisperServer.this.connections.remove(ci);
                    WhisperLinkLog.debug("WPServer", this.describe(false) + " count=" + WhisperServer.this.connections.size());
                }

            }

            @Override
            protected void doRun() {
                this.registerConnection();
                synchronized (this.lock) {
                    if (this.transport instanceof WhisperLinkTransport) {
                        try {
                            if (this.transport.isOpen()) {
                                ((WhisperLinkTransport) this.transport).flushHeaders();
                            }
                        } catch (TTransportException e) {
                            WhisperLinkLog.error("WPServer", "Fail to flush the headers back", e);
                        }
                    }
                }

                // Published before processing, so code on this thread can find the client through
                // getCurrentTransport and other threads through getTransportForThread; both are
                // cleared in finally.
                WhisperServer.currentTransport.set(this.transport);
                WhisperServer.threadTransports.put(Thread.currentThread(), this.transport);
                ServerContext context = null;
                TTransport destination = null;
                TServerEventHandler serverEventHandler = null;
                TTransport origin = null;
                TProtocol input = null;
                TProtocol output = null;

                try {
                    TProtocol finalInput;
                    // The transports and protocols come from the factories set on the TServer base
                    // through the builder.
                    origin = WhisperServer.this.inputTransportFactory_.getTransport(this.transport);
                    destination = WhisperServer.this.outputTransportFactory_.getTransport(this.transport);
                    input = WhisperServer.this.inputProtocolFactory_.getProtocol(origin);
                    output = WhisperServer.this.outputProtocolFactory_.getProtocol(destination);
                    finalInput = input;
                    if (this.transport instanceof WhisperLinkTransport) {
                        finalInput = ((WhisperLinkTransport) this.transport).getPrimaryProtocol();
                    }

                    serverEventHandler = WhisperServer.this.getEventHandler();
                    if (serverEventHandler != null) {
                        context = serverEventHandler.createContext(input, output);
                    }

                    while (true) {
                        if (serverEventHandler != null) {
                            // The event handler is called before every message.
                            serverEventHandler.processContext(context, origin, destination);
                        }

                        // Both read and write use finalInput, which for a WhisperLinkTransport is
                        // the transport's own protocol rather than the factory-built input; the
                        // loop ends when the server is stopped or the connection ends, which makes
                        // process() throw.
                        if (WhisperServer.this.stopped) {
                            break;
                        }
                        this.processor.process(finalInput, finalInput);
                    }
                } catch (TTransportException e) {
                    // Transport errors of types 4 and 5 end the worker quietly; errors of any
                    // other type are logged as a dead client.
                    if (e.getType() != 5 && e.getType() != 4) {
                        WhisperLinkLog.warning("WPServer", "Client " + this.transport + " has died, closing silently.", e);
                    }
                } catch (TException e) {
                    WhisperLinkLog.error("WPServer", "Thrift error occurred during processing of message.", e);
                } catch (Exception e) {
                    WhisperLinkLog.error("WPServer", "Error occurred during processing of message.", e);
                } finally {
                    // Cleanup runs in this order: the device map entry and worker list first, then
                    // the connection record and thread lookups, then the handler context and the
                    // transports. The output transport is closed separately only when it differs
                    // from the input transport.
                    ServerTransport.this.removeWorker(this);
                    ServerTransport.this.workers.remove(this);
                    this.unregisterConnection();
                    WhisperServer.threadTransports.remove(Thread.currentThread());
                    WhisperServer.currentTransport.remove();
                    if (serverEventHandler != null) {
                        serverEventHandler.deleteContext(context, input, output);
                    }

                    if (origin != null) {
                        origin.close();
                    }

                    if (destination != origin && destination != null) {
                        destination.close();
                    }

                }

                // Runs after cleanup, so a submitter woken by it can find a free pool thread.
                ServerTransport.this.notifyWorkers();
            }

            /**
             * A worker is stopped by closing its client transport; this takes the same lock as the
             * header flush.
             */
            @Override
            public void interrupt() {
                synchronized (this.lock) {
                    try {
                        this.transport.close();
                    } catch (Exception e) {
                        WhisperLinkLog.warning("WPServer", "Failed to interrupt connection.", e);
                    }

                }
            }

            public TTransport getTransport() {
                return this.transport;
            }
        }
    }
}
