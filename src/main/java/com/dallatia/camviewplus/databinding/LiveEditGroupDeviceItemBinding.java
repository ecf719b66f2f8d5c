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
import com.dallatia.camviewplus.live.group.DeviceItem;

/**
 * Base type for live_edit_group_device_item, a device row of the group editor: the device's name
 * and the arrow that opens its channels (selected while open), bound to a DeviceItem as viewModel.
 */
public abstract class LiveEditGroupDeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final ImageView ivDev;
    @Bindable
    protected DeviceItem viewModel;

    protected LiveEditGroupDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDeviceName, ImageView ivDev) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeviceName = tvDeviceName;
        this.ivDev = ivDev;
    }

    public abstract void setViewModel(@Nullable DeviceItem viewModel);

    public static LiveEditGroupDeviceItemBinding bind(@NonNull View view) {
        return (LiveEditGroupDeviceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_edit_group_device_item);
    }
}
