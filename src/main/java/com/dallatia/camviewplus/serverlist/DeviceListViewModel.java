/*
 * Filters the repository's device list for a search box and exposes the result through observable
 * fields. initData copies the shared DeviceRepostiory list into filteredDevices, and onTextChanged
 * first calls it so that each search starts again from the full list and not from the previous
 * result. selectedDevice is set from outside through setDeviceModel.
 */
package com.dallatia.camviewplus.serverlist;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceListViewModel {
    public final ObservableList<DeviceModel> devices = new ObservableArrayList<>();
    public final ObservableField<DeviceModel> selectedDevice = new ObservableField<>();
    public final ObservableField<List<RSDevice>> filteredDevices = new ObservableField<>();
    /**
     * Shared singleton instance; nothing in this class reads it.
     */
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;
    private DeviceRepostiory deviceRepository = DeviceRepostiory.INSTANCE;
    public ObservableBoolean hasDevices = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);

    public void initData() {
        // An empty list leaves hasDevices as it was, since only the non-empty case writes the
        // flag.
        if (deviceRepository.getList( ).size( ) > 0) {
            hasDevices.set(true);
        }
        filteredDevices.set(deviceRepository.getList( ));
    }

    /**
     * Its signature matches a text-changed callback, so it runs on every edit. An empty query
     * leaves filteredDevices as the full list that initData just set.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        initData();
        if (s.length( ) == 0) {
            return;
        } else {
            List<RSDevice> tempList = new ArrayList<>( );

            // Splitting on single whitespace characters can give empty terms, for example from a
            // double space, and an empty term matches every device.
            String[] allSearchTerms = s.toString( ).toLowerCase( ).split("\\s");
            DeviceFilter:
            for (RSDevice rsDevice : filteredDevices.get( )) {
                String deviceName = rsDevice.getModel( ).getDevName( ).toLowerCase( );
                String deviceIp = rsDevice.getModel( ).getAddress( ).toLowerCase( );
                for (String searchTerm : allSearchTerms) {
                    if (!(deviceName.contains(searchTerm) || deviceIp.contains(searchTerm))) {
                        continue DeviceFilter;
                    }
                }
                tempList.add(rsDevice);
            }
            filteredDevices.set(tempList);
        }
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        selectedDevice.set(deviceModel);
    }

}
