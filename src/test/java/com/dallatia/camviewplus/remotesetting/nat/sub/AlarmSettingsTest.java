/*
 * Drives the ALARM menu's motion screen through the RemoteSettingScreens harness, which is started
 * before and stopped after each test. The e-mail switch, off at first, is turned on and the
 * message switch is flipped, and Save sends the result to the simulated recorder. The test then
 * checks two places: the stored Motion JSON for channel CH1, and a screen opened again, which must
 * show the same switch states.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alarm settings from the device's remote settings menu: motion alarm's e-mail and message switches are saved. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own harness and
     * recorder.
     */
    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void motionAlarmSavesAndReopens() throws Exception {
        Activity motion = app.open(R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_motion);
        CompoundButton email = RemoteSettingScreens.inRow(motion, motion.getString(R.string.IDS_SEND_EMAIL), CompoundButton.class);
        assertFalse(email.isChecked());
        email.performClick();
        RemoteSettingScreens.inRow(motion, motion.getString(R.string.IDS_SHOW_MESSAGE), CompoundButton.class).performClick();
        motion.findViewById(R.id.title_save).performClick();
        // Save completes asynchronously, so the test polls until the stored Motion config shows
        // send_email true. String.valueOf turns a setting that is still null into the text "null",
        // so the poll keeps waiting instead of throwing.
        await(() -> String.valueOf(app.recorder.getSetting("api/API/AlarmConfig/Motion")).contains("\"send_email\":true"));
        JSONObject ch1 = new JSONObject(app.recorder.getSetting("api/API/AlarmConfig/Motion").toString())
                .getJSONObject("channel_info").getJSONObject("CH1");
        assertTrue(ch1.toString(), ch1.getBoolean("send_email"));
        // The message switch started on, so one click leaves it off.
        assertFalse(ch1.toString(), ch1.getBoolean("show_message"));
        motion.finish();

        // A newly opened screen reads its values back from the recorder, so these checks cover the
        // full round trip, not the old screen's state.
        motion = app.open(R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_motion);
        assertTrue(RemoteSettingScreens.inRow(motion, motion.getString(R.string.IDS_SEND_EMAIL), CompoundButton.class).isChecked());
        assertFalse(RemoteSettingScreens.inRow(motion, motion.getString(R.string.IDS_SHOW_MESSAGE), CompoundButton.class).isChecked());
    }
}
