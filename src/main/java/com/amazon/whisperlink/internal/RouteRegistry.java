package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.RouteBase;

import org.apache.thrift.TException;

import java.util.List;

/**
 * The devices the platform knows, with a service matching a filter (all when null).
 */
public interface RouteRegistry {
    List<Device> getDevices(RouteBase filter) throws TException;
}
