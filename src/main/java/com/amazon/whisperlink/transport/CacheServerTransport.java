package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * The server side of a service reached through CacheTransportRegistry: it accepts no
 * connections, the callers take the object directly.
 */
public class CacheServerTransport extends TServerTransport {
    private final String serviceId;

    public CacheServerTransport(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    @Override
    public void listen() {
    }

    @Override
    protected TTransport acceptImpl() throws TTransportException {
        throw new TTransportException(TTransportException.NOT_OPEN, "Cache transport " + serviceId + " accepts no connections");
    }

    @Override
    public void close() {
    }
}
