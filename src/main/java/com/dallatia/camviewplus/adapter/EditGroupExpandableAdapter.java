package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The devices and channels to put into a live view group; a tap on a device opens or closes its channel list.
 */
public class EditGroupExpandableAdapter extends ExpandableBindingAdapter<MultiItemEntity> {

    public static final int TYPE_DEVICE = 16;
    public static final int TYPE_CHANNEL = 17;

    public EditGroupExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_DEVICE, R.layout.live_edit_group_device_item, R.id.iv_dev);
        addItemType(TYPE_CHANNEL, R.layout.live_edit_group_channel_item);
    }
}
