/*
 * Converts Thrift objects and route lists to and from bytes with the compact protocol, using one
 * static serializer and one static deserializer shared by all callers. Each shared instance has
 * its own lock, so an encode and a decode can run at once, but two calls of the same kind take
 * turns. Each lock is released in finally even when Thrift throws TException.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.RouteList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;

/**
 * Serializes/deserializes Thrift objects.
 *
 */

public class ThriftCodec {
	private static final Lock serializeLock = new ReentrantLock();
	private static final Lock deserializeLock = new ReentrantLock();
	private static final TSerializer serializer = new TSerializer(new org.apache.thrift.protocol.TCompactProtocol.Factory());
	private static final TDeserializer deserializer = new TDeserializer(new org.apache.thrift.protocol.TCompactProtocol.Factory());
    
    public static void deserialize(TBase tBase, byte[] bytes)
    throws TException {
	    deserializeLock.lock();
    	try {
    		deserializer.deserialize(tBase, bytes);
    	} finally {
    	    deserializeLock.unlock();
    	}
    }
    
    /**
     * Expects bytes produced by serializeServices, which wraps the list in a RouteList. Decoding
     * happens under the lock, but reading the routes afterward needs none, since the RouteList
     * belongs to this call alone.
     */
    public static List<Route> deserializeServices(byte[] bytes)
     throws TException {
        RouteList services = new RouteList();
    	deserializeLock.lock();
    	try {
    		deserializer.deserialize(services, bytes);
    	} finally {
    	    deserializeLock.unlock();
    	}
    	return services.getRoutes();
    }

    public static byte[] serialize(TBase tBase)
     throws TException {
        byte[] bytes = null;
    	serializeLock.lock();
    	try {
    		bytes = serializer.serialize(tBase);
        } finally {
            serializeLock.unlock();
        }
        return bytes;
    }
    
    /**
     * Mirrors deserializeServices: the list is wrapped in a RouteList so the bytes hold one struct
     * rather than a bare list.
     */
    public static byte[] serializeServices(List<Route> services)
    throws TException {
        byte[] bytes = null;
        serializeLock.lock();
        try {
            RouteList routeList = new RouteList(services);
            bytes = serializer.serialize(routeList);
        } finally {
            serializeLock.unlock();
        }
        return bytes;
    }
}
