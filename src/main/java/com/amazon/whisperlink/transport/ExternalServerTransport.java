/*
 * Wraps a Thrift server socket bound to port 0, so the system picks a free port, and passes
 * listen, accept, close and interrupt straight to it. The channel name is only stored and handed
 * back to callers.
 */
package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * A server socket of its own for direct connections of an application, on a free port.
 */
public class ExternalServerTransport extends TServerTransport {
    private final TServerSocket socket;
    private final String channel;

    public ExternalServerTransport(String channel) throws TTransportException {
        this.channel = channel;
        this.socket = new TServerSocket(0);
    }

    public int getServerPort() {
        // Reads the port from the bound socket, the only way to learn which port was chosen for 0.
        return socket.getServerSocket().getLocalPort();
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public void listen() throws TTransportException {
        socket.listen();
    }

    @Override
    protected TTransport acceptImpl() throws TTransportException {
        return socket.accept();
    }

    @Override
    public void close() {
        socket.close();
    }

    @Override
    public void interrupt() {
        socket.interrupt();
    }
}
