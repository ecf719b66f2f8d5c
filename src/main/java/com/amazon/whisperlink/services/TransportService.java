package com.amazon.whisperlink.services;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.WhisperLinkTransport;

/**
 * Service base that can also report which device sent the call in progress, for replying to that
 * same device.
 */
public abstract class TransportService extends CallbackService {

    protected TransportService(String serviceName) {
        super(serviceName);
    }

    protected TransportService(Route serviceDescription) {
        super(serviceDescription);
    }

    /**
     * Get {@link Device} object representing client from which method call is recieved. This should be used in case there is a need to send callback to the same device from which a request is recieved. {@link Device} is not verified here.
     *
     * @return Device representing device which has made current call to the service. Returns null in case the current transport is not a {@link WhisperLinkTransport}.
     */
    public Device getServiceTransport() {
        // The current transport is looked up per call, so this only answers correctly on the
        // thread serving the request.
        org.apache.thrift.transport.TTransport trans = WhisperServer.getCurrentTransport();
        // Any other transport type carries no device identity, so callers must handle a null
        // result.
        if (trans instanceof WhisperLinkTransport) {
            return ((WhisperLinkTransport) trans).getDevice();
        }
        return null;
    }
}
