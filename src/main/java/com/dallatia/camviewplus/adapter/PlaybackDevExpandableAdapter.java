package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The devices of the remote playback screen with their channels; a tap on a device's arrow opens or closes its channel list.
 */
public class PlaybackDevExpandableAdapter extends ExpandableBindingAdapter<MultiItemEntity> {

    public static final int TYPE_DEVICE = 16;
    public static final int TYPE_CHANNEL = 17;

    public PlaybackDevExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_DEVICE, R.layout.playback_device_item, R.id.rl_dev_arrow);
        addItemType(TYPE_CHANNEL, R.layout.playback_channel_item);
    }
}
