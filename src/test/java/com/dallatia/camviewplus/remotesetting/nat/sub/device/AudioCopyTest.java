package com.dallatia.camviewplus.remotesetting.nat.sub.device;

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
 * Parameter copy from MainActivity: CH1's audio volume is copied to CH2 on the audio page; after
 * the save the recorder holds it on both channels, while CH2 keeps its own audio enable.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCopyTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
    }

    @After
    public void stop() {
        path.close();
    }

    private JSONObject channel(String ch) throws Exception {
        return new JSONObject(String.valueOf(path.recorder.getSetting("api/API/DeviceConfig/Audio")))
                .getJSONObject("channel_info").getJSONObject(ch);
    }

    @Test
    public void aChannelsAudioIsCopiedToAnotherChannel() throws Exception {
        Activity settings = path.openSettings();
        Activity audio = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_DEVICE, R.id.setting_item_device_audio);
        RemoteSettingPath.choose(audio, audio.getString(R.string.IDS_OUTPUT_VOLUME), 7); // 8
        copyToCh2AndSave(audio);
        assertEquals(8, channel("CH1").getInt("out_volume"));
        assertEquals(8, channel("CH2").getInt("out_volume"));
        assertEquals(5, channel("CH3").getInt("out_volume"));
    }

    /** Audio enable is not copied: CH1 turned on and copied to CH2 leaves CH2's own value (off). */
    @Test
    public void theTargetKeepsItsOwnAudioEnable() throws Exception {
        Activity settings = path.openSettings();
        Activity audio = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_DEVICE, R.id.setting_item_device_audio);
        RemoteSettingPath.turn(audio, audio.getString(R.string.IDS_AUDIO_ENABLE), true);
        RemoteSettingPath.choose(audio, audio.getString(R.string.IDS_OUTPUT_VOLUME), 7); // 8
        copyToCh2AndSave(audio);
        assertTrue(channel("CH1").getBoolean("audio_enable"));
        assertFalse("CH2 keeps its own audio enable", channel("CH2").getBoolean("audio_enable"));
    }

    /** Copies the shown channel (CH1) to CH2, saves and waits until CH2 holds the copied volume 8. */
    private void copyToCh2AndSave(Activity audio) throws Exception {
        RemoteSettingPath.clickRow(audio, audio.getString(R.string.IDS_COPY));

        RemoteSettingPath.copyTo(audio, 1);

        audio.findViewById(R.id.title_save).performClick();
        MenuRows.awaitRecorder(() -> {
            try {
                return channel("CH2").getInt("out_volume") == 8;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
