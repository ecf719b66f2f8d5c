/*
 * Exercises the CHANNEL menu's image control, PIR, device motion and video cover screens against
 * the simulated recorder held by the shared harness. Each test opens a screen from a fresh
 * settings menu, changes values through drop-downs, switches or touches, and saves. It then waits
 * for the recorder's stored JSON to change and checks channel CH1's block there. Most tests then
 * reopen the screen to see the stored values shown again. Sub-editors, such as the area grid and
 * the zone editor, are started for a result, and the test hands that result back to the calling
 * screen itself.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.Finger;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.regionsetting.RegionGridView;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CHANNEL menu's image control and PIR screens from the device's remote settings: each saves
 * two changed values and shows them again when opened anew. The video cover editor opens with the
 * channel's zones, and two zones drawn there are saved; one deleted leaves the other. Device motion
 * saves its sensitivity and a block of its area and shows them again, and shows the first channel
 * when refreshed after the last one, chosen, went offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {

    /**
     * One harness per test instance, started and stopped around each test, so recorder state does
     * not carry over between tests.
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

    /**
     * Each call starts again from a newly opened settings screen, so the reopen steps go through
     * the menu just as the first open did.
     */
    private Activity open(int row) throws Exception {
        return MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_CHANNEL, row);
    }

    private JSONObject storedCh1(String key) throws Exception {
        // Reads CH1 under channel_info from the stored setting. If the setting is still null,
        // String.valueOf gives "null", which is not a JSON object, so the parse fails and the test
        // fails with it.
        return new JSONObject(String.valueOf(app.recorder.getSetting(key))).getJSONObject("channel_info").getJSONObject("CH1");
    }

    private static AdapterView<?> spinnerOf(Activity screen, int label) {
        // The drop-down is found by the text of its row label, not by a view id.
        return RemoteSettingScreens.inRow(screen, screen.getString(label), AdapterView.class);
    }

    private static void choose(Activity screen, int label, int position) {
        // Besides setSelection, the screen's selection listener is called directly, with a null
        // view and the position as the id, so the screen reacts to the choice at once. Idling the
        // main looper then runs any work the screen posted.
        AdapterView<?> spinner = spinnerOf(screen, label);
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageControlSavesAndReopens() throws Exception {
        Activity screen = open(R.id.setting_item_channel_image_control);
        // Position 4 is stored as image_sensitivity 5: as the assertions in these tests show, the
        // stored sensitivity is the position plus one (PIR and motion: 6 is stored as 7).
        choose(screen, R.string.IDS_SENSITIVITY, 4);
        // Position 1 of the mirror drop-down is stored as the string "Mirror"; the wait below keys
        // on that value.
        choose(screen, R.string.IDS_CHANNNEL_MIRROR, 1);
        screen.findViewById(R.id.title_save).performClick();
        String key = "api/API/ChannelConfig/ImageControl";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"mirror_mode\":\"Mirror\""));
        assertEquals(storedCh1(key).toString(), 5, storedCh1(key).getInt("image_sensitivity"));
        assertEquals("Mirror", storedCh1(key).getString("mirror_mode"));
        screen.finish();

        screen = open(R.id.setting_item_channel_image_control);
        // On the reopened screen, the stored 5 maps back to position 4 and "Mirror" maps back to
        // position 1.
        assertEquals(4, spinnerOf(screen, R.string.IDS_SENSITIVITY).getSelectedItemPosition());
        assertEquals(1, spinnerOf(screen, R.string.IDS_CHANNNEL_MIRROR).getSelectedItemPosition());
    }

    @Test
    public void pirSavesAndReopens() throws Exception {
        Activity screen = open(R.id.setting_item_channel_pir);
        CompoundButton enable = RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_ENABLE), CompoundButton.class);
        // PIR starts enabled on the simulated recorder, so one click turns it off.
        assertTrue(enable.isChecked());
        enable.performClick();
        choose(screen, R.string.IDS_SENSITIVITY, 6);
        screen.findViewById(R.id.title_save).performClick();
        String key = "api/API/AlarmConfig/PIR";
        // Position 6 of the sensitivity drop-down is stored as 7.
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"sensitivity\":7"));
        assertFalse(storedCh1(key).toString(), storedCh1(key).getBoolean("enable"));
        assertEquals(7, storedCh1(key).getInt("sensitivity"));
        screen.finish();

        screen = open(R.id.setting_item_channel_pir);
        assertFalse(RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_ENABLE), CompoundButton.class).isChecked());
        assertEquals(6, spinnerOf(screen, R.string.IDS_SENSITIVITY).getSelectedItemPosition());
    }

    @Test
    public void deviceMotionSavesItsSensitivityAndABlockAndReopens() throws Exception {
        Activity screen = open(R.id.setting_item_channel_motion);
        choose(screen, R.string.IDS_SENSITIVITY, 6);
        // Clicking the area row starts the grid editor for a result. The request intent is read
        // before startNext builds the editor, so the result can be handed back against that same
        // request.
        RemoteSettingPath.clickRow(screen, screen.getString(R.string.IDS_AREA_SETTING));
        android.content.Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        // The grid is laid out before each touch, so the tap at (1, 1) lands on a real block.
        Activity grid = RemoteSettingPath.startNext(screen);
        blocksOf(grid).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)); // the top left block out
        blocksOf(grid).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Back ends the grid and sets its result. The test hands that result to the motion screen
        // with receiveResult, and settle then lets the screen take it in before Save.
        grid.onBackPressed();
        shadowOf(screen).receiveResult(asked, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        RemoteSettingScreens.settle();
        screen.findViewById(R.id.save_button).performClick();
        String key = "api/API/AlarmConfig/Motion";
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"sensitivity\":7"));
        assertEquals(7, storedCh1(key).getInt("sensitivity"));
        // (1 << 22) - 1 has all 22 bits set. One less, 4194302, clears only bit 0, so row 0 keeps
        // every block except the tapped top left one.
        assertEquals((1 << 22) - 2, storedCh1(key).getJSONArray("region_setting").getInt(0)); // a bit mask a row, 22 columns
        screen.finish();

        screen = open(R.id.setting_item_channel_motion);
        assertEquals(6, spinnerOf(screen, R.string.IDS_SENSITIVITY).getSelectedItemPosition());
        RemoteSettingPath.clickRow(screen, screen.getString(R.string.IDS_AREA_SETTING));
        // The reopened grid shows the same mask for row 0 that it read back from the recorder.
        assertEquals((1 << 22) - 2, blocksOf(RemoteSettingPath.startNext(screen)).getRegion()[0]);
    }

    @Test
    public void deviceMotionRefreshedAfterTheChosenLastChannelWentOfflineShowsTheFirst() throws Exception {
        Activity screen = open(R.id.setting_item_channel_motion);
        // Position 3 is the fourth and last channel, CH4.
        choose(screen, R.string.IDS_CHANNEL, 3);
        ((JSONObject) app.recorder.getSetting("api/API/AlarmConfig/Motion")).getJSONObject("channel_info").getJSONObject("CH4").put("status", "Offline");
        // The line above changes the recorder's stored Motion object in place, marking CH4
        // offline, before Refresh reads it again.
        screen.findViewById(R.id.refresh_button).performClick();
        RemoteSettingScreens.settle();
        // After Refresh, the drop-down lists only the three channels still online. The chosen one
        // is gone, so the selection falls back to position 0.
        assertEquals(3, spinnerOf(screen, R.string.IDS_CHANNEL).getCount());
        assertEquals(0, spinnerOf(screen, R.string.IDS_CHANNEL).getSelectedItemPosition());
    }

    /** The region grid of the area editor, laid out on a 1080 x 1920 screen. */
    private static RegionGridView blocksOf(Activity editor) {
        View decor = editor.getWindow().getDecorView();
        // The whole window is measured and laid out at 1080 x 1920, so the grid has real bounds
        // before touches are sent to it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return RemoteSettingScreens.find(decor, RegionGridView.class);
    }

    @Test
    public void videoCoverEditorOpensWithItsZonesAndADrawnZoneIsSaved() throws Exception {
        Activity screen = open(R.id.setting_item_channel_video_cover);
        RemoteSettingPath.clickRow(screen, screen.getString(R.string.REMOTESETTING_VIDEO_COVER));
        android.content.Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity editor = RemoteSettingPath.startNext(screen);
        VideoCoverSetView zones = editor.findViewById(R.id.activity_video_cover_set_view_e);
        assertTrue(await(() -> zones.getRectFList().size() == 4)); // the channel's four zones, none drawn yet

        // two zones drawn, from a quarter to the half and from five to seven eighths of the picture (704 x 576)
        View decor = editor.getWindow().getDecorView();
        // The same 1080 x 1920 layout gives the editor a width and height, so the drag points
        // below are fractions of its real size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        float w = zones.getWidth();
        float h = zones.getHeight();
        // The expected rects below scale these fractions to the 704 x 576 picture: a quarter of
        // 704 is 176 and a quarter of 576 is 144, giving left 176, top 144, width 176, height 144.
        drag(zones, w / 4, h / 4, w / 2, h / 2);
        // Five eighths of 704 is 440 and of 576 is 360; the zone spans two eighths, so it is 176 x
        // 144 again.
        drag(zones, w * 5 / 8, h * 5 / 8, w * 7 / 8, h * 7 / 8);
        // the first zone's left border dragged past its right one: the zone stays as it was
        drag(zones, w / 4 + 5, h * 3 / 8, w * 3 / 4, h * 3 / 8);
        backAndSave(screen, asked, editor);
        String first = "{\"left\":176,\"top\":144,\"width\":176,\"height\":144}";
        String second = "{\"left\":440,\"top\":360,\"width\":176,\"height\":144}";
        String key = "api/API/ChannelConfig/VideoCover";
        // The wait ends once the stored VideoCover config holds an enabled zone.
        await(() -> String.valueOf(app.recorder.getSetting(key)).contains("\"zone_enable\":true"));
        // Only enabled zones are listed, in stored order. Two rects match exactly, which shows
        // that the third drag changed neither zone.
        assertEquals(java.util.Arrays.asList(first, second), drawnAtRecorder());
        // The first saved text is kept, because zone_enable stays true after the delete; the later
        // wait can only tell a new save apart by comparing with this text.
        String saved = String.valueOf(app.recorder.getSetting(key));

        // opened again, the first zone tapped and a finger on Delete: saved, the second stays at the recorder
        RemoteSettingPath.clickRow(screen, screen.getString(R.string.REMOTESETTING_VIDEO_COVER));
        android.content.Intent again = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity reopened = RemoteSettingPath.startNext(screen);
        VideoCoverSetView shown = reopened.findViewById(R.id.activity_video_cover_set_view_e);
        // Waits until the reopened editor has loaded the saved zones, so that zone 0 has a
        // non-empty rect whose centre can be tapped to select it.
        assertTrue(await(() -> !shown.getRectFList().get(0).isEmpty()));
        android.graphics.RectF drawn = shown.getRectFList().get(0);
        shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, drawn.centerX(), drawn.centerY(), 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, drawn.centerX(), drawn.centerY(), 0));
        Finger.tap(reopened, reopened.findViewById(R.id.activity_video_cover_set_view_delete));
        shadowOf(Looper.getMainLooper()).idle();
        backAndSave(screen, again, reopened);
        // Waits until the stored text differs from the first save.
        await(() -> !String.valueOf(app.recorder.getSetting(key)).equals(saved));
        // The first zone is no longer enabled, so only the second rect is left.
        assertEquals(java.util.Collections.singletonList(second), drawnAtRecorder());
    }

    /** A finger dragged over the zone editor from one point to another. */
    private static void drag(View zones, float fromX, float fromY, float toX, float toY) {
        // One DOWN, a single MOVE straight to the end point, then UP there, all with event time 0.
        zones.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        zones.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        zones.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The rectangles of channel 1's enabled cover zones at the recorder, in its order. */
    private java.util.List<String> drawnAtRecorder() throws Exception {
        org.json.JSONArray zones = storedCh1("api/API/ChannelConfig/VideoCover").getJSONArray("zone_info");
        java.util.List<String> drawn = new java.util.ArrayList<>();
        for (int i = 0; i < zones.length(); i++) {
            // Slots whose zone_enable is false are skipped, so unused entries in zone_info do not
            // show up in the list.
            if (zones.getJSONObject(i).getBoolean("zone_enable")) {
                drawn.add(zones.getJSONObject(i).getJSONObject("rect").toString());
            }
        }
        return drawn;
    }

    /** The editor's Back, its zones handed to the video cover screen, and that screen's Save. */
    private static void backAndSave(Activity screen, android.content.Intent asked, Activity editor) throws Exception {
        // Clicking Back ends the editor and sets its result. The code code and intent are read
        // only after this click and delivered to the video cover screen against the original
        // request, before its Save.
        editor.findViewById(R.id.activity_video_cover_set_view_a).performClick();
        shadowOf(screen).receiveResult(asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        RemoteSettingScreens.settle();
        screen.findViewById(R.id.save_button).performClick();
    }
}
