/*
 * Stands in for a connection to a service of this process. Opening only checks that
 * CacheTransportRegistry holds an object under the key, and the caller then fetches that object
 * through getCachedObject. Reads and writes always throw, so no protocol can run over it.
 */
package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * A "connection" to a service of this process registered in CacheTransportRegistry: the caller
 * takes the serving object by its key instead of sending bytes.
 */
public class ObjectCacheTransport extends TTransport {
    private final String objectKey;
    private boolean open;

    public ObjectCacheTransport(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }

    /**
     * Static and looked up afresh on each call, so it returns null once the key has been released.
     */
    public static Object getCachedObject(String key) {
        return CacheTransportRegistry.lookup(key);
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void open() throws TTransportException {
        // The registry is checked only here; a later release does not close a transport that is
        // already open.
        if (CacheTransportRegistry.lookup(objectKey) == null) {
            throw new TTransportException(TTransportException.NOT_OPEN, "No cached service " + objectKey);
        }
        open = true;
    }

    @Override
    public void close() {
        open = false;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        throw new TTransportException(TTransportException.UNKNOWN, "A cache transport carries no bytes");
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        throw new TTransportException(TTransportException.UNKNOWN, "A cache transport carries no bytes");
    }
}
