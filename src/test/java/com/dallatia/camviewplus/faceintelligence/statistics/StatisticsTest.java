/*
 * Opens the statistics screen twice from one face panel on a one-channel simulated recorder that
 * also offers the heat map, once per data type, 1288 and 1289. Each screen's first content child
 * is a TextView filled asynchronously with one line per hour as "HH:00  count". The counting
 * screen adds a whole-day total line, and the heat map screen ends at the 23:00 line. The second
 * test empties the channel list of the recorder's ParamIntInfo setting before adding the device,
 * then reads the recorder's HeatMapInfo setting to see that opening the heat map switched the
 * channel on.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** From the live page's face panel: today's people counting and heat map of the channel, by the hour. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private SimulatedRecorder recorder;
    private RSDevice device;

    @Before
    public void start() throws Exception {
        // Heat map support is added on top of face intelligence so the panel can open the heat map
        // screen.
        recorder = new SimulatedRecorder("admin", "secret", 1).withFaceIntelligence().withHeatMap();
        recorder.start(0);
    }

    @After
    public void stop() {
        if (device != null) {
            device.logout();
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        recorder.stop();
    }

    @Test
    public void showsTodaysPeopleCountingAndHeatMapByTheHour() throws Exception {
        // The current date, with the hour and minute set below; the seconds keep their current
        // value.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 30);
        // Snaps at 00:30 and 00:31 both fall in hour 0, giving the "00:00  2" line.
        recorder.snapAiEvent("object", 0, today.getTimeInMillis(), null);
        recorder.snapAiEvent("object", 0, today.getTimeInMillis() + 60000, null);
        // yesterday's does not count
        recorder.snapAiEvent("object", 0, today.getTimeInMillis() - 24 * 3600000L, null);

        // The device is added only after the events exist on the recorder.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        FaceIntelligenceView panel = FaceStart.openFacePanel(main, device);
        // 1288 is passed through as the data type.
        StatisticsActivity screen = FaceStart.openFromPanel(main, panel, 1288, StatisticsActivity.class);
        assertEquals(screen.getString(R.string.FACE_TITLE_STATISTICS), String.valueOf(screen.getTitle()));
        TextView text = (TextView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The text fills in asynchronously.
        await(() -> text.getText().length() > 0);
        // the hours' counts and the day's total
        String shown = text.getText().toString();
        // Hour 0 counts 2 and hours 1 to 23 count 0. The last line totals the day as "00:00 -
        // 24:00  2", and the yesterday snap adds nothing.
        assertTrue(shown, shown.startsWith("00:00  2\n01:00  0\n") && shown.endsWith("\n23:00  0\n00:00 - 24:00  2"));

        // the camera offers the heat map: its tab's switch turns on, its statistics show each hour's figure
        StatisticsActivity heatMap = FaceStart.openFromPanel(main, panel, 1289, StatisticsActivity.class);
        // The heat map screen is told apart by its title.
        assertEquals(heatMap.getString(R.string.FACE_TITLE_HEAT_MAP), String.valueOf(heatMap.getTitle()));
        TextView figures = (TextView) ((android.view.ViewGroup) heatMap.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> figures.getText().length() > 0);
        shown = figures.getText().toString();
        // Same hour lines but with no total, so the text ends at "23:00  0".
        assertTrue(shown, shown.startsWith("00:00  2\n01:00  0\n") && shown.endsWith("\n22:00  0\n23:00  0"));
    }

    /** A camera whose switch states (getParamIntInfo) list no channel: the heat map's switch turns on all the same. */
    @Test
    public void turnsTheHeatMapOnWhenTheSwitchStatesListNoChannel() throws Exception {
        ((JSONObject) recorder.getSetting("json/ParamIntInfo")).put("channel", new JSONArray());
        // Built after the setting change, so the app only ever sees the emptied channel list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        FaceIntelligenceView panel = FaceStart.openFacePanel(main, device);
        // Opening the heat map screen is what should switch the channel on, and the check is made
        // on the recorder's side.
        FaceStart.openFromPanel(main, panel, 1289, StatisticsActivity.class);
        // A check on the setting's JSON text for the channel switch value 1.
        assertTrue(String.valueOf(recorder.getSetting("json/HeatMapInfo")).contains("\"chnSwitch\":1"));
    }
}
