/*
 * Edits user1's name and password through the users page against a simulated recorder and checks
 * what the recorder stores and what toast the page shows. Both tests share renameUser1, which
 * opens the users page from the settings activity, fills the name and both password fields, and
 * taps save. It then waits for the CustomDialog with a password_input field, types the
 * administrator's password and confirms. Afterwards each test polls the stored user setting or the
 * last toast. The stored password is checked only as a non-empty cipher that does not contain the
 * typed text.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system;

import static com.dallatia.camviewplus.Await.await;
import static com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dallatia.camviewplus.Finger;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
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
 * Users from MainActivity: user1 is renamed and given a new password; with the administrator's
 * password confirmed, the recorder holds the new name and the password, sent encrypted, and the
 * page says Save success; renamed to the administrator's name, it keeps its name and the page says
 * the name exists.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        // A fresh path per test, so a rename in one test never affects another.
        path = new RemoteSettingPath();
    }

    @After
    public void stop() {
        path.close();
    }

    @Test
    public void aUserIsRenamedAndGivenANewPassword() throws Exception {
        Activity users = renameUser1("guest");
        // Saving goes through the dialog and the recorder in turn, so the stored setting is polled
        // until the new name appears.
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/User")).contains("guest"));

        // The user setting is parsed from its string form, and USER1 is taken from its user_info
        // object.
        JSONObject user1 = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/User")))
                .getJSONObject("user_info").getJSONObject("USER1");
        assertEquals("guest", user1.getString("username"));
        JSONObject password = user1.getJSONObject("base_enc_password");
        assertFalse(password.getString("cipher").isEmpty());
        // The whole encrypted password object, not only its cipher field, must not contain the
        // typed password.
        assertFalse(password.toString().contains("abc12345"));
        await(() -> toast().contains(users.getString(R.string.IDS_SAVE_SUCCESS)));
        assertTrue(toast(), toast().contains(users.getString(R.string.IDS_SAVE_SUCCESS)));
    }

    @Test
    public void aUserIsNotRenamedToTheAdministratorsName() throws Exception {
        Activity users = renameUser1("admin");
        // A rename to a name that already exists is answered with a toast rather than a change.
        await(() -> toast().contains(users.getString(R.string.IDS_SETTINGS_USER_NAME_EXIST)));
        assertTrue(toast(), toast().contains(users.getString(R.string.IDS_SETTINGS_USER_NAME_EXIST)));
        // The recorder still holds user1's old name, so the refused rename was not stored.
        assertEquals("user1", new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/User")))
                .getJSONObject("user_info").getJSONObject("USER1").getString("username"));
    }

    /**
     * From MainActivity to Users: user1 given the name and a new password, saved with the
     * administrator's password confirmed (the users page).
     */
    private Activity renameUser1(String name) throws Exception {
        Activity settings = path.openSettings();
        Activity users = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_account);
        RemoteSettingPath.clickRow(users, "user1");
        // Fields are found by their label text, read from the page's own resources.
        RemoteSettingPath.type(users, users.getString(R.string.IDS_USERNAME), name);
        RemoteSettingPath.type(users, users.getString(R.string.IDS_PASSWORD), "abc12345");
        RemoteSettingPath.type(users, users.getString(R.string.SERVERLIST_CONFIRM_PASSWORD), "abc12345");
        Finger.tap(users, users.findViewById(R.id.title_save));
        // A one-element array lets the lambda keep the dialog it finds, because lambdas capture
        // only effectively final locals.
        Dialog[] asked = {null};
        await(() -> (asked[0] = shownCustomDialog()) != null);
        assertNotNull("asks for the administrator's password", asked[0]);
        // password_input is the field shownCustomDialog required, so it exists here.
        EditText admin = asked[0].findViewById(R.id.password_input);
        admin.setText("secret");
        // The confirm button is found by its label text inside the dialog's own window, not in the
        // activity.
        RemoteSettingScreens.viewWithText(asked[0].getWindow().getDecorView(), users.getString(R.string.IDS_CONFIRM)).performClick();
        // Runs the main looper's pending work so the confirm click's effects are posted before the
        // caller starts to poll.
        shadowOf(Looper.getMainLooper()).idle();
        return users;
    }

    /**
     * Returns the first showing CustomDialog that has a password_input field, or null when none is
     * showing; a CustomDialog without that field does not count.
     */
    private static Dialog shownCustomDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomDialog && dialog.isShowing() && dialog.findViewById(R.id.password_input) != null) {
                return dialog;
            }
        }
        return null;
    }
}
