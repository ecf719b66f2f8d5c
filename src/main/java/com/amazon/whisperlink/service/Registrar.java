/*
 * Defines the Registrar thrift service of a device. Through it, a caller manages callback records,
 * lists and updates the services and devices the registrar knows, starts searches and registers
 * data exporters. Client turns each Iface method into an inherited call with the method name and
 * its arguments in order, casting any reply to the declared type; list replies are cast unchecked.
 * Processor serves an Iface implementation with a ProcessorHandler of its own.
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
 * The Registrar thrift service, the registrar of a device: the devices and services known to it, and the callbacks registered with it: its interface, client and processor.
 */
public class Registrar {

    public interface Iface {
        /**
         * Returns a callback record built from an id and a context id; the three Integer
         * parameters are boxed, so null can be passed and is sent as it is.
         */
        DeviceRecord addCallback(String callbackId, String contextId, Integer accessLevel, Integer flags, Integer security) throws TException;

        /**
         * registerCallback, deregisterCallback and removeCallback each take a whole DeviceRecord
         * rather than an id, and at this level they differ only by method name.
         */
        void registerCallback(DeviceRecord callback) throws TException;

        void deregisterCallback(DeviceRecord callback) throws TException;

        void removeCallback(DeviceRecord callback) throws TException;

        void removeService(Route service) throws TException;

        /**
         * Takes the service route together with the list of aliases for it.
         */
        void updateServiceAliases(Route service, List<String> aliases) throws TException;

        /**
         * getServices and getKnownDevices both filter with a RouteBase, while getRoutes takes a
         * Device instead.
         */
        List<Route> getServices(RouteBase filter) throws TException;

        List<Route> getRoutes(Device device) throws TException;

        Device getDevice(String uuid) throws TException;

        List<Device> getKnownDevices(RouteBase filter) throws TException;

        void addDevices(List<Device> devices) throws TException;

        void initConsumer(String initValue) throws TException;

        List<String> getServiceIds() throws TException;

        /**
         * serviceIds lists which services to search for, and ignoreCache is sent as a boolean flag
         * along with the filter.
         */
        void search(RouteBase filter, List<String> serviceIds, boolean ignoreCache) throws TException;

        /**
         * An exporter route is registered with a list of activity names and is deregistered by its
         * route alone.
         */
        void registerDataExporter(Route exporter, List<String> activities) throws TException;

        void deregisterDataExporter(Route exporter) throws TException;

        /**
         * Sends a route and the names of the fields to update, and returns a Route.
         */
        Route update(Route description, List<String> fields) throws TException;
    }

    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
            // Uses the same protocol for requests and replies.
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
        public DeviceRecord addCallback(String callbackId, String contextId, Integer accessLevel, Integer flags, Integer security) throws TException {
            // The boxed Integer arguments pass through unchanged, null included.
            return (DeviceRecord) call("addCallback", callbackId, contextId, accessLevel, flags, security);
        }

        @Override
        public void registerCallback(DeviceRecord callback) throws TException {
            call("registerCallback", callback);
        }

        @Override
        public void deregisterCallback(DeviceRecord callback) throws TException {
            call("deregisterCallback", callback);
        }

        @Override
        public void removeCallback(DeviceRecord callback) throws TException {
            call("removeCallback", callback);
        }

        @Override
        public void removeService(Route service) throws TException {
            call("removeService", service);
        }

        @Override
        public void updateServiceAliases(Route service, List<String> aliases) throws TException {
            call("updateServiceAliases", service, aliases);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Route> getServices(RouteBase filter) throws TException {
            // The unchecked cast only checks the List type here, not that each element is a Route.
            return (List<Route>) call("getServices", filter);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Route> getRoutes(Device device) throws TException {
            return (List<Route>) call("getRoutes", device);
        }

        @Override
        public Device getDevice(String uuid) throws TException {
            return (Device) call("getDevice", uuid);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Device> getKnownDevices(RouteBase filter) throws TException {
            return (List<Device>) call("getKnownDevices", filter);
        }

        @Override
        public void addDevices(List<Device> devices) throws TException {
            call("addDevices", devices);
        }

        @Override
        public void initConsumer(String initValue) throws TException {
            call("initConsumer", initValue);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<String> getServiceIds() throws TException {
            // This is the only call with no arguments besides the method name.
            return (List<String>) call("getServiceIds");
        }

        @Override
        public void search(RouteBase filter, List<String> serviceIds, boolean ignoreCache) throws TException {
            // The primitive ignoreCache is boxed to a Boolean when it is passed to call.
            call("search", filter, serviceIds, ignoreCache);
        }

        @Override
        public void registerDataExporter(Route exporter, List<String> activities) throws TException {
            call("registerDataExporter", exporter, activities);
        }

        @Override
        public void deregisterDataExporter(Route exporter) throws TException {
            call("deregisterDataExporter", exporter);
        }

        @Override
        public Route update(Route description, List<String> fields) throws TException {
            // The reply is cast to Route, so it must be a Route or null.
            return (Route) call("update", description, fields);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            // Each Processor creates its own ProcessorHandler.
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
