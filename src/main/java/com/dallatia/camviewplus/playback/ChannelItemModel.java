/*
 * One shared callback listens to the channel's isOnline and isPlaybackPlaying fields and
 * recomputes statusIcon and textColor on every change. setChannel does not move that callback
 * between channels, so callers unregister before swapping channels and register again afterwards.
 */
package com.dallatia.camviewplus.playback;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PlaybackDevExpandableAdapter;
import com.dallatia.camviewplus.live.DeviceStatusListener;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * A channel row of the playback device list; its icon and text colour follow whether the channel
 * is online and being played back.
 */
public class ChannelItemModel implements MultiItemEntity {

    /**
     * A drawable resource id.
     */
    public final ObservableInt statusIcon = new ObservableInt();
    /**
     * A resolved colour value from ColorUtils, not a resource id.
     */
    public final ObservableInt textColor = new ObservableInt();
    private RSChannel channel;
    private DeviceStatusListener channelItemInterface;

    /**
     * A single instance is used for both fields so that removal finds the very object that was
     * added.
     */
    private final Observable.OnPropertyChangedCallback statusCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setChannelStatus();
        }
    };

    /**
     * With no channel yet, the row starts in the offline look.
     */
    public ChannelItemModel() {
        setChannelStatus();
    }

    /**
     * Clicks on channels of a device that is not connected are dropped.
     */
    public void channelClick() {
        if (channel == null) {
            return;
        }
        RSDevice device = channel.getmDevice();
        // A channel without a device, or a model without a listener, also ignores clicks.
        if (device != null && device.isConnected.get() && channelItemInterface != null) {
            channelItemInterface.channelItemClick(device, channel);
        }
    }

    public RSChannel getChannel() {
        return channel;
    }

    @Override
    public int getItemType() {
        return PlaybackDevExpandableAdapter.TYPE_CHANNEL;
    }

    public void registerPropertyCallback() {
        if (channel != null) {
            // Removing first stops the callback from being added twice when this is called again.
            unRegisterPropertyCallback();
            channel.isOnline.addOnPropertyChangedCallback(statusCallback);
            channel.isPlaybackPlaying.addOnPropertyChangedCallback(statusCallback);
            // Refreshes at once, because changes made before registering raised no callback here.
            setChannelStatus();
        }
    }

    public void unRegisterPropertyCallback() {
        if (channel != null) {
            channel.isOnline.removeOnPropertyChangedCallback(statusCallback);
            channel.isPlaybackPlaying.removeOnPropertyChangedCallback(statusCallback);
        }
    }

    public void setChannel(RSChannel channel) {
        // Only the field changes here: callbacks stay on whichever channel they were registered
        // on.
        if (channel == this.channel) {
            return;
        }
        this.channel = channel;
        setChannelStatus();
    }

    public void setChannelItemInterface(DeviceStatusListener channelItemInterface) {
        this.channelItemInterface = channelItemInterface;
    }

    public void setChannelStatus() {
        // Offline wins over playing: a missing channel or device, a disconnected device or an
        // offline channel all show offline even if playback is flagged.
        if (channel == null || channel.getmDevice() == null
                || !channel.getmDevice().isConnected.get() || !channel.isOnline.get()) {
            statusIcon.set(R.drawable.ic_channel_offline);
            textColor.set(ColorUtils.getColor(R.color.item_offline_text_color));
        } else if (channel.isPlaybackPlaying.get()) {
            statusIcon.set(R.drawable.ic_channel_playing);
            textColor.set(ColorUtils.getColor(R.color.item_text_color));
        } else {
            statusIcon.set(R.drawable.ic_channel_online);
            textColor.set(ColorUtils.getColor(R.color.item_text_color));
        }
    }
}
