/*
 * Defines the discovery callback service as a thrift interface, a Client and a Processor. The
 * Client sends each interface method through ServiceClient.call, and the Processor serves an Iface
 * implementation through ServiceProcessor. Both find methods by name through reflection on Iface,
 * so the name strings passed to call must match the interface method names exactly.
 */
package com.amazon.whisperlink.service;

import java.util.List;
import java.util.Map;
import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.thrift.ServiceClient;
import com.amazon.whisperlink.thrift.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * The ServiceDiscovery thrift service, the callback of service discovery: told of the services matching a filter: its interface, client and processor.
 */
public class ServiceDiscovery {

    public interface Iface {
        boolean onServicesUpdated(Map<String, String> filters, List<RemoteService> services) throws TException;

        boolean onRefreshComplete(Map<String, String> filters) throws TException;
    }

    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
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
        public boolean onServicesUpdated(Map<String, String> filters, List<RemoteService> services) throws TException {
            // The return type is the primitive boolean, so when the reply carries no value, call
            // throws a TApplicationException with MISSING_RESULT instead of returning null; the
            // Boolean cast then unboxes.
            return (Boolean) call("onServicesUpdated", filters, services);
        }

        @Override
        public boolean onRefreshComplete(Map<String, String> filters) throws TException {
            return (Boolean) call("onRefreshComplete", filters);
        }
    }

    /**
     * Registers the methods of Iface, not those of the implementation class, so extra public
     * methods of iface are never callable remotely. Each processor gets its own ProcessorHandler,
     * which is told of failures thrown by iface.
     */
    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
