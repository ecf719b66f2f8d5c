package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.Finger;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.customwidget.SetAllStreamTypeView;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingFragment;
import com.dallatia.camviewplus.utils.ClickUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * More tools of the live view: rename, stream type of all windows, PTZ cruise, the bottom
 * toolbar's face intelligence, remote settings and playback, the toolbar in landscape and the
 * toolbar's states in both orientations.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveToolsTest {

    private SimulatedRecorder recorder;
    private RSDevice device;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LiveFragment live;

    @Before
    public void startAppAndRecorder() throws Exception {
        forgetLastTap();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openLiveWith(new SimulatedRecorder("admin", "secret", 2));
    }

    /** Adds the recorder's device as the add-device page stores it and opens "Live" in the drawer. */
    private void openLiveWith(SimulatedRecorder started) throws Exception {
        recorder = started;
        device = FaceStart.addDevice("", recorder.start(0));
        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        live = (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
    }

    @After
    public void stopRecorder() throws Exception {
        forgetLastTap();
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    /**
     * The device list drops a tap within 300 ms of the last one, whose time is a static that
     * outlives each test while the clock starts anew: forgotten before and after each test.
     */
    private static void forgetLastTap() throws ReflectiveOperationException {
        Field lastClick = ClickUtils.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
    }

    private View deviceRow() {
        return ((RecyclerView) live.getView().findViewById(R.id.recycler_view)).getChildAt(0);
    }

    /** A long press on the device's row renames it on the recorder, which keeps the name it was given. */
    @Test
    public void renamesTheDeviceFromItsRow() throws Exception {
        deviceRow().performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText("Back yard");
        find(dialog.getWindow().getDecorView(), TextView.class, activity.getString(R.string.LIVE_ALERT_NEWGROUP_CONFIRM)).performClick();
        await(() -> "Back yard".equals(device.deviceNameObservable.get()));
        assertEquals("Back yard", device.getModel().getDevName());
        assertEquals("Back yard",
                new JSONObject(String.valueOf(recorder.getSetting("param/502"))).getString("DeviceName"));
        TextView name = deviceRow().findViewById(R.id.device_name_text);
        assertEquals("Back yard", name.getText().toString());
    }

    /** The toolbar's stream button switches every open window to the main stream. */
    @Test
    public void setsAllWindowsToTheMainStream() throws Exception {
        deviceRow().performClick();
        await(() -> recorder.openSessions().size() == 2 && device.getChannelList().get(1).isPreviewPlaying.get());
        assertEquals("sub stream", recorder.streamOf("preview ch0"));
        live.getView().findViewById(R.id.iv_stream).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(live.getView(), SetAllStreamTypeView.class, null).findViewById(R.id.main_stream_text).performClick();
        await(() -> "main stream".equals(recorder.streamOf("preview ch1")));
        assertEquals("main stream", recorder.streamOf("preview ch0"));
        assertEquals("main stream", recorder.streamOf("preview ch1"));
    }

    /** The PTZ panel's cruise tab starts and stops the line scan of the selected channel. */
    @Test
    public void startsAndStopsACruise() throws Exception {
        deviceRow().performClick();
        await(() -> device.getChannelList().get(0).isPreviewPlaying.get());
        View cell = live.mRSGridView.getChildAt(0);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell.findViewById(R.id.ptz_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PtzToolView ptz = find(live.getView(), PtzToolView.class, null);
        View cruiseTab = ptz.findViewById(R.id.cruise_iv);
        assertEquals(View.VISIBLE, cruiseTab.getVisibility());
        cruiseTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView cruises = ptz.findViewById(R.id.cruise_recycler);
        View row = cruises.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.GUIDEPAGE_PTZ_CURISE), ((TextView) row.findViewById(R.id.cruise_name_text)).getText().toString());

        row.findViewById(R.id.cruise_start_iv).performClick();
        await(() -> String.valueOf(recorder.getSetting("json/PtzControl")).contains("scan line"));
        JSONObject start = new JSONObject(String.valueOf(recorder.getSetting("json/PtzControl")));
        assertEquals("start", start.getString("flag"));
        assertEquals(0, start.getInt("chn"));
        row.findViewById(R.id.cruise_stop_iv).performClick();
        await(() -> String.valueOf(recorder.getSetting("json/PtzControl")).contains("stop"));
        assertEquals("scan line", new JSONObject(String.valueOf(recorder.getSetting("json/PtzControl"))).getString("operation"));
    }

    /**
     * The bottom toolbar: with a window of the camera selected, its face intelligence opens the
     * face panel, on a background of its own, whose tabs show each its own word picture at its
     * size; the playback button opens the playback of the grid's channels and the remote settings
     * button the remote-setting page.
     */
    @Test
    public void theBottomToolbarOpensFaceIntelligenceRemoteSettingsAndPlayback() throws Exception {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
        openLiveWith(new SimulatedRecorder("admin", "secret", 1).withFaceIntelligence().withHeatMap());
        forgetLastTap();
        deviceRow().performClick();
        await(() -> device.getChannelList().get(0).isPreviewPlaying.get());
        View ai = live.getView().findViewById(R.id.iv_ai);
        View cell = live.mRSGridView.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.getWidth() / 2f, cell.getHeight() / 2f, 0));
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cell.getWidth() / 2f, cell.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, ai.getVisibility());
        ai.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FaceIntelligenceView face = find(live.getView(), FaceIntelligenceView.class, null);
        Drawable background = face.getChildAt(0).getBackground();
        assertTrue(background != null && background.getOpacity() == PixelFormat.OPAQUE);
        TabLayout tabs = find(live.getView(), TabLayout.class, null);
        Set<Bitmap> words = new HashSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Drawable word = tabs.getTabAt(i).getIcon();
            words.add(((BitmapDrawable) word.getCurrent()).getBitmap());
            assertEquals(word.getIntrinsicWidth(), tabs.getTabAt(i).getCustomView().getWidth());
        }
        assertEquals(6, words.size());

        live.getView().findViewById(R.id.btn_playback).performClick();
        assertEquals(RemotePlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        live.getView().findViewById(R.id.iv_remote_setting).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_REMOTE_SETTING) instanceof RemoteSettingFragment);
    }

    /** Plays the device's channels and taps the first window, which selects it. */
    private void selectFirstPlayingWindow() throws Exception {
        deviceRow().performClick();
        await(() -> device.getChannelList().get(0).isPreviewPlaying.get());
        View cell = live.mRSGridView.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.getWidth() / 2f, cell.getHeight() / 2f, 0));
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cell.getWidth() / 2f, cell.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void turnToLandscape() {
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap on the middle of the screen, as the user's finger reaches the activity. */
    private void tapTheScreen() {
        tapAt(live.getView());
    }

    private View click(int id) {
        View view = live.getView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    /** The picture an image button shows. */
    private int picture(int id) {
        return shadowOf(((ImageView) live.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Turned to landscape, the toolbar shows the live tools on the live view model: a tap on the
     * video hides it and another shows it; its tools button hides and shows the tools; the
     * proportion button switches the picture proportion, the device button opens the device list
     * that its close button closes, and the favourites button opens the group panel and hides the
     * tools.
     */
    @Test
    public void theLandscapeToolbarCarriesTheLiveTools() throws Exception {
        selectFirstPlayingWindow();
        turnToLandscape();
        View toolbar = live.getView().findViewById(R.id.toolbar_layout);
        assertTrue(toolbar.isShown());
        assertTrue(live.getView().findViewById(R.id.iv_capture).isShown());
        assertTrue(live.getView().findViewById(R.id.btn_playback).isShown());
        tapTheScreen();
        assertFalse(toolbar.isShown());
        tapTheScreen();
        assertTrue(toolbar.isShown());

        View tools = live.getView().findViewById(R.id.land_tools);
        click(R.id.iv_land_tools);
        assertEquals(View.GONE, tools.getVisibility());
        click(R.id.iv_land_tools);
        assertEquals(View.VISIBLE, tools.getVisibility());

        click(R.id.iv_proportion);
        assertEquals("picture proportion", PreferenceUtils.getString(activity, "proportion", "full window"));
        assertEquals(R.drawable.ic_original_scale_white, picture(R.id.iv_proportion));
        click(R.id.iv_proportion);
        assertEquals(R.drawable.ic_full_window_white, picture(R.id.iv_proportion));

        View devices = live.getView().findViewById(R.id.recycler_view);
        click(R.id.rl_device);
        assertTrue(devices.isShown());
        assertEquals(R.drawable.ic_device_on, picture(R.id.rl_device));
        click(R.id.tv_device_close);
        assertFalse(devices.isShown());

        click(R.id.iv_favor);
        assertNotNull(find(live.getView(), GroupChannelView.class, null));
        assertEquals(View.GONE, tools.getVisibility());
    }

    /**
     * In both orientations the toolbar shows the selected window's sound on and off, its
     * recording, the split panel open, and the talk to the device, during which sound, talk and
     * split are out of use.
     */
    @Test
    public void theToolbarShowsSoundRecordingSplitAndTalkInBothOrientations() throws Exception {
        selectFirstPlayingWindow();
        for (int turn = 0; turn < 2; turn++) {
            if (turn == 1) {
                turnToLandscape();
            }
            assertEquals(R.drawable.ic_audioon, picture(R.id.iv_sound));
            click(R.id.iv_sound);
            assertEquals(R.drawable.ic_audiooff, picture(R.id.iv_sound));
            click(R.id.iv_sound);
            assertEquals(R.drawable.ic_audioon, picture(R.id.iv_sound));

            click(R.id.iv_record);
            assertEquals(R.drawable.ic_record_on, picture(R.id.iv_record));
            click(R.id.iv_record);
            assertEquals(R.drawable.ic_record, picture(R.id.iv_record));

            click(R.id.iv_split);
            assertEquals(R.drawable.ic_split_on, picture(R.id.iv_split));
            click(R.id.iv_split);
            assertEquals(R.drawable.ic_split, picture(R.id.iv_split));

            assertEquals(R.drawable.ic_twowaytalk, picture(R.id.iv_talk));
            click(R.id.iv_talk);
            await(() -> recorder.openSessions().contains("talk") && picture(R.id.iv_talk) == R.drawable.ic_twowaytalk_invalid);
            assertEquals(R.drawable.ic_twowaytalk_invalid, picture(R.id.iv_talk));
            assertEquals(R.drawable.ic_audiooff_invalid, picture(R.id.iv_sound));
            assertEquals(R.drawable.ic_split_invalid, picture(R.id.iv_split));
            click(R.id.iv_talk_end_call);
            await(() -> !recorder.openSessions().contains("talk") && picture(R.id.iv_talk) == R.drawable.ic_twowaytalk);
            assertEquals(R.drawable.ic_twowaytalk, picture(R.id.iv_talk));
        }
    }

    /**
     * The stream panel of a window ticks the stream the window plays: a new channel's stored stream
     * is the main one (0), while its window in the grid plays the sub stream.
     */
    @Test
    public void theStreamPanelTicksTheStreamTheWindowPlays() throws Exception {
        selectFirstPlayingWindow();
        assertEquals("sub stream", recorder.streamOf("preview ch0"));
        assertEquals(RSDefine.StreamType.MainStream.ordinal(), device.getChannelList().get(0).getModel().getStreamType());
        View cell = live.mRSGridView.getChildAt(0);
        cell.findViewById(R.id.stream_status_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = find(live.getView(), StreamTypeView.class, null).findViewById(R.id.stream_type_list);
        List<RSDefine.StreamType> ticked = new ArrayList<>();
        // the rows come with the channel's stream settings, which the panel asks the device for
        await(() -> {
            ticked.clear();
            for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
                if (((StreamTypeViewModel.StreamTypeItem) row).checked.get()) {
                    ticked.add(((StreamTypeViewModel.StreamTypeItem) row).getStreamType());
                }
            }
            return !ticked.isEmpty();
        });
        assertEquals(Collections.singletonList(RSDefine.StreamType.SubStream), ticked);
    }

    /**
     * In a phone's window, the full window's stream panel shows each stream's name at a tap size,
     * the one the window plays ticked, and a tap on another row plays it and ticks it; a tap
     * outside the panel (on the video) closes it, each time it is opened.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theStreamPanelsRowsPickAStreamAndATapOutsideClosesIt() throws Exception {
        selectFirstPlayingWindow();
        tapTheScreen(); // the live page's guide covers the screen until a tap
        View streamButton = live.mRSGridView.getChildAt(0).findViewById(R.id.stream_status_button);
        streamButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = find(live.getView(), StreamTypeView.class, null).findViewById(R.id.stream_type_list);
        // the recorder's channel has a main and a sub stream; its window plays the sub stream
        String[] names = {activity.getString(R.string.LIVE_STREAM_MAIN), activity.getString(R.string.LIVE_STREAM_SUB)};
        await(() -> rows.getChildCount() == 2 && rows.getChildAt(1).findViewById(R.id.stream_checked_image).isShown());
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.stream_name_text)).getText().toString());
            assertTrue(row.isShown() && row.getHeight() >= 144);
            assertEquals(i == 1, row.findViewById(R.id.stream_checked_image).isShown());
        }
        tapAt(rows.getChildAt(0));
        await(() -> "main stream".equals(recorder.streamOf("preview ch0")));
        assertEquals("main stream", recorder.streamOf("preview ch0"));
        assertTrue(rows.getChildAt(0).findViewById(R.id.stream_checked_image).isShown());
        assertFalse(rows.getChildAt(1).findViewById(R.id.stream_checked_image).isShown());

        for (int open = 0; open < 3; open++) {
            if (open > 0) {
                streamButton.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertNotNull(find(live.getView(), StreamTypeView.class, null));
            tapAt(live.mRSGridView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(null, find(live.getView(), StreamTypeView.class, null));
        }
    }

    /** A finger's tap on the middle of the view, as it reaches the activity. */
    private void tapAt(View view) {
        Finger.tap(activity, view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * In a phone's window, the device row's arrow shows its picture, expanded while the channel
     * rows show and collapsed while they don't, and a tap on it opens and closes them; the
     * toolbar's stream panel reads its streams. Each at a tap size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDeviceArrowAndTheStreamRowsShowAtATapSize() throws Exception {
        RecyclerView rows = live.getView().findViewById(R.id.recycler_view);
        for (int tap = 0; tap < 3; tap++) {
            View arrow = deviceRow().findViewById(R.id.rl_dev_arrow);
            ImageView picture = arrow.findViewById(R.id.expand_image);
            assertTrue(picture != null && picture.isShown() && picture.getHeight() > 0 && arrow.getHeight() >= 144);
            boolean open = tap % 2 == 0;
            await(() -> arrowPicture() == (open ? R.drawable.ic_expanded : R.drawable.ic_collapsed) && rows.getChildCount() == (open ? 3 : 1));
            assertEquals(open ? R.drawable.ic_expanded : R.drawable.ic_collapsed, arrowPicture());
            assertEquals(open ? 3 : 1, rows.getChildCount());
            arrow.performClick();
        }

        deviceRow().performClick();
        await(() -> recorder.openSessions().size() == 2);
        live.getView().findViewById(R.id.iv_stream).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View panel = find(live.getView(), SetAllStreamTypeView.class, null);
        int[] ids = {R.id.main_stream_text, R.id.sub_stream_text, R.id.mobile_stream_text};
        int[] words = {R.string.LIVE_STREAM_MAIN, R.string.LIVE_STREAM_SUB, R.string.LIVE_STREAM_MOBILE};
        for (int i = 0; i < ids.length; i++) {
            TextView row = panel.findViewById(ids[i]);
            assertEquals(activity.getString(words[i]), row.getText().toString());
            assertTrue(row.isShown() && row.getHeight() >= 144);
        }
    }

    private int arrowPicture() {
        return shadowOf(((ImageView) deviceRow().findViewById(R.id.expand_image)).getDrawable()).getCreatedFromResId();
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
