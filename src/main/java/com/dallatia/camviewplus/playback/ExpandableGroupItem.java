package com.dallatia.camviewplus.playback;

import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.PlaybackRecordTypeExpandableAdapter;

/**
 * A header of the record type list (normal, event, intelligent, thermal ...), at level 0, with
 * the record types below it as its sub items. Its checkbox selects the whole group; its arrow
 * shows whether the group is open.
 */
public class ExpandableGroupItem extends AbstractExpandableItem<SelectableSubItem> implements MultiItemEntity {

    private final int id;
    private final String subTitle;
    private final ObservableBoolean observableSelected = new ObservableBoolean(false);
    /**
     * False for a header without sub items; the layout then hides its arrow.
     */
    private final ObservableBoolean isExpandable = new ObservableBoolean(true);
    public final ObservableBoolean mExpanded = new ObservableBoolean(false);

    public ExpandableGroupItem(int id, String subTitle) {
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

    public ObservableBoolean getIsExpandable() {
        return isExpandable;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return PlaybackRecordTypeExpandableAdapter.TYPE_HEADER;
    }
}
