/*
 * Drives a simulated recorder through the AI menu's measurement screen to its area settings. It
 * edits CH1's emissivity and alarm temperature, saves them through the prompt that back brings up,
 * then checks both the rule the recorder stored and the values a newly opened screen shows. The
 * app fixture is started before each test and stopped after it, and openAreas walks from the
 * settings screen each time it is called.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.temperaureareasetting.TempertureAreaSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The temperature areas of the AI menu's measurement screen (a recorder reporting
 * support_measurement_area): the areas screen opens with CH1's rule, two of its values are
 * changed, saved when leaving (the save prompt), and shown again when the screen opens anew.
 */
@RunWith(RobolectricTestRunner.class)
public class TemperatureAreasTest {

    /**
     * The recorder setting the rule is saved under; its JSON nests channel_info, then CH1, then
     * id_info, whose first entry is the area rule checked below.
     */
    private static final String KEY = "api/API/Thermal/Setup/MeasurementRules";
    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity openAreas() throws Exception {
        Activity measurement = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_AI, R.id.setting_item_chn_measurement);
        RemoteSettingPath.clickRow(measurement, measurement.getString(R.string.IDS_AREA_SETTING));
        Activity areas = RemoteSettingPath.startNext(measurement);
        RemoteSettingScreens.settle();
        // Fails early if the row opened another screen, so field lookups never run against the
        // wrong activity.
        assertEquals(TempertureAreaSettingActivity.class, areas.getClass());
        return areas;
    }

    @Test
    public void areaRuleSavesAndReopens() throws Exception {
        Activity areas = openAreas();
        String emissivity = areas.getString(R.string.IDS_EMISSIVITY);
        String alarmTemp = areas.getString(R.string.IDS_ALARM_TEMP);
        // The recorder's starting emissivity, 0.98, in the field proves CH1's rule was loaded
        // before anything is edited.
        assertEquals("0.98", RemoteSettingPath.field(areas, emissivity));
        RemoteSettingPath.type(areas, emissivity, "0.5");
        RemoteSettingPath.type(areas, alarmTemp, "120.5");
        areas.onBackPressed();
        // Back with unsaved changes raises a prompt instead of leaving; idling the main looper
        // lets that dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull("asks to save", prompt);
        View save = RemoteSettingScreens.viewWithText(prompt.getWindow().getDecorView(), areas.getString(R.string.IDS_SAVE));
        assertNotNull("no save in the prompt", save);
        save.performClick();
        // The save reaches the recorder asynchronously, so wait until its stored rule contains
        // 120.5 before parsing it.
        await(() -> String.valueOf(app.recorder.getSetting(KEY)).contains("120.5"));
        JSONObject rule = new JSONObject(String.valueOf(app.recorder.getSetting(KEY))).getJSONObject("channel_info")
                .getJSONObject("CH1").getJSONArray("id_info").getJSONObject(0);
        assertEquals(rule.toString(), 0.5, rule.getDouble("emissivity"), 1e-9);
        assertEquals(120.5, rule.getDouble("alarm_temp"), 1e-9);
        // The edited screen is closed so the values checked next come from a new screen that must
        // read them back from the recorder.
        areas.finish();

        areas = openAreas();
        assertEquals("0.5", RemoteSettingPath.field(areas, emissivity));
        assertEquals("120.5", RemoteSettingPath.field(areas, alarmTemp));
    }
}
