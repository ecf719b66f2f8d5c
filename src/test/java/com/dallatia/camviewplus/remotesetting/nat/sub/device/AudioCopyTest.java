package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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

        ShadowActivity.IntentForResult request = shadowOf(audio).getNextStartedActivityForResult();
        assertNotNull("opens parameter copy", request);
        ParameterCopyActivity copy = Robolectric.buildActivity(ParameterCopyActivity.class, request.intent).setup().get();
        RecyclerView targets = copy.findViewById(R.id.activity_parameter_copy_g);
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 1080, 2000);
        targets.findViewHolderForAdapterPosition(1).itemView.performClick(); // CH2
        copy.findViewById(R.id.activity_parameter_copy_b).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(copy).getResultCode());
        Intent result = shadowOf(copy).getResultIntent();
        shadowOf(audio).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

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
