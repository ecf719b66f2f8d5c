/*
 * Declares how an app hosts a service for other devices. Each start variant takes a service id or
 * a ServiceDescription, the interface class and its implementation, and optionally a lifecycle
 * listener and an options map. It returns the DeviceEndpoint where the service is reached. A
 * started service is ended either by its id or by that endpoint.
 */
package com.amazon.whisperplay.hosting;

import whisperplay.api.DeviceEndpoint;
import whisperplay.api.ServiceFailureException;

import java.util.Map;

/**
 * Hosts services of the app so that other devices can call them.
 */
public interface HostingManager {
    <T> DeviceEndpoint startService(String serviceId, Class<T> serviceClass, T serviceImpl) throws ServiceFailureException;

    <T> DeviceEndpoint startServiceWithOptions(String serviceId, Class<T> serviceClass, T serviceImpl, Map<String, String> options)
            throws ServiceFailureException, IllegalArgumentException;

    <T> DeviceEndpoint startServiceWithListener(String serviceId, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener)
            throws ServiceFailureException;

    <T> DeviceEndpoint startServiceWithListener(String serviceId, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener,
                                                Map<String, String> options) throws ServiceFailureException, IllegalArgumentException;

    <T> DeviceEndpoint startDescribedService(ServiceDescription serviceDesc, Class<T> serviceClass, T serviceImpl) throws ServiceFailureException;

    <T> DeviceEndpoint startDescribedService(ServiceDescription serviceDesc, Class<T> serviceClass, T serviceImpl, ServiceLifecycleListener serviceListener)
            throws ServiceFailureException;

    void stopService(String serviceId);

    void stopServiceEndpoint(DeviceEndpoint endpoint);

    /** Who is calling, on a thread serving a call; null elsewhere. */
    HostingClientInfo getClientInfo();
}
