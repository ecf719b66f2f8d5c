/*
 * Holds observable fields for one search-result row, each written through a thin setter, plus the
 * untyped result object the row was built from. Snapshot details are kept in the same fields
 * whether or not they are shown; showSnapDetail alone decides their visibility.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.graphics.Bitmap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * One snapshot of a search result: channel, time and similarity, and for snapped faces the
 * details (name, age, picture).
 */
public class FaceSearchResultItemViewModel {

    public final ObservableField<String> observeTvChannel = new ObservableField<>("");
    public final ObservableField<String> observeTvTime = new ObservableField<>("");
    public final ObservableField<String> observeTvSimilarity = new ObservableField<>("");
    public final ObservableField<String> observeTvName = new ObservableField<>("");
    /**
     * Starts at 0, so an age that was never set reads as 0 rather than as empty.
     */
    public final ObservableInt observeTvAge = new ObservableInt(0);
    /**
     * Name, age and picture stay hidden until setShowSnapDetail(true) is called.
     */
    public final ObservableBoolean showSnapDetail = new ObservableBoolean(false);
    /**
     * Null until a picture is set.
     */
    public final ObservableField<Bitmap> observeBitmap = new ObservableField<>();
    /**
     * Typed as Object, so callers must cast it back to whatever type they stored.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setObserveTvChannel(String channel) {
        observeTvChannel.set(channel);
    }

    public void setObserveTvTime(String time) {
        observeTvTime.set(time);
    }

    public void setObserveTvSimilarity(String similarity) {
        observeTvSimilarity.set(similarity);
    }

    public void setObserveTvName(String name) {
        observeTvName.set(name);
    }

    public void setObserveTvAge(int age) {
        observeTvAge.set(age);
    }

    public void setShowSnapDetail(boolean show) {
        showSnapDetail.set(show);
    }
}
