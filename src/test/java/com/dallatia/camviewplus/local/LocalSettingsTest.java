/*
 * Exercises the local settings page of MainActivity through its list rows and the
 * LocalConfigActivity screens they open, checking that values land in PreferenceUtils and come
 * back on reopening or on a restart. laidOut and row find rows by their shown title, since
 * Robolectric creates view holders only after an explicit measure and layout. The last test
 * connects a SimulatedRecorder added through FaceStart and restarts MainActivity five times with
 * set launch and stream preferences. Each time it reads which stream the recorder was asked for on
 * "preview ch0".
 */
package com.dallatia.camviewplus.local;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.local.config.LocalConfigActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The local settings page: a switch entry is kept, a choice on a config screen shows again when it reopens, the launch
 * setting lists its types, and the video quality's rows play their streams in full window.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingsTest {

    private static RecyclerView laidOut(RecyclerView list) {
        // Runs pending main-looper work first, so adapter updates are applied before the list is
        // measured and laid out into a 1080 by 1920 box.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, String title) {
        // Walks every adapter position; a row outside the laid-out box has no holder, so
        // holder.itemView would throw there. A title found on no row fails with an AssertionError
        // naming it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (title.equals(((TextView) holder.itemView.findViewById(R.id.tv_local_title)).getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void aSwitchAndAConfigChoiceAreKept() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback(MainActivity.PAGE_LOCAL, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = laidOut(main.findViewById(R.id.recycler_view));

        SwitchCompat decode = row(entries, main.getString(R.string.LOCALSETTING_HARDWARE_DECODE))
                .itemView.findViewById(R.id.sw_local_switch);
        decode.performClick();
        // The default false makes a true here proof that the click wrote the preference.
        assertTrue(PreferenceUtils.getBoolean(main, "configHardwareDecode", false));
        // The locked screen keeps the screen on, after a restart too.
        ((SwitchCompat) row(entries, main.getString(R.string.LOCALSETTING_LOCKED_SCREEN))
                .itemView.findViewById(R.id.sw_local_switch)).performClick();
        // A fresh MainActivity reads the stored locked-screen setting; the keep-screen-on bit of
        // its window flags must be set.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue((restarted.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        row(entries, main.getString(R.string.LOCALSETTING_VIDEO_ASPECT_RATIO)).itemView.performClick();
        // The intent is kept so the same config screen can be rebuilt later for the read-back.
        Intent aspect = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalConfigActivity.class.getName(), aspect.getComponent().getClassName());
        LocalConfigActivity config = Robolectric.buildActivity(LocalConfigActivity.class, aspect).setup().get();
        laidOut(config.findViewById(R.id.rv_config)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Read right after the click on position 1; the default -1 stays only if nothing was
        // stored, which the check below catches.
        int chosen = PreferenceUtils.getInt(main, "configVideoAspectRatio", -1);
        config.finish();

        // Rebuilt from the same intent: only the second row checked shows that the stored choice
        // is read back.
        LocalConfigActivity reopened = Robolectric.buildActivity(LocalConfigActivity.class, aspect).setup().get();
        RecyclerView rows = laidOut(reopened.findViewById(R.id.rv_config));
        CheckBox second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_config_select);
        CheckBox first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_config_select);
        assertTrue(chosen >= 0);
        assertTrue(second.isChecked() && !first.isChecked());
    }

    @Test
    public void theLaunchSettingListsEachLaunchType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback(MainActivity.PAGE_LOCAL, null);
        shadowOf(Looper.getMainLooper()).idle();
        row(laidOut(main.findViewById(R.id.recycler_view)), main.getString(R.string.LOCALSETTING_LAUNCH_SETTING)).itemView.performClick();
        LocalConfigActivity config = Robolectric.buildActivity(LocalConfigActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = laidOut(config.findViewById(R.id.rv_config));
        // Reads every row's title in adapter order; the assert below requires exactly these four,
        // in this order.
        String[] titles = new String[rows.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_config_title)).getText().toString();
        }
        assertArrayEquals(new String[]{main.getString(R.string.LOCALSETTING_LAUNCH_DEFAULT), main.getString(R.string.LOCALSETTING_LAUNCH_GROUP),
                main.getString(R.string.LOCALSETTING_LAUNCH_DEVICE), main.getString(R.string.LOCALSETTING_LAUNCH_LAST)}, titles);
        // The product's default launch type, 3, is the one checked.
        assertTrue(((CheckBox) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cb_config_select)).isChecked());
    }

    /**
     * The full-window video quality, after each restart: the window of the last view (the launch setting Last view),
     * the one-channel recorder alone in it as the launch setting Device played it, plays the stream of the row stored:
     * Last used stream (3) the channel's last one (the main stream at first, the sub stream after Auto's substream),
     * Auto's substream (1) the sub stream, Auto's mainstream (0) the main stream. The third row's words say so.
     */
    @Test
    public void theVideoQualityPlaysItsRowsStreamInFullWindow() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        main.changeFragmentCallback(MainActivity.PAGE_LOCAL, null);
        shadowOf(Looper.getMainLooper()).idle();
        row(laidOut(main.findViewById(R.id.recycler_view)), main.getString(R.string.LOCALSETTING_LIVE_VIDEO_QUALITY_TITLE)).itemView.performClick();
        LocalConfigActivity quality = Robolectric.buildActivity(LocalConfigActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Position 2, the third row, must read "Last used stream".
        assertEquals("Last used stream", ((TextView) laidOut(quality.findViewById(R.id.rv_config))
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_config_title)).getText().toString());
        // The first activity is torn down before the recorder is connected, so each run below
        // starts its own MainActivity.
        first.pause().stop().destroy();

        SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 1);
        // The finally deletes this device and stops the recorder even if an assertion in the loop
        // fails.
        RSDevice device = FaceStart.addDevice(recorder.start(0));
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The primary key picks the device that the launch setting Device (value 2, the third
            // launch row) plays.
            PreferenceUtils.setLong(app, "configLaunchDeviceId", device.getModel().getPrimaryKey());
            // the first start (launch setting Device) plays the recorder alone in the grid: the last view at its close
            int[] launch = {2, 3, 3, 3, 3};
            int[] stored = {2, 3, 1, 3, 0};
            String[] streams = {null, "main stream", "sub stream", "sub stream", "main stream"};
            for (int i = 0; i < stored.length; i++) {
                // Both preferences are written before the build, since MainActivity reads them
                // during setup.
                PreferenceUtils.setInt(app, "configLaunch", launch[i]);
                PreferenceUtils.setInt(app, "configMaxSizeStreamType", stored[i]);
                ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
                // Waits until the recorder has been asked for some stream on channel 0 before
                // comparing which one.
                await(() -> recorder.streamOf("preview ch0") != null);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the last view's window comes back selected
                // Run 0 only sets up the last view for the runs after it.
                if (streams[i] != null) {
                    assertEquals(streams[i], recorder.streamOf("preview ch0"));
                }
                run.pause().stop().destroy();
                // Waits until every session has closed, so the next run's stream request is not
                // mixed up with this one's.
                await(() -> recorder.openSessions().isEmpty());
            }
        } finally {
            DeviceRepostiory.INSTANCE.deleteDevice(device);
            recorder.stop();
        }
    }
}
