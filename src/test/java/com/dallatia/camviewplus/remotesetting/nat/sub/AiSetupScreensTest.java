/*
 * Drives the AI menu's setup screens under Robolectric against the recorder of a
 * RemoteSettingScreens fixture, which is started before each test and stopped after it. Many tests
 * first edit the recorder's range and values for CH1 so that the screen offers extra rows, and
 * only then open the screen through the settings path. After opening, a test clicks switches,
 * drags seek bars, picks list items or presses time pickers. The save button is found by
 * reflection on the page's data binding. Each test then waits until the recorder's setting text
 * shows the new value before it reads the stored channel JSON. Opening the same row again checks
 * what a new screen reads back.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.popupwindow.WheelView;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup2Fragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup2ViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * The AI menu's setup screens from the device's remote settings: vehicle detection (AiSetup1),
 * line crossing (AiSetup2), license plates, sound detection and temperature measurement each save two changed values and show them
 * again when opened anew; a changed distance unit of temperature measurement counts as unsaved. Line crossing's copied
 * channels keep their own later edits, each of its detection range rows changes its own level and each sensitivity bar its own value,
 * and a reset of the count is sent once.
 */
@RunWith(RobolectricTestRunner.class)
public class AiSetupScreensTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own fixture,
     * recorder and settings path.
     */
    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        // open() and the stored-value helpers use app.path and app.recorder, so the fixture is
        // started first. @After runs stop() even when a test fails.
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity open(int row) throws Exception {
        // Goes through app.path.openSettings() again on each call. The save-and-reopen tests rely
        // on this to see what a newly opened screen reads from the recorder.
        return MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_AI, row);
    }

    private JSONObject storedCh1(String key) throws Exception {
        // Reparses the setting's string form instead of casting it, so the result is a separate
        // snapshot of what the recorder holds at this moment. Each call reads afresh, which is why
        // the asserts call it again after the await.
        return new JSONObject(String.valueOf(app.recorder.getSetting(key))).getJSONObject("channel_info").getJSONObject("CH1");
    }

    private JSONObject storedCh(String key, String ch) throws Exception {
        // Same as storedCh1, but for any channel under channel_info, such as CH2 or CH3 in the
        // copy test.
        return new JSONObject(String.valueOf(app.recorder.getSetting(key))).getJSONObject("channel_info").getJSONObject(ch);
    }

    private static CompoundButton switchOf(Activity screen, int label) {
        // Finds the row by its shown label text rather than by view id, so the test reaches the
        // switch the way a user sees it.
        return RemoteSettingScreens.inRow(screen, screen.getString(label), CompoundButton.class);
    }

    private static IndicatorSeekBar barOf(Activity screen, int label) {
        // Same row lookup by label as switchOf, but it returns the row's seek bar, whose
        // getValue() the reopen checks read.
        return RemoteSettingScreens.inRow(screen, screen.getString(label), IndicatorSeekBar.class);
    }

    /** Drags the seek bar of the row label to value, as the user does. */
    private static void drag(Activity screen, int label, int value) {
        // Setting the progress is followed by a manual listener call with fromUser true, which is
        // how a real drag reports itself to the screen.
        IndicatorSeekBar bar = barOf(screen, label);
        bar.setProgress((float) value);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getProgress(), true);
    }

    /** The screen's save button: the field of its page's binding whose name says save. */
    private static void save(Activity screen) throws IllegalAccessException {
        // The page is the list currently shown in the window. Its data binding is searched for a
        // public field whose lower-cased name contains save, such as saveButton or btnSave.
        RecyclerView list = RemoteSettingScreens.shownList(screen.getWindow().getDecorView());
        ViewDataBinding binding = DataBindingUtil.findBinding(list);
        // Fails with a clear message when the shown list was not inflated through data binding.
        assertNotNull(binding);
        // getFields returns public fields only, and Java does not fix their order, so with two
        // matching fields the one that gets clicked is not defined.
        for (Field field : binding.getClass().getFields()) {
            if (field.getName().toLowerCase().contains("save")) {
                ((View) field.get(binding)).performClick();
                return;
            }
        }
        // Reached only when no public field name contains save, so the test fails naming the
        // binding instead of clicking nothing.
        throw new AssertionError("no save button in " + binding);
    }

    @Test
    public void vehicleDetectionSavesAndReopens() throws Exception {
        Activity pvd = open(R.id.setting_item_chn_ai_pvd);
        // Because the switch starts unchecked, the single click below turns it on, and the stored
        // switch is then expected to be true.
        assertFalse(switchOf(pvd, R.string.IDS_ENABLE).isChecked());
        switchOf(pvd, R.string.IDS_ENABLE).performClick();
        drag(pvd, R.string.IDS_MIN_PIXAL, 128);
        save(pvd);
        String key = "api/API/AI/Setup/PVD";
        // The save is asynchronous, so the test polls the recorder's setting text until
        // "min_pixel":128 appears before it reads any field.
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"min_pixel\":128"));
        // The stored CH1 JSON serves as the assert message, so a failure shows what was actually
        // saved.
        assertTrue(storedCh1(key).toString(), storedCh1(key).getBoolean("switch"));
        assertEquals(128, storedCh1(key).getInt("min_pixel"));
        // Finishing this screen before reopening means the values checked next come from a new
        // screen.
        pvd.finish();

        pvd = open(R.id.setting_item_chn_ai_pvd);
        assertTrue(switchOf(pvd, R.string.IDS_ENABLE).isChecked());
        assertEquals(128, barOf(pvd, R.string.IDS_MIN_PIXAL).getValue());
    }

    /** A save the recorder never gets says so, and leaving still offers to save the change. */
    @Test
    public void vehicleDetectionSaveThatFailsKeepsTheChangeUnsaved() throws Exception {
        Activity pvd = open(R.id.setting_item_chn_ai_pvd);
        switchOf(pvd, R.string.IDS_ENABLE).performClick();
        // Stopping the recorder before the save means the save never reaches it, so the screen has
        // to report a failure.
        app.recorder.stop();
        // Clears earlier toasts so that the latest toast can only come from this save.
        ShadowToast.reset();
        save(pvd);
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast's view is searched for the save-failed text among all its texts, rather than
        // matched as a whole.
        assertTrue(RemoteSettingScreens.texts(ShadowToast.getLatestToast().getView()).contains(pvd.getString(R.string.IDS_SAVE_FAILED)));
        pvd.onBackPressed();
        // A screen that is finishing here would mean the back press treated the failed save as
        // saved and let the user leave.
        assertFalse(pvd.isFinishing());
    }

    /** Line crossing of a recorder that has its alarm times too: they show grayed while off, and a picked start time is saved. */
    @Test
    public void lineCrossingSavesAndReopens() throws Exception {
        String key = "api/API/AI/Setup/LCD";
        // Must run before open(), because the screen reads the range and values as it opens. It
        // sets the start time to 08:00:00 and the end time to 18:00:00.
        giveLineCrossingAlarmTimes();
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        String startLabel = lcd.getString(R.string.IDS_START_TIME);
        // The time text view sits inside the row found by its label.
        TextView start = RemoteSettingPath.findRow(lcd, startLabel).findViewById(R.id.tv_text);
        assertEquals("08:00:00", start.getText().toString());
        // While the enable switch is off, the start time is drawn in the gray color.
        assertEquals(lcd.getColor(R.color.graybg), start.getCurrentTextColor());
        switchOf(lcd, R.string.IDS_ENABLE).performClick();
        // Turning the switch on rebuilds the rows, so the wait looks the row up anew instead of
        // reusing the old start view.
        await(() -> ((TextView) RemoteSettingPath.findRow(lcd, startLabel).findViewById(R.id.tv_text)).getCurrentTextColor() != lcd.getColor(R.color.graybg));
        drag(lcd, R.string.IDS_SENSITIVITY, 70);
        RemoteSettingPath.findRow(lcd, startLabel).findViewById(R.id.tv_text).performClick();
        // Clicking the time opens a popup window. Its wheel picker is reached through
        // Robolectric's record of the latest popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.popupwindow_date_picker_hour_wv)).setCurrentItem(9);
        // Confirming with the hour wheel on item 9 turns 08:00:00 into 09:00:00, as the start_time
        // assert after the save shows.
        picker.findViewById(R.id.popupwindow_date_picker_sure_tv).performClick();
        save(lcd);
        // Waits on sensitivity only. The switch and start_time are read from the same stored CH1
        // once that text appears.
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"sensitivity\":70"));
        assertTrue(storedCh1(key).toString(), storedCh1(key).getBoolean("switch"));
        assertEquals(70, storedCh1(key).getInt("sensitivity"));
        assertEquals("09:00:00", storedCh1(key).getString("start_time"));
        lcd.finish();

        // A new screen must show all three saved values: switch on, sensitivity 70 and start
        // 09:00:00.
        Activity again = open(R.id.setting_item_chn_ai_lcd);
        assertTrue(switchOf(again, R.string.IDS_ENABLE).isChecked());
        assertEquals(70, barOf(again, R.string.IDS_SENSITIVITY).getValue());
        assertEquals("09:00:00", ((TextView) RemoteSettingPath.findRow(again, startLabel).findViewById(R.id.tv_text)).getText().toString());
    }

    /** Line crossing whose range offers fire detection that the channel does not have shows the channel's own rows. */
    @Test
    public void lineCrossingWithoutTheFireDetectionItsRangeOffersOpens() throws Exception {
        // Adds a detection group to CH1's range only. CH1's values get no detection object, so the
        // rows shown must come from the channel itself.
        lineCrossingRangeCh1()
                .put("detection", new JSONObject().put("type", "object").put("items", new JSONObject().put("switch", new JSONObject().put("type", "bool"))
                        .put("sensitivity", new JSONObject().put("type", "int32").put("min", 1).put("max", 100))));
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        assertFalse(switchOf(lcd, R.string.IDS_ENABLE).isChecked());
        // The channel's own switch and sensitivity read as off and 50, the starting CH1 values
        // that the fire test below also expects to remain.
        assertEquals(50, barOf(lcd, R.string.IDS_SENSITIVITY).getValue());
    }

    /** Line crossing on a schedule: a channel with a line rule and no enable switch shows its rule. */
    @Test
    public void lineCrossingOnAScheduleShowsItsRule() throws Exception {
        JSONObject range = lineCrossingRangeCh1();
        // The range loses its enable switch and gains schedule_enable plus a rule_info holding one
        // rule whose kind list offers Line.
        range.remove("switch");
        range.put("schedule_enable", new JSONObject().put("type", "bool"))
                .put("rule_info", new JSONObject().put("type", "object").put("items", new JSONObject().put("rule_number_1", new JSONObject().put("type", "object")
                        .put("items", new JSONObject().put("rule_switch", new JSONObject().put("type", "bool"))
                                .put("rule_kind", new JSONObject().put("type", "enum").put("items", new org.json.JSONArray().put("Line")))))));
        JSONObject ch1 = lineCrossing("CH1");
        // The values match the range: no switch, and rule_number_1 turned on as a Line from
        // (10,10) to (200,200).
        ch1.remove("switch");
        ch1.put("rule_info", new JSONObject().put("rule_number_1", new JSONObject().put("rule_switch", true).put("rule_kind", "Line")
                .put("rule_line", new JSONObject().put("x1", 10).put("y1", 10).put("x2", 200).put("y2", 200))));
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        // The schedule row comes from the range's schedule_enable, and the rule rows come from
        // rule_number_1.
        assertNotNull(RemoteSettingPath.findRow(lcd, lcd.getString(R.string.IDS_SCHEDULE)));
        assertTrue(switchOf(lcd, R.string.IDS_RULE_ENABLE).isChecked());
        assertNotNull(RemoteSettingPath.findRow(lcd, lcd.getString(R.string.IDS_RULE)));
    }

    /** Line crossing's alarm times keep today's date in the screen's calendars, however often the screen is built again. */
    @Test
    public void lineCrossingAlarmTimesKeepTodaysDate() throws Exception {
        giveLineCrossingAlarmTimes();
        // Today's date is taken before opening, so it can be compared with the model's calendars
        // afterwards.
        Calendar today = Calendar.getInstance();
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        switchOf(lcd, R.string.IDS_ENABLE).performClick(); // the screen is built again
        // Runs the queued main-looper work so the rebuild has finished before the model is read.
        shadowOf(Looper.getMainLooper()).idle();
        AiSetup2ViewModel model = null;
        // The view model is taken from the line-crossing fragment in the activity's fragment
        // manager. If several match, the last one found wins.
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) lcd).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AiSetup2Fragment) {
                model = ((AiSetup2Fragment) fragment).mViewModel;
            }
        }
        // Fails here, instead of with a NullPointerException in the loop, when no AiSetup2Fragment
        // is attached.
        assertNotNull(model);
        // Both calendars must carry today's year, month and day, so rebuilding the screen must not
        // move either of them to another date.
        for (Calendar time : new Calendar[]{model.startCalendar, model.endCalendar}) {
            assertEquals(today.get(Calendar.YEAR), time.get(Calendar.YEAR));
            assertEquals(today.get(Calendar.MONTH), time.get(Calendar.MONTH));
            assertEquals(today.get(Calendar.DAY_OF_MONTH), time.get(Calendar.DAY_OF_MONTH));
        }
        // The hours 8 and 18 come from the 08:00:00 and 18:00:00 given before opening.
        assertEquals(8, model.startCalendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(18, model.endCalendar.get(Calendar.HOUR_OF_DAY));
    }

    /** Gives CH1's line crossing its alarm times, 08:00:00 to 18:00:00, in its range and its values. */
    private void giveLineCrossingAlarmTimes() throws Exception {
        // Both the range and the values get the fields. The range declares them as strings of
        // length 8, the length of 08:00:00.
        lineCrossingRangeCh1().put("start_time", new JSONObject().put("type", "string").put("len", 8)).put("end_time", new JSONObject().put("type", "string").put("len", 8));
        lineCrossing("CH1").put("start_time", "08:00:00").put("end_time", "18:00:00");
    }

    /** The line crossing range's items of CH1, to offer more rows. */
    private JSONObject lineCrossingRangeCh1() throws Exception {
        // Casts instead of reparsing, unlike storedCh1, so put() calls go to the JSONObject the
        // recorder handed back.
        return ((JSONObject) app.recorder.getSetting("api/API/AI/Setup/LCD/Range")).getJSONObject("channel_info").getJSONObject("items")
                .getJSONObject("CH1").getJSONObject("items");
    }

    /** The recorder's line crossing values of a channel, as the screen will read them. */
    private JSONObject lineCrossing(String ch) throws Exception {
        // Also cast rather than reparsed, so tests can add fields such as copy_ch or reset_count
        // to what the screen will read.
        return ((JSONObject) app.recorder.getSetting("api/API/AI/Setup/LCD")).getJSONObject("channel_info").getJSONObject(ch);
    }

    /** CH1 copied to CH2 and CH3, then CH2 changed alone: the save keeps CH1's and CH3's copied value. */
    @Test
    public void lineCrossingCopiedChannelsKeepTheirOwnLaterEdits() throws Exception {
        String key = "api/API/AI/Setup/LCD";
        ((JSONObject) app.recorder.getSetting(key + "/Range")).put("support_copy", true);
        // support_copy on the range, and copy_ch in both CH1's range and its values, set CH1 up
        // for the copy button pressed below.
        lineCrossingRangeCh1().put("copy_ch", new JSONObject().put("type", "string"));
        lineCrossing("CH1").put("copy_ch", "analog");
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        // CH1 gets 70 before the copy, so the copied channels start at 70 too.
        drag(lcd, R.string.IDS_SENSITIVITY, 70);
        lcd.findViewById(R.id.copy_button).performClick();
        // The copy targets are picked by position, 1 and 2, and the asserts below expect them to
        // be CH2 and CH3.
        RemoteSettingPath.copyTo(lcd, 1, 2);

        RemoteSettingPath.choose(lcd, lcd.getString(R.string.IDS_CHANNEL), 1); // CH2
        // After the copy, only CH2 is changed, to 30.
        drag(lcd, R.string.IDS_SENSITIVITY, 30);
        save(lcd);
        MenuRows.awaitRecorder(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"sensitivity\":30"));
        assertEquals(30, storedCh(key, "CH2").getInt("sensitivity"));
        // CH1 and CH3 keep the copied 70, so the later edit of CH2 must not spread to the channels
        // it was copied with.
        assertEquals(70, storedCh(key, "CH1").getInt("sensitivity"));
        assertEquals(70, storedCh(key, "CH3").getInt("sensitivity"));
    }

    /** A channel-level detection range on a channel without rules is changed and saved. */
    @Test
    public void lineCrossingDetectionRangeOfAChannelWithoutRulesIsSaved() throws Exception {
        String key = "api/API/AI/Setup/LCD";
        // The range offers two choices, FullScreen at position 0 and Customize at position 1. CH1
        // starts on FullScreen.
        lineCrossingRangeCh1().put("detection_range", new JSONObject().put("type", "string")
                .put("items", new org.json.JSONArray().put("FullScreen").put("Customize")));
        lineCrossing("CH1").put("detection_range", "FullScreen");
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        // Picking position 1 gives Customize, the value the wait and the assert look for.
        RemoteSettingPath.choose(lcd, lcd.getString(R.string.IDS_DETECTION_RANGE), 1);
        save(lcd);
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"detection_range\":\"Customize\""));
        assertEquals("Customize", storedCh1(key).getString("detection_range"));
    }

    /** With a range on both the channel and its rule, the rule's row changes the rule's range and leaves the channel's. */
    @Test
    public void lineCrossingRuleDetectionRangeLeavesTheChannelRange() throws Exception {
        String key = "api/API/AI/Setup/LCD";
        // One array serves both the channel's range and the rule's range, so both rows list the
        // same two choices in the same order.
        org.json.JSONArray ranges = new org.json.JSONArray().put("FullScreen").put("Customize");
        lineCrossingRangeCh1().put("detection_range", new JSONObject().put("type", "string").put("items", ranges))
                .put("rule_info", new JSONObject().put("type", "object").put("items", new JSONObject().put("rule_1", new JSONObject().put("type", "object")
                        .put("items", new JSONObject().put("detection_range", new JSONObject().put("type", "string").put("items", ranges))))));
        // The channel and rule_1 both start on Customize, so picking FullScreen shows which of the
        // two values the row wrote.
        lineCrossing("CH1").put("detection_range", "Customize")
                .put("rule_info", new JSONObject().put("rule_1", new JSONObject().put("detection_range", "Customize")));
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        RemoteSettingPath.choose(lcd, lcd.getString(R.string.IDS_DETECTION_RANGE), 0); // the rule's row, the last of the two
        save(lcd);
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"detection_range\":\"FullScreen\""));
        assertEquals("FullScreen", storedCh1(key).getJSONObject("rule_info").getJSONObject("rule_1").getString("detection_range"));
        // The channel's own range must still be Customize after the rule's row changed.
        assertEquals("Customize", storedCh1(key).getString("detection_range"));
    }

    /** With fire detection too, moving the fire sensitivity bar changes the fire sensitivity and leaves the channel's. */
    @Test
    public void lineCrossingFireSensitivityBarLeavesTheChannelSensitivity() throws Exception {
        String key = "api/API/AI/Setup/LCD";
        // Adds the detection group to both the range and CH1's values, starting on and at 20, so
        // the screen has two sensitivity bars.
        lineCrossingRangeCh1().put("detection", new JSONObject().put("type", "object").put("items", new JSONObject().put("switch", new JSONObject().put("type", "bool"))
                .put("sensitivity", new JSONObject().put("type", "int32").put("min", 1).put("max", 100))));
        lineCrossing("CH1").put("detection", new JSONObject().put("switch", true).put("sensitivity", 20));
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        drag(lcd, R.string.IDS_SENSITIVITY, 70); // the fire bar, the first of the two
        save(lcd);
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"sensitivity\":70"));
        assertEquals(70, storedCh1(key).getJSONObject("detection").getInt("sensitivity"));
        // The channel's own sensitivity keeps the 50 it started with, so the drag reached only the
        // detection bar.
        assertEquals(50, storedCh1(key).getInt("sensitivity"));
    }

    /** The count is reset once: a later save of another change no longer asks for a reset. */
    @Test
    public void lineCrossingResetCountIsSentOnce() throws Exception {
        String key = "api/API/AI/Setup/LCD";
        // The range declares reset_count as a bool, and CH1 starts at false.
        lineCrossingRangeCh1().put("reset_count", new JSONObject().put("type", "bool"));
        lineCrossing("CH1").put("reset_count", false);
        Activity lcd = open(R.id.setting_item_chn_ai_lcd);
        // The reset button sends reset_count true by itself, without the save button, as the wait
        // right after it shows.
        RemoteSettingScreens.inRow(lcd, lcd.getString(R.string.IDS_RESET_COUNT), android.widget.Button.class).performClick();
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"reset_count\":true"));
        drag(lcd, R.string.IDS_SENSITIVITY, 70);
        save(lcd);
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"sensitivity\":70"));
        // After the later save, CH1's stored reset_count is false again. A true here would mean
        // the reset was sent a second time.
        assertFalse(storedCh1(key).getBoolean("reset_count"));
    }

    @Test
    public void licensePlatesSaveAndReopen() throws Exception {
        Activity lpd = open(R.id.setting_item_chn_ai_lpd);
        switchOf(lpd, R.string.IDS_ENABLE).performClick();
        drag(lpd, R.string.IDS_SENSITIVITY, 70);
        save(lpd);
        // The key is the recorder's setting path, used both for waiting and for reading CH1 back.
        String key = "api/API/AI/Setup/LPD";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"sensitivity\":70"));
        assertTrue(storedCh1(key).toString(), storedCh1(key).getBoolean("switch"));
        assertEquals(70, storedCh1(key).getInt("sensitivity"));
        lpd.finish();

        lpd = open(R.id.setting_item_chn_ai_lpd);
        assertTrue(switchOf(lpd, R.string.IDS_ENABLE).isChecked());
        assertEquals(70, barOf(lpd, R.string.IDS_SENSITIVITY).getValue());
    }

    @Test
    public void soundDetectionSavesAndReopens() throws Exception {
        Activity sd = open(R.id.setting_item_chn_sound_detection);
        switchOf(sd, R.string.IDS_ENABLE).performClick();
        // The rise switch is stored as rise_switch, which the wait keys on.
        switchOf(sd, R.string.IDS_RISE).performClick();
        // This page has no binding field to search, so its save view is clicked by id.
        sd.findViewById(R.id.fragment_sound_detection_c).performClick(); // its save button
        String key = "api/API/AlarmConfig/Intelligent/SoundDetection";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"rise_switch\":true"));
        assertTrue(storedCh1(key).toString(), storedCh1(key).getBoolean("switch"));
        assertTrue(storedCh1(key).getBoolean("rise_switch"));
        sd.finish();

        sd = open(R.id.setting_item_chn_sound_detection);
        assertTrue(switchOf(sd, R.string.IDS_ENABLE).isChecked());
        assertTrue(switchOf(sd, R.string.IDS_RISE).isChecked());
    }

    @Test
    public void measurementSavesAndReopens() throws Exception {
        Activity m = open(R.id.setting_item_chn_measurement);
        switchOf(m, R.string.IDS_ENABLE).performClick();
        // The temperature bar switch is stored as colorbar_switch.
        switchOf(m, R.string.IDS_TEMPERATURE_BAR).performClick();
        save(m);
        String key = "api/API/Thermal/Setup/Measurement";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"colorbar_switch\":true"));
        assertTrue(storedCh1(key).toString(), storedCh1(key).getBoolean("switch"));
        assertTrue(storedCh1(key).getBoolean("colorbar_switch"));
        m.finish();

        m = open(R.id.setting_item_chn_measurement);
        assertTrue(switchOf(m, R.string.IDS_ENABLE).isChecked());
        assertTrue(switchOf(m, R.string.IDS_TEMPERATURE_BAR).isChecked());
    }

    /** Temperature measurement: a changed distance unit counts as an unsaved change, so leaving offers to save it. */
    @Test
    public void measurementDistanceUnitChangeIsUnsaved() throws Exception {
        // CH1's range gains a distance_unit list, Meter then Feet, and CH1's values start on
        // Meter.
        String key = "api/API/Thermal/Setup/Measurement";
        ((JSONObject) app.recorder.getSetting(key + "/Range")).getJSONObject("channel_info").getJSONObject("items").getJSONObject("CH1").getJSONObject("items")
                .put("distance_unit", new JSONObject().put("items", new org.json.JSONArray().put("Meter").put("Feet")));
        ((JSONObject) app.recorder.getSetting(key)).getJSONObject("channel_info").getJSONObject("CH1").put("distance_unit", "Meter");
        Activity m = open(R.id.setting_item_chn_measurement);
        android.widget.AdapterView<?> unit = RemoteSettingScreens.inRow(m, m.getString(R.string.IDS_DISTANCE_UNIT), android.widget.AdapterView.class);
        // Position 1 is Feet. As in drag, the listener is called by hand, the way a user's pick
        // would reach the screen.
        unit.setSelection(1);
        unit.getOnItemSelectedListener().onItemSelected(unit, null, 1, 1);
        // Lets the queued main-looper work run before the back press.
        shadowOf(Looper.getMainLooper()).idle();
        m.onBackPressed();
        // Save is never pressed, so a screen that stays open shows that the unit pick alone counts
        // as an unsaved change.
        assertFalse(m.isFinishing());
    }
}
