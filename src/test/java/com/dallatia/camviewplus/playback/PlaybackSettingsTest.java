/*
 * Opens the playback settings from the playback screen, turns on sync play in the first row,
 * leaves with the back button, then opens the settings again and finds it still on. The first
 * settings activity is fully destroyed before the second opens, so the value has to come from
 * storage kept outside that activity.
 */
package com.dallatia.camviewplus.playback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The playback page's settings screen keeps what was changed on it. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackSettingsTest extends PlaybackFixture {

    @Test
    public void syncPlayStaysOnWhenReopened() throws Exception {
        RemotePlayActivity screen = openPlayback().get();

        screen.findViewById(R.id.fl_title_sub_next).performClick();
        ActivityController<PlaybackSettingActivity> first = Robolectric.buildActivity(PlaybackSettingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        assertFalse(syncPlay(first.get()).isChecked());
        RecyclerView items = first.get().findViewById(R.id.recycler_config);
        // Toggles the row that syncPlay reads; the list was already laid out by that call just
        // above.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        first.get().findViewById(R.id.iv_left).performClick();
        assertTrue(first.get().isFinishing());
        // Destroying the first instance keeps its in-memory state from reaching the second.
        first.pause().stop().destroy();

        screen.findViewById(R.id.fl_title_sub_next).performClick();
        PlaybackSettingActivity again = Robolectric.buildActivity(PlaybackSettingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(syncPlay(again).isChecked());
    }

    private static CheckBox syncPlay(PlaybackSettingActivity settings) {
        // The row at position 0 is sync play, and its checkbox shows the current value.
        RecyclerView items = settings.findViewById(R.id.recycler_config);
        layOut(items);
        return items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_config_select);
    }
}
