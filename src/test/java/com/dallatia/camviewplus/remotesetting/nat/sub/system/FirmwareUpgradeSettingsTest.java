/*
 * Checks the maintenance and upgrade rows of the system menu and the FTP upgrade flow against a
 * simulated recorder. The first test confirms which activity each row opens, then saves automatic
 * detection and an FTP path and reads them back. The second taps Detection and watches its loading
 * dialog. The third builds an FtpUpgradeViewModel directly from the path's main activity and
 * device, then follows its statusText after upgradeDevice. Each test uses a new RemoteSettingPath
 * that is closed afterwards.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.FtpUpgradeViewModel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance.IpcUpgradeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.DeviceUpgradeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Firmware upgrade from MainActivity: the Maintenance row opens the recorder's own upgrade page
 * (the IP camera row the cameras' one), whose automatic detection and FTP server are saved and
 * read back; its Detection finds no newer firmware on the recorder. An FTP upgrade that the
 * recorder's progress does not report as running ends in failure.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeSettingsTest {

    /**
     * Rebuilt before each test and closed after it, so recorder changes stay within one test.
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

    @Test
    public void automaticDetectionAndFtpServerAreSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        // The class checks catch a row bound to the wrong page: maintenance must open
        // IpcUpgradeActivity and upgrade must open DeviceUpgradeActivity.
        assertTrue(MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_maintenance) instanceof IpcUpgradeActivity);
        Activity upgrade = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_upgrade);
        assertTrue(upgrade instanceof DeviceUpgradeActivity);
        String detection = upgrade.getString(R.string.IDS_AUTOMATIC_DETECTION);
        String server = upgrade.getString(R.string.IDS_SERVER_ADDRESS);
        RemoteSettingPath.turn(upgrade, detection, true);
        RemoteSettingPath.type(upgrade, server, "ftp://127.0.0.1/new");
        upgrade.findViewById(R.id.save_button).performClick();
        // Waits until the FtpUpgrade setting holds the typed path before parsing it.
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/Maintenance/FtpUpgrade")).contains("new"));

        JSONObject stored = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/Maintenance/FtpUpgrade")));
        // check_for_updates is the stored form of the automatic detection switch.
        assertTrue(stored.getBoolean("check_for_updates"));
        assertEquals("ftp://127.0.0.1/new", stored.getString("ftp_path"));

        Activity again = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_upgrade);
        assertTrue(RemoteSettingPath.isOn(again, detection));
        assertEquals("ftp://127.0.0.1/new", RemoteSettingPath.field(again, server));
    }

    @Test
    public void detectionFindsNoNewerFirmware() throws Exception {
        Activity upgrade = MenuRows.open(path.openSettings(), R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_upgrade);
        // inRow finds the Button inside the row labelled Detection.
        RemoteSettingScreens.inRow(upgrade, upgrade.getString(R.string.IDS_DETECTION), Button.class).performClick();
        // Taken right after the tap, while the latest dialog is the check's loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        // the check ends: no new-version dialog, and upgrade stays unavailable
        assertTrue(await(() -> !loading.isShowing()));
        // The same dialog is still the latest, so no other dialog opened once loading ended.
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertFalse(RemoteSettingScreens.inRow(upgrade, upgrade.getString(R.string.TITLE_UPGRADE), Button.class).isEnabled());
    }

    @Test
    public void ftpUpgradeThatTheRecorderDoesNotRunEndsInFailure() throws Exception {
        // Built directly from the path's main activity and device, without opening a page.
        FtpUpgradeViewModel upgrade = new FtpUpgradeViewModel(path.main, path.device);
        String updated = path.main.getString(R.string.FTP_IS_UPDATED);
        // The model must first settle on the up-to-date status, so the later change of status
        // comes from upgradeDevice.
        assertTrue(await(() -> updated.equals(upgrade.statusText.get())));
        upgrade.upgradeDevice();
        // the recorder's progress names no running upgrade: the poll ends, and upgrade is offered again
        String failure = path.main.getString(R.string.FTP_UPGRADE_FAILURE);
        // The current status text is the assertion message, so a failed wait shows what the model
        // reported instead.
        assertTrue(upgrade.statusText.get(), await(() -> failure.equals(upgrade.statusText.get())));
        assertTrue(upgrade.hasNewVersion.get());
    }
}
