/*
 * Registers the bt channel id with no transport behind it: it gives no route, no client and no
 * server, and start and stop do nothing. It owns one BluetoothConnectionManager, made with the
 * given context, and hands it out.
 */
package com.amazon.whisperlink.port.android.transport;

import android.content.Context;

import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportSettings;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * The "bt" transport: devices found over Bluetooth. This platform carries no service calls over
 * Bluetooth, so it offers no connections; its connection manager serves the Bluetooth explorer.
 */
public class BluetoothChannel extends TransportChannel {
    private final BluetoothConnectionManager connectionManager;

    public BluetoothChannel(Context context) {
        super("bt");
        this.connectionManager = new BluetoothConnectionManager(context);
    }

    public BluetoothConnectionManager getConnectionManager() {
        return connectionManager;
    }

    @Override
    public boolean isExternal() {
        // Not external, and getRoute gives no route, so nothing is advertised for this channel.
        return false;
    }

    @Override
    public InetRoute getRoute() {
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
        // Every connection over this channel fails with NOT_OPEN, for clients and servers alike,
        // so callers get an exception rather than a null transport.
        throw new TTransportException(TTransportException.NOT_OPEN, "bt carries no service calls");
    }

    @Override
    public TServerTransport createServer(String serviceId, TransportSettings.Options options) throws TTransportException {
        throw new TTransportException(TTransportException.NOT_OPEN, "bt carries no service calls");
    }
}
