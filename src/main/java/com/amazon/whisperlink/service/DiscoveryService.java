/*
 * Defines the DiscoveryService thrift service, where a callback described by a DeviceRecord adds,
 * removes or refreshes a string-keyed filter for the services it wants to hear about. Client sends
 * each request by method name with its arguments through the inherited call; Processor serves an
 * Iface implementation with a ProcessorHandler of its own.
 */
package com.amazon.whisperlink.service;

import java.util.Map;
import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.thrift.ServiceClient;
import com.amazon.whisperlink.thrift.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * The DiscoveryService thrift service, service discovery of the platform: filters of the services a callback wants to be told of: its interface, client and processor.
 */
public class DiscoveryService {

    public interface Iface {
        /**
         * All three methods take the same pair: a filter map and a callback record.
         */
        void addServiceFilter(Map<String, String> filter, DeviceRecord callback) throws TException;

        void removeServiceFilter(Map<String, String> filter, DeviceRecord callback) throws TException;

        /**
         * This is the only method here that has a reply, a boolean from the server.
         */
        boolean refreshServiceFilter(Map<String, String> filter, DeviceRecord callback) throws TException;
    }

    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
            // One protocol serves both directions.
            this(prot, prot);
        }

        public Client(TProtocol iprot, TProtocol oprot) {
            super(Iface.class, iprot, oprot);
        }

        public static class Factory implements TServiceClientFactory<Client> {
            @Override
            public Client getClient(TProtocol prot) {
                return new Client(prot);
            }

            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        @Override
        public void addServiceFilter(Map<String, String> filter, DeviceRecord callback) throws TException {
            call("addServiceFilter", filter, callback);
        }

        @Override
        public void removeServiceFilter(Map<String, String> filter, DeviceRecord callback) throws TException {
            call("removeServiceFilter", filter, callback);
        }

        @Override
        public boolean refreshServiceFilter(Map<String, String> filter, DeviceRecord callback) throws TException {
            // The reply is cast to Boolean and then unboxed, so it must be a non-null Boolean.
            return (Boolean) call("refreshServiceFilter", filter, callback);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
