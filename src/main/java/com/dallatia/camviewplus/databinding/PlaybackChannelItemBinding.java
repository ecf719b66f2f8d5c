/*
 * Declares the typed binding for playback_channel_item, with two view fields fixed at construction
 * and one bindable ChannelItemModel assigned through the subclass's setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.ChannelItemModel;

/**
 * Base type for playback_channel_item, a channel row of the playback list: the channel's state
 * icon and its name, bound to a ChannelItemModel as viewModel.
 */
public abstract class PlaybackChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChannelStatus;
    @NonNull
    public final TextView tvChannelName;
    /**
     * No getter is declared, and only the subclass setter assigns this.
     */
    @Bindable
    protected ChannelItemModel viewModel;

    protected PlaybackChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivChannelStatus, TextView tvChannelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChannelStatus = ivChannelStatus;
        this.tvChannelName = tvChannelName;
    }

    public abstract void setViewModel(@Nullable ChannelItemModel viewModel);

    /**
     * The sole factory. It binds an already inflated playback_channel_item view with the default
     * component and casts the result.
     */
    public static PlaybackChannelItemBinding bind(@NonNull View view) {
        return (PlaybackChannelItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.playback_channel_item);
    }
}
