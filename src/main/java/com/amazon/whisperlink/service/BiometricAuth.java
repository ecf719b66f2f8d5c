package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

import java.util.List;

/**
 * A device found by an explorer (thrift struct): the device, the address it was found at and
 * the services it announced.
 */
public class BiometricAuth extends ThriftStruct<BiometricAuth> {
    private static final long serialVersionUID = 1L;

    public Device device;
    public String address;
    public List<Route> services;

    public BiometricAuth() {
    }

    public BiometricAuth(Device device, String address, List<Route> services) {
        this.device = device;
        this.address = address;
        this.services = services;
    }

    public Device getDevice() {
        return device;
    }

    public String getAddress() {
        return address;
    }

    public Route[] getServices() {
        return services == null ? new Route[0] : services.toArray(new Route[0]);
    }
}
