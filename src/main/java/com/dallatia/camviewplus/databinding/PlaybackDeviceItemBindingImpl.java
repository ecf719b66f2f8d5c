/*
 * Keeps a device row's name and arrow picture in step with a DeviceItemModel. setViewModel, or a
 * change in the device's name or in selected, sets a dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock, re-registers the affected observable and rewrites
 * its view.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.DeviceItemModel;

/**
 * Binds a DeviceItemModel: the device's name to the text, selected (the row is open) to the
 * arrow's picture (the adapter reports taps on the arrow). Flags: 0x1 name, 0x2 selected,
 * 0x4 viewModel.
 */
public class PlaybackDeviceItemBindingImpl extends PlaybackDeviceItemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlaybackDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, the name text in 1 and the arrow in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlaybackDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the device name and 1 for selected.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.tvDeviceName.setTag(null);
        this.ivDevArrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets all three bits, so the first pass fills both views.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((DeviceItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DeviceItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Both masks include 0x4, so a new model refreshes the name and the arrow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to 0x1, and any other slot maps to 0x2. Only slots 0 and 1 are ever
            // registered.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItemModel viewModel = this.viewModel;
        // 0x5 covers a name change or a new viewModel. A null model or a null device gives null
        // text and clears slot 0.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<String> name = viewModel == null || viewModel.getRsDevice() == null ? null : viewModel.getRsDevice().deviceNameObservable;
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.tvDeviceName, name == null ? null : name.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 covers a selected change or a new viewModel. A null model or a null selected
            // shows ic_collapsed; only a true value shows ic_expanded.
            ObservableBoolean selected = viewModel == null ? null : viewModel.selected;
            updateRegistration(1, selected);
            this.ivDevArrow.setImageResource(selected != null && selected.get() ? R.drawable.ic_expanded : R.drawable.ic_collapsed);
        }
    }
}
