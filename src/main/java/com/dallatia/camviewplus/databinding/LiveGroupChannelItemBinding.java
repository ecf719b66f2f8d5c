/*
 * Holds the name and edit views of a channel-group row plus the model bound to them, leaving
 * setGroupItemModel to the subclass that does the binding.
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
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;

/**
 * Base type for live_group_channel_item, a row of the live view's channel groups: the group's
 * name and its edit button, bound to a LiveChannelGroupItemViewModel under the name groupItemModel.
 */
public abstract class LiveGroupChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvEditGroup;
    /**
     * Written only by the subclass setter, which also schedules a rebind; null until set, and
     * getGroupItemModel returns it as is.
     */
    @Bindable
    protected LiveChannelGroupItemViewModel groupItemModel;

    protected LiveGroupChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvGroupName, TextView tvEditGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGroupName = tvGroupName;
        this.tvEditGroup = tvEditGroup;
    }

    @Nullable
    public LiveChannelGroupItemViewModel getGroupItemModel() {
        return groupItemModel;
    }

    public abstract void setGroupItemModel(@Nullable LiveChannelGroupItemViewModel groupItemModel);

    /**
     * Attaches a binding to an already inflated row through the default component; the layout id
     * decides which binding class is made, and the result is cast to this type.
     */
    public static LiveGroupChannelItemBinding bind(@NonNull View view) {
        return (LiveGroupChannelItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_group_channel_item);
    }
}
