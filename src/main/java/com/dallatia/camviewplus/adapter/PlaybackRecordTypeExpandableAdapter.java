package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The record types to search by: group headers (normal, event, intelligent ...) with their sub
 * types below them.
 */
public class PlaybackRecordTypeExpandableAdapter extends ExpandableBindingAdapter<MultiItemEntity> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    public PlaybackRecordTypeExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.layout_record_type_item_header, R.id.check_box);
        addItemType(TYPE_ITEM, R.layout.layout_record_type_item, R.id.check_box);
    }
}
