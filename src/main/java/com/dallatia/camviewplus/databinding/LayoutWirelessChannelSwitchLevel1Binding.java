/*
 * Holds the name TextView and CheckBox of layout_wireless_channel_switch_level_1 and the
 * ChannelItemModel they show. The subclass implements setViewModel and runs the bindings, and bind
 * wraps a view of that layout using the default component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import pairchannel.ChannelItemModel;

/**
 * Base type for layout_wireless_channel_switch_level_1, one choice under a setting row: its name
 * and check box, bound to a ChannelItemModel under the name viewModel.
 */
public abstract class LayoutWirelessChannelSwitchLevel1Binding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    protected ChannelItemModel viewModel;

    /**
     * Views are passed in by the subclass that found them; _localFieldCount is the number of
     * observables it watches.
     */
    protected LayoutWirelessChannelSwitchLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.checkBox = checkBox;
    }

    /**
     * Returns the last model given to setViewModel, or null until one is set.
     */
    @Nullable
    public ChannelItemModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ChannelItemModel viewModel);

    public static LayoutWirelessChannelSwitchLevel1Binding bind(@NonNull View view) {
        // The cast holds only when view is the root of this layout.
        return (LayoutWirelessChannelSwitchLevel1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_wireless_channel_switch_level_1);
    }
}
