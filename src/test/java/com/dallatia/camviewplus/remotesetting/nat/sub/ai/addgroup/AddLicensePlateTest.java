/*
 * Adds a licence plate through the AI menu's plate page against a simulated recorder. Setup turns
 * on AI events and logs the device out and in again, then waits until it is connected and reports
 * plate support. A save with no number must leave the plates setting unset and show the not-null
 * toast; a save with AB123CD must store exactly one plate in group 1.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import static com.dallatia.camviewplus.Await.await;
import static com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.AiMenu;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The licence-plate library of the remote settings' AI menu: a plate typed in is added to the
 * recorder's first plate group; without a number nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLicensePlateTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
        path.recorder.withAiEvents();
        // Logging in again lets the login report the AI events enabled just above.
        path.device.logout();
        path.device.login();
        await(() -> path.device.isConnected.get() && path.device.isSupportLicensePlate());
        assertTrue("plates offered", path.device.isSupportLicensePlate());
    }

    @After
    public void stop() {
        path.close();
    }

    private static void save(Activity screen) throws InterruptedException {
        // Clearing old toasts makes the await wait for the toast this save produces, not one left
        // over.
        ShadowToast.reset();
        screen.findViewById(R.id.save_button).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void addsATypedPlateToTheFirstGroup() throws Exception {
        Activity screen = AiMenu.open(path, R.id.setting_item_ai_license_plate_management);
        await(() -> RemoteSettingPath.findRow(screen, screen.getString(R.string.FACE_FACES_ADD_GROUP)) != null);
        // The group row must show "Allow list", the recorder's first plate group, before anything
        // is saved.
        assertTrue(RemoteSettingScreens.texts(RemoteSettingPath.findRow(screen, screen.getString(R.string.FACE_FACES_ADD_GROUP))).contains("Allow list"));

        // no number: the screen says so and sends nothing
        save(screen);
        assertTrue(toast(), toast().contains(screen.getString(R.string.IDS_LICENSE_PLATE_NOT_NULL)));
        // No stored plates means the empty form sent nothing to the recorder.
        assertNull(path.recorder.getSetting("api/API/AI/Plates"));

        RemoteSettingPath.type(screen, screen.getString(R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE), "AB123CD");
        save(screen);
        assertTrue(toast(), toast().contains(screen.getString(R.string.IDS_SAVE_SUCCESS)));
        JSONArray plates = (JSONArray) path.recorder.getSetting("api/API/AI/Plates");
        assertEquals(1, plates.length());
        assertEquals("AB123CD", plates.getJSONObject(0).getString("Id"));
        // GrpId 1 is the first group, the one the form preselects.
        assertEquals(1, plates.getJSONObject(0).getLong("GrpId"));
    }
}
