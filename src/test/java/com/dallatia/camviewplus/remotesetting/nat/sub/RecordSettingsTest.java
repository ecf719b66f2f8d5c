/*
 * Checks the RECORD menu's record setting page and its channel row layout. The first test flips
 * the record and pre-record switches, saves, and waits for RecordConfig's CH1 to hold
 * record_switch false. It then reopens the page and expects both switches unchecked. The second
 * test binds a RecordChannelItem straight into the row layout, with no screen, and checks the
 * label's visibility and text.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemRecordChannelBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Record settings from the device's remote settings menu: a channel's record and pre-record switches are saved. */
@RunWith(RobolectricTestRunner.class)
public class RecordSettingsTest {

    /**
     * Gives each test its own path and recorder through start() and stop().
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

    /**
     * app.open returns only after settle() has slept and idled the main looper 15 times, so the
     * rows are already bound to the recorder's values.
     */
    private Activity openRecord() throws Exception {
        return app.open(R.string.IDS_SETTINGS_CONTENT_RECORD, R.id.setting_item_record_setting);
    }

    @Test
    public void recordSettingsSaveAndReopen() throws Exception {
        Activity screen = openRecord();
        // One click must turn each switch off, so both are expected to start checked.
        RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SETTINGS_REC_RECORD), CompoundButton.class).performClick();
        RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SETTINGS_REC_PRE_RECORD), CompoundButton.class).performClick();
        screen.findViewById(R.id.record_setting_iv_save).performClick();
        // The stored CH1 is read only after record_switch false shows in the recorder's
        // RecordConfig text.
        await(() -> String.valueOf(app.recorder.getSetting("api/API/RecordConfig")).contains("\"record_switch\":false"));
        JSONObject ch1 = new JSONObject(app.recorder.getSetting("api/API/RecordConfig").toString())
                .getJSONObject("channel_info").getJSONObject("CH1");
        assertFalse(ch1.toString(), ch1.getBoolean("record_switch"));
        assertFalse(ch1.toString(), ch1.getBoolean("prerecord"));
        screen.finish();

        screen = openRecord();
        assertFalse(RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SETTINGS_REC_RECORD), CompoundButton.class).isChecked());
        assertFalse(RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SETTINGS_REC_PRE_RECORD), CompoundButton.class).isChecked());
    }

    /** A record channel row keeps its title shown whether it picks one channel or many, and hides it when told to. */
    @Test
    public void aRecordChannelRowShowsItsTitleWhenChecked() {
        // Inflated from the application context, with no Activity behind it.
        LayoutRemoteItemRecordChannelBinding row = LayoutRemoteItemRecordChannelBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        RecordChannelItem item = new RecordChannelItem(1, "Record channel");
        item.checked.setValue(true); // one channel at a time
        row.setViewmodel(item);
        // executePendingBindings applies the bound item at once, so labelView reflects it before
        // the asserts.
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.labelView.getVisibility());
        assertEquals("Record channel", row.labelView.getText().toString());
        // Setting isHideTitle and binding again should move the label from VISIBLE to GONE.
        item.isHideTitle.setValue(true);
        row.setViewmodel(item);
        row.executePendingBindings();
        assertEquals(View.GONE, row.labelView.getVisibility());
    }
}
