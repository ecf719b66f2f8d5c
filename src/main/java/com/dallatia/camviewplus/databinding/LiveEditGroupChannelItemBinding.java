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
import com.dallatia.camviewplus.live.group.GroupChannelItem;

/**
 * Base type for live_edit_group_channel_item, a channel row of the group editor: the channel's
 * name and whether it is in the group, bound to a GroupChannelItem under the name viewModel.
 */
public abstract class LiveEditGroupChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvChannelName;
    @NonNull
    public final CheckBox cbFavorite;
    @Bindable
    protected GroupChannelItem viewModel;

    protected LiveEditGroupChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvChannelName, CheckBox cbFavorite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChannelName = tvChannelName;
        this.cbFavorite = cbFavorite;
    }

    @Nullable
    public GroupChannelItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable GroupChannelItem viewModel);

    public static LiveEditGroupChannelItemBinding bind(@NonNull View view) {
        return (LiveEditGroupChannelItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_edit_group_channel_item);
    }
}
