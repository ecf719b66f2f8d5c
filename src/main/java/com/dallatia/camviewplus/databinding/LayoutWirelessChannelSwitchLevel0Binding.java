/*
 * Holds the name and value TextViews of layout_wireless_channel_switch_level_0 and the
 * ExpandableItemModel they show. The subclass implements setViewModel and runs the bindings, and
 * bind wraps a view of that layout using the default component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import pairchannel.ExpandableItemModel;

/**
 * Base type for layout_wireless_channel_switch_level_0, a setting row of a two-level choice list:
 * its name and the value chosen, bound to an ExpandableItemModel under the name viewModel.
 */
public abstract class LayoutWirelessChannelSwitchLevel0Binding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected ExpandableItemModel viewModel;

    /**
     * Views are passed in by the subclass that found them; _localFieldCount is the number of
     * observables it watches.
     */
    protected LayoutWirelessChannelSwitchLevel0Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
    }

    /**
     * Returns the last model given to setViewModel, or null until one is set.
     */
    @Nullable
    public ExpandableItemModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ExpandableItemModel viewModel);

    public static LayoutWirelessChannelSwitchLevel0Binding bind(@NonNull View view) {
        // The cast holds only when view is the root of this layout.
        return (LayoutWirelessChannelSwitchLevel0Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_wireless_channel_switch_level_0);
    }
}
