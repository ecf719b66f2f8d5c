package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The record, alarm, e-mail, intelligent, siren and deterrence schedules from the device's remote settings: two half hours
 * of a channel's week changed on the grid are saved to the recorder at the times of their rows and
 * shown again when the screen opens anew.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {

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
    public void recordScheduleSavesAndReopens() throws Exception {
        changeSaveReopen(R.string.IDS_SETTINGS_CONTENT_RECORD, R.id.setting_item_record_schedule, "api/API/Schedules/Record");
    }

    @Test
    public void alarmScheduleSavesAndReopens() throws Exception {
        changeSaveReopen(R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_schedule, "api/API/Schedules/Alarm");
    }

    @Test
    public void alarmScheduleOffersCopy() throws Exception {
        Activity screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_schedule);
        assertTrue(RemoteSettingScreens.viewWithText(screen.getWindow().getDecorView(), screen.getString(R.string.IDS_COPY)).isShown());
    }

    /** A change the recorder did not take (it went away) stays unsaved: Back asks to save it. */
    @Test
    public void alarmScheduleFailedSaveStaysUnsaved() throws Exception {
        Activity screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_schedule);
        ScrollSchedulesView grid = RemoteSettingScreens.find(screen.getWindow().getDecorView(), ScrollSchedulesView.class);
        grid.setSpanStatus(0, row(grid, "01:30"), true);
        Method refresh = ScrollSchedulesView.class.getDeclaredMethod("reFreshSchedule");
        refresh.setAccessible(true);
        refresh.invoke(grid);
        app.recorder.stop();
        titleButton(grid, "save").performClick();
        assertTrue(await(() -> RemoteSettingScreens.toast().contains(screen.getString(R.string.IDS_SAVE_FAILED))));
        titleButton(grid, "back").performClick();
        assertFalse("the page left with its change unsaved", screen.isFinishing());
    }

    @Test
    public void emailScheduleSavesAndReopens() throws Exception {
        changeSaveReopen(R.string.IDS_SETTINGS_CONTENT_NETWORK, R.id.setting_item_network_email_schedule, "api/API/Schedules/Email");
    }

    @Test
    public void intelligentScheduleSavesAndReopens() throws Exception {
        changeSaveReopen(R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_schedule_intelligent, "api/API/Schedules/Intelligent");
    }

    @Test
    public void sirenScheduleSavesAndReopens() throws Exception {
        Activity siren = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_siren);
        changeSaveReopen(() -> {
            RemoteSettingPath.clickRow(siren, siren.getString(R.string.IDS_SCHEDULE_SIREN));
            Activity schedule = RemoteSettingPath.startNext(siren);
            RemoteSettingScreens.settle();
            assertFalse("a channel drop-down shows on the siren schedule page", schedule.findViewById(R.id.alarm_schedule_channel_spinner).isShown());
            return schedule;
        }, "api/API/AlarmConfig/Schedule", "time_schedule");
    }

    /**
     * In a phone's window the record schedule's type tabs show their words with the room of a
     * line, and the chosen tab its word_selected mark, so a user sees which type the grid edits.
     * The tab row is no taller than its tabs, and the grid keeps the rest: a row of it is at least
     * a time label's line high. Words are measured as a phone does (native graphics).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordScheduleTabsShowTheirWords() throws Exception {
        Activity screen = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_RECORD, R.id.setting_item_record_schedule);
        TabLayout tabs = RemoteSettingScreens.find(screen.getWindow().getDecorView(), TabLayout.class);
        for (int word : new int[]{R.string.IDS_REC_NORMAL, R.string.IDS_REC_MOTION}) {
            TextView tab = (TextView) RemoteSettingScreens.viewWithText(tabs, screen.getString(word));
            assertNotNull(screen.getString(word), tab);
            await(() -> tab.isShown() && tab.getHeight() >= tab.getLineHeight());
            assertTrue(tab.getText() + " is " + tab.getHeight() + " px high", tab.isShown() && tab.getHeight() >= tab.getLineHeight());
        }
        View mark = RemoteSettingScreens.find(tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView(), ImageView.class);
        assertTrue(mark.isShown() && mark.getHeight() > 0);
        View strip = tabs.getChildAt(0);
        assertTrue("tab row " + tabs.getHeight() + " px, its tabs " + strip.getHeight(), tabs.getHeight() <= strip.getHeight());
        ScrollSchedulesView grid = RemoteSettingScreens.find(screen.getWindow().getDecorView(), ScrollSchedulesView.class);
        Field labelSize = ScrollSchedulesView.class.getDeclaredField("rowTitleTextSize");
        labelSize.setAccessible(true);
        Paint label = new Paint();
        label.setTextSize(labelSize.getFloat(grid) * screen.getResources().getDisplayMetrics().scaledDensity);
        float row = spanSize(grid).getSpanHeight(grid, grid.getRowCount());
        assertTrue("grid row " + row + " px, a time label's line " + label.getFontSpacing(), row >= label.getFontSpacing());
    }

    /**
     * The deterrence schedule is a part of the deterrence page: its screen hands the week back
     * when left, and the deterrence page's save sends it. In a phone's window the grid has its
     * room, so the two cells are changed by a finger's taps.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void deterrenceScheduleSavesAndReopens() throws Exception {
        Activity deterrence = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_deterrence);
        RemoteSettingPath.clickRow(deterrence, deterrence.getString(R.string.IDS_SCHEDULE));
        android.content.Intent asked = org.robolectric.Shadows.shadowOf(deterrence).peekNextStartedActivityForResult().intent;
        Activity schedule = RemoteSettingPath.startNext(deterrence);
        ScrollSchedulesView grid = RemoteSettingScreens.find(schedule.getWindow().getDecorView(), ScrollSchedulesView.class);
        assertEquals(0, grid.getScheduleData()[0][row(grid, "01:30")]);
        tapCell(schedule, grid, 0, row(grid, "01:30"));
        tapCell(schedule, grid, 1, row(grid, "06:00"));
        schedule.onBackPressed();
        org.robolectric.shadows.ShadowActivity left = org.robolectric.Shadows.shadowOf(schedule);
        org.robolectric.Shadows.shadowOf(deterrence).receiveResult(asked, left.getResultCode(), left.getResultIntent());
        RemoteSettingScreens.settle();
        String key = "api/API/AlarmConfig/Deterrence";
        AlarmScreensTest.saveButton(deterrence).performClick();
        await(() -> at(key, "time_schedule", 0, "01:30") == 1);
        assertEquals(String.valueOf(app.recorder.getSetting(key)), 1, at(key, "time_schedule", 0, "01:30"));
        assertEquals(1, at(key, "time_schedule", 1, "06:00"));
        deterrence.finish();

        deterrence = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_deterrence);
        RemoteSettingPath.clickRow(deterrence, deterrence.getString(R.string.IDS_SCHEDULE));
        grid = RemoteSettingScreens.find(RemoteSettingPath.startNext(deterrence).getWindow().getDecorView(), ScrollSchedulesView.class);
        assertEquals(1, grid.getScheduleData()[0][row(grid, "01:30")]);
        assertEquals(1, grid.getScheduleData()[1][row(grid, "06:00")]);
    }

    /**
     * The factory week is 8:00 to 18:00 each day: Sunday 1:30 is turned on and Monday 12:00 off,
     * as a tap on each cell does, then the screen's save. The screen opened anew, with nothing
     * unsaved, closes on its title bar's Back.
     */
    private void changeSaveReopen(int menu, int row, String key) throws Exception {
        changeSaveReopen(() -> MenuRows.open(app.path.openSettings(), menu, row), key, "category");
    }

    interface Opener {
        Activity open() throws Exception;
    }

    private void changeSaveReopen(Opener opener, String key, String list) throws Exception {
        Activity screen = opener.open();
        ScrollSchedulesView grid = RemoteSettingScreens.find(screen.getWindow().getDecorView(), ScrollSchedulesView.class);
        assertNotNull("no schedule grid", grid);
        assertEquals(0, grid.getScheduleData()[0][row(grid, "01:30")]);
        assertEquals(0, grid.getScheduleData()[1][row(grid, "07:30")]);
        assertEquals(1, grid.getScheduleData()[1][row(grid, "08:00")]);
        grid.setSpanStatus(0, row(grid, "01:30"), true);
        grid.setSpanStatus(1, row(grid, "12:00"), false);
        Method refresh = ScrollSchedulesView.class.getDeclaredMethod("reFreshSchedule");
        refresh.setAccessible(true);
        refresh.invoke(grid);
        titleButton(grid, "save").performClick();
        await(() -> at(key, list, 0, "01:30") == 1);
        assertEquals(String.valueOf(app.recorder.getSetting(key)), 1, at(key, list, 0, "01:30"));
        assertEquals(0, at(key, list, 1, "12:00"));
        assertEquals(1, at(key, list, 1, "11:30"));
        screen.finish();

        screen = opener.open();
        grid = RemoteSettingScreens.find(screen.getWindow().getDecorView(), ScrollSchedulesView.class);
        assertEquals(1, grid.getScheduleData()[0][row(grid, "01:30")]);
        assertEquals(0, grid.getScheduleData()[1][row(grid, "12:00")]);
        titleButton(grid, "back").performClick();
        assertTrue("the page stays on Back with nothing unsaved", screen.isFinishing());
    }

    /**
     * A finger's tap, through the screen's window, on the middle of the grid's cell of a day
     * (column) and half hour (row), below the title row and right of the title column.
     */
    private static void tapCell(Activity screen, ScrollSchedulesView grid, int column, int row) throws Exception {
        ScrollSchedulesView.SpanSize size = spanSize(grid);
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        float x = at[0] + size.getSpanWidth(grid, grid.getColumnCount()) * (column + 1.5f);
        float y = at[1] + size.getSpanHeight(grid, grid.getRowCount()) * (row + 1.5f);
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The grid's cell sizes, as it draws and hit-tests them. */
    private static ScrollSchedulesView.SpanSize spanSize(ScrollSchedulesView grid) throws Exception {
        Field sizes = ScrollSchedulesView.class.getDeclaredField("mSpanSize");
        sizes.setAccessible(true);
        return (ScrollSchedulesView.SpanSize) sizes.get(grid);
    }

    /** The screen's title bar button (save or back): the field of its binding whose name says it. */
    private static View titleButton(View inScreen, String name) throws IllegalAccessException {
        ViewDataBinding binding = DataBindingUtil.findBinding(inScreen);
        assertNotNull(binding);
        for (Field field : binding.getClass().getFields()) {
            if (field.getName().toLowerCase().contains(name)) {
                return (View) field.get(binding);
            }
        }
        throw new AssertionError("no " + name + " button in " + binding);
    }

    /** The grid's row shown with this time as its title. */
    @SuppressWarnings("unchecked")
    private static int row(ScrollSchedulesView grid, String time) throws Exception {
        Field titles = ScrollSchedulesView.class.getDeclaredField("mRowTitle");
        titles.setAccessible(true);
        List<ScrollSchedulesView.ExcelTitle> rows = (List<ScrollSchedulesView.ExcelTitle>) titles.get(grid);
        for (int i = 0; i < rows.size(); i++) {
            if (time.equals(rows.get(i).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no row " + time);
    }

    /**
     * What the recorder holds for CH1's first schedule type on a day at a time ("hh:mm"), its
     * values splitting the day evenly; -1 when none of them starts at that time.
     */
    private int at(String key, String list, int day, String time) {
        try {
            JSONArray week = new JSONObject(String.valueOf(app.recorder.getSetting(key))).getJSONObject("channel_info")
                    .getJSONObject("CH1").getJSONArray(list).getJSONObject(0).getJSONArray("week");
            JSONArray values = week.getJSONObject(day).getJSONArray("time");
            int minute = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
            return minute * values.length() % 1440 == 0 ? values.getInt(minute * values.length() / 1440) : -1;
        } catch (org.json.JSONException e) {
            return -1;
        }
    }
}
