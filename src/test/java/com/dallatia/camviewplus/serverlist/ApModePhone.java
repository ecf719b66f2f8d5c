package com.dallatia.camviewplus.serverlist;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The phone of the card and station device flows: on the home Wi-Fi with the device's own Wi-Fi in
 * range, the system joining the device's Wi-Fi once the app asks, the app's timers on a test clock.
 */
public final class ApModePhone {

    public final Application app = RuntimeEnvironment.getApplication();
    /** The app's timers run on this clock. */
    private final TestScheduler time = new TestScheduler();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final Set<ConnectivityManager.NetworkCallback> joined = new HashSet<>();
    private final String deviceId;

    public ApModePhone(String deviceId) {
        this.deviceId = deviceId;
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -40, 2412),
                ShadowScanResult.newInstance("CARD_" + deviceId, "02:00:00:00:00:02", "[WPA2-PSK-CCMP]", -40, 2412)));
        onWifi("HomeNet", "02:00:00:00:00:01");
    }

    /** The app's timers back on their own clock, and the devices it listed gone. */
    public void stop() {
        RxJavaPlugins.reset();
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList().toArray(new RSDevice[0])) {
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
    }

    /** From MainActivity: the list's add button, the entry (R.id), the scanner reading the device's code; what it starts. */
    public Intent scan(int entry) {
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "configLaunch", 0); // the launch setting Default: the device list first
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the privacy-policy screen of a first start
        }
        main.findViewById(R.id.iv_right).performClick();
        idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        idle();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        capture.handleDecode(new Result(deviceId, null, null, BarcodeFormat.QR_CODE), null);
        return shadowOf(capture).getNextStartedActivity();
    }

    /** The system joins the device's Wi-Fi once the app asks for it. */
    public void joinWhenAsked() throws InterruptedException {
        await(() -> !joined.containsAll(shadowOf(connectivity).getNetworkCallbacks()));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (joined.add(callback)) {
                onWifi("CARD_" + deviceId, "02:00:00:00:00:02");
                callback.onAvailable(connectivity.getActiveNetwork());
            }
        }
    }

    /** Runs the app's timers, a second at a time, until a device with that address is listed. */
    public RSDevice awaitListed(String address) throws InterruptedException {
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

    /** Runs the app's timers that many seconds on. */
    public void passes(long seconds) {
        time.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void onWifi(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
