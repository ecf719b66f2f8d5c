/*
 * Tests disk formatting from the device menu against the recorder's first disk. A format is
 * started through the format button and a password dialog; a wrong password must leave the disk's
 * free size unchanged. The device's own password must bring free size up to total size, and the
 * recorded format request must not carry the password text.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Disk format from MainActivity: with a wrong password nothing is sent; with the device's password
 * the recorder formats the disk and it is empty afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class DiskFormatTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
    }

    @After
    public void stop() {
        path.close();
    }

    private JSONObject disk() throws Exception {
        return new JSONObject(String.valueOf(path.recorder.getSetting("api/API/StorageConfig/Disk")))
                .getJSONArray("disk_info").getJSONObject(0);
    }

    @Test
    public void aDiskIsFormattedOnlyWithTheDevicePassword() throws Exception {
        Activity settings = path.openSettings();
        Activity hdd = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_DEVICE, R.id.setting_item_device_disk);
        // The free size before any format is the baseline that the wrong password must leave as it
        // was.
        int free = disk().getInt("free_size");

        format(hdd, "wrong");
        // The condition never holds, so this wait cannot end early on it, giving any request sent
        // for the wrong password time to act before the check.
        await(() -> false);
        assertEquals(free, disk().getInt("free_size"));

        format(hdd, "secret");
        // Formatting is done once free size equals total size; a read that throws while the
        // setting changes counts as not yet.
        MenuRows.awaitRecorder(() -> {
            try {
                return disk().getInt("free_size") == disk().getInt("total_size");
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(disk().getInt("total_size"), disk().getInt("free_size"));
        // the password goes only as the key-derived cipher, never in plain
        JSONObject sent = (JSONObject) path.recorder.getSetting("request/API/StorageConfig/Disk/Format");
        assertFalse(sent.toString(), sent.toString().contains("secret"));
    }

    private static void format(Activity hdd, String password) throws Exception {
        // A one-element array lets the waiting lambda keep the button it finds.
        Button[] button = {null};
        await(() -> (button[0] = (Button) RemoteSettingScreens.viewWithText(hdd.getWindow().getDecorView(),
                hdd.getString(R.string.USB_BACKUP_FORMAT))) != null);
        assertNotNull("format button", button[0]);
        button[0].performClick();
        // Running the main looper's queued work lets the password dialog show before the dialogs
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = null;
        // Of the shown dialogs, the last AlertDialog still showing is taken as the password
        // dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ask = (AlertDialog) dialog;
            }
        }
        assertNotNull("asks for the password", ask);
        // The password goes into the first EditText found in the dialog.
        RemoteSettingPath.child(ask.getWindow().getDecorView(), EditText.class).setText(password);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper again lets the click's work, and the request it starts, go ahead
        // before the caller checks the recorder.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
