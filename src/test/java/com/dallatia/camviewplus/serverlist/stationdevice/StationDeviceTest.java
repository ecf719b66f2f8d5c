package com.dallatia.camviewplus.serverlist.stationdevice;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A station device not yet on the P2P network: scanned, the phone joins its Wi-Fi, the app finds it,
 * logs in (first as admin/admin, then with what the user types when that is refused) and hands it
 * the work Wi-Fi; then the device is listed, reached by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class StationDeviceTest {

    private static final String DEVICE_ID = "RSV1234567890ABCDE";

    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 1).inApMode(DEVICE_ID);
    /** The app's timers run on this clock. */
    private final TestScheduler time = new TestScheduler();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final Set<ConnectivityManager.NetworkCallback> joined = new HashSet<>();
    private ActivityController<ConnectStationDeviceActivity> connecting;

    @After
    public void stop() {
        if (connecting != null) {
            connecting.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList().toArray(new RSDevice[0])) {
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        recorder.stop();
    }

    @Test
    public void joinsTheDeviceWifiLogsInAndSetsTheWorkWifi() throws Exception {
        recorder.start(0);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -40, 2412),
                ShadowScanResult.newInstance("CARD_" + DEVICE_ID, "02:00:00:00:00:02", "[WPA2-PSK-CCMP]", -40, 2412)));
        onWifi("HomeNet", "02:00:00:00:00:01");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the privacy-policy screen of a first start
        }
        // The list's add button, the station entry, the scanner reading the device's code.
        main.findViewById(R.id.iv_right).performClick();
        idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.station_device).performClick();
        idle();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        capture.handleDecode(new Result(DEVICE_ID, null, null, BarcodeFormat.QR_CODE), null);
        StationDeviceActivity station = Robolectric.buildActivity(StationDeviceActivity.class, shadowOf(capture).getNextStartedActivity()).setup().get();
        // Not on the P2P network: its Wi-Fi is set up first.
        station.findViewById(R.id.cube_next).performClick();
        Intent setWifi = shadowOf(station).getNextStartedActivity();
        assertEquals(SetStationWorkWifiActivity.class.getName(), setWifi.getComponent().getClassName());
        SetStationWorkWifiActivity workWifi = Robolectric.buildActivity(SetStationWorkWifiActivity.class, setWifi).setup().get();
        assertEquals("HomeNet", ((TextView) workWifi.findViewById(R.id.wifi_name_edit)).getText().toString());
        ((EditText) workWifi.findViewById(R.id.wifi_pwd_edit)).setText("home-pass");
        workWifi.findViewById(R.id.sww_next_button).performClick();
        joinWhenAsked();
        Intent next = awaitStarted(workWifi);
        assertEquals(ConnectStationDeviceActivity.class.getName(), next.getComponent().getClassName());

        // admin/admin is refused: the user's login is asked for, and the connect screen comes back with it.
        ActivityController<ConnectStationDeviceActivity> first = Robolectric.buildActivity(ConnectStationDeviceActivity.class, next).setup();
        Intent login = awaitStarted(first.get());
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
        RSDevice device = awaitListed(DEVICE_ID);
        await(device.isConnected::get);
        assertTrue(device.isConnected.get());
    }

    /** Runs the app's timers, a second at a time, until a device with that address is listed. */
    private RSDevice awaitListed(String address) throws InterruptedException {
        RSDevice[] listed = new RSDevice[1];
        await(() -> {
            time.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
            listed[0] = DeviceRepostiory.INSTANCE.getList().stream().filter(d -> address.equals(d.getModel().getAddress())).findFirst().orElse(null);
            return listed[0] != null;
        });
        assertNotNull(listed[0]);
        return listed[0];
    }

    private void onWifi(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The system joins the card's Wi-Fi once the app asks for it. */
    private void joinWhenAsked() throws InterruptedException {
        await(() -> !joined.containsAll(shadowOf(connectivity).getNetworkCallbacks()));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (joined.add(callback)) {
                onWifi("CARD_" + DEVICE_ID, "02:00:00:00:00:02");
                callback.onAvailable(connectivity.getActiveNetwork());
            }
        }
    }

    private static Intent awaitStarted(android.app.Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
