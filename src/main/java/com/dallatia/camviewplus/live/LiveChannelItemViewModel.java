/*
 * Holds the display state of one channel row under a device in the expandable live list and
 * reports TYPE_CHANNEL as its item type. setChannelStatus works out the status icon, text colour,
 * background and enabled flag from the channel's isOnline and isPreviewPlaying observables and
 * from its device type. A shared callback reruns it whenever either observable changes, once
 * registerPropertyCallback has been called. Clicks, pairing and I/O-alarm switch changes go to the
 * LiveItemListener. The switch handler forwards only changes that follow a touch, so checked-state
 * changes made while binding are ignored.
 */
package com.dallatia.camviewplus.live;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

public class LiveChannelItemViewModel implements MultiItemEntity {
    /**
     * Drawable resource id for the status icon, not a drawable object.
     */
    public final ObservableInt statusIcon = new ObservableInt();
    public final ObservableInt textColor = new ObservableInt();
    public final ObservableField<Drawable> backgroundDrawable = new ObservableField<>();
    /**
     * Starts true, but the constructor's setChannelStatus sets it to false because no channel is
     * set yet.
     */
    public final ObservableBoolean itemEnabled = new ObservableBoolean(true);
    private RSChannel channel;
    private LiveItemListener itemListener;
    /**
     * Recomputed only on the station-device branch of setChannelStatus. On other branches it keeps
     * its last value, which onPairClick still sends.
     */
    private boolean pairEnabled;
    /**
     * Set by onSwitchTouch and cleared by onSwitchChange, so only the first checked-change after a
     * touch is forwarded.
     */
    private boolean switchTouched = false;
    /**
     * One instance is added to both observables, so the same object can be removed from each in
     * unRegisterInternal.
     */
    private Observable.OnPropertyChangedCallback statusCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setChannelStatus();
        }
    };

    /**
     * With channel still null, this takes the offline, disabled branch.
     */
    public LiveChannelItemViewModel() {
        setChannelStatus();
    }

    /**
     * Needs a non-null channel; both callers check for it first.
     */
    private void unRegisterInternal() {
        channel.isPreviewPlaying.removeOnPropertyChangedCallback(statusCallback);
        channel.isOnline.removeOnPropertyChangedCallback(statusCallback);
    }

    public void channelClick() {
        if (channel == null) return;
        // Offline channels ignore clicks.
        if (itemListener != null && channel.isOnline.get()) {
            itemListener.channelItemClick(channel.getmDevice(), channel);
        }
    }

    public RSChannel getChannel() {
        return channel;
    }

    @Override
    public int getItemType() {
        return LiveDeviceItem.TYPE_CHANNEL;
    }

    /**
     * Sends the pairEnabled value from the most recent setChannelStatus.
     */
    public void onPairClick() {
        if (itemListener != null) {
            itemListener.channelPairClick(channel.getmDevice(), channel, pairEnabled);
        }
    }

    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        // The flag is cleared before the listener call, so a second change with no new touch is
        // dropped.
        if (switchTouched) {
            switchTouched = false;
            itemListener.channelIoAlarmSwitch(channel, buttonView, isChecked);
            LogUtils.error("TAG", "onSwitchChange isChecked: " + isChecked);
        }
    }

    /**
     * Returns false so the touch still reaches the switch and toggles it.
     */
    public boolean onSwitchTouch(View v, MotionEvent e) {
        switchTouched = true;
        return false;
    }

    public void registerPropertyCallback() {
        if (channel != null) {
            // Removing first keeps the callback from being added twice when this is called again
            // for the same channel. The status refresh picks up changes that happened while it was
            // unregistered.
            unRegisterInternal();
            channel.isPreviewPlaying.addOnPropertyChangedCallback(statusCallback);
            channel.isOnline.addOnPropertyChangedCallback(statusCallback);
            setChannelStatus();
        }
    }

    public void setChannel(RSChannel channel) {
        // Callbacks stay on the channel they were added to. Unregister before switching channels,
        // because unRegisterInternal only detaches from the current channel.
        if (channel == this.channel) {
            return;
        }
        this.channel = channel;
        setChannelStatus();
    }

    public void setChannelItemInterface(LiveItemListener listener) {
        itemListener = listener;
    }

    public void setChannelStatus() {
        // With no channel the row looks offline and is disabled, and the background is left as it
        // was.
        if (channel == null) {
            statusIcon.set(R.drawable.ic_channel_offline);
            textColor.set(ColorUtils.getColor(R.color.item_offline_text_color));
            itemEnabled.set(false);
            return;
        }

        // Online and playing gives white text on the selected shape. Online and idle gives the
        // online icon on white. Offline gives the offline icon and text colour on white.
        if (channel.isOnline.get()) {
            if (channel.isPreviewPlaying.get()) {
                statusIcon.set(R.drawable.ic_channel_playing);
                textColor.set(ColorUtils.getColor(R.color.white));
                backgroundDrawable.set(Utils.getApp().getResources().getDrawable(R.drawable.shape_channel_sel_bg, Utils.getApp().getTheme()));
            } else {
                statusIcon.set(R.drawable.ic_channel_online);
                textColor.set(ColorUtils.getColor(R.color.item_text_color));
                backgroundDrawable.set(Utils.getApp().getResources().getDrawable(R.drawable.shape_white, Utils.getApp().getTheme()));
            }
        } else {
            statusIcon.set(R.drawable.ic_channel_offline);
            textColor.set(ColorUtils.getColor(R.color.item_offline_text_color));
            backgroundDrawable.set(Utils.getApp().getResources().getDrawable(R.drawable.shape_white, Utils.getApp().getTheme()));
        }

        // For station devices with pairing support the item is always enabled. pairEnabled is
        // false when the unpaired flag is set, true without long power supply, and otherwise true
        // only for status 0, 2 or 3. For example, status 1 gives false.
        if (channel.getmDevice().isStationDevice() && AppConfig.product.isSupportDevicePair()) {
            itemEnabled.set(true);
            if (channel.isStationDeviceChannelUnPair.get()) {
                pairEnabled = false;
            } else {
                if (!channel.isSupportLongPowerSupply()) {
                    pairEnabled = true;
                } else {
                    boolean statusCanPair = channel.getChannelStatus() == 0
                            || channel.getChannelStatus() == 2
                            || channel.getChannelStatus() == 3;
                    pairEnabled = statusCanPair;
                }
            }
        } else if (channel.getmDevice().isWirelessDevice() && AppConfig.product.isSupportDevicePair()) {
            if (channel.isOnline.get()) {
                itemEnabled.set(false);
            } else {
                if (!channel.isSupportLongPowerSupply()) {
                    itemEnabled.set(true);
                } else {
                    boolean statusCanPair;
                    if (channel.getChannelStatus() == 0
                            || channel.getChannelStatus() == 2
                            || channel.getChannelStatus() == 3) {
                        statusCanPair = true;
                    } else {
                        statusCanPair = false;
                    }
                    itemEnabled.set(!statusCanPair);
                }
            }
        } else {
            // Devices of any other type, or without pairing support, get a disabled item.
            itemEnabled.set(false);
        }
    }

    /**
     * Does nothing when no channel is set.
     */
    public void unRegisterPropertyCallback() {
        if (channel != null) {
            unRegisterInternal();
        }
    }
}
