package com.dallatia.camviewplus.remotesetting.nat.sub.aischedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.RemoteSettingLoadDialog;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollMutexTypeSchedulesView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * The AI schedule from the AI menu: two cells of CH1's week changed on the grid (as a tap on each
 * does), saved to the recorder and shown again when the screen opens anew; a week copied to
 * another channel; a recorder whose range offers no channel.
 */
@RunWith(RobolectricTestRunner.class)
public class AiScheduleTest {

    private static final String KEY = "api/API/AI/Setup/AISchedule";
    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aiScheduleSavesAndReopens() throws Exception {
        Activity settings = app.path.openSettings();
        Activity screen = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_AI, R.id.setting_item_ai_schedules);
        ScrollMutexTypeSchedulesView grid = RemoteSettingScreens.find(screen.getWindow().getDecorView(), ScrollMutexTypeSchedulesView.class);
        assertNotNull("no schedule grid", grid);
        int[][] week = grid.getScheduleData();
        int on = 0;
        int off = week[1].length / 2; // Monday at noon: the factory week has it on
        assertEquals(0, week[0][on]);
        assertEquals(1, week[1][off]);
        grid.setSpanStatus(0, on, true);
        grid.setSpanStatus(1, off, false);
        Method refresh = ScrollMutexTypeSchedulesView.class.getDeclaredMethod("reFreshSchedule");
        refresh.setAccessible(true);
        refresh.invoke(grid);
        screen.findViewById(R.id.ai_schedule_iv_save).performClick();
        MenuRows.awaitRecorder(() -> hour(0, 0) == 1);
        assertEquals(String.valueOf(app.recorder.getSetting(KEY)), 1, hour(0, 0));
        assertEquals(0, hour(1, off));
        assertEquals(1, hour(1, off - 1));
        screen.finish();

        screen = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_AI, R.id.setting_item_ai_schedules);
        grid = RemoteSettingScreens.find(screen.getWindow().getDecorView(), ScrollMutexTypeSchedulesView.class);
        assertEquals(1, grid.getScheduleData()[0][on]);
        assertEquals(0, grid.getScheduleData()[1][off]);
    }

    /**
     * CH1's week copied to CH2, then a cell of CH1 changed and saved: CH2 keeps the week it was
     * given, and only CH1 holds the change.
     */
    @Test
    public void aCopiedWeekKeepsWhenTheSourceChangesAfter() throws Exception {
        Activity settings = app.path.openSettings();
        Activity screen = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_AI, R.id.setting_item_ai_schedules);
        ScrollMutexTypeSchedulesView grid = RemoteSettingScreens.find(screen.getWindow().getDecorView(), ScrollMutexTypeSchedulesView.class);
        assertEquals(0, grid.getScheduleData()[0][0]);
        screen.findViewById(R.id.ai_schedule_copy).performClick();
        RemoteSettingPath.copyTo(screen, 1);

        grid.setSpanStatus(0, 0, true);
        Method refresh = ScrollMutexTypeSchedulesView.class.getDeclaredMethod("reFreshSchedule");
        refresh.setAccessible(true);
        refresh.invoke(grid);
        screen.findViewById(R.id.ai_schedule_iv_save).performClick();
        MenuRows.awaitRecorder(() -> hour(0, 0) == 1);
        assertEquals(1, hour(0, 0));
        assertEquals("CH2 keeps the copied week", 0, hour("CH2", 0, 0));
    }

    /**
     * A recorder whose AI schedule range lists no channel: the screen says no channel supports it
     * and closes, its loading dialog gone.
     */
    @Test
    public void aRangeWithNoChannelClosesTheScreen() throws Exception {
        ((JSONObject) app.recorder.getSetting(KEY + "/Range")).getJSONObject("channel_info").put("items", new JSONObject());
        assertClosesForNoChannel(app.path.openSettings());
    }

    /**
     * A range reply without channel items (without its channel_info, too) closes the screen the
     * same way instead of crashing.
     */
    @Test
    public void aRangeWithoutChannelItemsClosesTheScreen() throws Exception {
        JSONObject range = (JSONObject) app.recorder.getSetting(KEY + "/Range");
        range.getJSONObject("channel_info").remove("items");
        Activity settings = app.path.openSettings();
        assertClosesForNoChannel(settings);
        range.remove("channel_info");
        assertClosesForNoChannel(settings);
    }

    /** Opens the AI schedule and finds it closed as for a recorder with no channel to set. */
    private static void assertClosesForNoChannel(Activity settings) throws Exception {
        Activity screen = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_AI, R.id.setting_item_ai_schedules);
        assertTrue("the screen closes", screen.isFinishing());
        assertTrue(RemoteSettingScreens.toast(), RemoteSettingScreens.toast().contains(screen.getString(R.string.IDS_NODEVICE_SUPPORT)));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading dialog is left showing", dialog instanceof RemoteSettingLoadDialog && dialog.isShowing());
        }
    }

    /** What the recorder holds for CH1's first AI type on a day at a half hour. */
    private int hour(int day, int hour) {
        return hour("CH1", day, hour);
    }

    /** What the recorder holds for the channel's first AI type on a day at a half hour. */
    private int hour(String channel, int day, int hour) {
        try {
            JSONArray week = new JSONObject(String.valueOf(app.recorder.getSetting(KEY))).getJSONObject("channel_info")
                    .getJSONObject(channel).getJSONArray("category").getJSONObject(0).getJSONArray("week");
            return week.getJSONObject(day).getJSONArray("time").getInt(hour);
        } catch (org.json.JSONException e) {
            return -1;
        }
    }
}
