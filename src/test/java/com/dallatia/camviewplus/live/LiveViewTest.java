package com.dallatia.camviewplus.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.split.SplitView;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The live view, opened from the drawer at the app's start, against the simulated recorder. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    private SimulatedRecorder recorder;
    private RSDevice device;
    private MainActivity activity;
    private LiveFragment live;
    private static int opened;

    @Before
    public void startAppAndRecorder() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 2);
        int port = recorder.start(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // stored as the add-device page stores it
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        await(device.isConnected::get);
        live = openLiveWithTwoChannels();
    }

    @After
    public void stopRecorder() {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** "Live" in the drawer, then a tap on the device's row opens its two channels in the grid. */
    private LiveFragment openLiveWithTwoChannels() throws InterruptedException {
        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        assertEquals(activity.getString(R.string.MENU_LIVE), drawer.getAdapter().getItem(1));
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        // The device list drops a tap within 300 ms of the one before, which it keeps in a static
        // field that outlives each test, whose clock starts anew: each test taps later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(++opened));
        LiveFragment page = (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
        RecyclerView devices = page.getView().findViewById(R.id.recycler_view);
        devices.getChildAt(0).performClick();
        await(() -> recorder.openSessions().size() == 2 && device.getChannelList().get(1).isPreviewPlaying.get());
        return page;
    }

    /** Taps the grid's first window, which selects it; returns the window. */
    private View selectFirstCell() {
        View cell = live.mRSGridView.getChildAt(0);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(cell, live.mLiveViewModel.liveVideoView.get().getVideoView());
        return cell;
    }

    @Test
    public void opensTwoChannelsAndShowsTheirFrames() {
        List<String> sessions = recorder.openSessions();
        Collections.sort(sessions);
        assertEquals(Arrays.asList("preview ch0", "preview ch1"), sessions);
        for (int i = 0; i < 2; i++) {
            LiveVideoView cell = (LiveVideoView) live.mRSGridView.getChildAt(i);
            assertEquals(View.VISIBLE, cell.getOpenGLSurfaceView().getVisibility());
            assertTrue(cell.getVideoViewModel().previewPlaying.get());
        }
    }

    @Test
    public void switchesTheStreamType() {
        assertEquals("sub stream", recorder.streamOf("preview ch0"));
        selectFirstCell().findViewById(R.id.stream_status_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = find(live.getView(), StreamTypeView.class).findViewById(R.id.stream_type_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((StreamTypeViewModel.StreamTypeItem) adapter.getItem(i)).getStreamType() == RSDefine.StreamType.MainStream) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        assertEquals("main stream", recorder.streamOf("preview ch0"));
        assertEquals("sub stream", recorder.streamOf("preview ch1"));
    }

    @Test
    public void movesThePtzAndCallsAPreset() throws Exception {
        selectFirstCell().findViewById(R.id.ptz_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PtzToolView ptz = find(live.getView(), PtzToolView.class);
        View up = ptz.findViewById(R.id.iv_up);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> String.valueOf(recorder.getSetting("json/PtzControl")).contains("start"));
        JSONObject move = new JSONObject(String.valueOf(recorder.getSetting("json/PtzControl")));
        assertEquals("up", move.getString("operation"));
        assertEquals(0, move.getInt("chn"));
        up.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> String.valueOf(recorder.getSetting("json/PtzControl")).contains("stop"));
        assertEquals("stop", new JSONObject(String.valueOf(recorder.getSetting("json/PtzControl"))).getString("flag"));

        ptz.findViewById(R.id.preset_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView presets = ptz.findViewById(R.id.preset_recycler);
        presets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.preset_call_iv).performClick();
        await(() -> String.valueOf(recorder.getSetting("json/PtzControl")).contains("call preset"));
        JSONObject call = new JSONObject(String.valueOf(recorder.getSetting("json/PtzControl")));
        assertEquals(2, call.getInt("preset"));
        assertEquals(0, call.getInt("chn"));
    }

    @Test
    public void startsAndStopsTalk() throws Exception {
        selectFirstCell().findViewById(R.id.talk_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View pressToTalk = live.getView().findViewById(R.id.iv_press_talk);
        pressToTalk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> recorder.openSessions().contains("talk ch0"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("talk ch0"));
        pressToTalk.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> !recorder.openSessions().contains("talk ch0"));
        assertEquals(2, recorder.openSessions().size());
        // the stop's result reaches the main thread after the session closes; wait for it
        await(() -> live.mTalkViewModel.talkSrc.get() == R.drawable.ic_presstotalk);
        live.getView().findViewById(R.id.iv_talk_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // talk to the device (both ways at once) from the bottom toolbar, until the call ends
        live.getView().findViewById(R.id.iv_talk).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> recorder.openSessions().contains("talk"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("talk"));
        live.getView().findViewById(R.id.iv_talk_end_call).performClick();
        await(() -> recorder.openSessions().size() == 2);
        assertEquals(recorder.openSessions().toString(), 2, recorder.openSessions().size());
    }

    @Test
    public void takesASnapshot() {
        selectFirstCell();
        int before = count(AppUtils.IMAGE_DIR);
        live.getView().findViewById(R.id.iv_capture).performClick();
        assertEquals(before + 1, count(AppUtils.IMAGE_DIR));
    }

    @Test
    public void startsAndStopsALocalRecord() throws Exception {
        selectFirstCell();
        int before = count(AppUtils.VIDEO_DIR);
        live.getView().findViewById(R.id.iv_record).performClick();
        assertTrue(device.getChannelList().get(0).isPreviewRecording.get());
        assertEquals(before + 1, count(AppUtils.VIDEO_DIR));
        live.getView().findViewById(R.id.iv_record).performClick();
        assertFalse(device.getChannelList().get(0).isPreviewRecording.get());
    }

    /** One window a page: only the channel on the page shown plays; turning the page swaps them. */
    @Test
    public void aOneWindowSplitPlaysOnlyThePageShown() throws Exception {
        live.getView().findViewById(R.id.iv_split).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(live.getView(), SplitView.class).findViewById(R.id.iv_split1).performClick();
        await(() -> recorder.openSessions().size() == 1);
        assertEquals(Arrays.asList("preview ch0"), recorder.openSessions());
        live.mRSGridView.scrollToPage(1);
        await(() -> recorder.openSessions().contains("preview ch1") && recorder.openSessions().size() == 1);
        assertEquals(Arrays.asList("preview ch1"), recorder.openSessions());
        assertEquals("2/2", live.mLiveViewModel.pageText.get());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int count(String dir) {
        String[] names = new File(dir).list();
        return names == null ? 0 : names.length;
    }
}
