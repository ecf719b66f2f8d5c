package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

/**
 * A callback registered with a service (thrift struct): the device it is on, the description
 * (route) of its callback service, the channel to call it back on and connection information.
 */
public class DeviceRecord extends ThriftStruct<DeviceRecord> {
    private static final long serialVersionUID = 1L;

    public Device device;
    public Route route;
    public String channel;
    public String connInfo;

    public DeviceRecord() {
    }

    public DeviceRecord(Device device, Route route) {
        this.device = device;
        this.route = route;
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"device", "route", "channel", "connInfo"};
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getConnInfo() {
        return connInfo;
    }

    public void setConnInfo(String connInfo) {
        this.connInfo = connInfo;
    }

    public DeviceRecord copy() {
        return deepCopy();
    }
}
