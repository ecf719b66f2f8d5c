/*
 * One record type under a header of the record type list: a fixed id and subtitle plus an
 * observable checkbox state that starts unchecked, reported to the multi-type adapter as an item
 * row.
 */
package com.dallatia.camviewplus.playback;

import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.PlaybackRecordTypeExpandableAdapter;

/**
 * One record type below a header of the record type list, with its checkbox state.
 */
public class SelectableSubItem implements MultiItemEntity {

    private final int id;
    private final String subTitle;
    /**
     * Observable, so bound checkboxes follow changes without the list being rebuilt.
     */
    private final ObservableBoolean observableSelected = new ObservableBoolean(false);

    public SelectableSubItem(int id, String subTitle) {
        this.id = id;
        this.subTitle = subTitle;
    }

    public int getId() {
        return id;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ObservableBoolean getObservableSelected() {
        return observableSelected;
    }

    @Override
    public int getItemType() {
        // Tells the multi-type adapter to use the item layout rather than the header layout.
        return PlaybackRecordTypeExpandableAdapter.TYPE_ITEM;
    }
}
