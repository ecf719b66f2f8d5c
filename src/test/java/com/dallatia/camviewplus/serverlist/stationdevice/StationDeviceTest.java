package com.dallatia.camviewplus.serverlist.stationdevice;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.NetworkStateUtil;
import com.dallatia.camviewplus.serverlist.ApModePhone;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A station device not yet on the P2P network: scanned, the phone joins its Wi-Fi, the app finds it,
 * logs in (first as admin/admin, then with what the user types when that is refused) and hands it
 * the work Wi-Fi; then the device is listed, reached by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class StationDeviceTest {

    private static final String DEVICE_ID = "RSV1234567890ABCDE";

    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 1).inApMode(DEVICE_ID);
    private final ApModePhone phone = new ApModePhone(DEVICE_ID);
    private ActivityController<ConnectStationDeviceActivity> connecting;

    @After
    public void stop() {
        if (connecting != null) {
            connecting.pause().stop().destroy();
        }
        phone.stop();
        recorder.stop();
    }

    @Test
    public void joinsTheDeviceWifiLogsInAndSetsTheWorkWifi() throws Exception {
        recorder.start(0);
        StationDeviceActivity station = Robolectric.buildActivity(StationDeviceActivity.class, phone.scan(R.id.station_device)).setup().get();
        // Not on the P2P network: its Wi-Fi is set up first.
        station.findViewById(R.id.cube_next).performClick();
        Intent setWifi = ApModePhone.awaitStarted(station);
        assertEquals(SetStationWorkWifiActivity.class.getName(), setWifi.getComponent().getClassName());
        SetStationWorkWifiActivity workWifi = Robolectric.buildActivity(SetStationWorkWifiActivity.class, setWifi).setup().get();
        assertEquals("HomeNet", ((TextView) workWifi.findViewById(R.id.wifi_name_edit)).getText().toString());
        assertEquals(workWifi.getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_SWITCH), ((TextView) workWifi.findViewById(R.id.swap_wifi)).getText().toString());
        ((EditText) workWifi.findViewById(R.id.wifi_pwd_edit)).setText("home-pass");
        workWifi.findViewById(R.id.sww_next_button).performClick();
        phone.joinWhenAsked();
        Intent next = ApModePhone.awaitStarted(workWifi);
        assertEquals(ConnectStationDeviceActivity.class.getName(), next.getComponent().getClassName());

        // admin/admin is refused: the user's login is asked for, and the connect screen comes back with it.
        ActivityController<ConnectStationDeviceActivity> first = Robolectric.buildActivity(ConnectStationDeviceActivity.class, next).setup();
        Intent login = ApModePhone.awaitStarted(first.get());
        assertEquals(LoginStationDeviceActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        LoginStationDeviceActivity loginPage = Robolectric.buildActivity(LoginStationDeviceActivity.class, login).setup().get();
        ((EditText) loginPage.findViewById(R.id.carddevice_user_name)).setText("admin");
        ((EditText) loginPage.findViewById(R.id.carddevice_password)).setText("secret");
        loginPage.findViewById(R.id.done_login).performClick();
        connecting = Robolectric.buildActivity(ConnectStationDeviceActivity.class, shadowOf(loginPage).getNextStartedActivity()).setup();

        // Logged in, the app hands the device the work Wi-Fi.
        await(() -> recorder.getSetting("json/WifiInfo") != null);
        JSONObject network = new JSONObject(String.valueOf(recorder.getSetting("json/WifiInfo")));
        assertEquals("HomeNet", network.getString("ssid"));
        assertEquals("home-pass", network.getString("pwd"));
        assertEquals("WPAPSK", network.getString("security"));

        // On the work Wi-Fi the device is added by its id and connects.
        RSDevice device = phone.awaitListed(DEVICE_ID);
        await(device.isConnected::get);
        assertTrue(device.isConnected.get());

        // Its device form (the list's edit button) offers a station's Reset Wi-Fi.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_device_icon).performClick();
        Intent edit = ApModePhone.awaitStarted(main);
        assertEquals(DeviceAddActivity.class.getName(), edit.getComponent().getClassName());
        DeviceAddActivity form = Robolectric.buildActivity(DeviceAddActivity.class, edit).setup().get();
        assertTrue(form.findViewById(R.id.tv_reset_wifi).isShown());
    }

    @Test
    public void keepsTheListedDeviceWhenItsLoginTimesOut() throws Exception {
        recorder.setPassword("admin");
        int port = recorder.start(0);
        // The device is in the list already; its form's Reset Wi-Fi opens the station screen for it.
        DeviceModel model = new DeviceModel();
        model.setAddress(DEVICE_ID);
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("admin");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model)));

        StationDeviceActivity station = Robolectric.buildActivity(StationDeviceActivity.class,
                new Intent(phone.app, StationDeviceActivity.class).putExtra("deviceId", DEVICE_ID)).setup().get();
        station.findViewById(R.id.cube_next).performClick();
        SetStationWorkWifiActivity workWifi = Robolectric.buildActivity(SetStationWorkWifiActivity.class, ApModePhone.awaitStarted(station)).setup().get();
        ((EditText) workWifi.findViewById(R.id.wifi_pwd_edit)).setText("home-pass");
        workWifi.findViewById(R.id.sww_next_button).performClick();
        phone.joinWhenAsked();
        connecting = Robolectric.buildActivity(ConnectStationDeviceActivity.class, ApModePhone.awaitStarted(workWifi)).setup();
        // Handed the work Wi-Fi, the app stops watching the phone's network and waits for the device there.
        await(() -> recorder.getSetting("json/WifiInfo") != null && !NetworkStateUtil.INSTANCE.getNetState().hasObservers());

        // The device never comes up on the work Wi-Fi: its login times out, and it stays listed.
        recorder.stop();
        String failed = connecting.get().getString(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
        TextView status = connecting.get().findViewById(R.id.connecting_device);
        await(() -> {
            phone.passes(10);
            return failed.contentEquals(status.getText());
        });
        assertEquals(failed, status.getText().toString());
        assertTrue(DeviceRepostiory.INSTANCE.getList().stream().anyMatch(d -> DEVICE_ID.equals(d.getModel().getAddress())));
    }
}
