/*
 * Checks the device list's word search against the shared device repository singleton. Two devices
 * are inserted, a view model loaded from the repository is filtered by a two-word query and then
 * by an empty one, and both devices are removed in a finally block so later tests find the
 * repository as it was.
 */
package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The device list's search: a device stays when every word is in its name or address. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListViewModelTest {

    /**
     * Gives the device fixed port and credentials and the repository's next free index, and fails
     * the test at once if the insert is refused.
     */
    private static RSDevice added(String name, String address) {
        DeviceModel model = new DeviceModel();
        model.setDevName(name);
        model.setAddress(address);
        model.setPort(1);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        RSDevice device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        return device;
    }

    @Test
    public void searchKeepsTheDevicesThatMatchEveryWord() {
        RSDevice front = added("Front Door", "127.0.0.1");
        RSDevice back = added("Back Door", "localhost");
        try {
            DeviceListViewModel viewModel = new DeviceListViewModel();
            viewModel.initData();
            assertTrue(viewModel.hasDevices.get());

            // Both names hold "door" in another case, but only the front device's address holds
            // "127", so one device is left; 8 is the length of the query.
            viewModel.onTextChanged("door 127", 0, 0, 8);
            assertEquals(Arrays.asList(front), viewModel.filteredDevices.get());

            viewModel.onTextChanged("", 0, 0, 0);
            // An empty query gives back the repository's whole list.
            assertEquals(DeviceRepostiory.INSTANCE.getList(), viewModel.filteredDevices.get());
        } finally {
            DeviceRepostiory.INSTANCE.deleteDevice(front);
            DeviceRepostiory.INSTANCE.deleteDevice(back);
        }
    }
}
