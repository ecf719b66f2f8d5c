/*
 * Drives the email settings page of a simulated recorder through Robolectric. A RemoteSettingPath,
 * made before the test and closed after it, supplies the settings activity and the recorder whose
 * stored settings are checked. The test fills the page, clicks save and waits until the recorder's
 * Email setting holds the server. It then parses that setting as JSON and reopens the page from
 * the same settings activity to check the fields. Last, it edits the receiver and checks that the
 * save button follows whether the address is valid.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * Email settings from MainActivity: email is turned on with an SMTP server and a receiver, saved and
 * read back; a receiver that is no address turns Save off.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSettingsTest {

    /**
     * Created anew for each test in start and closed in stop, so no recorder state carries over
     * from one test to the next.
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
    public void emailIsSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        // The page is reached through the Network section and this row id; the same call is made
        // again later to get a fresh page that must read back what was saved.
        Activity email = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_email_config);
        String enable = email.getString(R.string.IDS_EMAIL);
        String server = email.getString(R.string.IDS_SMTP_SERVER);
        // Labels come from resources, so rows are matched in any locale; appending 1 gives the
        // label of the first receiver row.
        String receiver = email.getString(R.string.IDS_RECEIVER) + 1;
        RemoteSettingPath.turn(email, enable, true);
        RemoteSettingPath.type(email, server, "smtp.example.com");
        RemoteSettingPath.type(email, receiver, "me@example.com"); // an enabled email needs one
        // The view with this id acts as Save; the wait that follows holds only once the recorder
        // has stored the new server.
        email.findViewById(R.id.fragment_email_d).performClick();
        // String.valueOf turns a missing setting into the text null instead of throwing, so the
        // poll simply keeps waiting.
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/Email")).contains("smtp.example.com"));

        JSONObject stored = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/NetworkConfig/Email")));
        assertTrue(stored.getBoolean("email_enable"));
        assertEquals("smtp.example.com", stored.getString("smtp_server"));
        assertEquals("me@example.com", stored.getJSONObject("recvemail").getString("recvemail_1"));

        Activity again = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_email_config);
        assertTrue(RemoteSettingPath.isOn(again, enable));
        assertEquals("smtp.example.com", RemoteSettingPath.field(again, server));
        assertEquals("me@example.com", RemoteSettingPath.field(again, receiver));

        // A receiver with no at sign must turn Save off, and a valid address must turn it back on,
        // all without saving again.
        RemoteSettingPath.type(again, receiver, "me.example.com");
        assertFalse(again.findViewById(R.id.fragment_email_d).isEnabled());
        RemoteSettingPath.type(again, receiver, "you@example.com");
        assertTrue(again.findViewById(R.id.fragment_email_d).isEnabled());
    }
}
