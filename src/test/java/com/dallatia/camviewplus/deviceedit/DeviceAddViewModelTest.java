/*
 * Before each test a SimulatedRecorder with four channels starts on a free port, and after each it
 * stops. addByHand saves a device through DeviceAddViewModel on a bare activity, and added finds
 * that device in the shared repository by its port. The edit test changes the recorder's password,
 * then edits the stored device through a view model opened at the device's list index. Its finally
 * block deletes the device.
 */
package com.dallatia.camviewplus.deviceedit;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing a device of the list (adding, renaming and deleting run from the list in serverlist.DeviceListTest). */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddViewModelTest {

    private final DeviceRepostiory repository = DeviceRepostiory.INSTANCE;
    private SimulatedRecorder recorder;
    private int port;

    @Before
    public void startRecorder() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 4);
        // Port 0 asks for a free port; the one returned identifies this test's device in the
        // repository.
        port = recorder.start(0);
    }

    @After
    public void stopRecorder() {
        recorder.stop();
    }

    /** The add-device page with the fields typed in and saved; returns the page. */
    private Activity addByHand(String password) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Index -1 is passed when adding, unlike the edit below, which passes the device's list
        // index.
        DeviceAddViewModel viewModel = new DeviceAddViewModel(page, -1);
        viewModel.setAddress("127.0.0.1");
        viewModel.setPort(port);
        viewModel.setUserName("admin");
        viewModel.setPassword(password);
        viewModel.saveDeviceInfo();
        return page;
    }

    private RSDevice added() {
        for (RSDevice device : repository.getList()) {
            // A port match finds the device just saved; null when none was stored.
            if (device.getModel().getPort() == port) {
                return device;
            }
        }
        return null;
    }

    /** The recorder's password changed: the edit page sees the change only once it differs, and logs in again. */
    @Test
    public void editTakesTheNewPasswordAndLogsInAgain() throws Exception {
        addByHand("secret");
        RSDevice device = added();
        try {
            // The device must be logged in before the recorder's password changes.
            await(device.isConnected::get);
            recorder.setPassword("changed");
            Activity editPage = Robolectric.buildActivity(Activity.class).setup().get();
            DeviceAddViewModel edit = new DeviceAddViewModel(editPage, repository.getList().indexOf(device));
            assertTrue(edit.adminConnected.get());
            // Typing the stored password is no change; only a different one sets hasChanges.
            edit.setPassword("secret");
            assertFalse(edit.hasChanges.get());
            edit.setPassword("changed");
            assertTrue(edit.hasChanges.get());
            edit.saveDeviceInfo();
            // Saving must close the edit page.
            assertTrue(editPage.isFinishing());
            // await does not fail on timeout, so the assertion after it shows whether the new
            // password logged in.
            await(() -> "success".equals(device.mConnectState.get()) && device.isConnected.get());
            assertTrue(device.isConnected.get());
        } finally {
            repository.deleteDevice(device);
        }
    }
}
