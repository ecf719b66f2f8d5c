package com.dallatia.camviewplus.deviceedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.DeviceRename;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** The device list: a recorder added by hand is stored and logged into, renamed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddViewModelTest {

    private final DeviceRepostiory repository = DeviceRepostiory.INSTANCE;
    private SimulatedRecorder recorder;
    private int port;

    @Before
    public void startRecorder() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 4);
        port = recorder.start(0);
    }

    @After
    public void stopRecorder() {
        recorder.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The add-device page with the fields typed in and saved; returns the page. */
    private Activity addByHand(String password) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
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
            if (device.getModel().getPort() == port) {
                return device;
            }
        }
        return null;
    }

    @Test
    public void addsByHandLogsInRenamesEditsAndDeletes() throws Exception {
        int stored = GreenDaoHelper.getDeviceModelDao().loadAll().size();
        Activity page = addByHand("secret");
        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        RSDevice device = added();
        assertEquals(stored + 1, GreenDaoHelper.getDeviceModelDao().loadAll().size());

        // Logged in, the device list shows the name the recorder reports.
        await(device.isConnected::get);
        assertTrue(device.isConnected.get());
        assertEquals(SimulatedRecorder.DEVICE_NAME, device.getModel().getDevName());
        GreenDaoHelper.getDaoSession().clear();
        assertEquals(SimulatedRecorder.DEVICE_NAME,
                GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey()).getDevName());

        // Renamed from the device list: the recorder takes the new name, Base64 as the list sends it.
        String newName = AppUtils.base64Encode("Front gate");
        assertEquals(RSDefine.RSErrorCode.rs_success, DeviceRename.changeDeviceName(device, newName));
        assertEquals(newName, new JSONObject(String.valueOf(recorder.getSetting("param/502"))).getString("DeviceName"));

        // The recorder's password changed: the edit page takes the new one and logs in again.
        recorder.setPassword("changed");
        Activity editPage = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAddViewModel edit = new DeviceAddViewModel(editPage, repository.getList().indexOf(device));
        assertTrue(edit.adminConnected.get());
        edit.setPassword("secret");
        assertFalse(edit.hasChanges.get());
        edit.setPassword("changed");
        assertTrue(edit.hasChanges.get());
        edit.saveDeviceInfo();
        assertTrue(editPage.isFinishing());
        await(() -> "success".equals(device.mConnectState.get()) && device.isConnected.get());
        assertTrue(device.isConnected.get());

        repository.deleteDevice(device);
        assertFalse(repository.getList().contains(device));
        assertEquals(stored, GreenDaoHelper.getDeviceModelDao().loadAll().size());
        assertFalse(device.isConnected.get());
    }

    @Test
    public void theSameRecorderIsNotAddedTwice() {
        addByHand("secret");
        RSDevice first = added();
        int count = repository.getList().size();
        try {
            Activity again = addByHand("secret");
            assertFalse(again.isFinishing());
            assertEquals(count, repository.getList().size());
        } finally {
            repository.deleteDevice(first);
        }
    }
}
