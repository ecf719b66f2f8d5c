/*
 * Drives the date and time page of a simulated recorder and checks what its rows show and what the
 * page saves into the recorder's DateTime and DST settings. Tests open the page with the open
 * helper, which waits for its loading dialog to close. They change rows with RemoteSettingPath
 * helpers or with the pick helper, which taps a time, checks the picker's starting hour against
 * the row, turns the hour and minute wheels and confirms. A click on the view with id
 * fragment_date_time_c saves the page, and the test then waits until the recorder holds a telling
 * value or a toast appears.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.popupwindow.WheelView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time from MainActivity: another date format and time zone are saved and read back, with
 * the time of the recorder's clock; the time rows show their label and time (grayed while off) in
 * the recorder's time format, and a tap on a time opens its picker at that time, whose time is
 * saved; switching the DST mode keeps the time offset.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeSettingsTest {

    /**
     * New for every test and closed after it, so changes made to the recorder in one test are not
     * seen by another.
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
    public void dateFormatAndTimeZoneAreSavedAndReadBack() throws Exception {
        Activity settings = path.openSettings();
        Activity dateTime = open(settings);
        String format = dateTime.getString(R.string.IDS_DATE_FORMAT);
        String zone = dateTime.getString(R.string.IDS_TIME_ZONE);
        RemoteSettingPath.choose(dateTime, format, 1); // YYYY-MM-DD
        RemoteSettingPath.choose(dateTime, zone, 2); // GMT+01:00
        // Save, then wait for the chosen zone text in DateTime before the stored JSON is parsed.
        dateTime.findViewById(R.id.fragment_date_time_c).performClick();
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime")).contains("GMT+01:00"));

        JSONObject stored = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime")));
        assertEquals("YYYY-MM-DD", stored.getString("date_format"));
        // the page sends back the time it showed, the recorder's clock (this machine's as it starts)
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The date may be today or the day of one minute ago, so a run that crosses midnight still
        // passes: a save at 23:59:59 checked at 00:00:01 matches the second form.
        assertTrue(stored.getString("date"), stored.getString("date").equals(day.format(new Date()))
                || stored.getString("date").equals(day.format(new Date(System.currentTimeMillis() - 60000))));
        assertEquals("GMT+01:00", stored.getString("time_zone"));

        Activity again = open(settings);
        // chosen returns the index picked in a row; a fresh page must come back with the indices
        // set before.
        assertEquals(1, RemoteSettingPath.chosen(again, format));
        assertEquals(2, RemoteSettingPath.chosen(again, zone));
    }

    @Test
    public void timeRowsShowTheirTimesAndTheirPickersSetThem() throws Exception {
        Activity settings = path.openSettings();
        Activity dateTime = open(settings);
        // find lets text around the time pass; the time must be a slash-separated date with a
        // four-digit year, then hours, minutes and seconds.
        View system = RemoteSettingPath.findRow(dateTime, dateTime.getString(R.string.IDS_SYSTEM_TIME));
        String shown = ((TextView) system.findViewById(R.id.tv_text)).getText().toString();
        assertTrue(shown, java.util.regex.Pattern.compile("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d").matcher(shown).find()); // the recorder's clock

        // DST by week: the start rule's time (its row's content)
        String start = dateTime.getString(R.string.IDS_START_TIME);
        // DST is turned on first so the by-week start row offers its time in content_tv; pick then
        // sets 06:00 there.
        RemoteSettingPath.turn(dateTime, dateTime.getString(R.string.IDS_SETTINGS_SYS_DAYTIME_SAVING_TIME), true);
        // pick returns what the row shows once the picker closes; the value is kept for the checks
        // after saving.
        String startShown = pick(RemoteSettingPath.findRow(dateTime, start).findViewById(R.id.content_tv), 6, 0);
        // DST by date, turned off: its end row is grayed and opens no picker; on, its picker sets it
        String end = dateTime.getString(R.string.IDS_END_TIME);
        // DST is turned off before the mode becomes Date, so the end row can be checked in its
        // disabled state.
        RemoteSettingPath.turn(dateTime, dateTime.getString(R.string.IDS_SETTINGS_SYS_DAYTIME_SAVING_TIME), false);
        RemoteSettingPath.choose(dateTime, dateTime.getString(R.string.IDS_SETTINGS_SYS_DATE_DSTMODE), 1); // Date
        String offset = dateTime.getString(R.string.IDS_TIME_OFFSET);
        assertEquals(0, RemoteSettingPath.chosen(dateTime, offset)); // the recorder's 1 hour, kept
        TextView endTime = RemoteSettingPath.findRow(dateTime, end).findViewById(R.id.tv_text);
        // In Date mode the end row holds its label in start_time_view and its time in tv_text.
        assertEquals(end, ((TextView) RemoteSettingPath.findRow(dateTime, end).findViewById(R.id.start_time_view)).getText().toString());
        assertEquals(dateTime.getColor(R.color.graybg), endTime.getCurrentTextColor());
        // The latest popup is taken before the click; finding the same object afterwards shows
        // that the grayed row opened no picker.
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        endTime.performClick();
        assertTrue(before == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        RemoteSettingPath.turn(dateTime, dateTime.getString(R.string.IDS_SETTINGS_SYS_DAYTIME_SAVING_TIME), true);
        // Turning DST on recolors the end row; the wait polls for that before the picker is tried
        // again.
        await(() -> ((TextView) RemoteSettingPath.findRow(dateTime, end).findViewById(R.id.tv_text)).getCurrentTextColor() != dateTime.getColor(R.color.graybg));
        String endShown = pick(RemoteSettingPath.findRow(dateTime, end).findViewById(R.id.tv_text), 7, 0);
        // The system clock is set to 05:06, so the saved DateTime can be told apart from the
        // recorder's clock by its :06: minute.
        String systemShown = pick(RemoteSettingPath.findRow(dateTime, dateTime.getString(R.string.IDS_SYSTEM_TIME)).findViewById(R.id.tv_text), 5, 6);

        dateTime.findViewById(R.id.fragment_date_time_c).performClick();
        // Both conditions must hold, DST on and the picked minute in DateTime, so that both
        // settings have arrived before they are read.
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DST")).contains("\"dst_enable\":true")
                && String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime")).contains(":06:"));
        JSONObject dst = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DST")));
        assertEquals(1, dst.getInt("time_offset"));
        // the recorder's 24 hours: the hour picked on the wheel, without AM/PM
        assertTrue(startShown + " " + endShown, startShown.startsWith("06:00:00") && endShown.contains(" 07:00:00") && !(startShown + endShown).contains("M"));
        // the times the rows showed after the picks (not the recorder's 02:00:00)
        assertTrue(startShown + " " + dst, startShown.startsWith(dst.getString("start_hour")) && !startShown.startsWith("02"));
        // end_hour must follow a space in the row text, because the row shows the date and then
        // the time.
        assertTrue(endShown + " " + dst, endShown.contains(" " + dst.getString("end_hour")) && !endShown.contains(" 02"));
        String time = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime"))).getString("time");
        // substring(0, 5) is hours and minutes, and startsWith(":06", 2) checks the minute from
        // index 2: for a time of 05:06:30 the row must contain " 05:06".
        assertTrue(systemShown + " " + time, systemShown.contains(" " + time.substring(0, 5)) && time.startsWith(":06", 2));
    }

    @Test
    public void aTwelveHourClockIsSetToTheAfternoonPicked() throws Exception {
        Activity dateTime = open(path.openSettings());
        RemoteSettingPath.choose(dateTime, dateTime.getString(R.string.IDS_TIME_FORMAT), 1); // 12 hours
        TextView system = RemoteSettingPath.findRow(dateTime, dateTime.getString(R.string.IDS_SYSTEM_TIME)).findViewById(R.id.tv_text);
        // The tap opens a popup whose content view holds the wheels and the cancel and OK labels
        // that are checked next.
        system.performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(dateTime.getString(R.string.IDS_CANCEL), ((TextView) picker.findViewById(R.id.popupwindow_date_picker_cancel_tv)).getText().toString());
        assertEquals(dateTime.getString(R.string.IDS_OK), ((TextView) picker.findViewById(R.id.popupwindow_date_picker_sure_tv)).getText().toString());
        ((WheelView) picker.findViewById(R.id.popupwindow_date_picker_hour_wv)).setCurrentItem(2); // 03
        ((WheelView) picker.findViewById(R.id.popupwindow_date_picker_timeformat_wv)).setCurrentItem(1); // PM
        // Hour item 2 with PM is confirmed; the recorder must receive it as 15 while the row shows
        // 03 PM.
        picker.findViewById(R.id.popupwindow_date_picker_sure_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the row shows the time picked on the looper's next turn (its data binding)
        dateTime.findViewById(R.id.fragment_date_time_c).performClick();
        // The wait is on time_format 12, so the format and the time are checked from the same
        // save.
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime")).contains("\"time_format\":12"));

        String time = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime"))).getString("time");
        assertTrue(time + " " + system.getText(), time.startsWith("15:") && system.getText().toString().matches(".* 03:\\d\\d:\\d\\d PM"));
    }

    /** A 12-hour recorder at 12:40 (after noon, its 24-hour time sent as is): shown as 12:40 PM, kept by a save with nothing touched. */
    @Test
    public void aTwelveHourClockAtTwelveIsShownAndKept() throws Exception {
        Activity settings = path.openSettings();
        Activity dateTime = open(settings);
        RemoteSettingPath.choose(dateTime, dateTime.getString(R.string.IDS_TIME_FORMAT), 1); // 12 hours
        RemoteSettingPath.findRow(dateTime, dateTime.getString(R.string.IDS_SYSTEM_TIME)).findViewById(R.id.tv_text).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.popupwindow_date_picker_hour_wv)).setCurrentItem(11); // 12
        ((WheelView) picker.findViewById(R.id.popupwindow_date_picker_minute_wv)).setCurrentItem(40);
        ((WheelView) picker.findViewById(R.id.popupwindow_date_picker_timeformat_wv)).setCurrentItem(1); // PM
        // Hour item 11 with PM is 12 PM, which must be saved as 12:40 in the 24-hour time.
        picker.findViewById(R.id.popupwindow_date_picker_sure_tv).performClick();
        dateTime.findViewById(R.id.fragment_date_time_c).performClick();
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime")).contains("\"time\":\"12:40:"));

        // A second page from the same settings must read 12:40 back and show it as PM.
        Activity again = open(settings);
        String label = again.getString(R.string.IDS_SYSTEM_TIME);
        // The row text is polled until it ends in M, that is, until AM or PM is shown.
        await(() -> ((TextView) RemoteSettingPath.findRow(again, label).findViewById(R.id.tv_text)).getText().toString().endsWith("M"));
        String shown = ((TextView) RemoteSettingPath.findRow(again, label).findViewById(R.id.tv_text)).getText().toString();
        assertTrue(shown, shown.matches(".* 12:4\\d:\\d\\d PM"));
        // Nothing is changed before this save, so no new value in the setting can signal it;
        // clearing toasts lets the wait key on the toast from this save.
        ShadowToast.reset();
        again.findViewById(R.id.fragment_date_time_c).performClick();
        MenuRows.awaitRecorder(() -> ShadowToast.getLatestToast() != null);
        String time = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime"))).getString("time");
        // Only the tens digit of the minute is fixed, as in the shown-time check, so a minute that
        // ticks between the pick and the save does not fail the test.
        assertTrue(time, time.startsWith("12:4"));
    }

    @Test
    public void dateRowsShowTheHoursPickedByWeek() throws Exception {
        Activity dateTime = open(path.openSettings());
        String start = dateTime.getString(R.string.IDS_START_TIME), end = dateTime.getString(R.string.IDS_END_TIME);
        RemoteSettingPath.turn(dateTime, dateTime.getString(R.string.IDS_SETTINGS_SYS_DAYTIME_SAVING_TIME), true);
        // In by-week mode, the start and end content_tv take 05:40 and 23:15 before the mode
        // switches to Date.
        pick(RemoteSettingPath.findRow(dateTime, start).findViewById(R.id.content_tv), 5, 40);
        pick(RemoteSettingPath.findRow(dateTime, end).findViewById(R.id.content_tv), 23, 15);
        RemoteSettingPath.choose(dateTime, dateTime.getString(R.string.IDS_SETTINGS_SYS_DATE_DSTMODE), 1); // Date
        // The rows change layout after the mode switch, so the end row and its tv_text are polled
        // for.
        await(() -> RemoteSettingPath.findRow(dateTime, end) != null && RemoteSettingPath.findRow(dateTime, end).findViewById(R.id.tv_text) != null);
        String shown = ((TextView) RemoteSettingPath.findRow(dateTime, start).findViewById(R.id.tv_text)).getText() + "|"
                + ((TextView) RemoteSettingPath.findRow(dateTime, end).findViewById(R.id.tv_text)).getText();
        dateTime.findViewById(R.id.fragment_date_time_c).performClick();
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DST")).contains("\"dst_mode\":\"Date\""));

        JSONObject dst = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DST")));
        // Each Date row must show its saved date followed by the hour picked in week mode, so
        // picks made by week carry over.
        assertEquals(dst.getString("start_date") + " 05:40:00|" + dst.getString("end_date") + " 23:15:00", shown);
        assertEquals("05:40:00 23:15:00", dst.getString("start_hour") + " " + dst.getString("end_hour"));
    }

    /** A time picked for the system clock, then DST turned on: the time picked is the one saved. */
    @Test
    public void aPickedTimeIsKeptWhenDstIsTurnedOn() throws Exception {
        Activity dateTime = open(path.openSettings());
        // 05:06 is picked on the system clock before DST is turned on.
        pick(RemoteSettingPath.findRow(dateTime, dateTime.getString(R.string.IDS_SYSTEM_TIME)).findViewById(R.id.tv_text), 5, 6);
        RemoteSettingPath.turn(dateTime, dateTime.getString(R.string.IDS_SETTINGS_SYS_DAYTIME_SAVING_TIME), true);
        // Cleared so the wait below sees only the toast raised by this save.
        ShadowToast.reset();
        dateTime.findViewById(R.id.fragment_date_time_c).performClick();
        MenuRows.awaitRecorder(() -> ShadowToast.getLatestToast() != null);

        String time = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime"))).getString("time");
        // Turning DST on must not replace the picked time with the clock's time.
        assertTrue(time, time.startsWith("05:06:"));
    }

    /** The DST rule's month (a small drop-down) picked from its open list as a finger does, and saved. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aDstRuleMonthIsTappedInItsOpenList() throws Exception {
        Activity dateTime = open(path.openSettings());
        RemoteSettingPath.turn(dateTime, dateTime.getString(R.string.IDS_SETTINGS_SYS_DAYTIME_SAVING_TIME), true);
        // The test's qualifiers give a 360 by 640 dp screen at xxhdpi; tapEntry opens the start
        // row's month list and taps June in it.
        RemoteSettingPath.tapEntry(dateTime, dateTime.getString(R.string.IDS_START_TIME), dateTime.getString(R.string.IDS_JUN));
        dateTime.findViewById(R.id.fragment_date_time_c).performClick();
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DST")).contains("\"start_month\":\"Jun\""));
        // The saved month is the short English name, here Jun.
        assertEquals("Jun", new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DST"))).getString("start_month"));
    }

    /** A tap on a time: its picker opens at the hour shown; an hour and a minute on its wheels, OK; what it shows then. */
    /**
     * The date and time page opened from the settings, once its load has ended (its loading dialog
     * gone): the load posts its rows twice, the second time as it ends, and a row kept from the
     * first is rebound to another.
     */
    private static Activity open(Activity settings) throws Exception {
        Activity dateTime = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_date_and_time);
        // The wait passes when no dialog has been shown yet or when the latest one is closed.
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return dateTime;
    }

    /**
     * Returns the row text after the pick. It asserts that a new popup opened and that the hour
     * wheel starts at the hour the row shows; in 24-hour mode the wheel index equals the hour, so
     * 6 gives 06.
     */
    private static String pick(View time, int hour, int minute) {
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A leading space lets a time at the very start of the text match the " hh:" check below.
        String shown = " " + ((TextView) time).getText();
        time.performClick();
        assertTrue(before != shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView hours = picker.findViewById(R.id.popupwindow_date_picker_hour_wv);
        assertTrue(shown, shown.contains(" " + hours.getAdapter().getItem(hours.getCurrentItem()) + ":"));
        hours.setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.popupwindow_date_picker_minute_wv)).setCurrentItem(minute);
        picker.findViewById(R.id.popupwindow_date_picker_sure_tv).performClick();
        // Idling the main looper lets the row show the picked time before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TextView) time).getText().toString();
    }
}
