/*
 * Drives the System menu's maintenance pages through the settings UI against a simulated recorder,
 * then checks what the recorder stores. Each test gets its own RemoteSettingPath from start, and
 * stop closes it. A test opens a page with MenuRows.open, changes switches or choices, taps save,
 * and waits on the recorder with awaitRecorder. It then reads the stored JSON back, and for auto
 * reboot it reopens the page to check that the UI shows the saved values. The load-default test
 * goes through a confirmation dialog and expects the page to finish.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Maintenance from MainActivity: auto reboot is turned on every day, saved and read back; load
 * default, confirmed, puts the recorder's settings back to what it came with.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    /**
     * A fresh path is built for every test, so a setting changed on one test's recorder never
     * reaches another test.
     */
    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
    }

    @After
    public void stop() {
        path.close();
    }

    /**
     * Parses the setting's string form into a new JSONObject, so the assertions read what the
     * recorder holds at this moment as a separate parsed object.
     */
    private JSONObject stored(String key) throws Exception {
        return new JSONObject(String.valueOf(path.recorder.getSetting(key)));
    }

    @Test
    public void autoRebootIsSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        // The page is opened from the settings activity, and the same settings activity is used
        // again below to reopen it.
        Activity reboot = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_maintain_reboot);
        String enable = reboot.getString(R.string.IDS_SETTINGS_SYS_AUTO_REBOOT);
        String period = reboot.getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD);
        RemoteSettingPath.turn(reboot, enable, true);
        // Choice index 0 is the first entry of the period list; the assertions below expect it to
        // be stored as "Everyday".
        RemoteSettingPath.choose(reboot, period, 0); // Everyday
        reboot.findViewById(R.id.save_icon).performClick();
        // Saving is asynchronous, so the test polls the stored setting until the new period shows
        // up before it asserts anything.
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/Maintenance/AutoReboot")).contains("Everyday"));

        assertTrue(stored("api/API/Maintenance/AutoReboot").getBoolean("auto_reboot"));
        assertEquals("Everyday", stored("api/API/Maintenance/AutoReboot").getString("period_mode"));

        // Reopening the page makes it load from the recorder again, so the switch and the chosen
        // index must now come from the saved values.
        Activity again = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_maintain_reboot);
        assertTrue(RemoteSettingPath.isOn(again, enable));
        assertEquals(0, RemoteSettingPath.chosen(again, period));
    }

    /** Auto reboot moved from every day to every week, the week left as shown: its first day is saved. */
    @Test
    public void aWeeklyRebootIsSavedWithTheWeekShown() throws Exception {
        ((JSONObject) path.recorder.getSetting("api/API/Maintenance/AutoReboot")).put("auto_reboot", true).put("period_mode", "Everyday").remove("week");
        // The setting was forced to Everyday with no week key. Choosing index 1 therefore leaves
        // the week picker as the page first shows it, and that is the value the save must send.
        Activity reboot = MenuRows.open(path.openSettings(), R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_maintain_reboot);
        RemoteSettingPath.choose(reboot, reboot.getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD), 1); // Everyweek
        reboot.findViewById(R.id.save_icon).performClick();
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/Maintenance/AutoReboot")).contains("Everyweek"));

        // optString returns an empty string for a missing key, so a save that left out the week
        // fails here rather than throwing.
        assertEquals("Sunday", stored("api/API/Maintenance/AutoReboot").optString("week"));
    }

    @Test
    public void loadDefaultPutsTheFactorySettingsBack() throws Exception {
        ((JSONObject) path.recorder.getSetting("api/API/SystemConfig/General")).put("device_name", "Back Yard");
        Activity settings = path.openSettings();
        Activity reset = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_maintain_default);
        // A one-element array lets the lambda below keep the button it finds, because a lambda can
        // only capture effectively final locals.
        Button[] found = {null};
        // Waits until the page's first Button exists and is enabled; clicking before that would do
        // nothing.
        await(() -> (found[0] = RemoteSettingPath.child(reset.findViewById(android.R.id.content), Button.class)) != null
                && found[0].isEnabled());
        assertTrue("reset enabled", found[0].isEnabled());
        found[0].performClick();
        // Runs the main looper's pending work so the dialog opened by the click is showing before
        // the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = null;
        // Keeps the last AlertDialog that is still showing, so a dialog shown earlier and since
        // dismissed is not picked.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                confirm = (AlertDialog) dialog;
            }
        }
        assertNotNull("asks to confirm", confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The name set to "Back Yard" before the page opened must turn back into the simulated
        // recorder's default name once the reset is applied.
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/General")).contains(SimulatedRecorder.DEVICE_NAME));

        assertEquals(SimulatedRecorder.DEVICE_NAME, stored("api/API/SystemConfig/General").getString("device_name"));
        await(reset::isFinishing); // the page closes once the recorder answers
        assertTrue(reset.isFinishing());
    }
}
