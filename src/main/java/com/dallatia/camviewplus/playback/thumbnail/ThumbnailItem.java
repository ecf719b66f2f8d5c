package com.dallatia.camviewplus.playback.thumbnail;

import androidx.databinding.ObservableField;

/**
 * One thumbnail of the day's records: the moment it shows, the hour it is grouped under
 * ("HH:00"), its time of day as shown, and the picture file once the recorder has sent it.
 */
public class ThumbnailItem {
    public final ObservableField<String> hourLabel = new ObservableField<>("");
    public final ObservableField<String> timeLabel = new ObservableField<>("");
    public final ObservableField<String> imagePath = new ObservableField<>();
    private final long timeInMillis;

    public ThumbnailItem(long timeInMillis, String hourLabel, String timeLabel) {
        this.timeInMillis = timeInMillis;
        this.hourLabel.set(hourLabel);
        this.timeLabel.set(timeLabel);
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }
}
