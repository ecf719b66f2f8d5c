/*
 * Receives Registrar callback events as a Thrift service and passes device and service changes to
 * the one DefaultDeviceDataSource it was built with. DefaultDeviceDataSource creates this service,
 * bundles it into a WhisperServer, and registers its device callback with the Registrar. After
 * that, serviceAdded and serviceRemoved calls are forwarded to the data source, and searchComplete
 * is forwarded to onSearchComplete. discoveryComplete is only logged.
 */
package com.amazon.whisperlink.devicepicker.android;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.RegistrarCb;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.services.DescribedService;
import com.amazon.whisperlink.util.WhisperLinkLog;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * Registrar callback service implemented by the client to react to a Registrar
 * event.
 */
public class RegistrarCallback extends DescribedService implements
        RegistrarCb.Iface {

    private static final String TAG = "RegistrarCB";

    /**
     * Every forwarded event lands here. The data source's serviceAdded and serviceRemoved are
     * synchronized, so these callbacks are serialized against each other and against its
     * device-map refill.
     */
    private DefaultDeviceDataSource dataSource;

    public RegistrarCallback(DefaultDeviceDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Object getState() {
        return this;
    }

    @Override
    public TProcessor getProcessor() {
        WhisperLinkLog.debug(TAG, "RegistrarCb: create processor");
        // The Processor sends incoming Thrift calls to this same instance, so every processor
        // built here shares one dataSource.
        return new RegistrarCb.Processor<RegistrarCallback>(this);
    }

    @Override
    public void serviceAdded(Device d, Route r, String explorerId)throws TException {

        WhisperLinkLog.debug(TAG, "service Added. Device=" + d.uuid + ", description=" + r.sid);
        // This starts the add-to-dialog timing. DeviceListArrayAdapterHelper logs the matching END
        // after it sorts the adapter.
        WhisperLinkLog.logPerfEvent(TAG,
                "DevicePicker_AddToDialog",
                "Perf Logging",
                WhisperLinkLog.LogHandler.PerfPhase.START);
        dataSource.serviceAdded(d, r, explorerId);
    }

    @Override
    public void serviceRemoved(Device d, Route r, String explorerId)throws TException {
        WhisperLinkLog.debug(TAG, "RegistrarCb: new service removed. Device=" + d.uuid + ", description=" + r.sid);
        dataSource.serviceRemoved(d, r, explorerId);
    }

    @Override
    public void searchComplete(String explorerId) throws TException {
        WhisperLinkLog.debug(TAG, "RegistrarCb: search complete using explorer=" + explorerId);
        dataSource.onSearchComplete();
    }

    @Override
    public void discoveryComplete(String explorerId) throws TException {
        // Nothing is forwarded here, so the data source is not told when discovery ends.
        WhisperLinkLog.debug(TAG, "RegistrarCb: discovery complete using explorer=" + explorerId);
    }
}
