/*
 * Receives registrar callbacks and forwards additions and removals of the install service on
 * remote devices to InstallAdapter, ignoring the local device. InstallAdapter hosts it in its
 * callback server and registers it with the registrar through the processor built in getProcessor.
 */
package com.amazon.whisperplay.install.impl;

import android.util.Log;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.RegistrarCb;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.services.DescribedService;
import com.amazon.whisperlink.util.DeviceInfoUtil;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

class InstallServiceListener extends DescribedService implements RegistrarCb.Iface {
    /**
     * Static, so the id passed to the most recently constructed instance applies to every
     * instance.
     */
    private static String packageName = null;
    private static final String tag = "InstallServiceListener";

    InstallServiceListener(String pkgName) {
        packageName = pkgName;
    }

    @Override
    public void serviceAdded(Device d, Route r, String transport) throws TException {
        if (DeviceInfoUtil.isLocalDevice(d)) {
            return;
        }
        // Additions seen over the "tcomm" transport are skipped, matching the adapter's exclusion
        // of "tcomm" from its search.
        if (r.getSid().equals(packageName) && !transport.equals("tcomm")) {
            Log.d(tag, "RegistrarCb: install service added - " + d.getUuid() + " [" + transport + "]");
            InstallAdapter.onDeviceDiscovered(d);
        }
    }

    @Override
    public void serviceRemoved(Device d, Route r, String transport) throws TException {
        if (DeviceInfoUtil.isLocalDevice(d)) {
            return;
        }
        // Removals are forwarded for any transport, so a device losing only its "tcomm" route is
        // still reported as removed.
        if (r.getSid().equals(packageName)) {
            Log.d(tag, "RegistrarCb: install route removed - " + d.getUuid() + " [" + transport + "] remain routes" + d.getRoutes().toString());
            InstallAdapter.onDeviceRemoved(d);
        }
    }

    @Override
    public void searchComplete(String transport) throws TException {
        Log.d(tag, "RegistrarCb: search install complete");
    }

    @Override
    public void discoveryComplete(String transport) throws TException {
        Log.d(tag, "RegistrarCb: install discovery complete");
    }

    @Override
    public Object getState() {
        // The listener itself is the state handed to RegistrarCb.Processor in getProcessor.
        return this;
    }

    @Override
    public TProcessor getProcessor() {
        Log.d(tag, "RegistrarCb: create install processor");
        // Dispatches incoming registrar calls to this instance's RegistrarCb methods.
        return new RegistrarCb.Processor<InstallServiceListener>(this);
    }
}
