package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

/**
 * A filter for service descriptions (thrift struct): the service id (name) and the device
 * hosting it, either of which may be left out.
 */
public class RouteBase extends ThriftStruct<RouteBase> {
    private static final long serialVersionUID = 1L;

    public String name;
    public Device device;
    public String deviceId;

    public RouteBase() {
    }

    public RouteBase(String name, String deviceId) {
        this.name = name;
        this.deviceId = deviceId;
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"name", "device", "deviceId"};
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public String getDeviceId() {
        return device != null ? device.getUuid() : deviceId;
    }
}
