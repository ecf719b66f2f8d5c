package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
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
 * A card device in AP mode: scanned, the phone joins its Wi-Fi, the app finds it, logs into it with
 * the user's credentials and hands it the work Wi-Fi; then the device is listed, reached by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDeviceTest {

    private static final String DEVICE_ID = "RSV1234567890ABCDE";
    /** The card device's port in AP mode, as ConnectDeviceActivity logs in. */
    private static final int CARD_PORT = 9000;

    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 1).inApMode(DEVICE_ID);
    private final ApModePhone phone = new ApModePhone(DEVICE_ID);
    private ActivityController<ConnectDeviceActivity> connecting;

    @After
    public void stop() {
        if (connecting != null) {
            connecting.pause().stop().destroy();
        }
        phone.stop();
        recorder.stop();
    }

    @Test
    public void joinsTheCardWifiLogsInAndSetsTheWorkWifi() throws Exception {
        recorder.start(CARD_PORT);
        shadowOf((LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CardDeviceActivity card = Robolectric.buildActivity(CardDeviceActivity.class, phone.scan(R.id.card_device)).setup().get();
        card.findViewById(R.id.cube_next).performClick();

        // The work Wi-Fi is the one the phone is on; next joins the card's own Wi-Fi.
        SetWorkWifiActivity workWifi = Robolectric.buildActivity(SetWorkWifiActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals("HomeNet", ((TextView) workWifi.findViewById(R.id.wifi_name_edit)).getText().toString());
        ((EditText) workWifi.findViewById(R.id.wifi_pwd_edit)).setText("home-pass");
        workWifi.findViewById(R.id.sww_next_button).performClick();
        phone.joinWhenAsked();
        Intent next = ApModePhone.awaitStarted(workWifi);
        assertEquals(ConnectDeviceActivity.class.getName(), next.getComponent().getClassName());

        // Already on the card's network, it searches it and asks for the device's login.
        connecting = Robolectric.buildActivity(ConnectDeviceActivity.class, next).setup();
        Intent login = ApModePhone.awaitStarted(connecting.get());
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
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, ApModePhone.awaitStarted(connecting.get()).getAction());
        RSDevice device = phone.awaitListed(DEVICE_ID);
        await(device.isConnected::get);
        assertTrue(device.isConnected.get());
        assertEquals(SetPasswordActivity.class.getName(), ApModePhone.awaitStarted(connecting.get()).getComponent().getClassName());
    }

}
