package com.dallatia.camviewplus.remotesetting.nat.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
        String live = app.main.getString(R.string.REMOTESETTING_DEVICE_LIVE);
        return app.open(app.main.getString(R.string.IDS_SETTINGS_CONTENT_CHANNEL), live, live);
    }

    @Test
    public void liveSettingsSaveAndReopen() throws Exception {
        Activity live = openLive();
        RecyclerView list = RemoteSettingScreens.shownList(live.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        EditText name = find(RemoteSettingScreens.rowWithText(list, live.getString(R.string.IDS_CHANNEL_NAME), false), EditText.class);
        assertEquals("Camera", name.getText().toString());
        name.setText("Gate");
        CompoundButton showTime = find(RemoteSettingScreens.rowWithText(list, live.getString(R.string.IDS_SHOW_TIME), false), CompoundButton.class);
        assertTrue(showTime.isChecked());
        showTime.performClick();
        Button save = (Button) RemoteSettingScreens.viewWithText(live.getWindow().getDecorView(), live.getString(R.string.IDS_SAVE));
        save.performClick();
        RemoteSettingScreens.await(() -> String.valueOf(app.recorder.getSetting("api/API/ChannelConfig/OSD")).contains("Gate"));
        JSONObject ch1 = new JSONObject(app.recorder.getSetting("api/API/ChannelConfig/OSD").toString())
                .getJSONObject("channel_info").getJSONObject("CH1");
        assertEquals(ch1.toString(), "Gate", ch1.getJSONObject("name").getString("text"));
        assertFalse(ch1.getJSONObject("datetime").getBoolean("show"));
        live.finish();

        live = openLive();
        list = RemoteSettingScreens.shownList(live.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        name = find(RemoteSettingScreens.rowWithText(list, live.getString(R.string.IDS_CHANNEL_NAME), false), EditText.class);
        assertEquals("Gate", name.getText().toString());
        assertFalse(find(RemoteSettingScreens.rowWithText(list, live.getString(R.string.IDS_SHOW_TIME), false), CompoundButton.class).isChecked());

        // an empty name is shorter than the recorder's least length: the screen won't save it
        name.setText("");
        assertFalse(RemoteSettingScreens.viewWithText(live.getWindow().getDecorView(), live.getString(R.string.IDS_SAVE)).isEnabled());
    }

    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
