/*
 * Runs the inet transport on one TCP server socket. start opens the socket on a free port, and a
 * daemon thread accepts connections; each connection's request header is read on its own thread,
 * and the connection is queued for the service the header names. createServer registers a queue
 * per service id and returns a server transport whose accept takes from that queue; closing it
 * pushes a marker that wakes a waiting accept. getRoute advertises the first IPv4 address and the
 * socket's port, and createClient opens plain TCP sockets to such routes.
 */
package com.amazon.whisperlink.port.android.transport;

import android.content.Context;

import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportSettings;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import com.amazon.whisperlink.util.WhisperLinkLog;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import policy.RefreshPolicy;

/**
 * The "inet" transport: TCP. One router socket takes every connection to this device, reads its
 * header and hands it to the service it names; a connection to an unknown service is answered
 * 404.
 */
public class AndroidTransport extends TransportChannel {
    private static final String TAG = "AndroidTransport";

    private final Context context;
    private final RefreshPolicy refreshPolicy;
    /**
     * Maps each service id to its pending connections. createServer fills it and the dispatch
     * threads read it, so it is a concurrent map.
     */
    private final Map<String, BlockingQueue<TTransport>> services = new ConcurrentHashMap<>();
    private TServerSocket router;
    private Thread routerThread;

    public AndroidTransport(Context context, RefreshPolicy refreshPolicy) {
        super("inet");
        this.context = context;
        this.refreshPolicy = refreshPolicy;
    }

    @Override
    public boolean isExternal() {
        return true;
    }

    @Override
    public synchronized InetRoute getRoute() throws TTransportException {
        // The router socket is null until start opens it, and again after stop or a failed start.
        if (router == null) {
            return null;
        }
        InetRoute route = new InetRoute();
        route.setIpv4(localAddress());
        // The socket is opened on port 0, so the port the system picked is read back here.
        route.setUnsecurePort(router.getServerSocket().getLocalPort());
        return route;
    }

    /**
     * Returns the first IPv4 address of the first interface that is up and not loopback, in the
     * order the system lists them. It falls back to the loopback address when none is found or
     * listing fails.
     */
    private static String localAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            WhisperLinkLog.warning(TAG, "Cannot list network interfaces", e);
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    @Override
    public synchronized void start() {
        // A second start while running keeps the open socket. After a failed open, router stays
        // null so start can be tried again.
        if (router != null) {
            return;
        }
        try {
            router = new TServerSocket(0);
            router.listen();
        } catch (TTransportException e) {
            WhisperLinkLog.error(TAG, "Cannot open the router socket", e);
            router = null;
            return;
        }
        // The thread keeps the socket it was started with, so it never reads the field that stop
        // sets to null.
        final TServerSocket socket = router;
        routerThread = new Thread(() -> route(socket), "WLRouter");
        routerThread.setDaemon(true);
        routerThread.start();
    }

    /**
     * accept fails once stop closes the socket, which ends this loop and its thread.
     */
    private void route(TServerSocket socket) {
        while (true) {
            TTransport accepted;
            try {
                accepted = socket.accept();
            } catch (TTransportException e) {
                return;
            }
            final TTransport conn = accepted;
            // Each connection gets its own thread, so a slow header read does not hold up
            // accepting the next one.
            Thread handler = new Thread(() -> dispatch(conn), "WLRouterConn");
            handler.setDaemon(true);
            handler.start();
        }
    }

    private void dispatch(TTransport accepted) {
        WhisperLinkTransport wt = new WhisperLinkTransport(accepted, getChannelId());
        try {
            wt.readRequest();
        } catch (TException e) {
            WhisperLinkLog.debug(TAG, "Dropped a connection with a bad request: " + e.getMessage());
            accepted.close();
            return;
        }
        // The queued transport is the wrapper that has already read the header, so the service
        // reads the rest from it. The queue is unbounded, so offer does not drop the connection.
        BlockingQueue<TTransport> queue = services.get(wt.getServiceId());
        if (queue == null) {
            wt.sendStatus(404);
            wt.close();
        } else {
            queue.offer(wt);
        }
    }

    @Override
    public synchronized void stop() {
        if (router != null) {
            router.close();
            router = null;
        }
        // Clearing the map forgets every service. After a new start, connections get 404 until
        // createServer is called again for their service.
        services.clear();
    }

    @Override
    public TTransport createClient(InetRoute route, int timeoutMillis) throws TTransportException {
        // A missing route, a missing address or a negative port fails at once, before any socket
        // is made.
        if (route == null || route.getAddress() == null || route.getUnsecurePort() < 0) {
            throw new TTransportException(TTransportException.NOT_OPEN, "No inet route");
        }
        return new TSocket(route.getAddress(), route.getUnsecurePort(), timeoutMillis);
    }

    @Override
    public TServerTransport createServer(final String serviceId, TransportSettings.Options options) {
        final BlockingQueue<TTransport> queue = new LinkedBlockingQueue<>();
        // A second server for the same id replaces the first one's queue in the map, so new
        // connections go only to the newest server.
        services.put(serviceId, queue);
        return new TServerTransport() {
            private volatile boolean closed;

            @Override
            public void listen() {
            }

            @Override
            protected TTransport acceptImpl() throws TTransportException {
                try {
                    TTransport t = queue.take();
                    // The closed flag makes accept fail after close, even when real connections
                    // are still queued ahead of the marker.
                    if (closed || t == CLOSED) {
                        throw new TTransportException(TTransportException.END_OF_FILE, "Server transport closed");
                    }
                    return t;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new TTransportException(TTransportException.END_OF_FILE, "Interrupted");
                }
            }

            @Override
            public void close() {
                closed = true;
                // Removes the entry only while it still maps to this queue, so closing an older
                // server leaves a newer one with the same id registered. The marker offered next
                // wakes any thread blocked in take.
                services.remove(serviceId, queue);
                queue.offer(CLOSED);
            }

            @Override
            public void interrupt() {
                close();
            }
        };
    }

    /**
     * A marker compared only by identity; it is never opened.
     */
    private static final TTransport CLOSED = new TSocket("localhost", 0);
}
