/*
 * Drives the face detection screen of the AI settings through RemoteSettingScreens, which is
 * started before each test and stopped after it. The screen's toggles are changed by hand, and the
 * result is checked against what the simulated recorder stored under "api/API/AI/Setup/FD". The
 * test first saves the switch on and a least face size of 128. It then reopens the screen to see
 * both values read back. Last, it drags past the largest size and expects a toast while the stored
 * value stays 128.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * AI setup from the device's remote settings menu: face detection's switch and least face size
 * are saved; a least size above the largest is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AiSettingsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own helper and
     * recorder, and no setting carries over between tests.
     */
    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity openFaceDetection() throws Exception {
        return app.open(R.string.IDS_SETTINGS_CONTENT_AI, R.id.setting_item_chn_ai_fd);
    }

    /** Drags the seek bar of the row label to value, as the user does. */
    private static void drag(Activity screen, int label, int value) {
        IndicatorSeekBar bar = RemoteSettingScreens.inRow(screen, screen.getString(label), IndicatorSeekBar.class);
        // setProgress only moves the bar. The listener is then called by hand with fromUser set to
        // true, as a real drag would report it.
        bar.setProgress((float) value);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getProgress(), true);
    }

    private JSONObject storedCh1() throws Exception {
        // The stored setting is parsed as JSON; channel_info.CH1 holds the first channel's switch
        // and min_pixel, which are asserted below.
        return new JSONObject(app.recorder.getSetting("api/API/AI/Setup/FD").toString())
                .getJSONObject("channel_info").getJSONObject("CH1");
    }

    @Test
    public void faceDetectionSavesAndRefusesALeastSizeAboveTheLargest() throws Exception {
        Activity fd = openFaceDetection();
        CompoundButton enable = RemoteSettingScreens.inRow(fd, fd.getString(R.string.IDS_ENABLE), CompoundButton.class);
        assertFalse(enable.isChecked());
        enable.performClick();
        drag(fd, R.string.IDS_MIN_PIXAL, 128);
        fd.findViewById(R.id.save_button).performClick();
        // The save reaches the recorder asynchronously, so the test polls the stored text for
        // min_pixel 128 before it reads the fields.
        await(() -> String.valueOf(app.recorder.getSetting("api/API/AI/Setup/FD")).contains("\"min_pixel\":128"));
        assertTrue(storedCh1().toString(), storedCh1().getBoolean("switch"));
        assertEquals(storedCh1().toString(), 128, storedCh1().getInt("min_pixel"));
        fd.finish();

        // A fresh screen shows the values it gets after the save, not the ones left on the
        // finished screen.
        fd = openFaceDetection();
        assertTrue(RemoteSettingScreens.inRow(fd, fd.getString(R.string.IDS_ENABLE), CompoundButton.class).isChecked());
        assertEquals(128, RemoteSettingScreens.inRow(fd, fd.getString(R.string.IDS_MIN_PIXAL), IndicatorSeekBar.class).getValue());

        // the least face size above the largest (256): the screen says so and sends nothing
        drag(fd, R.string.IDS_MIN_PIXAL, 300);
        fd.findViewById(R.id.save_button).performClick();
        RemoteSettingScreens.settle();
        assertTrue(RemoteSettingScreens.texts(ShadowToast.getLatestToast().getView()).contains(fd.getString(R.string.IDS_PIXEL_ERROR_MESSAGE)));
        assertEquals(128, storedCh1().getInt("min_pixel"));
    }
}
