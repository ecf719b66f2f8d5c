/*
 * Defines the registry of this device's local services as a thrift interface, a reflection-based
 * Client and a Processor that serves an Iface implementation. Client methods pass their method
 * name and arguments to ServiceClient.call, which looks up the matching Iface method to learn the
 * argument and return types.
 */
package com.amazon.whisperlink.service;

import java.util.List;
import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.thrift.ServiceClient;
import com.amazon.whisperlink.thrift.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * The ServiceRegistry thrift service, the registry of the services hosted on this device: its interface, client and processor.
 */
public class ServiceRegistry {

    public interface Iface {
        List<Route> getLocalServices() throws TException;

        Device getDevice(String uuid) throws TException;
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

        @SuppressWarnings("unchecked")
        @Override
        public List<Route> getLocalServices() throws TException {
            // List<Route> is a parameterized return type, so a reply with no value makes call
            // throw MISSING_RESULT rather than return null.
            return (List<Route>) call("getLocalServices");
        }

        @Override
        public Device getDevice(String uuid) throws TException {
            // Device is a plain class type, so a reply with no value comes back here as null
            // instead of as an exception.
            return (Device) call("getDevice", uuid);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
