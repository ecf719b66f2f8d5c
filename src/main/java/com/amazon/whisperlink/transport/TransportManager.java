package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.ConnectionConfig;
import com.amazon.whisperlink.util.DeviceInfoUtil;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransportException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Picks the transports of connections: the transports of the platform, a client connection to a
 * service on a device, and the server side of this device's services.
 */
public class TransportManager {
    private static final TransportManager instance = new TransportManager();

    /** A connection made for a service and the name of the transport it goes over. */
    public static class TransportResult {
        public final org.apache.thrift.transport.TTransport transport;
        public final String transportName;

        public TransportResult(org.apache.thrift.transport.TTransport transport, String transportName) {
            this.transport = transport;
            this.transportName = transportName;
        }
    }

    private TransportManager() {
    }

    public static TransportManager getInstance() {
        return instance;
    }

    public static TransportManager getTransportManager() {
        return instance;
    }

    private static Collection<TransportChannel> all() {
        PlatformManager pm = PlatformManager.peekInstance();
        return pm == null ? new ArrayList<TransportChannel>() : pm.getChannelFactories();
    }

    public TransportChannel[] getChannels() {
        return all().toArray(new TransportChannel[0]);
    }

    public TransportChannel[] getTransports() {
        return getChannels();
    }

    public TransportChannel getChannel(String id) {
        if (id == null) {
            return null;
        }
        for (TransportChannel tc : all()) {
            if (id.equals(tc.getChannelId())) {
                return tc;
            }
        }
        return null;
    }

    public TransportChannel getTransport(String id) {
        return getChannel(id);
    }

    public TransportChannel getChannelFactory(String id) {
        return getChannel(id);
    }

    /**
     * A connection to a service. A service of this process registered in CacheTransportRegistry
     * is reached without a socket. Otherwise the channel asked for is used, or else the first
     * transport that the device has a route for and that is not excluded.
     */
    public TransportResult getTransport(Device device, Route description, String channel, String protocol, int timeout,
                                        ConnectionConfig filter, Set<String> excluded) throws TTransportException {
        String sid = description == null ? null : description.getSid();
        boolean local = device == null || DeviceInfoUtil.isLocalDevice(device);
        if (local && CacheTransportRegistry.lookup(sid) != null) {
            return new TransportResult(new ObjectCacheTransport(sid), "memory");
        }
        Map<String, InetRoute> routes = device == null ? null : device.getRoutes();
        List<TransportChannel> candidates = new ArrayList<>();
        TransportChannel asked = getChannel(channel);
        if (asked != null) {
            candidates.add(asked);
        } else {
            candidates.addAll(all());
        }
        for (TransportChannel tc : candidates) {
            if (excluded != null && excluded.contains(tc.getChannelId())) {
                continue;
            }
            InetRoute route = local ? tc.getRoute() : (routes == null ? null : routes.get(tc.getChannelId()));
            if (route == null) {
                continue;
            }
            if (local && route.getIpv4() != null) {
                route.setIpv4("127.0.0.1");
            }
            try {
                WhisperLinkTransport t = new WhisperLinkTransport(tc.createClient(route, timeout), sid, tc.getChannelId(), protocol, false);
                return new TransportResult(t, tc.getChannelId());
            } catch (TTransportException e) {
                // try the next transport
            }
        }
        throw new TTransportException(TTransportException.NOT_OPEN, "No transport to reach " + sid + " on "
                + DeviceInfoUtil.describeDevice(device));
    }

    /** The server side of a service of this device on a transport. */
    public TServerTransport getServerTransport(Route description, TransportChannel channel, TransportSettings.Options options)
            throws TTransportException {
        if (channel == null) {
            throw new TTransportException(TTransportException.NOT_OPEN, "No such transport");
        }
        return channel.createServer(description.getSid(), options);
    }

    /** A server socket of its own, for direct connections. */
    public TServerTransport getExternalServerTransport(String channel, boolean secure) throws TTransportException {
        return new ExternalServerTransport(channel);
    }
}
