package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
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
 * A card device in AP mode: scanned, the phone joins its Wi-Fi, the app finds it, logs into it with
 * the user's credentials and hands it the work Wi-Fi; then the device is listed, reached by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDeviceTest {

    private static final String DEVICE_ID = "RSV1234567890ABCDE";
    /** The card device's port in AP mode, as ConnectDeviceActivity logs in. */
    private static final int CARD_PORT = 9000;

    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 1).inApMode(DEVICE_ID);
    /** The app's timers run on this clock. */
    private final TestScheduler time = new TestScheduler();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final Set<ConnectivityManager.NetworkCallback> joined = new HashSet<>();
    private ActivityController<ConnectDeviceActivity> connecting;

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
    public void joinsTheCardWifiLogsInAndSetsTheWorkWifi() throws Exception {
        recorder.start(CARD_PORT);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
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
        // The list's add button, the card device entry, the scanner reading the device's code.
        main.findViewById(R.id.iv_right).performClick();
        idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.card_device).performClick();
        idle();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        capture.handleDecode(new Result(DEVICE_ID, null, null, BarcodeFormat.QR_CODE), null);
        CardDeviceActivity card = Robolectric.buildActivity(CardDeviceActivity.class, shadowOf(capture).getNextStartedActivity()).setup().get();
        card.findViewById(R.id.cube_next).performClick();

        // The work Wi-Fi is the one the phone is on; next joins the card's own Wi-Fi.
        SetWorkWifiActivity workWifi = Robolectric.buildActivity(SetWorkWifiActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals("HomeNet", ((TextView) workWifi.findViewById(R.id.wifi_name_edit)).getText().toString());
        ((EditText) workWifi.findViewById(R.id.wifi_pwd_edit)).setText("home-pass");
        workWifi.findViewById(R.id.sww_next_button).performClick();
        joinWhenAsked();
        Intent next = awaitStarted(workWifi);
        assertEquals(ConnectDeviceActivity.class.getName(), next.getComponent().getClassName());

        // Already on the card's network, it searches it and asks for the device's login.
        connecting = Robolectric.buildActivity(ConnectDeviceActivity.class, next).setup();
        Intent login = awaitStarted(connecting.get());
        assertEquals(LoginCardDeviceActivity.class.getName(), login.getComponent().getClassName());
        LoginCardDeviceActivity loginPage = Robolectric.buildActivity(LoginCardDeviceActivity.class, login).setup().get();
        ((EditText) loginPage.findViewById(R.id.carddevice_user_name)).setText("admin");
        ((EditText) loginPage.findViewById(R.id.carddevice_password)).setText("secret");
        loginPage.findViewById(R.id.done_login).performClick();
        shadowOf(connecting.get()).receiveResult(login, shadowOf(loginPage).getResultCode(), shadowOf(loginPage).getResultIntent());

        // Logged in, the app writes the work Wi-Fi into the device's network settings.
        await(() -> String.valueOf(recorder.getSetting("param/511")).contains("WirelessUser"));
        JSONObject network = new JSONObject(String.valueOf(recorder.getSetting("param/511")));
        assertEquals("HomeNet", network.getString("WirelessUser"));
        assertEquals("home-pass", network.getString("WirelessPwd"));
        assertEquals(4, network.getInt("NetworkMode"));

        // The phone is sent to the work Wi-Fi; there the device is added by its id and connects,
        // and its password is set next.
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, awaitStarted(connecting.get()).getAction());
        RSDevice device = awaitListed(DEVICE_ID);
        await(device.isConnected::get);
        assertTrue(device.isConnected.get());
        assertEquals(SetPasswordActivity.class.getName(), awaitStarted(connecting.get()).getComponent().getClassName());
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
