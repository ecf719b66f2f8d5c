/*
 * Starts playing channel 0 and records while the shown time moves on. It checks that exactly one
 * new file appears in the app's video folder and that the span stored in that file ends after it
 * begins. Files present before recording are set aside, so earlier runs do not change the count.
 */
package com.dallatia.camviewplus.playback;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The record button of the playback page records what plays to a video of the app's files. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRecordingTest extends PlaybackFixture {

    @Test
    public void recordsWhatPlaysToAVideo() throws Exception {
        RemotePlayActivity screen = openPlayback().get();
        RemotePlaybackVideoViewViewModel view = playChannel(screen, 0);
        RSChannel channel = view.getRsChannel();
        await(() -> view.getCurrentTime() != null);
        File videos = new File(AppUtils.VIDEO_DIR);
        // The folder may not exist yet, in which case the starting set is empty.
        Set<String> before = new HashSet<>(videos.isDirectory() ? Arrays.asList(videos.list()) : Arrays.asList());

        screen.findViewById(R.id.record_button).performClick();
        assertTrue(channel.isPlaybackRecording.get());
        String started = view.getCurrentTime();
        // Waiting for the time to change means frames play while recording, so the file holds a
        // real span.
        await(() -> !started.equals(view.getCurrentTime()));
        screen.findViewById(R.id.record_button).performClick();
        assertFalse(channel.isPlaybackRecording.get());

        // one new video, holding the span of the record that played while recording
        Set<String> now = new HashSet<>(Arrays.asList(videos.list()));
        now.removeAll(before);
        assertEquals(1, now.size());
        // The file's time span is read back as JSON whose begin and end keys hold milliseconds.
        JSONObject span = new JSONObject(JniHandler.rs_get_file_time(new File(videos, now.iterator().next()).getPath()));
        assertTrue(span.getLong("end time millisecond") > span.getLong("begin time millisecond"));
    }
}
