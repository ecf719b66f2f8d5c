/*
 * Checks that the general network page writes a changed gateway and first DNS server into the wan
 * object of the recorder's NetBase setting. Reopening the page from the same settings activity
 * must show both again, along with the recorder's MAC address. A new RemoteSettingPath per test
 * supplies the settings activity and the recorder.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * General network from MainActivity: a new gateway and DNS server are saved and read back; the MAC
 * address shown is the recorder's own.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkGeneralTest {

    /**
     * Made before each test and closed after it, so each test gets its own recorder.
     */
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
    public void gatewayAndDnsAreSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        Activity general = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_general);
        String gateway = general.getString(R.string.IDS_GATEWAY);
        String dns = general.getString(R.string.IDS_DNS1);
        RemoteSettingPath.type(general, gateway, "10.0.0.1");
        RemoteSettingPath.type(general, dns, "10.0.0.53");
        // This view acts as Save; the wait keys on the DNS value, which is stored in the same
        // NetBase setting as the gateway.
        general.findViewById(R.id.fragment_network_c).performClick();
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase")).contains("10.0.0.53"));

        // Both values are read from the wan object, so the page must store them there and not at
        // the top of NetBase.
        JSONObject wan = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/NetBase"))).getJSONObject("wan");
        assertEquals("10.0.0.1", wan.getString("gateway"));
        assertEquals("10.0.0.53", wan.getString("dns1"));

        Activity again = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_general);
        assertEquals("10.0.0.1", RemoteSettingPath.field(again, gateway));
        assertEquals("10.0.0.53", RemoteSettingPath.field(again, dns));
        // The MAC row is matched by its label and compared with what the recorder reports, not
        // with a fixed string.
        assertEquals(path.recorder.getMacAddr(), RemoteSettingPath.field(again, again.getString(R.string.IDS_SETTINGS_SYS_LOAD_DEFAULT_MAC_ADDRESS)));
    }
}
