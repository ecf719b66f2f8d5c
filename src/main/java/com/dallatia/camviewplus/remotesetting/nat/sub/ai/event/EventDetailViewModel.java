/*
 * Holds the state of the event detail screen for one position in EventCache's event list: the
 * picture, which of previous and next can be used, and a play request. init and both step buttons
 * go through show, which checks the position against the cached list before changing anything.
 * Play builds a FacePlaybackInfo for the event, stores it in EventCache and posts the position on
 * playRequest so the activity can open playback.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

import camview.event.AiEventData;

/**
 * One AI event of the list in EventCache (fragment_ai_event_detail): its picture, and stepping to
 * the previous or next event. Play hands the event's time span to EventCache and asks the screen
 * (playRequest, with the event's position) to open its playback.
 */
public class EventDetailViewModel extends ViewModel {

    public final MutableLiveData<Drawable> thumbnailLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> previousEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> nextEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> playRequest = new MutableLiveData<>();

    private Resources resources;
    /**
     * Index into EventCache's event list. Only show changes it, and only to an index inside the
     * list.
     */
    private int position;

    public void init(Resources resources, int position) {
        this.resources = resources;
        // If position is outside the list, show returns at once, and the earlier position and
        // LiveData values stay as they were.
        show(position);
    }

    public int getPosition() {
        return position;
    }

    public AiEventData getEvent() {
        List<AiEventData> events = EventCache.INSTANCE.getCacheEventItemList();
        // Returns null instead of throwing when the position is out of range for the current list.
        return position >= 0 && position < events.size() ? events.get(position) : null;
    }

    private void show(int position) {
        List<AiEventData> events = EventCache.INSTANCE.getCacheEventItemList();
        if (position < 0 || position >= events.size()) {
            return;
        }
        this.position = position;
        Bitmap bitmap = events.get(position).observeBitmap.getValue();
        thumbnailLive.setValue(bitmap == null ? null : new BitmapDrawable(resources, bitmap));
        // Example: with three cached events at position 2, previous is enabled (2 > 0) and next is
        // not (2 < 2 is false). At position 0, previous is off.
        previousEnabled.setValue(position > 0);
        nextEnabled.setValue(position < events.size() - 1);
    }

    public void onClickPrevious() {
        // At position 0 this asks for -1, which show ignores, so the position stays.
        show(position - 1);
    }

    public void onClickNext() {
        show(position + 1);
    }

    /**
     * Plays the event from its start to its end on the sub stream.
     */
    public void onClickPlay() {
        AiEventData event = getEvent();
        RSDevice device = EventCache.INSTANCE.getDevice();
        if (event == null || device == null) {
            return;
        }
        // The event's channel number is looked up on the cached device, and play does nothing if
        // the device has no such channel.
        RSChannel channel = device.getChannelByNo(event.getChannelNo());
        if (channel == null) {
            return;
        }
        List<Integer> recordTypeEx = new ArrayList<>();
        recordTypeEx.add(0);
        // The record type list holds the single value 0. The event's start time is passed both as
        // the span start and as the last argument.
        EventCache.INSTANCE.setCurrentPlaybackInfo(new FacePlaybackInfo(channel, event.getStartTime(), event.getEndTime(),
                RSDefine.StreamType.SubStream, Integer.MAX_VALUE, recordTypeEx, event.getStartTime()));
        // EventSearchActivity observes this and starts the playback screen with this position.
        playRequest.setValue(position);
    }
}
