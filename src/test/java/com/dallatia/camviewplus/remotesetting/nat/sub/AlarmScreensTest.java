/*
 * Drives alarm-related setting screens under Robolectric against the recorder of a
 * RemoteSettingScreens fixture, which is started before each test and stopped after it. Most tests
 * open a row through a settings menu and change values by clicking switches, setting spinner
 * positions or moving seek bars. Each of those changes is followed by a manual call to the
 * widget's listener, after which the test presses the page's save control. The test waits until
 * the recorder's setting text for the screen's key holds the new value, then reads the stored
 * channel's JSON. For most screens it then opens the row again to check that the new screen shows
 * what was saved. The alarm-out test builds its select page straight from an intent instead of
 * going through the menus.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.select.SelectActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The alarm screens from the device's remote settings: PIR alarm, IO alarm, siren (ALARM menu)
 * deterrence (CHANNEL menu) and an AI alarm (EVENT menu) each save two changed values and show them again when opened anew;
 * PIR alarm's voice prompts are saved with it; the alarm-out page keeps its picks through a rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmScreensTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own fixture and recorder.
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

    private JSONObject stored(String key, String channel) throws Exception {
        // Reparses the setting's string form, so each call returns a fresh snapshot. The channel
        // is the key under channel_info, for example CH1 or an IO input such as Local<-1.
        return new JSONObject(String.valueOf(app.recorder.getSetting(key))).getJSONObject("channel_info").getJSONObject(channel);
    }

    private static void choose(Activity screen, int label, int position) {
        AdapterView<?> spinner = RemoteSettingScreens.inRow(screen, screen.getString(label), AdapterView.class);
        // setSelection is followed by a manual call to the item-selected listener, as a user's
        // pick would trigger. The main looper is then drained so the screen's reaction has run
        // before the next step.
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int chosen(Activity screen, int label) {
        // Reads the spinner's position, not its text. Positions map to recorder values in seconds,
        // so buzzer position 1 is stored as "10".
        return RemoteSettingScreens.inRow(screen, screen.getString(label), AdapterView.class).getSelectedItemPosition();
    }

    /** Buzzer 10 s and latch time 40 s (the recorder's values are seconds). */
    private void buzzerAndLatchTimeSaveAndReopen(int row, String key, String channel) throws Exception {
        // The row argument picks PIR or IO in the ALARM menu. Both pages share the buzzer and
        // latch time spinners and the title_save button.
        Activity screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_ALARM, row);
        assertEquals(0, chosen(screen, R.string.IDS_BUZZER));
        // Buzzer position 1 is stored as "10" and latch time position 2 as "40", both as strings,
        // per the asserts below.
        choose(screen, R.string.IDS_BUZZER, 1);
        choose(screen, R.string.IDS_LATCH_TIME, 2);
        screen.findViewById(R.id.title_save).performClick();
        // The wait matches the quoted "40" because latch_time is stored as text, not as a number.
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"latch_time\":\"40\""));
        assertEquals(stored(key, channel).toString(), "10", stored(key, channel).getString("buzzer"));
        assertEquals("40", stored(key, channel).getString("latch_time"));
        screen.finish();

        screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_ALARM, row);
        // On reopening, the stored 10 and 40 must map back to positions 1 and 2.
        assertEquals(1, chosen(screen, R.string.IDS_BUZZER));
        assertEquals(2, chosen(screen, R.string.IDS_LATCH_TIME));
    }

    @Test
    public void pirAlarmSavesAndReopens() throws Exception {
        buzzerAndLatchTimeSaveAndReopen(R.id.setting_item_alarm_pir, "api/API/AlarmConfig/PIR", "CH1");
    }

    @Test
    public void ioAlarmSavesAndReopens() throws Exception {
        // The IO alarm's channel is the input named Local<-1, not CH1.
        buzzerAndLatchTimeSaveAndReopen(R.id.setting_item_alarm_io, "api/API/AlarmConfig/IO", "Local<-1");
    }

    @Test
    public void sirenSavesAndReopens() throws Exception {
        Activity siren = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_siren);
        CompoundButton on = RemoteSettingScreens.inRow(siren, siren.getString(R.string.IDS_SIREN), CompoundButton.class);
        assertFalse(on.isChecked());
        on.performClick();
        IndicatorSeekBar volume = RemoteSettingScreens.inRow(siren, siren.getString(R.string.IDS_SIREN_VOLUME), IndicatorSeekBar.class);
        // The volume is set to 8 and the listener is told the change came from the user.
        volume.setProgress(8f);
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, volume.getProgress(), true);
        // The siren page is saved through the view with id save_button, not through title_save or
        // a binding field.
        siren.findViewById(R.id.save_button).performClick();
        String key = "api/API/AlarmConfig/VoiceAlarm";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"siren_value\":8"));
        assertTrue(stored(key, "CH1").toString(), stored(key, "CH1").getBoolean("siren_switch"));
        assertEquals(8, stored(key, "CH1").getInt("siren_value"));
        siren.finish();

        siren = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_siren);
        assertTrue(RemoteSettingScreens.inRow(siren, siren.getString(R.string.IDS_SIREN), CompoundButton.class).isChecked());
        assertEquals(8, RemoteSettingScreens.inRow(siren, siren.getString(R.string.IDS_SIREN_VOLUME), IndicatorSeekBar.class).getValue());
    }

    @Test
    public void deterrenceSavesAndReopens() throws Exception {
        Activity screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_deterrence);
        CompoundButton light = RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_FLOOD_LIGHT), CompoundButton.class);
        assertFalse(light.isChecked());
        light.performClick();
        IndicatorSeekBar level = RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_FLOODLIGHT_LEVEL), IndicatorSeekBar.class);
        level.setProgress(80f);
        shadowOf(level).getOnSeekBarChangeListener().onProgressChanged(level, level.getProgress(), true);
        // The deterrence and AI alarm pages find their save control through the page's binding,
        // using saveButton below.
        saveButton(screen).performClick();
        String key = "api/API/AlarmConfig/Deterrence";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"flood_light_value\":80"));
        assertTrue(stored(key, "CH1").toString(), stored(key, "CH1").getBoolean("flood_light_switch"));
        assertEquals(80, stored(key, "CH1").getInt("flood_light_value"));
        screen.finish();

        screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_deterrence);
        assertTrue(RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_FLOOD_LIGHT), CompoundButton.class).isChecked());
        assertEquals(80, RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_FLOODLIGHT_LEVEL), IndicatorSeekBar.class).getValue());
    }

    /** An AI alarm (occlusion detection, EVENT menu): its e-mail and message switches. */
    @Test
    public void aiAlarmSavesAndReopens() throws Exception {
        Activity screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_EVENT, R.id.setting_item_alarm_occlusion_detection);
        CompoundButton email = RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SEND_EMAIL), CompoundButton.class);
        assertFalse(email.isChecked());
        email.performClick();
        // One click turns show-message off, as its stored false after the save shows, so it starts
        // out on.
        RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SHOW_MESSAGE), CompoundButton.class).performClick();
        saveButton(screen).performClick();
        String key = "api/API/AlarmConfig/Intelligent/OcclusionDetection";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"send_email\":true"));
        assertTrue(stored(key, "CH1").toString(), stored(key, "CH1").getBoolean("send_email"));
        assertFalse(stored(key, "CH1").getBoolean("show_message"));
        screen.finish();

        screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_EVENT, R.id.setting_item_alarm_occlusion_detection);
        assertTrue(RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SEND_EMAIL), CompoundButton.class).isChecked());
        assertFalse(RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SHOW_MESSAGE), CompoundButton.class).isChecked());
    }

    /** A DVR's AI alarm: a channel picked in the FTP picture upload's analog group goes to the FTP list, not the record list. */
    @Test
    public void aiAlarmFtpAnalogChannelPickIsSavedAsFtpChannel() throws Exception {
        String key = "api/API/AlarmConfig/Intelligent/OcclusionDetection";
        // The same three channels, two analog and one IP, are offered to both the FTP upload list
        // and the record list. CH1 starts with no FTP channels and with IP1 recorded.
        org.json.JSONArray channels = new org.json.JSONArray().put("CH1").put("CH2").put("IP1");
        ((JSONObject) app.recorder.getSetting(key + "/Range")).getJSONObject("channel_info").getJSONObject("items").getJSONObject("CH1").getJSONObject("items")
                .put("ftp_picture_upload_channel", new JSONObject().put("alarm_out_item", new JSONObject().put("alarm_out_items", channels)))
                .put("record_channel", new JSONObject().put("record_channel_item", new JSONObject().put("record_channel_items", channels)));
        ((JSONObject) app.recorder.getSetting(key)).getJSONObject("channel_info").getJSONObject("CH1")
                .put("ftp_picture_upload_channel", new org.json.JSONArray()).put("record_channel", new org.json.JSONArray().put("IP1"));
        Activity screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_EVENT, R.id.setting_item_alarm_occlusion_detection);
        // The grid row's label joins the FTP upload title and the analog channels title with "->".
        String analog = screen.getString(R.string.IDS_FTP_PICTURE_UPLOAD) + "->" + screen.getString(R.string.IDS_ANALOG_CHANNELS);
        androidx.recyclerview.widget.RecyclerView grid = RemoteSettingScreens.inRow(screen, analog, androidx.recyclerview.widget.RecyclerView.class);
        // The cell labelled 2 is expected to become CH2 in the stored FTP list.
        RemoteSettingScreens.viewWithText(grid, "2").performClick();
        saveButton(screen).performClick();
        // The wait matches CH2 anywhere in the text. The asserts then check that it landed in the
        // FTP list and that record_channel still holds only IP1.
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("CH2"));
        assertEquals(stored(key, "CH1").toString(), "[\"CH2\"]", stored(key, "CH1").getJSONArray("ftp_picture_upload_channel").toString());
        assertEquals("[\"IP1\"]", stored(key, "CH1").getJSONArray("record_channel").toString());
    }

    /**
     * PIR alarm's voice prompts: the prompts screen shows the channel's prompt with the
     * recorder's audio, a prompt added there comes back to the PIR page, whose save sends both.
     */
    @Test
    public void pirVoicePromptsAddOneAndSave() throws Exception {
        Activity pir = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_pir);
        RemoteSettingPath.clickRow(pir, pir.getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS));
        // The intent the PIR page started for a result is kept so that the result can be handed
        // back to it later.
        android.content.Intent asked = shadowOf(pir).peekNextStartedActivityForResult().intent;
        Activity voice = RemoteSettingPath.startNext(pir);
        RemoteSettingScreens.settle();
        androidx.recyclerview.widget.RecyclerView prompts = RemoteSettingScreens.shownList(voice.getWindow().getDecorView());
        // The prompts page starts with one prompt, the channel's own.
        assertEquals(1, prompts.getAdapter().getItemCount());
        voice.findViewById(R.id.iv_add).performClick();
        assertEquals(2, prompts.getAdapter().getItemCount());
        // Saving on the prompts page sets its result. Robolectric does not pass a result back by
        // itself, so receiveResult delivers it to the PIR page.
        voice.findViewById(R.id.iv_save).performClick();
        shadowOf(pir).receiveResult(asked, shadowOf(voice).getResultCode(), shadowOf(voice).getResultIntent());
        RemoteSettingScreens.settle();
        pir.findViewById(R.id.title_save).performClick();
        String key = "api/API/AlarmConfig/PIR";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("23:59:59"));
        JSONObject ch1 = stored(key, "CH1");
        // The stored time list holds two prompts, the first starting at 08:00:00, and there is one
        // entry in voice_prompts_index for each prompt.
        assertEquals(ch1.toString(), 2, ch1.getJSONArray("voice_prompts_time").length());
        assertEquals("08:00:00", ch1.getJSONArray("voice_prompts_time").getJSONObject(0).getString("start_time"));
        assertEquals("[1,1]", ch1.getJSONArray("voice_prompts_index").toString());
    }

    /** The save button of the screen's page: the field of its binding whose name says save. */
    static android.view.View saveButton(Activity screen) throws IllegalAccessException {
        // Unlike the save helper in the AI setup tests, this returns the view and the caller
        // clicks it. With no matching public field it throws an AssertionError naming the binding.
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.findBinding(
                RemoteSettingScreens.shownList(screen.getWindow().getDecorView()));
        for (java.lang.reflect.Field field : binding.getClass().getFields()) {
            if (field.getName().toLowerCase().contains("save")) {
                return (android.view.View) field.get(binding);
            }
        }
        throw new AssertionError("no save button in " + binding);
    }

    /** Alarm outputs picked on the alarm-out page are kept through a rotation and returned on going back. */
    @Test
    public void pickedAlarmOutputsSurviveARotation() {
        // KEY_RANGE gives the two outputs offered, and KEY_SELECT gives the one already picked,
        // Local->1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)
                .putStringArrayListExtra(SelectActivity.KEY_RANGE, new ArrayList<>(Arrays.asList("Local->1", "Local->2")))
                .putStringArrayListExtra(SelectActivity.KEY_SELECT, new ArrayList<>(Arrays.asList("Local->1")));
        // setup() runs create, start and resume, so the page's list exists before row 1, Local->2,
        // is checked below.
        ActivityController<SelectActivity> page = Robolectric.buildActivity(SelectActivity.class, intent).setup();
        ((ListView) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0)).setItemChecked(1, true);
        // Rebuilds the activity the way a rotation does. From here on, page.get() returns the new
        // instance.
        page.recreate();
        page.get().onBackPressed();
        // Back returns the picks as the result. Both outputs must be present, which shows the pick
        // made before the rebuild was kept.
        assertEquals(Arrays.asList("Local->1", "Local->2"),
                shadowOf(page.get()).getResultIntent().getStringArrayListExtra(SelectActivity.KEY_SELECT));
    }
}
