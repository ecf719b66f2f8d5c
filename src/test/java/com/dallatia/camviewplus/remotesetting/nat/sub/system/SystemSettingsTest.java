/*
 * Exercises the System menu's general, users, information and IP camera pages through the settings
 * UI against a simulated recorder. Each test takes a fresh RemoteSettingPath, opens a page with
 * openScreen or MenuRows.open, and types into fields or turns switches found by their labels.
 * After a save it polls the recorder's stored JSON or the app's device model. Refused input is
 * checked in two ways: the stored string stays the same, and either a tip appears or no
 * administrator password dialog is shown. Two helpers lay out a screen and read its texts or count
 * its user page fragments.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * System settings from MainActivity: the general page saves a device name and a web session
 * timeout and reads them back, and the device takes the name; a timeout outside the recorder's range, and a user password
 * shorter than the recorder's policy, are refused and nothing reaches the recorder. The device
 * information and the IP cameras' addresses are the recorder's own.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest {

    /**
     * Replaced by the IP camera test with a path over a differently configured recorder, so stop
     * always closes whichever path is current.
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
     * Parses the setting's string form into a new JSONObject, so each call reads the recorder's
     * current value.
     */
    private JSONObject stored(String key) throws Exception {
        return new JSONObject(String.valueOf(path.recorder.getSetting(key)));
    }

    @Test
    public void generalIsSavedAndReadBackAndValuesOutOfRangeAreRefused() throws Exception {
        Activity settings = path.openSettings();
        // Fields are found by their label text, so each label is read from the page's own
        // resources.
        Activity general = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_general);
        String name = general.getString(R.string.IDS_DEVICENAME);
        String timeout = general.getString(R.string.IDS_SETTINGS_SYS_GENERAL_WEB_SESSION_TIMEOUT);
        RemoteSettingPath.type(general, name, "Back Yard");
        RemoteSettingPath.type(general, timeout, "30");
        general.findViewById(R.id.toolbar_save).performClick();
        await(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/General")).contains("Back Yard"));
        assertEquals("Back Yard", stored("api/API/SystemConfig/General").getString("device_name"));
        // The timeout was typed as the text "30" but is stored as a number, which is why getInt is
        // used.
        assertEquals(30, stored("api/API/SystemConfig/General").getInt("session_timeout"));
        // the recorder's alarm polling tells the app its new name
        await(() -> "Back Yard".equals(path.device.getModel().getDevName()));
        assertEquals("Back Yard", path.device.getModel().getDevName());

        // Opening the page again reads from the recorder, so the fields must show the values saved
        // above.
        Activity again = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_general);
        assertEquals("Back Yard", RemoteSettingPath.field(again, name));
        assertEquals("30", RemoteSettingPath.field(again, timeout));

        // 500 is outside the range the recorder accepts; the save must be stopped in the app.
        RemoteSettingPath.type(again, timeout, "500");
        again.findViewById(R.id.toolbar_save).performClick();
        // The condition never holds, so the wait cannot end early. Any request the refused save
        // might send has that time to reach the recorder before the checks.
        await(() -> false);
        // The refusal is shown as a tip in the timeout row's own tips_view.
        android.widget.TextView tip = RemoteSettingPath.findRow(again, timeout).findViewById(R.id.tips_view);
        assertFalse(String.valueOf(tip.getText()).isEmpty());
        // The stored timeout is still the 30 saved earlier, so nothing was written.
        assertEquals(30, stored("api/API/SystemConfig/General").getInt("session_timeout"));
    }

    @Test
    public void aUserPasswordShorterThanThePolicyIsRefused() throws Exception {
        // A snapshot of the whole user setting as a string, compared whole after the refused save.
        String before = String.valueOf(path.recorder.getSetting("api/API/SystemConfig/User"));
        Activity settings = path.openSettings();
        Activity users = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_account);
        // Clicking user1's row opens its edit page, which holds the password and confirmation
        // fields.
        RemoteSettingPath.clickRow(users, "user1");
        // Five characters, typed the same into both fields, so only the length policy can refuse
        // it.
        RemoteSettingPath.type(users, users.getString(R.string.IDS_PASSWORD), "abc12");
        RemoteSettingPath.type(users, users.getString(R.string.SERVERLIST_CONFIRM_PASSWORD), "abc12");
        users.findViewById(R.id.title_save).performClick();
        // The condition never holds, so the wait runs in full and leaves time for any dialog or
        // request to appear.
        await(() -> false);

        assertFalse(asksForAdminPassword()); // refused before anything is sent
        assertEquals(before, String.valueOf(path.recorder.getSetting("api/API/SystemConfig/User")));

        // a password the policy takes goes on to the administrator's confirmation
        RemoteSettingPath.type(users, users.getString(R.string.IDS_PASSWORD), "abc12345");
        RemoteSettingPath.type(users, users.getString(R.string.SERVERLIST_CONFIRM_PASSWORD), "abc12345");
        users.findViewById(R.id.title_save).performClick();
        // Passing the policy is shown by the administrator password dialog appearing; nothing is
        // confirmed, so the recorder is not changed here.
        await(this::asksForAdminPassword);
        assertTrue(asksForAdminPassword());
    }

    /** Turning a user off locks its new password field, as it locks the confirmation; turning it on frees it again. */
    @Test
    public void turningAUserOffLocksItsNewPassword() throws Exception {
        Activity settings = path.openSettings();
        Activity users = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_account);
        RemoteSettingPath.clickRow(users, "user1");
        String enable = users.getString(R.string.IDS_ENABLE), password = users.getString(R.string.IDS_PASSWORD);
        // Switched off, the new password field must be disabled, as the confirmation field is.
        RemoteSettingPath.turn(users, enable, false);
        assertFalse(RemoteSettingPath.findRow(users, password).findViewById(R.id.password_view).isEnabled());
        RemoteSettingPath.turn(users, enable, true);
        assertTrue(RemoteSettingPath.findRow(users, password).findViewById(R.id.password_view).isEnabled());
    }

    /** A recorder whose user range lists no rights still shows the rights of a user that need none. */
    @Test
    public void aUsersRightsShowWhenTheRangeListsNone() throws Exception {
        ((JSONObject) path.recorder.getSetting("api/API/SystemConfig/User/Range")).getJSONObject("user_info")
                .getJSONObject("items").getJSONObject("USER1").getJSONObject("items").remove("permission");
        Activity settings = path.openSettings();
        Activity users = path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_account);
        // The user list fills in after the recorder answers, so the row is awaited before its
        // rights button is used.
        await(() -> RemoteSettingPath.findRow(users, "user1") != null);
        RemoteSettingPath.findRow(users, "user1").findViewById(R.id.second_action_view).performClick();
        String rtsp = users.getString(R.string.IDS_SETTINGS_SYS_USER_RTSP);
        // The RTSP row must still appear even though the permission entry was removed from USER1's
        // range.
        await(() -> RemoteSettingPath.findRow(users, rtsp) != null);
        assertNotNull(RemoteSettingPath.findRow(users, rtsp));
    }

    /** The users screen restored after the app was gone shows the list, and the password page it held goes. */
    @Test
    public void aRestoredUsersScreenShowsItsListAlone() throws Exception {
        Activity settings = path.openSettings();
        FragmentActivity users = (FragmentActivity) path.openScreen(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_account);
        RemoteSettingPath.clickRow(users, "user1");
        // After clicking user1, one user page fragment sits in frame_layout.
        assertEquals(1, pages(users));
        Bundle saved = new Bundle();
        // Reads the shadow's private controller field to drive the lifecycle of this same activity
        // instance.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(users), "controller");
        // The state is saved before the activity is torn down, as when the system removes a
        // backgrounded app.
        controller.saveInstanceState(saved).pause().stop().destroy();
        // A new instance of the same class and intent is set up from the saved bundle, as a
        // restore after the app was gone.
        FragmentActivity restored = Robolectric.buildActivity(users.getClass(), users.getIntent()).setup(saved).get();
        await(() -> RemoteSettingPath.findRow(restored, "user1") != null);
        // The restored screen shows the list with no user page fragment left in frame_layout.
        assertEquals(0, pages(restored));
    }

    /** The user pages the users screen holds. */
    private static int pages(FragmentActivity users) {
        // Counts only fragments whose container id is frame_layout. For example, one fragment
        // elsewhere plus one user page gives 1.
        int pages = 0;
        for (androidx.fragment.app.Fragment fragment : users.getSupportFragmentManager().getFragments()) {
            pages += fragment.getId() == R.id.frame_layout ? 1 : 0;
        }
        return pages;
    }

    @Test
    public void theInformationAndTheIpCamerasAreTheRecordersOwn() throws Exception {
        // The default path is closed first so that its recorder and screens do not remain open
        // under the new one.
        path.close();
        // The 6 given to this recorder is the value the information page must show as channel_num.
        path = new RemoteSettingPath(new SimulatedRecorder("admin", "secret", 6).useHttpApi());
        Activity settings = path.openSettings();
        Activity info = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_info);
        // Waits for the channel count, which appears only after the recorder's device info comes
        // back.
        await(() -> shown(info).contains("channel_num: 6"));
        assertTrue(shown(info).toString(), shown(info).containsAll(List.of("device_name: " + SimulatedRecorder.DEVICE_NAME,
                "channel_num: 6", "mac_address: " + path.recorder.getMacAddr())));

        // each camera at its own address on the recorder's network, after the recorder's 127.0.0.1
        Activity cameras = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_maintenance);
        await(() -> shown(cameras).contains("127.0.0.7"));
        assertTrue(shown(cameras).toString(), shown(cameras).containsAll(List.of("127.0.0.2", "127.0.0.3", "127.0.0.7")));
    }

    /** The texts a screen shows, laid out on a tall window. */
    private static List<String> shown(Activity screen) {
        // Measures and lays out the whole window at 1080×4000 before reading texts; a RecyclerView
        // only creates row views for what fits its laid-out height.
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return RemoteSettingScreens.texts(decor);
    }

    /**
     * Any showing CustomDialog counts as the administrator password prompt here.
     */
    private boolean asksForAdminPassword() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
