/*
 * Tests the audio page of device settings on a phone-sized screen: each title-bar button must
 * receive a tap on itself, and an audio enable plus volume choice must be saved to CH1 and shown
 * again. The settings activity stays open between the first screen and the reopened one, which
 * reads the stored values back.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsTest;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Device settings from MainActivity: a channel's audio is turned on at volume 8, saved and read
 * back; on a phone a tap on the title bar's buttons reaches them, not the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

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
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void audioIsSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        Activity audio = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_DEVICE, R.id.setting_item_device_audio);
        for (int button : new int[] {R.id.title_back, R.id.title_refresh, R.id.title_save}) {
            // assertSame checks that the view tapReaches returns for each of back, refresh and
            // save is that button itself.
            assertSame(audio.findViewById(button), FaceGroupsTest.tapReaches(audio, audio.findViewById(button)));
        }
        String enable = audio.getString(R.string.IDS_AUDIO_ENABLE);
        String volume = audio.getString(R.string.IDS_OUTPUT_VOLUME);
        RemoteSettingPath.turn(audio, enable, true);
        RemoteSettingPath.choose(audio, volume, 7); // 1 to 10: the eighth is 8
        audio.findViewById(R.id.title_save).performClick();
        // Waits until the stored audio JSON holds a true value, a sign that the save reached the
        // recorder.
        await(() -> String.valueOf(path.recorder.getSetting("api/API/DeviceConfig/Audio")).contains("true"));

        JSONObject channel = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/DeviceConfig/Audio")))
                .getJSONObject("channel_info").getJSONObject("CH1");
        assertTrue(channel.getBoolean("audio_enable"));
        // Volume choice index 7 is stored as 8.
        assertEquals(8, channel.getInt("out_volume"));

        Activity again = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_DEVICE, R.id.setting_item_device_audio);
        assertTrue(RemoteSettingPath.isOn(again, enable));
        // Reading back, the stored volume 8 is shown again as choice index 7.
        assertEquals(7, RemoteSettingPath.chosen(again, volume));
    }
}
