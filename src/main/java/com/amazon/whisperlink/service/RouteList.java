package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

import java.util.List;

/**
 * A list of service descriptions, as sent in one message (thrift struct).
 */
public class RouteList extends ThriftStruct<RouteList> {
    private static final long serialVersionUID = 1L;

    public List<Route> routes;

    public RouteList() {
    }

    public RouteList(List<Route> routes) {
        this.routes = routes;
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"routes"};
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
