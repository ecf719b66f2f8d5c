package com.dallatia.camviewplus.remotesetting.nat.sub.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time from MainActivity: another date format and time zone are saved and read back, with
 * the time of the recorder's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeSettingsTest {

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
        Activity dateTime = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_date_and_time);
        String format = dateTime.getString(R.string.IDS_DATE_FORMAT);
        String zone = dateTime.getString(R.string.IDS_TIME_ZONE);
        RemoteSettingPath.choose(dateTime, format, 1); // YYYY-MM-DD
        RemoteSettingPath.choose(dateTime, zone, 2); // GMT+01:00
        dateTime.findViewById(R.id.fragment_date_time_c).performClick();
        MenuRows.awaitRecorder(() -> String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime")).contains("GMT+01:00"));

        JSONObject stored = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/DateTime")));
        assertEquals("YYYY-MM-DD", stored.getString("date_format"));
        // the page sends back the time it showed, the recorder's clock (this machine's as it starts)
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertTrue(stored.getString("date"), stored.getString("date").equals(day.format(new Date()))
                || stored.getString("date").equals(day.format(new Date(System.currentTimeMillis() - 60000))));
        assertEquals("GMT+01:00", stored.getString("time_zone"));

        Activity again = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_date_and_time);
        assertEquals(1, RemoteSettingPath.chosen(again, format));
        assertEquals(2, RemoteSettingPath.chosen(again, zone));
    }
}
