/*
 * Receives discovery notifications through the ServiceDiscovery interface and forwards each one to
 * a DiscoveryManagerImpl. A server start resumes the manager's handler, a service update hands on
 * the filters and service endpoints, and a finished refresh is passed on with its filters.
 * getProcessor wraps this object, so a Thrift server dispatches incoming calls to these methods.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.service.ServiceDiscovery;
import com.amazon.whisperlink.service.RemoteService;
import com.amazon.whisperlink.services.DescribedService;
import com.amazon.whisperlink.util.WhisperLinkLog;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import java.util.List;
import java.util.Map;

/**
 * Defines the device callback for discovery.
 */
public class ServiceDiscoveryCallback extends DescribedService implements ServiceDiscovery.Iface {

    private DiscoveryManagerImpl manager = null;

    private static final String TAG = "ServiceDiscoveryCB";

    /**
     * The handler must not be null, or each callback below fails with NullPointerException.
     */
    public ServiceDiscoveryCallback(DiscoveryManagerImpl handler) {
        this.manager = handler;
    }

    @Override
    public void onServerStarted() {
        // Any failure while resuming is logged and swallowed, so it never reaches the caller.
        try {
            manager.resumeHandler();
        } catch (Exception e) {
            WhisperLinkLog.error(TAG, "error handling onServerStart", e);
        }

    }

    @Override
    public boolean onServicesUpdated(Map<String, String> filters, List<RemoteService> seds) throws TException {
        WhisperLinkLog.debug(TAG,
                String.format("services update. Filter: %s, Service endpoints: %s", filters, seds));
        manager.onServicesUpdated(filters, seds);
        // Always true once forwarding returns; an exception thrown by the manager propagates
        // instead of turning into false.
        return true;

    }

    @Override
    public boolean onRefreshComplete(Map<String, String> filters) throws TException {
        WhisperLinkLog.debug(TAG, String.format("refresh complete. Filter: %s", filters));
        manager.completeRefresh(filters);
        return true;
    }

    @Override
    public Object getState() {
        return this;
    }

    @Override
    public TProcessor getProcessor() {
        // Each call builds a new processor, and every one is bound to this same callback.
        return new ServiceDiscovery.Processor<>(this);
    }

}
