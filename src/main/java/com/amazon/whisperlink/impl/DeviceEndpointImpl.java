/*
 * Wraps one Device and one Route, given through Builder, as a DeviceEndpoint.
 * getProxyWithAttributes finds the thrift service class enclosing the requested Iface, creates its
 * nested Client.Factory by reflection, wraps it with device and route in a new ServiceConnection,
 * records that connection and connects, filtered by the options from withOptions when set.
 * Identity answers four fixed keys from the device and route, and any other key from the
 * attributes passed to register.
 */
package com.amazon.whisperlink.impl;

import whisperplay.api.DeviceEndpoint;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.ConnectionConfig;
import com.amazon.whisperlink.util.ServiceConnection;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A service on a device as an endpoint: its name is the service id, and getProxy connects to it
 * with the client of the thrift service whose interface is asked for.
 */
public class DeviceEndpointImpl implements DeviceEndpoint {
    private final Device device;
    private final Route description;
    /**
     * Attributes from register, merged over calls; a later value replaces an earlier one for the
     * same key.
     */
    private final Map<String, String> registered = new HashMap<>();
    private final List<Object> callbacks = new ArrayList<>();
    private final List<ServiceConnection<?, ?>> connections = new ArrayList<>();
    private String endpointName;
    private ConnectionConfig options;

    private DeviceEndpointImpl(Device device, Route description) {
        this.device = device;
        this.description = description;
        // Starts as the service id; setEndpointName changes only this, and getName keeps returning
        // the sid.
        this.endpointName = description == null ? null : description.getSid();
    }

    @Override
    public String getEndpointName() {
        return endpointName;
    }

    @Override
    public void setEndpointName(String name) {
        this.endpointName = name;
    }

    @Override
    public DeviceEndpoint withOptions(ConnectionConfig options) {
        this.options = options;
        return this;
    }

    @Override
    public String getName() {
        return description == null ? null : description.getSid();
    }

    @Override
    public String getType() {
        return description == null ? null : description.getAppData();
    }

    @Override
    public EndpointAttributes getIdentity() {
        return new EndpointAttributes() {
            @Override
            public String getValue(String key) {
                if (KEY_DEVICE_FRIENDLY_NAME.equals(key)) {
                    return device == null ? null : device.getFriendlyName();
                }
                if (KEY_IPV4_ADDRESS.equals(key)) {
                    // The address comes only from the "inet" route; without the device, its routes
                    // or that route, the value is null.
                    InetRoute r = device == null || device.getRoutes() == null ? null : device.getRoutes().get("inet");
                    return r == null ? null : r.getIpv4();
                }
                if (KEY_APP_DATA.equals(key)) {
                    return description == null ? null : description.getAppData();
                }
                if (KEY_TCOMM_DEVICE_SERIAL.equals(key)) {
                    return device == null ? null : device.getSerialNumber();
                }
                // The four fixed keys are answered above, so registered values under those keys
                // are never returned.
                return registered.get(key);
            }
        };
    }

    @Override
    public <T> void register(T callback, Map<String, String> attribs) {
        addCallback(callback);
        if (attribs != null) {
            registered.putAll(attribs);
        }
    }

    @Override
    public short getVersion() {
        // 0 when there is no description.
        return description == null ? 0 : description.getVersion();
    }

    @Override
    public <T> T getProxy(Class<T> t) throws TException {
        return getProxyWithAttributes(t, Collections.<String, String>emptyMap());
    }

    /**
     * Connects to the service with the client of t's thrift service (t is its Iface) and returns
     * the client.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T getProxyWithAttributes(Class<T> t, Map<String, String> attribs) throws TException {
        // For a generated service Foo, t is Foo.Iface, so the enclosing class is Foo and the
        // factory is loaded as Foo$Client$Factory; a top-level t has no enclosing class and is
        // rejected here.
        Class<?> service = t.getEnclosingClass();
        if (service == null) {
            throw new TException(t.getName() + " is not the interface of a thrift service");
        }
        TServiceClientFactory<? extends TServiceClient> factory;
        try {
            Class<?> factoryClass = Class.forName(service.getName() + "$Client$Factory");
            // Any reflective failure, such as a missing class or an inaccessible no-arg
            // constructor, is rethrown as a TException with the cause.
            factory = (TServiceClientFactory<? extends TServiceClient>) factoryClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new TException("No client for " + service.getName(), e);
        }
        ServiceConnection connection = new ServiceConnection(device, description, factory);
        // Guarded by the list's own monitor, as callbacks is; each call adds a new connection and
        // none is reused.
        synchronized (connections) {
            connections.add(connection);
        }
        // The client is cast to T unchecked; options, once set, apply to every later proxy of this
        // endpoint.
        return (T) (options != null ? connection.connectFiltered(options) : connection.connect());
    }

    @Override
    public <T> void addCallback(T callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    @Override
    public boolean isActive() {
        // Only checks that a device and a route were given; no connection is tried.
        return description != null && device != null;
    }

    public Device getDevice() {
        return device;
    }

    public Route getDescription() {
        return description;
    }

    public static class Builder {
        private Device device;
        private Route description;

        public Builder setDevice(Device device) {
            this.device = device;
            return this;
        }

        public Builder setDescription(Route description) {
            this.description = description;
            return this;
        }

        public DeviceEndpointImpl build() {
            return new DeviceEndpointImpl(device, description);
        }
    }
}
