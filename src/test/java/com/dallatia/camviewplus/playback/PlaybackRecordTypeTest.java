/*
 * Opens playback on channel 0, then picks the alarm entry of the record type list. It checks that
 * the day's search narrows to the single alarm record and that playback moves to that record's
 * start. The simulated recorder is expected to hold three records today, one of them an alarm
 * record at 08:00.
 */
package com.dallatia.camviewplus.playback;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The record type list of the playback page: a type picked searches and plays only its records. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRecordTypeTest extends PlaybackFixture {

    @Test
    public void alarmRecordsOnlyAreListedAndPlayed() throws Exception {
        RemotePlayActivity screen = openPlayback().get();
        RemotePlaybackVideoViewViewModel view = playChannel(screen, 0);
        // Before any type is picked, all three of today's records are found.
        assertEquals(3, view.getmRemotePlaybackInfo().getmDaySearchResult().getVideoHourOfDayInfoList().size());

        // the record type list: all, normal, motion, alarm ...; a tap on alarm searches again
        screen.findViewById(R.id.record_type_button).performClick();
        RecyclerView types = screen.findViewById(R.id.record_type_recycler_view);
        layOut(types);
        // The list was laid out so its fourth row exists; its label is checked first, so a change
        // in the order fails here rather than later.
        View alarm = types.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(screen.getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALARM), ((TextView) ((ViewGroup) alarm).getChildAt(0)).getText().toString());
        alarm.performClick();
        // The earlier search is also marked over, so also waiting for a count of one keeps the old
        // three-span result from passing.
        await(() -> view.getmRemotePlaybackInfo().getmDaySearchResult().ismSearchOvered()
                && view.getmRemotePlaybackInfo().getmDaySearchResult().getVideoHourOfDayInfoList().size() == 1);

        // today's one alarm record, 08:00 to 09:00, is all there is and what plays
        List<VideoHourOfDayInfo> spans = view.getmRemotePlaybackInfo().getmDaySearchResult().getVideoHourOfDayInfoList();
        assertEquals(1, spans.size());
        // Formatted as HH:mm:ss, the span's start must read 08:00:00.
        assertEquals("08:00:00", TimeUtils.millis2String(spans.get(0).getStartTimeInMillisecond(), "HH:mm:ss"));
        // The leading space matches the hour after the date part; the assert repeats the check
        // with the time as its message, so a failure shows what was playing.
        await(() -> view.getCurrentTime() != null && view.getCurrentTime().contains(" 08:"));
        assertTrue(view.getCurrentTime(), view.getCurrentTime().contains(" 08:"));
    }
}
