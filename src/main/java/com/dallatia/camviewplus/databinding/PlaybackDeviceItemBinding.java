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
import com.dallatia.camviewplus.playback.DeviceItemModel;

/**
 * Base type for playback_device_item, a device row of the playback list: the device's name and
 * the arrow that opens its channels, bound to a DeviceItemModel as viewModel.
 */
public abstract class PlaybackDeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final ImageView ivDevArrow;
    @Bindable
    protected DeviceItemModel viewModel;

    protected PlaybackDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDeviceName, ImageView ivDevArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeviceName = tvDeviceName;
        this.ivDevArrow = ivDevArrow;
    }

    public abstract void setViewModel(@Nullable DeviceItemModel viewModel);

    public static PlaybackDeviceItemBinding bind(@NonNull View view) {
        return (PlaybackDeviceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.playback_device_item);
    }
}
