package com.dallatia.camviewplus.serverlist;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.List;

/**
 * View model of the device list screen: the list shown (filtered by the search box), whether any
 * device exists, and the select-all state of the export dialog. Loading and filtering are those
 * of DeviceListViewModel; the names here are the ones the screen and its layout read.
 */
public class ServerListViewModel extends DeviceListViewModel {
    public final ObservableField<List<RSDevice>> deviceList = filteredDevices;
    public final ObservableBoolean isHaveDevice = hasDevices;
    public final ObservableBoolean isSelectAll = new ObservableBoolean(false);
}
