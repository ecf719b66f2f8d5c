/*
 * Opens the thumbnail screen from a playing channel and checks two things. Picking a thumbnail
 * must return a time that the playback screen then plays from. Recreating the thumbnail screen, as
 * a rotation does, must keep its three cells. The playback screen is paused while the thumbnail
 * screen is built, and its result is handed back by hand before the playback screen resumes.
 */
package com.dallatia.camviewplus.playback;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ThumbnailsListAdapter;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The toolbar's thumbnails of a playing channel: one cell a record, a tap plays from its time. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackThumbnailsTest extends PlaybackFixture {

    @Test
    public void aThumbnailPicksTheTimeToPlay() throws Exception {
        ActivityController<RemotePlayActivity> controller = openPlayback();
        RemotePlayActivity screen = controller.get();
        RemotePlaybackVideoViewViewModel view = playChannel(screen, 0);

        // one picture at the start of each of today's three records
        screen.findViewById(R.id.fl_title_next).performClick();
        // The click starts the thumbnail screen for a result; the request is kept so the answer
        // can be delivered to it later.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Pausing mirrors the playback screen going to the background while the thumbnail screen
        // is in front.
        controller.pause();
        ThumbnailActivity thumbnails = Robolectric.buildActivity(ThumbnailActivity.class, request.intent).setup().get();
        // The thumbnail list is the first child of the content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) thumbnails.findViewById(android.R.id.content)).getChildAt(0);
        ThumbnailsListAdapter adapter = (ThumbnailsListAdapter) list.getAdapter();
        // Waits until all three thumbnails are listed and the last one's image path is set.
        await(() -> adapter.getItemCount() == 3 && adapter.getItem(2).imagePath.get() != null);
        // Exact specs give the list a 1080 by 1920 frame, so every cell that fits is laid out as a
        // child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The message lists the screen width and each cell's size, so a failure shows why fewer
        // cells fit.
        StringBuilder cells = new StringBuilder("screen width " + ScreenUtils.getScreenWidth() + ", cells");
        for (int i = 0; i < list.getChildCount(); i++) {
            cells.append(' ').append(list.getChildAt(i).getWidth()).append('x').append(list.getChildAt(i).getHeight());
        }
        assertEquals(cells.toString(), 3, list.getChildCount());
        // The second cell is picked; the test expects its record to start at 08:00.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(thumbnails.isFinishing());

        // the 08:00 record plays
        shadowOf(screen).receiveResult(request.intent, shadowOf(thumbnails).getResultCode(), shadowOf(thumbnails).getResultIntent());
        controller.resume();
        // Playback moves to the chosen record once the result is handled, which this wait then
        // sees.
        await(() -> view.getCurrentTime() != null && view.getCurrentTime().contains(" 08:00"));
        assertTrue(view.getCurrentTime(), view.getCurrentTime().contains(" 08:00"));
    }

    @Test
    public void aRotatedThumbnailScreenKeepsItsThumbnails() throws Exception {
        ActivityController<RemotePlayActivity> controller = openPlayback();
        RemotePlayActivity screen = controller.get();
        playChannel(screen, 0);
        screen.findViewById(R.id.fl_title_next).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        controller.pause();
        ActivityController<ThumbnailActivity> thumbnails = Robolectric.buildActivity(ThumbnailActivity.class, request.intent).setup();

        // recreate runs the configuration-change path, destroying and rebuilding the activity.
        thumbnails.recreate();
        assertFalse(thumbnails.get().isFinishing());
        RecyclerView list = (RecyclerView) ((ViewGroup) thumbnails.get().findViewById(android.R.id.content)).getChildAt(0);
        // The count is read right after recreation with no wait, so the three items must survive
        // it rather than be searched for again.
        assertEquals(3, list.getAdapter().getItemCount());
        thumbnails.pause().stop().destroy();
    }
}
