package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dallatia.camviewplus.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Channel settings from the device list: the live (OSD) screen saves a channel's name and time display. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSettingsTest {

    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity openLive() throws Exception {
        return app.open(R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_live);
    }

    @Test
    public void liveSettingsSaveAndReopen() throws Exception {
        Activity live = openLive();
        EditText name = RemoteSettingScreens.inRow(live, live.getString(R.string.IDS_CHANNEL_NAME), EditText.class);
        assertEquals("Camera", name.getText().toString());
        name.setText("Gate");
        CompoundButton showTime = RemoteSettingScreens.inRow(live, live.getString(R.string.IDS_SHOW_TIME), CompoundButton.class);
        assertTrue(showTime.isChecked());
        showTime.performClick();
        Button save = (Button) RemoteSettingScreens.viewWithText(live.getWindow().getDecorView(), live.getString(R.string.IDS_SAVE));
        save.performClick();
        await(() -> String.valueOf(app.recorder.getSetting("api/API/ChannelConfig/OSD")).contains("Gate"));
        JSONObject ch1 = new JSONObject(app.recorder.getSetting("api/API/ChannelConfig/OSD").toString())
                .getJSONObject("channel_info").getJSONObject("CH1");
        assertEquals(ch1.toString(), "Gate", ch1.getJSONObject("name").getString("text"));
        assertFalse(ch1.getJSONObject("datetime").getBoolean("show"));
        live.finish();

        live = openLive();
        name = RemoteSettingScreens.inRow(live, live.getString(R.string.IDS_CHANNEL_NAME), EditText.class);
        assertEquals("Gate", name.getText().toString());
        assertFalse(RemoteSettingScreens.inRow(live, live.getString(R.string.IDS_SHOW_TIME), CompoundButton.class).isChecked());

        // an empty name is shorter than the recorder's least length: the screen won't save it
        name.setText("");
        assertFalse(RemoteSettingScreens.viewWithText(live.getWindow().getDecorView(), live.getString(R.string.IDS_SAVE)).isEnabled());
    }
}
