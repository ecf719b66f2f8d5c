/*
 * Drives the wireless settings screen the way a user would: it opens the screen, switches Wi-Fi
 * on, types an SSID and saves. It then checks the setting the recorder stored and a newly opened
 * copy of the screen. Each test gets its own path, which is closed afterwards.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.wireless;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wireless page from MainActivity: Wi-Fi is turned on with an SSID, saved, and both read back;
 * the ports of the running connection stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class WirelessSettingsTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
    }

    @After
    public void stop() {
        path.close();
    }

    @Test
    public void wifiIsSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        Activity wireless = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_wireless);
        // The helpers below pick their control by its label text, so labels come from the same
        // string resources the screen shows.
        String enable = wireless.getString(R.string.IDS_ENABLE);
        String ssid = wireless.getString(R.string.IDS_SSID);
        // Ports are read before any edit so the check after saving can show they are unchanged.
        String ports = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase"))).get("port").toString();
        RemoteSettingPath.turn(wireless, enable, true);
        RemoteSettingPath.type(wireless, ssid, "garden");
        wireless.findViewById(R.id.save_button).performClick();
        // Saving finishes later; waiting for "garden" in the stored setting keeps the reads below
        // from seeing the old value.
        await(() -> String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase")).contains("garden"));

        JSONObject stored = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase")));
        assertTrue(stored.getJSONObject("wifi").getBoolean("enable"));
        assertEquals("garden", stored.getJSONObject("wifi").getString("ssid"));
        assertEquals(ports, stored.get("port").toString());

        // Reopening shows what was stored, not the edited screen.
        Activity again = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_wireless);
        assertTrue(RemoteSettingPath.isOn(again, enable));
        assertEquals("garden", RemoteSettingPath.field(again, ssid));
    }
}
