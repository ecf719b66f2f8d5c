/*
 * Opens a Thrift client to one service route on a device and keeps that client until close. Every
 * public connect method reaches connectWithStats, which records counters around
 * connectWithFailover. connectWithFailover loops over connectOnce, retrying on the same transport
 * or excluding a failed transport so TransportManager picks another. connectOnce asks
 * TransportManager for a transport, opens it and builds the client from the factory, turning any
 * failure into a typed ConnectionException or a RetryableException. The client, transport,
 * transport name and protocol are shared under the instance lock, and the async variants pass the
 * outcome to a ConnectionListener.
 */
package com.amazon.whisperlink.util;

import app.meta.MethodParamBinaryMarker;
import app.meta.MethodParamMarker;
import androidx.annotation.GuardedBy;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.AuthTokenManager;
import com.amazon.whisperlink.transport.ObjectCacheTransport;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import com.amazon.whisperlink.util.WhisperLinkLog.LogHandler.PerfEvent;
import com.amazon.whisperlink.util.WhisperLinkLog.LogHandler.PerfHandle;
import exceptions.ConnectionException;
import exceptions.RetryableException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * N is the client type handed to callers; the factory builds a T, which is cast to N without a
 * check, so N must match the factory's client type.
 */
public class ServiceConnection<N, T extends TServiceClient> {
    private static final String CONNECTION_TAG = "Connection";
    /**
     * Attempts are counted before checkRetry compares them with this limit, so a transport gets at
     * most two tries that end in RetryableException.
     */
    private static final int MAX_ATTEMPTS_PER_CHANNEL = 2;
    /**
     * isSocketTimeout looks for this substring in exception messages, and connectWithFailover then
     * records the failure under code 1007 instead of the exception's own type.
     */
    private static final String SOCKET_TIMEOUT_MESSAGE = "SocketTimeoutException";
    @GuardedBy("this")
    protected N client;
    @GuardedBy("this")
    protected TServiceClientFactory<T> clientFactory;
    @Deprecated
    protected DeviceRecord deviceCallback;
    @GuardedBy("this")
    protected N secondaryClient;
    @GuardedBy("this")
    protected String transportName;
    @GuardedBy("this")
    protected TTransport transport;
    private static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";
    /**
     * Each code is matched as a substring of an exception message; the first match marks the
     * device unreachable (ConnectionException type 2).
     */
    private static final String[] UNREACHABLE_ERROR_CODES = new String[]{"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"};
    /**
     * A private copy of the caller's list, or null when none or an empty list was given; it is
     * read only for the FILTERED_CHANNELS filter.
     */
    private List<String> filteredChannels;
    @GuardedBy("this")
    protected Device device;
    private PerfHandle metrics;
    /**
     * The DeviceRecord constructor never assigns this, so it keeps the default false and that
     * connection records no metrics.
     */
    private boolean metricsEnabled;
    @GuardedBy("this")
    protected String protocolName;
    @GuardedBy("this")
    protected Route serviceDescription;
    /**
     * Identifies the service in metric keys: the platform device id for the device manager
     * service, otherwise the route's sid.
     */
    private String serviceId;


    /**
     * Bundles the target device, route, channel and filter for a single
     * TransportManager.getTransport call.
     */
    static final class ConnectionParams {
        private final String channel;
        private final Device device;
        private final Route description;
        private final ConnectionConfig filter;

        public ConnectionParams(@MethodParamBinaryMarker Device device, @MethodParamMarker Route description, @MethodParamBinaryMarker String channel, @MethodParamBinaryMarker ConnectionConfig filter) {
            this.device = device;
            this.description = description;
            this.channel = channel;
            this.filter = filter;
        }

        public String getChannel() {
            return this.channel;
        }

        public Device getDevice() {
            return this.device;
        }

        public ConnectionConfig getFilter() {
            return this.filter;
        }

        public Route getDescription() {
            return this.description;
        }
    }


    /**
     * onError receives the type of the ConnectionException that stopped the connection.
     */
    public interface ConnectionListener<N> {
        void onClient(N n) throws TException;

        void onError(int i) throws TException;
    }

    public interface ConnectionCallback<N> {
        boolean onClient(N n) throws TException;

        void onError(int i) throws TException;
    }

    /**
     * Leaves the device null, which the rest of the class reads as the local device.
     */
    public ServiceConnection(@MethodParamMarker Route ds, @MethodParamMarker TServiceClientFactory<T> tcf) {
        if (ds == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (tcf == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            init(null, ds, tcf, null);
            this.metricsEnabled = true;
        }
    }

    public ServiceConnection(@MethodParamMarker Device dev, @MethodParamMarker Route ds, @MethodParamMarker TServiceClientFactory<T> tcf) {
        this(dev, ds, tcf, null);
        this.metricsEnabled = true;
    }

    /**
     * All three arguments must be non-null; init then normalizes the device and copies the channel
     * list.
     */
    public ServiceConnection(@MethodParamMarker Device dev, @MethodParamMarker Route ds, @MethodParamMarker TServiceClientFactory<T> tcf, List<String> filteredChannels) {
        if (dev == null) {
            throw new IllegalArgumentException("Input Device is null");
        } else if (ds == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (tcf == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            init(dev, ds, tcf, filteredChannels);
            this.metricsEnabled = true;
        }
    }

    /**
     * Sets the metrics flag after the delegated constructor has already set it to true.
     */
    public ServiceConnection(@MethodParamMarker Device dev, @MethodParamMarker Route ds, @MethodParamMarker TServiceClientFactory<T> tcf, List<String> filteredChannels, boolean metricsEnabled) {
        this(dev, ds, tcf, filteredChannels);
        this.metricsEnabled = metricsEnabled;
    }

    public ServiceConnection(@MethodParamMarker Device dev, @MethodParamMarker Route ds, @MethodParamMarker TServiceClientFactory<T> tcf, boolean metricsEnabled) {
        this(dev, ds, tcf, null);
        this.metricsEnabled = metricsEnabled;
    }

    /**
     * Takes both the device and the route from the record; a record without a route is rejected
     * here.
     */
    public ServiceConnection(@MethodParamMarker DeviceRecord deviceCallback, @MethodParamMarker TServiceClientFactory<T> clientFactory) {
        if (deviceCallback == null) {
            throw new IllegalArgumentException("Input DeviceCallback is null");
        } else if (deviceCallback.getRoute() == null) {
            throw new IllegalArgumentException("Input DeviceCallback has null description");
        } else if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            init(deviceCallback.getDevice(), deviceCallback.getRoute(), clientFactory, null);
        }
    }

    /**
     * Returns the first supported entry of a comma-separated header that differs from the current
     * protocol. With protocolName "a" and header "a, b", where both are supported, "a" is skipped
     * and "b" is returned. An empty header, or no entry that qualifies, gives null.
     */
    private String selectProtocol(String channelHeader) {
        if (StringUtils.isEmpty(channelHeader)) {
            return null;
        }
        String[] channels = channelHeader.split(",");
        for (String ch : channels) {
            ch = ch.trim();
            if (isValidChannel(ch) && !ch.equals(this.protocolName)) {
                return ch;
            }
        }
        return null;
    }

    /**
     * Stores the chosen transport name before returning, so metrics and failover see it even when
     * the result holds no transport. The Channel argument carries the preferred protocol passed in
     * by connectOnce.
     */
    private TTransport openTransport(ConnectionParams params, String Channel, int timeout, Set<String> excludedTransportNames) throws TTransportException {
        TransportManager.TransportResult transportInfo = getTransportFactory().getTransport(params.getDevice(), params.getDescription(), params.getChannel(), Channel, timeout, params.getFilter(), excludedTransportNames);
        this.transportName = transportInfo.transportName;
        return transportInfo.transport;
    }

    /**
     * A non-empty channel means the caller pinned a channel, which stops connectWithFailover from
     * failing over to another transport.
     */
    private boolean hasChannel(String protocol) {
        return !StringUtils.isEmpty(protocol);
    }

    /**
     * Drops any existing client and transport, stores a local device as null, and keeps a copied
     * channel list only when it has entries.
     */
    private void init(@MethodParamBinaryMarker Device device, @MethodParamMarker Route serviceDescription, @MethodParamMarker TServiceClientFactory<T> clientFactory, List<String> filteredChannels) {
        this.client = null;
        this.transport = null;
        this.clientFactory = clientFactory;
        this.device = (device == null || DeviceInfoUtil.isLocalDevice(device)) ? null : device;
        this.serviceDescription = serviceDescription;
        if (filteredChannels == null || filteredChannels.isEmpty()) {
            this.filteredChannels = null;
        } else {
            this.filteredChannels = new ArrayList<>(filteredChannels);
        }
        this.serviceId = DeviceInfoUtil.isDeviceManagerService(serviceDescription) ? PlatformManager.peekInstance().getDeviceId() : serviceDescription.getSid();
        this.metrics = WhisperLinkLog.getPerfHandle();
    }

    /**
     * Logs and, with metrics on, counts the first matching code, then returns true; a null message
     * or no match gives false.
     */
    private boolean isDeviceUnreachable(Exception e) throws ConnectionException {
        String message = e.getMessage();
        if (message != null) {
            for (String err : UNREACHABLE_ERROR_CODES) {
                if (message.contains(err)) {
                    WhisperLinkLog.warning("Connection", "Could not reach service." + this.serviceDescription + "On device :" + DeviceInfoUtil.describeDevice(this.device) + ". Error code :" + err);
                    WhisperLinkLog.debug("Connection", "Message :" + message);
                    if (this.metricsEnabled) {
                        WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s_%s", new Object[]{"CLIENT_WPTE_ERROR_CODE_", err, this.serviceId, this.transportName}), PerfEvent.COUNTER, 1.0d);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Type 1 is the type connectOnce throws when TransportManager supplies no transport.
     */
    private boolean isNoRouteError(Exception e) throws ConnectionException {
        if (!(e instanceof ConnectionException) || ((ConnectionException) e).getType() != 1) {
            return false;
        }
        WhisperLinkLog.warning("Connection", "No route to service :" + this.serviceDescription + ": on device :" + DeviceInfoUtil.describeDevice(this.device));
        return true;
    }

    /**
     * Returns quietly only when retry is allowed and fewer than two attempts were made. With retry
     * true, attempt 1 returns and attempt 2 throws ConnectionException(-1) wrapping the cause.
     */
    private void checkRetry(boolean shouldRetry, int attemptPerChannel, RetryableException ex) throws ConnectionException {
        WhisperLinkLog.debug("Connection", "Attempts per channel :" + attemptPerChannel + ": channel :" + this.transportName + ": should Retry :" + shouldRetry);
        if (!shouldRetry || attemptPerChannel >= MAX_ATTEMPTS_PER_CHANNEL) {
            throw new ConnectionException(-1, ex.getException());
        }
    }

    /**
     * Returns null when the transport carries no secondary protocol.
     */
    private N decodeClient(WhisperLinkTransport transport) {
        TProtocol iprot = transport.getSecondaryProtocol();
        if (iprot != null) {
            return (N) getClientFactory().getClient(iprot);
        }
        return null;
    }

    /**
     * excludedTransportNames is fresh for each call and filled by connectWithFailover. On failure,
     * a failure counter is recorded for each excluded transport and one more for the last
     * transport name. The finally block flushes the recorded metrics whether the call succeeded or
     * failed.
     */
    private synchronized N connectWithStats(String preferredChannel, boolean retry, String preferredProtocol, int timeout, ConnectionConfig filter) throws TException {
        TException excep;
        Set<String> excludedTransportNames = new HashSet<>();
        try {
            if (this.metricsEnabled) {
                WhisperLinkLog.recordPerf(this.metrics, "CONNECTION_ATTEMPTS_" + this.serviceId, PerfEvent.COUNTER, 1.0d);
            }
            N connectWithFailover = connectWithFailover(preferredChannel, retry, preferredProtocol, timeout, filter, excludedTransportNames);
            if (this.metricsEnabled) {
                WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s", new Object[]{"CONNECTION_SUCCESS_", this.serviceId, this.transportName}), PerfEvent.COUNTER, 1.0d);
            }
            return connectWithFailover;
        } catch (TException excep2) {
            excep = excep2;
            if (this.metricsEnabled) {
                if (!excludedTransportNames.isEmpty()) {
                    for (String transportName : excludedTransportNames) {
                        WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s", new Object[]{"CONNECTION_FAILURE_", this.serviceId, transportName}), PerfEvent.COUNTER, 1.0d);
                    }
                }
                WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s", new Object[]{"CONNECTION_FAILURE_", this.serviceId, this.transportName}), PerfEvent.COUNTER, 1.0d);
            }
            throw excep;
        } finally {
            if (this.metricsEnabled) {
                WhisperLinkLog.recordPerf(this.metrics, null, PerfEvent.RECORD, 0.0d);
            }
        }
    }

    /**
     * Only a ConnectionException reaches onError; other TExceptions propagate to the caller.
     * onClient is called outside the try, so an exception it throws also propagates.
     */
    private synchronized void connectAndNotify(ConnectionListener<N> listener, String preferredChannel, boolean retry, String preferredProtocol, int timeout) throws TException {
        if (listener == null) {
            throw new IllegalArgumentException("Handler can't be null.");
        }
        try {
            connectWithStats(preferredChannel, retry, preferredProtocol, timeout, null);
        } catch (ConnectionException exception) {
            listener.onError(exception.getType());
            return;
        }
        listener.onClient(this.client);
    }

    /**
     * For an object cache transport, the client comes from the object cache by key and may be
     * null; for any other transport, this.client is returned unchanged.
     */
    private N getCachedClient() {
        if (this.transport instanceof ObjectCacheTransport) {
            WhisperLinkLog.debug("Connection", "Returning a cache transport for " + this.serviceDescription.getSid());
            this.client = (N) ObjectCacheTransport.getCachedObject(((ObjectCacheTransport) this.transport).getObjectKey());
            if (this.client == null) {
                WhisperLinkLog.warning("Connection", "Unable to get client for TWpObjectCacheTransport: " + ((ObjectCacheTransport) this.transport).getObjectKey());
                if (this.metricsEnabled) {
                    WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s", new Object[]{WhisperLinkLog.CLIENT_TWPOCTRANSPORT_ERROR_KEY, this.serviceId, this.transportName}), PerfEvent.COUNTER, 1.0d);
                }
            }
        }
        return this.client;
    }

    /**
     * Accepts a device only if it is known by uuid, has at least one route, and, when eventChannel
     * is given, has a route for that channel; otherwise it returns null.
     */
    private Device findMatchingDevice(Device recordDevice, String eventChannel) {
        if (recordDevice != null) {
            Device device = findDeviceById(recordDevice.getUuid());
            if (device != null && device.getRoutesSize() != 0) {
                if (StringUtils.isEmpty(eventChannel) || device.getRoutes().containsKey(eventChannel)) {
                    return device;
                }
            }
        }
        return null;
    }

    synchronized TServiceClientFactory<T> getClientFactory() {
        return this.clientFactory;
    }

    /**
     * Gives -1 when the transport cannot report a response code, and the caller then falls back to
     * wrapException.
     */
    int getErrorCode(WhisperLinkTransport transport) {
        int errorCode = -1;
        try {
            errorCode = transport.getResponseCode();
            WhisperLinkLog.debug("Connection", "Error code obtained from response :" + errorCode);
        } catch (TTransportException leTE) {
            WhisperLinkLog.warning("Connection", "ErrorType: " + leTE.getType() + " " + leTE);
        }
        if (errorCode == -1) {
            WhisperLinkLog.error("Connection", "Could not get response code for connection failure to :" + this.serviceDescription + ": on device :" + DeviceInfoUtil.describeDevice(this.device));
        }
        return errorCode;
    }

    TransportManager getTransportFactory() {
        return TransportManager.getInstance();
    }

    /**
     * Throws when the transport is null or of another type, so it should be called only after a
     * WhisperLink connection has opened.
     */
    public synchronized WhisperLinkTransport getWhisperLinkTransport() {
        if (this.transport instanceof WhisperLinkTransport) {
            return (WhisperLinkTransport) this.transport;
        }
        throw new IllegalArgumentException("Invalid tranport class in getWhisperLinkTransport");
    }

    /**
     * True only for the device manager service on the local device, when a transport exception's
     * message contains "Connection refused".
     */
    boolean isConnectionRefused(Exception ex) {
        boolean z = false;
        if (!(ex instanceof TTransportException)) {
            return false;
        }
        String message = ex.getMessage();
        if (DeviceInfoUtil.isDeviceManagerService(this.serviceDescription) && (this.device == null || DeviceInfoUtil.isLocalDevice(this.device))) {
            if (message != null && message.contains(CONNECTION_REFUSED_MESSAGE)) {
                return true;
            }
            return z;
        }
        z = false;
        return z;
    }

    boolean isValidChannel(String channel) {
        return DeviceInfoUtil.isSupportedProtocol(channel);
    }

    /**
     * Returns whether connectOnce may retry. On 401 it clears auth tokens for a remote device; on
     * 501 it switches protocolName to one advertised by the peer; on 505 it pushes the local
     * device to the remote device and retries if that push succeeds. Any other code gives false.
     */
    synchronized boolean handleErrorResponse(WhisperLinkTransport transport, String preferredProtocol, int errorCode) throws TTransportException {
        boolean performRetry = false;
        switch (errorCode) {
            case 401:
                WhisperLinkLog.info("Connection", "Unable to authenticate with other device, clearing tokens and retrying (once).");
                if (this.device != null) {
                    clearAuthTokens(this.device);
                    performRetry = true;
                }
                return performRetry;
            case 501:
                String availableProtocols = transport.getResponseHeader("x-amzn-avail-prots");
                WhisperLinkLog.info("Connection", "supported headers :" + availableProtocols);
                String selectedProtocol = selectProtocol(availableProtocols);
                if (!StringUtils.isEmpty(selectedProtocol)) {
                    WhisperLinkLog.info("Connection", "Specified protocol " + preferredProtocol + " is not supported, attempting connection again with new protocol: " + selectedProtocol);
                    this.protocolName = selectedProtocol;
                    performRetry = true;
                }
                return performRetry;
            case 505:
                if (this.device != null) {
                    WhisperLinkLog.info("Connection", "Service requires symmetric discovery but the local device is unknown on destination device");
                    performRetry = DeviceServiceUtil.pushToService(this.device, getTransportName());
                    break;
                }
                break;
            default:
                break;
        }
        WhisperLinkLog.debug("Connection", "Error code is not recognized, code=" + errorCode);
        return performRetry;
    }

    /**
     * True for any transport exception when the target is the local device.
     */
    boolean isUnknownDeviceFailure(Exception ex) {
        return (this.device == null || DeviceInfoUtil.isLocalDevice(this.device)) && (ex instanceof TTransportException);
    }

    /**
     * Applies only to a remote device; Thrift's TTransportException types 1 and 3 are NOT_OPEN and
     * TIMED_OUT.
     */
    boolean isTransientNetworkError(Exception ex) {
        boolean z = false;
        if (this.device == null || DeviceInfoUtil.isLocalDevice(this.device)) {
            return false;
        }
        if (!(ex instanceof TTransportException)) {
            return false;
        }
        int errorType = ((TTransportException) ex).getType();
        if (errorType == 1 || errorType == 3) {
            z = true;
        }
        return z;
    }

    boolean isSocketTimeout(Exception ex) {
        String message = ex.getMessage();
        return !StringUtils.isEmpty(message) && message.contains(SOCKET_TIMEOUT_MESSAGE);
    }

    /**
     * Does nothing when the platform offers no AuthTokenManager.
     */
    void clearAuthTokens(Device device) throws TTransportException {
        if (PlatformManager.peekInstance().supportsService(AuthTokenManager.class)) {
            PlatformManager.peekInstance().getService(AuthTokenManager.class).clearTokens(device.getUuid());
        }
    }

    /**
     * Unlike init, stores the record's device as given, even if it is the local device.
     */
    synchronized void setDeviceRecord(DeviceRecord deviceRecord) {
        this.device = deviceRecord.getDevice();
        this.serviceDescription = deviceRecord.getRoute();
    }

    synchronized void setDevice(Device device) {
        this.device = device;
    }

    synchronized void setTransport(TTransport transport) {
        this.transport = transport;
    }

    /**
     * The checks run in order, and the first that matches throws: 1 no route, 2 unreachable, 1006
     * refused, 1011 other local failure, 1012 transient remote error. If none matches it returns,
     * and connectOnce goes on to inspect the response code. Example: a remote device with a
     * TIMED_OUT transport exception whose message holds no listed code skips the first three
     * checks and becomes 1012.
     */
    void translateException(Exception ex) throws ConnectionException {
        if (isNoRouteError(ex)) {
            throw new ConnectionException(1, ex);
        } else if (isDeviceUnreachable(ex)) {
            WhisperLinkLog.debug("Connection", "Return ERROR_DEVICE_UNREACHABLE");
            throw new ConnectionException(2, ex);
        } else if (isUnknownDeviceFailure(ex)) {
            if (isConnectionRefused(ex)) {
                throw new ConnectionException(1006, ex);
            }
            throw new ConnectionException(1011, ex);
        } else if (isTransientNetworkError(ex)) {
            throw new ConnectionException(1012, ex);
        }
    }

    /**
     * For a WhisperLink transport this always throws: the mapped exception, or a
     * RetryableException when handleErrorResponse allows a retry. For other transports it returns,
     * and connectOnce then throws an unknown error.
     */
    void handleConnectionFailure(TTransport transport, String preferredProtocol, Exception ex) throws RetryableException, TTransportException {
        if (transport instanceof WhisperLinkTransport) {
            WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) transport;
            int errorCode = getErrorCode(whisperLinkTransport);
            if (errorCode == -1) {
                wrapException(ex);
            }
            ConnectionException ext = WhisperLinkTransport.exceptionFromResponseCode(errorCode);
            boolean performRetry = handleErrorResponse(whisperLinkTransport, preferredProtocol, errorCode);
            WhisperLinkLog.debug("Connection", "Error code obtained from response=" + errorCode + ", performRetry=" + performRetry);
            if (performRetry) {
                throw new RetryableException("Connection retry is possible", ext);
            }
            throw ext;
        }
    }

    /**
     * Always throws; a non-ConnectionException, or one of type 0, is rewrapped as type -1.
     */
    void wrapException(Exception ex) throws ConnectionException {
        if (!(ex instanceof ConnectionException) || ((ConnectionException) ex).getType() == 0) {
            throw new ConnectionException(-1, ex);
        }
        throw ((ConnectionException) ex);
    }

    /**
     * These two types, unreachable and transient, are the ones that let connectWithFailover
     * exclude the transport and try another.
     */
    boolean isRetryable(ConnectionException ex) {
        return ex.getType() == 2 || ex.getType() == 1012;
    }

    /**
     * Clearing the client makes the next connect build a new connection instead of returning the
     * old client.
     */
    public synchronized void close() {
        WhisperLinkLog.debug("Connection", "calling Connection.close for device() " + DeviceInfoUtil.describeDeviceWithRoutes(this.device));
        if (this.transport != null) {
            this.transport.close();
            this.transport = null;
        }
        this.client = null;
        this.secondaryClient = null;
    }

    /**
     * A timeout of 0 is passed to TransportManager as given; no channel, protocol or filter is
     * set.
     */
    public synchronized N connect() throws TException {
        return connectWithStats(null, true, null, 0, null);
    }

    public synchronized N connectWithRetries(int timeout) throws TException {
        return connectWithStats(null, true, null, timeout, null);
    }

    public synchronized N connectFiltered(ConnectionConfig filter) throws TException {
        return connectFilteredWithRetries(filter, 0);
    }

    /**
     * With the FILTERED_CHANNELS filter, each stored channel is tried in order as a pinned
     * channel; the first success is returned, and if all fail the last failure is rethrown. A null
     * filter falls back to an unfiltered connect.
     */
    public synchronized N connectFilteredWithRetries(ConnectionConfig filter, int timeout) throws TException {
        if (filter == null) {
            return connectWithRetries(timeout);
        }
        if ("FILTERED_CHANNELS".equals(filter.getChannel()) && this.filteredChannels != null && !this.filteredChannels.isEmpty()) {
            TException excep = null;
            for (String preferredChannel : this.filteredChannels) {
                try {
                    return connectWithStats(preferredChannel, true, null, timeout, filter);
                } catch (TException e) {
                    WhisperLinkLog.warning("Connection", String.format("Connection with %s fails", new Object[]{preferredChannel}));
                    WhisperLinkLog.error("Connection", "Error:", e);
                    excep = e;
                }
            }
            if (excep != null) {
                throw excep;
            }
            throw new TException("Cannot make connection");
        }
        return connectWithStats(null, true, null, timeout, filter);
    }

    public synchronized N connectToChannel(String preferredChannel) throws TException {
        return connectOnChannel(preferredChannel, null, 0);
    }

    public synchronized N connectOnChannel(String preferredChannel, String preferredProtocol, int timeout) throws TException {
        return connectWithStats(preferredChannel, true, preferredProtocol, timeout, null);
    }

    public synchronized void connectAsync(ConnectionListener<N> listener) throws TException {
        connectAndNotify(listener, null, true, null, 0);
    }

    @Deprecated
    public synchronized void connectAsyncOnChannel(ConnectionListener<N> listener, String preferredChannel) throws TException {
        connectAndNotify(listener, preferredChannel, true, null, 0);
    }

    public void connectInBackground(ConnectionListener<N> listener) {
        connectInBackgroundOnChannel(listener, null);
    }

    /**
     * Runs on a background thread; ConnectionExceptions reach the listener through onError, while
     * other TExceptions are caught here and the listener is not told of them.
     */
    public void connectInBackgroundOnChannel(final ConnectionListener<N> listener, final String preferredChannel) {
        ThreadUtils.runInBackground("Connection_Cnct", new Runnable() {
            @Override
            public void run() {
                try {
                    ServiceConnection.this.connectAndNotify(listener, preferredChannel, true, null, 0);
                } catch (TException exception) {
                }
            }
        });
    }

    /**
     * Returns the held client at once if there is one. Each failure that does not end the loop
     * closes the connection, so the next attempt starts with no transport or client. Example:
     * transport "a" times out on a remote device, translateException gives 1012, "a" is excluded,
     * and the next connectOnce asks TransportManager for a transport other than "a".
     */
    synchronized N connectWithFailover(String preferredChannel, boolean retry, String preferredProtocol, int timeout, ConnectionConfig filter, Set<String> excludedTransportNames) throws TException {
        if (this.client != null) {
            return this.client;
        }
        // The protocol is reset on every call, so a protocol switched in by a previous 501 does
        // not carry over.
        this.protocolName = preferredProtocol;
        int attemptsPerChannel = 0;
        // Retries on the same transport while allowed; on a fail-over error the transport is excluded and counting restarts.
        while (true) {
            WhisperLinkLog.debug("Connection", "Connection Attempt #:" + attemptsPerChannel + ": Excluded transports :" + excludedTransportNames);
            try {
                try {
                    this.client = connectOnce(preferredChannel, this.protocolName, timeout, filter, excludedTransportNames);
                    return this.client;
                } catch (RetryableException ex2) {
                    // With metrics on, counts the retryable failure under its ConnectionException
                    // type.
                    if (ex2.getException() instanceof ConnectionException && this.metricsEnabled) {
                        TTransportException ex3 = (ConnectionException) ex2.getException();
                        WhisperLinkLog.recordPerf(this.metrics, String.format("%s%d_%s_%s", new Object[]{"CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(ex3.getType()), this.serviceId, this.transportName}), PerfEvent.COUNTER, 1.0d);
                    }
                    // Incremented before checkRetry, so the second retryable failure on the same
                    // transport ends the loop.
                    attemptsPerChannel++;
                    checkRetry(retry, attemptsPerChannel, ex2);
                } catch (ConnectionException ex4) {
                    if (this.metricsEnabled) {
                        if (isSocketTimeout(ex4)) {
                            WhisperLinkLog.recordPerf(this.metrics, String.format("%s%d_%s_%s", new Object[]{"CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(1007), this.serviceId, this.transportName}), PerfEvent.COUNTER, 1.0d);
                        } else {
                            WhisperLinkLog.recordPerf(this.metrics, String.format("%s%d_%s_%s", new Object[]{"CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(ex4.getType()), this.serviceId, this.transportName}), PerfEvent.COUNTER, 1.0d);
                        }
                    }
                    WhisperLinkLog.warning("Connection", "Exception in connection. Exception code :" + ex4.getType() + " :" + ex4.getClass().toString() + " :" + ex4.getMessage());
                    // Failover needs three things: no pinned channel, a retryable type, and a
                    // known transport name; otherwise the error goes to the caller.
                    if (hasChannel(preferredChannel) || !isRetryable(ex4) || this.transportName == null) {
                        throw ex4;
                    }
                    WhisperLinkLog.info("Connection", "Excluded transport :" + this.transportName);
                    if (this.metricsEnabled) {
                        WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s", new Object[]{"CONNECTION_FAIL_OVER_", this.serviceId, this.transportName}), PerfEvent.COUNTER, 1.0d);
                    }
                    excludedTransportNames.add(this.transportName);
                    // The counter restarts so the next transport gets its own two attempts.
                    attemptsPerChannel = 0;
                }
            } catch (Throwable th) {
                // Any error leaving the loop closes the connection first, so no half-open
                // transport stays stored.
                close();
                throw th;
            }
            close();
        }
    }

    synchronized N connectOnce(String preferredChannel, String preferredProtocol, int timeout, ConnectionConfig filter, Set<String> excludedTransportNames) throws TException, RetryableException {
        WhisperLinkLog.debug("Connection", "doConnectOnce, device=" + DeviceInfoUtil.describeDeviceWithRoutes(this.device) + ", service=" + this.serviceDescription + ", protocol=" + preferredProtocol + ", channel=" + preferredChannel + "; excluded=" + excludedTransportNames);
        try {
            ConnectionParams params = createConnectionParams(preferredChannel, filter);
            // -1 means the transport's read timeout is left alone. The idle timeout comes from the
            // caller's filter even when createConnectionParams drops that filter for the device
            // manager service.
            int filteredMs = filter != null ? filter.getIdleTimeout() : -1;
            this.transport = openTransport(params, preferredProtocol, timeout, excludedTransportNames);
            // A missing transport becomes type 1, which translateException reports as no route.
            if (this.transport == null) {
                throw new ConnectionException(1);
            }
            if (filteredMs != -1 && this.transport instanceof WhisperLinkTransport) {
                ((WhisperLinkTransport) this.transport).setReadTimeout(filteredMs);
            }
            // A client found in the object cache skips opening the transport and building a new
            // client.
            this.client = getCachedClient();
            if (this.client == null) {
                if (this.metricsEnabled) {
                    // The setup timer spans the open and client creation; the error path removes
                    // it instead of stopping it.
                    WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s", new Object[]{"CONNECTION_SETUP_TIME_", this.serviceId, this.transportName}), PerfEvent.START_TIMER, 0.0d);
                }
                this.transport.open();
                if (this.transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) this.transport;
                    // A WhisperLink transport supplies a primary protocol for the client and may
                    // supply a secondary one.
                    this.client = (N) getClientFactory().getClient(whisperLinkTransport.getPrimaryProtocol());
                    this.secondaryClient = decodeClient(whisperLinkTransport);
                } else {
                    // Other transports are wrapped in a binary protocol before the factory builds
                    // the client.
                    this.client = (N) getClientFactory().getClient(DeviceInfoUtil.createBinaryProtocol(this.transport));
                }
                if (this.metricsEnabled) {
                    WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s", new Object[]{"CONNECTION_SETUP_TIME_", this.serviceId, this.transportName}), PerfEvent.STOP_TIMER, 0.0d);
                }
            }
        } catch (Exception ex) {
            WhisperLinkLog.error("Connection", "Exception in connection:" + ex.getMessage(), ex);
            if (this.metricsEnabled) {
                WhisperLinkLog.recordPerf(this.metrics, String.format("%s%s_%s", new Object[]{"CONNECTION_SETUP_TIME_", this.serviceId, this.transportName}), PerfEvent.REMOVE_TIMER, 0.0d);
            }
            // Each step either throws or falls through: translateException handles errors it can
            // classify, handleConnectionFailure handles WhisperLink response codes, and anything
            // left becomes an unknown error of type -1.
            translateException(ex);
            handleConnectionFailure(this.transport, preferredProtocol, ex);
            throw new ConnectionException(-1, "Unknown error: " + ex.getClass().toString() + ":" + ex.getMessage());
        }
        // Guards against a client that is still null after setup, for example a cache miss on an
        // object cache transport.
        if (this.client == null) {
            throw new ConnectionException(-1, "Connection client is null");
        }
        return this.client;
    }

    public synchronized String getTransportName() {
        return this.transportName;
    }

    public synchronized N getClient() {
        return this.client;
    }

    /**
     * The device manager service is always reached without a filter.
     */
    synchronized ConnectionParams createConnectionParams(String channel, ConnectionConfig filter) {
        ConnectionConfig actualFilter;
        if (DeviceInfoUtil.isDeviceManagerService(this.serviceDescription)) {
            actualFilter = null;
        } else {
            actualFilter = filter;
        }
        return new ConnectionParams(this.device, this.serviceDescription, channel, actualFilter);
    }

    public synchronized N getSecondaryClient() {
        return this.secondaryClient;
    }

    /**
     * The stored device is copied with deepCopy before it is returned.
     */
    public synchronized Device getDevice() {
        // Returns null when the device is local, because init stores local devices as null.
        return this.device == null ? null : this.device.deepCopy();
    }

    /**
     * Looks the device up by uuid through DeviceInfoUtil; findMatchingDevice uses it.
     */
    Device findDeviceById(String deviceId) {
        return DeviceInfoUtil.findDeviceByUuid(deviceId);
    }
}
