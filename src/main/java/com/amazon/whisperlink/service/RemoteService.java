package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

import java.util.List;

/**
 * A service found on another device (thrift struct): the device, the service's description and
 * the channels it was found on.
 */
public class RemoteService extends ThriftStruct<RemoteService> {
    private static final long serialVersionUID = 1L;

    public Device device;
    public Route route;
    public List<String> channelIds;

    public RemoteService() {
    }

    public RemoteService(Device device, Route route, List<String> channelIds) {
        this.device = device;
        this.route = route;
        this.channelIds = channelIds;
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"device", "route", "channelIds"};
    }

    public Device getDevice() {
        return device;
    }

    public Route getRoute() {
        return route;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }
}
