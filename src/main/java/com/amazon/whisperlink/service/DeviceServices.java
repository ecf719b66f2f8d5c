package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

import java.util.List;

/**
 * A device with the services it hosts (thrift struct).
 */
public class DeviceServices extends ThriftStruct<DeviceServices> {
    private static final long serialVersionUID = 1L;

    public Device device;
    public List<Route> services;

    public DeviceServices() {
    }

    public DeviceServices(Device device, List<Route> services) {
        this.device = device;
        this.services = services;
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"device", "services"};
    }

    public Device getDevice() {
        return device;
    }

    /** The address the device is reached at on the local network, or null. */
    public String getAddress() {
        InetRoute route = device == null || device.getRoutes() == null ? null : device.getRoutes().get("inet");
        return route == null ? null : route.getAddress();
    }

    public List<Route> getServices() {
        return services;
    }
}
