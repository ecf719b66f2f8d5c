/*
 * Covers two channel screens reached through the harness. The live (OSD) screen edits the channel
 * name and the time display, saves them to the simulated recorder, and shows them again when
 * reopened; it also disables Save for an empty name. The pair detail screen is built, run through
 * its whole lifecycle to destroy, and then its channel's pair state is changed, to show that no
 * toast about pairing appears afterwards.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingChannelPairDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Channel settings from the device list: the live (OSD) screen saves a channel's name and time
 * display; a closed pair screen no longer hears its channel's pair state.
 */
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
        // Opens the live row from the CHANNEL menu through the harness.
        return app.open(R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_live);
    }

    @Test
    public void liveSettingsSaveAndReopen() throws Exception {
        Activity live = openLive();
        EditText name = RemoteSettingScreens.inRow(live, live.getString(R.string.IDS_CHANNEL_NAME), EditText.class);
        // The simulated recorder starts channel 1 named "Camera" with the time shown, so both
        // edits start from known values.
        assertEquals("Camera", name.getText().toString());
        name.setText("Gate");
        CompoundButton showTime = RemoteSettingScreens.inRow(live, live.getString(R.string.IDS_SHOW_TIME), CompoundButton.class);
        assertTrue(showTime.isChecked());
        showTime.performClick();
        // The Save button is found by its shown text anywhere in the window.
        Button save = (Button) RemoteSettingScreens.viewWithText(live.getWindow().getDecorView(), live.getString(R.string.IDS_SAVE));
        save.performClick();
        // Waits for the asynchronous save until the stored OSD config contains the new name.
        await(() -> String.valueOf(app.recorder.getSetting("api/API/ChannelConfig/OSD")).contains("Gate"));
        JSONObject ch1 = new JSONObject(app.recorder.getSetting("api/API/ChannelConfig/OSD").toString())
                .getJSONObject("channel_info").getJSONObject("CH1");
        // In CH1, the name sits under name.text and the time display flag under datetime.show.
        assertEquals(ch1.toString(), "Gate", ch1.getJSONObject("name").getString("text"));
        assertFalse(ch1.getJSONObject("datetime").getBoolean("show"));
        live.finish();

        // A newly opened screen shows what it reads back from the recorder: the new name and the
        // time switch off.
        live = openLive();
        name = RemoteSettingScreens.inRow(live, live.getString(R.string.IDS_CHANNEL_NAME), EditText.class);
        assertEquals("Gate", name.getText().toString());
        assertFalse(RemoteSettingScreens.inRow(live, live.getString(R.string.IDS_SHOW_TIME), CompoundButton.class).isChecked());

        // an empty name is shorter than the recorder's least length: the screen won't save it
        name.setText("");
        // The check comes right after setText, with no click, so the screen must update Save's
        // enabled state as the text changes.
        assertFalse(RemoteSettingScreens.viewWithText(live.getWindow().getDecorView(), live.getString(R.string.IDS_SAVE)).isEnabled());
    }

    @Test
    public void closedPairScreenNoLongerHearsItsChannelsPairState() throws Exception {
        RSChannel channel = app.path.device.getChannelList().get(0);
        // The device key and the channel number are passed as the extras the pair screen is
        // started with.
        Intent intent = new Intent(app.path.main, RemoteSettingChannelPairDetailActivity.class)
                .putExtra("DevicePrimaryKey", app.path.device.getModel().getPrimaryKey())
                .putExtra("ChannelPosition", channel.getModel().getChannelNO());
        // The screen is created, started and resumed, then paused, stopped and destroyed, all
        // before the pair state changes.
        Robolectric.buildActivity(RemoteSettingChannelPairDetailActivity.class, intent).setup().pause().stop().destroy();
        // the recorder then reports the channel paired: no pair screen is left to tell of it
        channel.pairStateObservable.set("Pair success");
        // Settle lets any reaction posted to the main thread run before the toast is checked.
        RemoteSettingScreens.settle();
        String paired = app.path.main.getString(R.string.LIVE_WIRELESS_PAIR_SUCCESS);
        // The latest toast text must not contain the pair-success message; the toast text also
        // serves as the failure message.
        assertFalse(RemoteSettingScreens.toast(), RemoteSettingScreens.toast().contains(paired));
    }
}
