/*
 * Backs one channel row in a device and channel list. It holds an RSChannel and an RSDevice,
 * exposes an observable icon, text colour and selection for data binding, and forwards clicks to
 * two optional listeners. setChannelStatus is the single place that works out the icon and colour.
 * It reruns when the channel reference changes. Once registerPropertyCallback has been called, it
 * also reruns whenever selected or the channel's isOnline flag changes. Callers pair
 * registerPropertyCallback with unRegisterPropertyCallback while the same channel is held.
 */
package com.dallatia.camviewplus.notification;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.DeviceStatusListener;
import com.dallatia.camviewplus.model.data.ChannelStatusCallback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.ObjectUtils;

public class ChannelItem implements MultiItemEntity {
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableInt textColor = new ObservableInt();
    private RSChannel channel;
    /**
     * Status and clicks use channel.getmDevice(); this separate field is only handed to the click
     * listener and returned by getDevice, and it is set independently through setDevice.
     */
    private RSDevice device;
    public final ObservableBoolean selected = new ObservableBoolean(false);
    private DeviceStatusListener channelItemInterface;
    private ChannelStatusCallback<ChannelItem> channelStatusCallback;

    public ChannelItem() {
        // No channel is set yet, so this sets the offline icon and offline text colour.
        setChannelStatus();
    }

    public void channelClick() {
        // Clicks are ignored unless the channel's own device exists and reports connected; the
        // device field plays no part in this check.
        RSDevice rsDevice = channel.getmDevice();
        if (rsDevice != null && rsDevice.isConnected.get()) {
            if (channelItemInterface != null) {
                channelItemInterface.channelItemClick(device, channel);
            }
            if (ObjectUtils.isNotNull(channelStatusCallback)) {
                channelStatusCallback.onChannelStatus(channel, this);
            }
        }
    }

    public RSChannel getChannel() {
        return channel;
    }

    public RSDevice getDevice() {
        return device;
    }

    @Override
    public int getItemType() {
        // Row type for the multi-type adapter, distinct from the 16 returned by DeviceItem.
        return 17;
    }

    public void registerPropertyCallback() {
        // Without a channel nothing is registered. The status refresh afterwards picks up any
        // change that happened before the callback was attached.
        if (channel != null) {
            selected.addOnPropertyChangedCallback(propertyCallback);
            channel.isOnline.addOnPropertyChangedCallback(propertyCallback);
            setChannelStatus();
        }
    }

    public void setChannel(RSChannel channel) {
        // Setting the same reference is a no-op; any other value, including null, triggers a
        // refresh.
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
        // Online styling needs both a connected device and an online channel. For example, a
        // connected device with an offline channel still gets the offline icon and colour.
        // Selection changes only the text colour, and only in the online case.
        if (channel == null || channel.getmDevice() == null) {
            icon.set(ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_channel_offline));
            textColor.set(ContextCompat.getColor(Utils.getApp(), R.color.item_offline_text_color));
        } else {
            if (this.channel.getmDevice().isConnected.get() && this.channel.isOnline.get()) {
                if (selected.get()) {
                    textColor.set(Utils.getApp().getResources()
                            .getColor(R.color.white));
                } else {
                    textColor.set(Utils.getApp().getResources()
                            .getColor(R.color.item_text_color));
                }
                icon.set(Utils.getApp().getResources()
                        .getDrawable(R.drawable.ic_channel_online));
            } else {
                icon.set(Utils.getApp().getResources()
                        .getDrawable(R.drawable.ic_channel_offline));
                textColor.set(Utils.getApp().getResources()
                        .getColor(R.color.item_offline_text_color));
            }
        }
    }

    public void setChannelStatusCallback(ChannelStatusCallback<ChannelItem> channelStatusCallback) {
        this.channelStatusCallback = channelStatusCallback;
    }

    public void setDevice(RSDevice device) {
        this.device = device;
    }

    public void unRegisterPropertyCallback() {
        // Removes the callback from the current channel, so call this before setChannel replaces
        // it, or the old channel keeps this item's callback.
        if (channel != null) {
            selected.removeOnPropertyChangedCallback(propertyCallback);
            channel.isOnline.removeOnPropertyChangedCallback(propertyCallback);
        }
    }

    /**
     * One callback serves both observed properties; sender and propertyId are ignored and the
     * whole status is recomputed.
     */
    private final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setChannelStatus();
        }
    };
}
