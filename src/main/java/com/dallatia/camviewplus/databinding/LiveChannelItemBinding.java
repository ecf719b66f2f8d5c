/*
 * Holds the views of live_channel_item, a channel row with a status icon, a name, an alarm-out
 * switch and a pair text, together with the LiveChannelItemViewModel behind them. The subclass
 * implements setViewModel and runs the bindings, and bind wraps a view of that layout using the
 * default component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;

/**
 * Base type for live_channel_item, a channel row of the live page's device list: the channel's
 * status icon, name, alarm-out switch and pair button, bound to a LiveChannelItemViewModel under
 * the name viewModel.
 */
public abstract class LiveChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView channelStatusImage;
    @NonNull
    public final TextView channelNameText;
    @NonNull
    public final SwitchCompat alarmOutSwitch;
    @NonNull
    public final TextView pairText;
    @Bindable
    protected LiveChannelItemViewModel viewModel;

    /**
     * Only stores the four views found by the subclass; _localFieldCount is the number of
     * observables it watches.
     */
    protected LiveChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView channelStatusImage, TextView channelNameText, SwitchCompat alarmOutSwitch, TextView pairText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelStatusImage = channelStatusImage;
        this.channelNameText = channelNameText;
        this.alarmOutSwitch = alarmOutSwitch;
        this.pairText = pairText;
    }

    /**
     * Returns the last model given to setViewModel, or null until one is set.
     */
    @Nullable
    public LiveChannelItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable LiveChannelItemViewModel viewModel);

    public static LiveChannelItemBinding bind(@NonNull View view) {
        // The cast holds only when view is the root of this layout.
        return (LiveChannelItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_channel_item);
    }
}
