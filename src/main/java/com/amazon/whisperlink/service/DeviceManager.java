/*
 * Defines the DeviceManager thrift service, through which a device looks up the data source for a
 * service id. It is also told of services on other devices, either per device with an explorer id
 * or as whole DeviceServices records. Client sends each call by name with its arguments through
 * the inherited call and casts the reply where there is one; Processor serves an Iface
 * implementation with its own ProcessorHandler.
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
 * The DeviceManager thrift service, the device manager of a device: its data sources and the services of other devices it is told of: its interface, client and processor.
 */
public class DeviceManager {

    public interface Iface {
        DeviceRecord getDataSource(String serviceId) throws TException;

        /**
         * addServices and removeServices take the same arguments: a device, the routes of its
         * services and the id of the explorer that reported them; only the method name differs.
         */
        void addServices(Device device, List<Route> services, String explorerId) throws TException;

        void removeServices(Device device, List<Route> services, String explorerId) throws TException;

        void pushServices(DeviceServices services, String uuid) throws TException;

        /**
         * Unlike pushServices, which returns nothing, this sends a DeviceServices and gets one
         * back.
         */
        DeviceServices exchangeDeviceServices(DeviceServices services, String explorerId) throws TException;
    }

    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
            // Reads and writes through the same protocol.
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
        public DeviceRecord getDataSource(String serviceId) throws TException {
            // The reply is cast to DeviceRecord, so a reply of any other type throws
            // ClassCastException here.
            return (DeviceRecord) call("getDataSource", serviceId);
        }

        @Override
        public void addServices(Device device, List<Route> services, String explorerId) throws TException {
            call("addServices", device, services, explorerId);
        }

        @Override
        public void removeServices(Device device, List<Route> services, String explorerId) throws TException {
            call("removeServices", device, services, explorerId);
        }

        @Override
        public void pushServices(DeviceServices services, String uuid) throws TException {
            call("pushServices", services, uuid);
        }

        @Override
        public DeviceServices exchangeDeviceServices(DeviceServices services, String explorerId) throws TException {
            return (DeviceServices) call("exchangeDeviceServices", services, explorerId);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            // Each Processor gets a new ProcessorHandler.
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
