/*
 * Binds one device row to a DeviceItem. It observes the device's name as local field 0 and the
 * item's expanded flag as local field 1, and their changes set bits 0x1 and 0x2 through
 * onFieldChange. A new view model sets 0x4, which the masks 0x5 and 0x6 both include, so both
 * views are rebound. No click handler is set here.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.live.group.DeviceItem;

/**
 * Binds a DeviceItem: the device's name to the text, expanded to the arrow's selected state (the
 * adapter reports taps on the arrow). Flags: 0x1 name, 0x2 expanded, 0x4 viewModel.
 */
public class LiveEditGroupDeviceItemBindingImpl extends LiveEditGroupDeviceItemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveEditGroupDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, found through their tags: the root, the device name text and the arrow
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LiveEditGroupDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the name and expanded registrations.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The tags were needed only by mapBindings and are cleared here.
        this.tvDeviceName.setTag(null);
        this.ivDev.setTag(null);
        // Storing this binding on the root lets bind or getBinding on that view return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks all three bits so the first pass fills both views.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding has no included layouts, so its own flags alone decide.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((DeviceItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DeviceItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is inside both masks in executeBindings, so a new model redraws the name and
            // the arrow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes with a field id other than 0 are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: toggling expanded arrives on local id 1 and sets 0x2. 0x2 & 0x6 is nonzero
            // and 0x2 & 0x5 is zero, so only the arrow's selected state is redrawn.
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
        DeviceItem viewModel = this.viewModel;
        if ((dirtyFlags & 0x5L) != 0) {
            // The name is null when the item or its device is null, and the text is then cleared.
            ObservableField<String> name = viewModel == null || viewModel.getRsDevice() == null ? null : viewModel.getRsDevice().deviceNameObservable;
            // Observation follows the current item; a null field drops the earlier registration on
            // id 0.
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.tvDeviceName, name == null ? null : name.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ObservableBoolean expanded = viewModel == null ? null : viewModel.expanded;
            updateRegistration(1, expanded);
            // The arrow is selected only while the flag exists and is true, so drawables keyed to
            // the selected state can show the open row.
            this.ivDev.setSelected(expanded != null && expanded.get());
        }
    }
}
