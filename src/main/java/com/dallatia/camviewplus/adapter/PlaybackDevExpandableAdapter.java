package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.ChannelItemModel;
import com.dallatia.camviewplus.playback.DeviceItemModel;

import java.util.List;

/**
 * The devices of the remote playback screen with their channels; a tap on a device's arrow opens or closes its channel list,
 * a tap on a device plays its channels and a tap on a channel plays that channel.
 */
public class PlaybackDevExpandableAdapter extends ExpandableBindingAdapter<MultiItemEntity> {

    public static final int TYPE_DEVICE = 16;
    public static final int TYPE_CHANNEL = 17;

    public PlaybackDevExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_DEVICE, R.layout.playback_device_item, R.id.rl_dev_arrow);
        addItemType(TYPE_CHANNEL, R.layout.playback_channel_item);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);
        if (item instanceof ChannelItemModel) {
            helper.itemView.setOnClickListener(v -> ((ChannelItemModel) item).channelClick());
        } else if (item instanceof DeviceItemModel) {
            helper.itemView.setOnClickListener(v -> ((DeviceItemModel) item).onDeviceClicked());
        }
    }
}
