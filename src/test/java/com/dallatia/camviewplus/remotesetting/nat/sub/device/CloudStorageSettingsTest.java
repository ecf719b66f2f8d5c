/*
 * Tests that turning cloud storage on and its overwrite off, then saving, reaches the recorder and
 * shows again on a reopened screen. The settings activity stays open, so the second screen is
 * opened from the same menu and reads the recorder's stored values.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cloud storage from MainActivity: cloud storage is turned on, its overwrite set off, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class CloudStorageSettingsTest {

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
    public void cloudStorageIsSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        Activity cloud = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_DEVICE, R.id.setting_item_device_cloud);
        String enable = cloud.getString(R.string.IDS_CLOUDSTORAGE);
        String overwrite = cloud.getString(R.string.IDS_CLOUD_OVERWRITE);
        RemoteSettingPath.turn(cloud, enable, true);
        RemoteSettingPath.choose(cloud, overwrite, 0); // OFF
        // The save control is found by its shown text rather than by an id.
        RemoteSettingScreens.viewWithText(cloud.getWindow().getDecorView(), cloud.getString(R.string.IDS_SAVE)).performClick();
        // The quoted "OFF" appears in the stored cloud setting only once the save has reached the
        // recorder, so the reads below see the new values.
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/StorageConfig/Cloud")).contains("\"OFF\""));

        JSONObject stored = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/StorageConfig/Cloud")));
        assertTrue(stored.getBoolean("cloud_storage"));
        assertEquals("OFF", stored.getString("cloud_over_write"));

        // A fresh screen reads the setting again, so the checks below test what the recorder
        // returned, not the earlier screen's state.
        Activity again = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_DEVICE, R.id.setting_item_device_cloud);
        assertTrue(RemoteSettingPath.isOn(again, enable));
        // Choice index 0 is the OFF entry chosen before the save.
        assertEquals(0, RemoteSettingPath.chosen(again, overwrite));
    }
}
