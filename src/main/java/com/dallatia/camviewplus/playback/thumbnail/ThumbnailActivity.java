/*
 * Shows a two-column grid of thumbnails for one cell's recorded day. It reads the sticky event 7
 * and finishes unless it carries a RemotePlaybackInfo. One item is built per recorded span, sorted
 * by start, and the grid scrolls to the item at or before the "currentTime" extra. Thumbnail
 * fetching is then started with this screen as the callback. Each result is matched to an item
 * with positionOf and its picture path is set on the main thread. A tap returns the item's time.
 * onDestroy stops fetching and drops the sticky event only when the screen is really finishing.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ThumbnailsListAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.PlaybackThumbnails;
import com.dallatia.camviewplus.playback.RemotePlaybackInfo;
import com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModelEvent;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Thumbnails of the records of the day played in the selected cell, grouped by hour. The cell's
 * RemotePlaybackInfo comes as the sticky RemotePlaybackVideoViewViewModelEvent 7; a tap returns
 * the time of the thumbnail as the result extra "time" (ms), which the playback screen then plays.
 */
public class ThumbnailActivity extends BaseActivity implements ThumbnailItemListener, PlaybackCallback {

    /**
     * Shared by the adapter and the thumbnail results; it is changed only on the main thread, in
     * onCreate or through handler.
     */
    private final List<ThumbnailItem> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ThumbnailsListAdapter adapter;
    private PlaybackThumbnails thumbnails;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ThumbnailsListAdapter(this, R.layout.thumbnail_list_item, this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        RemotePlaybackVideoViewViewModelEvent event = EventBus.getDefault().getStickyEvent(RemotePlaybackVideoViewViewModelEvent.class);
        // Any other sticky event, or one without a RemotePlaybackInfo, leaves nothing to show.
        if (event == null || event.getEventType() != 7 || !(event.getData() instanceof RemotePlaybackInfo)) {
            finish();
            return;
        }
        RemotePlaybackInfo info = (RemotePlaybackInfo) event.getData();
        long currentTime = getIntent().getLongExtra("currentTime", 0);
        buildItems(info.getmDaySearchResult().getVideoHourOfDayInfoList());
        adapter.setNewData(items);
        int position = positionOf(currentTime);
        // Position 0 is already at the top, so there is no need to scroll.
        if (position > 0) {
            recyclerView.scrollToPosition(position);
        }
        thumbnails = new PlaybackThumbnails();
        thumbnails.startPlayBackThumbnails(info, this, false);
    }

    /**
     * One thumbnail at the start of each recorded span, oldest first.
     */
    private void buildItems(List<VideoHourOfDayInfo> spans) {
        // Sorted so positionOf can rely on ascending times; spans that start at the same moment
        // give duplicate items.
        List<Long> starts = new ArrayList<>();
        for (VideoHourOfDayInfo span : spans) {
            starts.add(span.getStartTimeInMillisecond());
        }
        Collections.sort(starts);
        for (Long start : starts) {
            // For example, a span starting at 14:25:10 gives the hour label "14:00" and the time
            // label "14:25:10".
            items.add(new ThumbnailItem(start, TimeUtils.millis2String(start, "HH:00"),
                    TimeUtils.millis2String(start, "HH:mm:ss")));
        }
    }

    /**
     * Scans from the end for the last item that starts at or before time. With items at 09:00,
     * 10:30 and 14:00, a time of 11:15 gives 1. A time before the first item, or an empty list,
     * gives 0.
     */
    private int positionOf(long time) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getTimeInMillis() <= time) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void thumbnailItemClick(ThumbnailItem item) {
        Intent data = new Intent();
        data.putExtra("time", item.getTimeInMillis());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * A thumbnail the recorder has written: {"file name": path, "time": "yyyy-MM-dd HH:mm:ss"}.
     */
    @Override
    public void playback_callback(String param) {
        if (param == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(param);
            String path = json.optString("file name");
            long time = TimeUtils.string2Millis(json.optString("time"));
            // The reply arrives on the callback's thread, so only parsing happens here and the
            // list work is posted to the main thread.
            handler.post(() -> {
                int position = positionOf(time);
                // False only when the list is empty, because positionOf then still returns 0.
                if (position < items.size()) {
                    items.get(position).imagePath.set(path);
                    // Makes the adapter rebind that cell so the new picture is drawn.
                    adapter.notifyItemChanged(position);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty; only thumbnail results matter here.
     */
    @Override
    public void day_callback(String param) {
    }

    @Override
    public void month_callback(String param) {
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate finished early.
        if (thumbnails != null) {
            thumbnails.stopPlayBackThumbnails();
        }
        // The sticky event stays while the screen is only recreated (a rotation), which reads it again.
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(RemotePlaybackVideoViewViewModelEvent.class);
        }
        super.onDestroy();
    }
}
