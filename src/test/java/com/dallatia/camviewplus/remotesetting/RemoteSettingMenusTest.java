package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingNativeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From MainActivity's remote_setting page, a recorder's settings open with each of its menus. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingMenusTest {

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
    public void eachMenuOfTheRecorderOpens() throws Exception {
        Activity settings = path.openSettings();
        assertTrue(settings instanceof RemoteSettingNativeActivity);
        int[][] menus = {
                {R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.string.REMOTESETTING_DEVICE_LIVE},
                {R.string.IDS_SETTINGS_CONTENT_RECORD, R.string.IDS_SETTINGS_REC_ENCODE_MAIN_STREAM},
                {R.string.IDS_SETTINGS_CONTENT_ALARM, R.string.IDS_MOTION},
                {R.string.IDS_SETTINGS_CONTENT_AI, R.string.IDS_SCHEDULE},
                {R.string.IDS_SETTINGS_CONTENT_EVENT, R.string.IDS_AI_PID},
                {R.string.IDS_SETTINGS_CONTENT_NETWORK, R.string.IDS_PORT},
                {R.string.IDS_SETTINGS_CONTENT_DEVICE, R.string.IDS_AUDIO},
                {R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.string.IDS_SETTINGS_SYS_ACCOUNT_MANAGER},
        };
        for (int[] menu : menus) {
            RemoteSettingPath.clickRow(settings, settings.getString(menu[0]));
            RemoteSettingPath.clickRow(settings, settings.getString(menu[1]));
            assertNotNull(settings.getString(menu[1]), shadowOf(settings).getNextStartedActivity());
            ((androidx.fragment.app.FragmentActivity) settings).getOnBackPressedDispatcher().onBackPressed();
            RemoteSettingPath.await(() -> true);
        }
    }
}
