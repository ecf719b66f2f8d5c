/*
 * Drives the RECORD menu's encode main stream page against a simulated recorder under Robolectric.
 * Each test opens the page through MenuRows.open, works its controls as a user would and presses
 * save. It then reads back what the recorder stored under the MainStream key, parsed as JSON, from
 * channel_info.CH1. A fresh RemoteSettingScreens is started before each test and stopped after it,
 * so each test gets its own path and recorder.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The RECORD menu's main stream screen from the device's remote settings: its resolution and
 * bitrate control are saved and shown again when it opens anew; its frame rate picked and its
 * extra stream's custom bitrate typed are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * row is the R.id of an entry in the RECORD menu, for example setting_item_encode_mainstream.
     */
    private Activity open(int row) throws Exception {
        return MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_RECORD, row);
    }

    /**
     * Re-parses the text of whatever the recorder holds, so reads work whether it keeps a
     * JSONObject or its string. A missing channel_info or CH1 throws JSONException and fails the
     * test.
     */
    private JSONObject storedCh1(String key) throws Exception {
        return new JSONObject(String.valueOf(app.recorder.getSetting(key))).getJSONObject("channel_info").getJSONObject("CH1");
    }

    /**
     * inRow lays the list out at 1080x4000 px and asserts that both the labelled row and a view of
     * this type exist, so a wrong label fails here rather than returning null.
     */
    private static AdapterView<?> spinnerOf(Activity screen, int label) {
        return RemoteSettingScreens.inRow(screen, screen.getString(label), AdapterView.class);
    }

    /**
     * Calls the spinner's listener directly so the page's selection handler runs now, then idles
     * the main looper to run whatever that handler posted.
     */
    private static void choose(Activity screen, int label, int position) {
        AdapterView<?> spinner = spinnerOf(screen, label);
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainStreamSavesAndReopens() throws Exception {
        Activity screen = open(R.id.setting_item_encode_mainstream);
        // Precondition: the recorder's stored resolution is the first entry, so the change to
        // position 1 below is a real change.
        assertEquals(0, spinnerOf(screen, R.string.LIVE_STREAM_RESOLUTION).getSelectedItemPosition());
        // Position 1 is expected to be 1280x720, as the check after the save asserts.
        choose(screen, R.string.LIVE_STREAM_RESOLUTION, 1);
        choose(screen, R.string.IDS_SETTINGS_REC_STREAM_BITRATE_CONTROL, 1);
        screen.findViewById(R.id.save_button).performClick();
        String key = "api/API/StreamConfig/MainStream";
        // The bitrate control at position 1 is expected to be VBR. The fields are read only after
        // that text reaches the recorder, so the resolution check does not race the save.
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"bitrate_control\":\"VBR\""));
        // The message is CH1's whole JSON, so a failure shows what was actually stored.
        assertEquals(storedCh1(key).toString(), "1280x720", storedCh1(key).getString("resolution"));
        assertEquals("VBR", storedCh1(key).getString("bitrate_control"));
        screen.finish();

        // The reopened page must take its selections from the recorder, so both spinners are
        // expected at position 1.
        screen = open(R.id.setting_item_encode_mainstream);
        assertEquals(1, spinnerOf(screen, R.string.LIVE_STREAM_RESOLUTION).getSelectedItemPosition());
        assertEquals(1, spinnerOf(screen, R.string.IDS_SETTINGS_REC_STREAM_BITRATE_CONTROL).getSelectedItemPosition());
    }

    /**
     * A frame rate picked as a finger picks it (the list had no room, so its rows were bound again
     * with the stored one): the open drop-down shows each rate the resolution allows, 1 to 25, in
     * entries a finger taps, the stored 25 checked; a tap on 12 is saved.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void mainStreamFpsPickIsSaved() throws Exception {
        Activity screen = open(R.id.setting_item_encode_mainstream);
        String fps = screen.getString(R.string.IDS_SETTINGS_REC_STREAM_FPS);
        // The drop-down's ListView is needed so each rate's entry view can be checked and tapped.
        ListView entries = RemoteSettingPath.openDropDown(screen, fps);
        for (int rate = 1; rate <= 25; rate++) {
            assertNotNull("no entry " + rate, RemoteSettingPath.entry(entries, String.valueOf(rate)));
        }
        // The check-mark image marks the selected rate: visible on the stored 25, invisible on 12.
        assertEquals(View.VISIBLE, RemoteSettingPath.entry(entries, "25").findViewById(R.id.spinner_channel_list_iv_channel_select).getVisibility());
        assertEquals(View.INVISIBLE, RemoteSettingPath.entry(entries, "12").findViewById(R.id.spinner_channel_list_iv_channel_select).getVisibility());
        RemoteSettingPath.tap(entries, RemoteSettingPath.entry(entries, "12"));
        screen.findViewById(R.id.save_button).performClick();
        String key = "api/API/StreamConfig/MainStream";
        // The trailing comma requires fps to end right after 12, so a stored value such as 120
        // would not satisfy the wait.
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"fps\":12,"));
        assertEquals(12, storedCh1(key).getInt("fps"));
    }

    /** The extra stream's own bitrate typed in its user-defined mode is saved as the extra stream's, within its own range. */
    @Test
    public void extraStreamCustomBitrateIsSaved() throws Exception {
        String key = "api/API/StreamConfig/MainStream";
        // Before the page opens, this fills in the recorder's range and CH1 setting for the extra
        // stream. Modes are Predefined and UserDefined, the only resolution is 704x480, fps is 10
        // to 15 and bitrate is 5000 to 6000. CH1 starts enabled, in UserDefined mode, with custom
        // bitrate 5000.
        JSONObject range = ((JSONObject) app.recorder.getSetting(key + "/Range")).getJSONObject("channel_info").getJSONObject("items").getJSONObject("CH1").getJSONObject("items");
        range.put("etr_bitrate_mode", new JSONObject().put("items", new org.json.JSONArray().put("Predefined").put("UserDefined")));
        range.getJSONObject("streaminfo").getJSONArray("items").getJSONObject(0)
                .put("etr_resolution", new JSONObject().put("items", new org.json.JSONArray().put("704x480")))
                .put("etr_fps", new JSONObject().put("ranges", new org.json.JSONArray().put(new org.json.JSONArray().put(10).put(15))))
                .put("etr_bitrate", new JSONObject().put("ranges", new org.json.JSONArray().put(new org.json.JSONArray().put(5000).put(6000))));
        ((JSONObject) app.recorder.getSetting(key)).getJSONObject("channel_info").getJSONObject("CH1").put("etr", true)
                .put("etr_resolution", "704x480").put("etr_fps", 15).put("etr_bitrate_mode", "UserDefined").put("etr_custom_bitrate", 5000);
        Activity screen = open(R.id.setting_item_encode_mainstream);
        RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SETTINGS_REC_STREAM_ETR), android.widget.CompoundButton.class); // lays the list out
        // Takes the first EditText found depth-first in the shown list, which is expected to be
        // the custom bitrate field.
        android.widget.EditText field = RemoteSettingScreens.find(RemoteSettingScreens.shownList(screen.getWindow().getDecorView()), android.widget.EditText.class);
        assertNotNull(field);
        assertEquals("5000", field.getText().toString());
        // 5500 lies inside the 5000 to 6000 range set above.
        field.setText("5500");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.save_button).performClick();
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("5500"));
        assertEquals(storedCh1(key).toString(), 5500, storedCh1(key).getInt("etr_custom_bitrate"));
        // The main stream's bitrate stays at 4096, so the typed value went only to
        // etr_custom_bitrate.
        assertEquals(4096, storedCh1(key).getInt("bitrate"));
    }
}
