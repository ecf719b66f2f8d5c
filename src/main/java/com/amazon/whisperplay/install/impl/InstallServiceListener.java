package com.amazon.whisperplay.install.impl;

import android.util.Log;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.RegistrarCallbacks;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.services.DescribedService;
import com.amazon.whisperlink.util.DeviceInfoUtil;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * Receives registrar callbacks and forwards add and remove events for the install service of
 * remote devices to InstallAdapter.
 */
class InstallServiceListener extends DescribedService implements RegistrarCallbacks.Listener {
    /**
     * Static, so each new instance replaces the service id matched by every instance.
     */
    private static String packageName = null;
    private static final String tag = "InstallServiceListener";

    InstallServiceListener(String pkgName) {
        packageName = pkgName;
    }

    @Override
    public void onServiceAdded(Device d, Route r, String transport) throws TException {
        // The local device is never reported as an install target.
        if (DeviceInfoUtil.isLocalDevice(d)) {
            return;
        }
        // Additions seen over "tcomm" are ignored. Removals below are forwarded on any transport.
        if (r.getServiceId().equals(packageName) && !transport.equals("tcomm")) {
            Log.d(tag, "RegistrarCb: install service added - " + d.getId() + " [" + transport + "]");
            InstallAdapter.onDeviceDiscovered(d);
        }
    }

    @Override
    public void onServiceRemoved(Device d, Route r, String transport) throws TException {
        if (DeviceInfoUtil.isLocalDevice(d)) {
            return;
        }
        if (r.getServiceId().equals(packageName)) {
            Log.d(tag, "RegistrarCb: install route removed - " + d.getId() + " [" + transport + "] remain routes" + d.getRoutes().toString());
            InstallAdapter.onDeviceRemoved(d);
        }
    }

    @Override
    public void onSearchComplete(String transport) throws TException {
        Log.d(tag, "RegistrarCb: search install complete");
    }

    @Override
    public void onDiscoveryComplete(String transport) throws TException {
        Log.d(tag, "RegistrarCb: install discovery complete");
    }

    @Override
    public Object getState() {
        // The listener itself is the state handed to RegistrarCallbacks.Processor in getProcessor.
        return this;
    }

    @Override
    public TProcessor getProcessor() {
        Log.d(tag, "RegistrarCb: create install processor");
        return new RegistrarCallbacks.Processor(this);
    }
}
