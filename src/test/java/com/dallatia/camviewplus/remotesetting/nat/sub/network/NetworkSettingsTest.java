/*
 * Exercises the PPPoE and port pages of the network menu. One test turns PPPoE on with a user
 * name, saves, and reads it back. The other two edit the recorder's NetBase setting and its Range
 * in place before the settings open: in one the recorder has no wan key, and in the other lan1
 * takes its place. Those tests check that the port page still lists its rows and stores the
 * multicast port under lan1. Each test gets a new RemoteSettingPath, so these edits reach no other
 * test.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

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
 * Network settings from MainActivity: PPPoE is turned on with a user name, saved and read back; the
 * port page of a recorder whose range has no WAN lists its ports, and saves its multicast port on
 * the LAN it has.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {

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
    public void pppoeIsSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        // openScreen takes the menu section string and the row id, as MenuRows.open does in the
        // other tests.
        Activity pppoe = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_pppoe);
        String enable = pppoe.getString(R.string.IDS_ENABLE);
        String user = pppoe.getString(R.string.IDS_USERNAME);
        RemoteSettingPath.turn(pppoe, enable, true);
        RemoteSettingPath.type(pppoe, user, "dialer");
        pppoe.findViewById(R.id.save_button).performClick();
        // Waits for the typed user name to show up in the stored NetBase setting before it is
        // parsed.
        await(() -> String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase")).contains("dialer"));

        JSONObject stored = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase")));
        // The enable flag and the user name are read from the pppoe object inside NetBase.
        assertTrue(stored.getJSONObject("pppoe").getBoolean("enable"));
        assertEquals("dialer", stored.getJSONObject("pppoe").getString("username"));

        Activity again = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_pppoe);
        assertTrue(RemoteSettingPath.isOn(again, enable));
        assertEquals("dialer", RemoteSettingPath.field(again, user));
    }

    @Test
    public void portPageOfARecorderWithoutAWanShowsItsPorts() throws Exception {
        ((JSONObject) path.recorder.getSetting("api/API/NetworkConfig/NetBase/Range")).remove("wan");
        // The wan key was dropped from the Range before the settings open, so the port page loads
        // that reshaped range.
        Activity settings = path.openSettings();
        Activity ports = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_port_config);
        // findRow can return null until the page has bound its rows, so the client port row is
        // polled for.
        assertTrue(await(() -> RemoteSettingPath.findRow(ports, ports.getString(R.string.IDS_CLIENT_PORT)) != null));
    }

    @Test
    public void portPageOfARecorderWithOnlyALan1SavesItsMulticastPort() throws Exception {
        JSONObject range = (JSONObject) path.recorder.getSetting("api/API/NetworkConfig/NetBase/Range");
        // JSONObject.remove returns the value it drops, so put moves wan's entry to lan1
        // unchanged; both Range and NetBase are moved so that limits and values agree.
        range.put("lan1", range.remove("wan"));
        JSONObject base = (JSONObject) path.recorder.getSetting("api/API/NetworkConfig/NetBase");
        base.put("lan1", base.remove("wan"));
        Activity settings = path.openSettings();
        Activity ports = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_port_config);
        String multicast = ports.getString(R.string.IDS_MAIN_MULTICASTPORT);
        // The page must read the multicast port from lan1, which holds 6000 in the recorder as set
        // up.
        assertEquals("6000", RemoteSettingPath.field(ports, multicast));
        RemoteSettingPath.type(ports, multicast, "7000");
        ports.findViewById(R.id.save_button).performClick();
        await(() -> String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase")).contains("7000"));
        JSONObject stored = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase")));
        // The stored JSON is the failure message; the port must be saved under lan1 as the number
        // 7000.
        assertEquals(stored.toString(), 7000, stored.getJSONObject("lan1").getInt("main_multicast_port"));
    }
}
