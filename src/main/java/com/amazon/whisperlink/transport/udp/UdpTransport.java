/*
 * Registers a "udp" channel that takes part in the transport lifecycle but yields no route and no
 * connections. Start and stop do nothing. Both connection factories throw NOT_OPEN, so callers
 * must pick another channel for service calls.
 */
package com.amazon.whisperlink.transport.udp;

import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportSettings;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * The "udp" transport. It carries the announcements of discovery, not service calls, so it
 * offers no connections.
 */
public class UdpTransport extends TransportChannel {
    public UdpTransport() {
        super("udp");
    }

    @Override
    public boolean isExternal() {
        // Reported as not external, so it is not offered as a route to other devices.
        return false;
    }

    @Override
    public InetRoute getRoute() {
        // Null route: there is no address for a client to connect to.
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public TTransport createClient(InetRoute route, int timeoutMillis) throws TTransportException {
        // Fails immediately rather than returning a transport that could never open.
        throw new TTransportException(TTransportException.NOT_OPEN, "udp carries no service calls");
    }

    @Override
    public TServerTransport createServer(String serviceId, TransportSettings.Options options) throws TTransportException {
        throw new TTransportException(TTransportException.NOT_OPEN, "udp carries no service calls");
    }
}
