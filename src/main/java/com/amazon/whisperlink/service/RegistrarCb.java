/*
 * Defines the RegistrarCb thrift service, the callback side that is told when a service on a
 * device is added or removed and when a search or a discovery completes. Each event is tagged with
 * the id of the explorer that reported it. Client sends each event by method name through the
 * inherited call and reads no reply value; Processor serves an Iface implementation with its own
 * ProcessorHandler.
 */
package com.amazon.whisperlink.service;


import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.thrift.ServiceClient;
import com.amazon.whisperlink.thrift.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * The RegistrarCb thrift service, the callback of the registrar: told of the services found and lost by the explorers: its interface, client and processor.
 */
public class RegistrarCb {

    public interface Iface {
        /**
         * serviceAdded and serviceRemoved carry the same three values: the device, the route of
         * the service and the explorer id.
         */
        void serviceAdded(Device device, Route service, String explorerId) throws TException;

        void serviceRemoved(Device device, Route service, String explorerId) throws TException;

        /**
         * searchComplete and discoveryComplete carry only the explorer id.
         */
        void searchComplete(String explorerId) throws TException;

        void discoveryComplete(String explorerId) throws TException;
    }

    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
            // The same protocol is used for input and output.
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
        public void serviceAdded(Device device, Route service, String explorerId) throws TException {
            // Whatever call returns is ignored, since the method is void.
            call("serviceAdded", device, service, explorerId);
        }

        @Override
        public void serviceRemoved(Device device, Route service, String explorerId) throws TException {
            call("serviceRemoved", device, service, explorerId);
        }

        @Override
        public void searchComplete(String explorerId) throws TException {
            call("searchComplete", explorerId);
        }

        @Override
        public void discoveryComplete(String explorerId) throws TException {
            call("discoveryComplete", explorerId);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
