package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.service.InetRoute;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * A kind of transport between devices (e.g. "inet"): it makes client connections to a device's
 * route and serves this device's services.
 */
public abstract class TransportChannel {
    private final String channelId;

    protected TransportChannel(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelId;
    }

    /** Whether other devices reach this device by this transport. */
    public abstract boolean isExternal();

    /** How other devices reach this device by this transport, or null when it is not up. */
    public abstract InetRoute getRoute() throws TTransportException;

    public abstract void start();

    public abstract void stop();

    /** A connection to a device at route; not opened yet. */
    public abstract TTransport createClient(InetRoute route, int timeoutMillis) throws TTransportException;

    /** Where the connections to service serviceId arrive. */
    public abstract TServerTransport createServer(String serviceId, TransportSettings.Options options) throws TTransportException;

    /** How to reach a server listening on port, as "address:port". */
    public String getConnectionInfo(int port, boolean secure) throws TTransportException {
        InetRoute route = getRoute();
        if (route == null) {
            throw new TTransportException(TTransportException.NOT_OPEN, channelId + " is not up");
        }
        return route.getAddress() + ":" + port;
    }

    @Override
    public String toString() {
        return "TransportChannel{" + channelId + "}";
    }
}
