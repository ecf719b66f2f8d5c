/*
 * Shows a ChannelItemModel's name and checked state and routes check-box taps to the model.
 * setViewModel, or a change in name or checked, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then refreshes only what the set bits cover. The click listener depends only on
 * the model, so it is reset only when a new model arrives (0x4).
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pairchannel.ChannelItemModel;

/**
 * Binds a ChannelItemModel: name to the text, checked to the check box, a tap on the check box to
 * onCheckBoxClick. Flags: 0x1 name, 0x2 checked, 0x4 viewModel.
 */
public class LayoutWirelessChannelSwitchLevel1BindingImpl extends LayoutWirelessChannelSwitchLevel1Binding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWirelessChannelSwitchLevel1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the name text and the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutWirelessChannelSwitchLevel1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is name and slot 1 is checked, matching the bits set in
        // onFieldChange.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[1], (android.widget.CheckBox) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 29 is the only variable id this binding accepts, the same id passed to
        // notifyPropertyChanged below.
        if (29 == variableId) {
            setViewModel((ChannelItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChannelItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a field id of 0 is handled; any other returns false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 (name) sets 0x1; any other slot, here only 1 (checked), sets 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a change made during the update sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelItemModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<String> name = viewModel == null ? null : viewModel.name;
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.nameText, name == null ? null : name.get());
        }
        // 0x6 means checked changed (0x2) or a new model arrived (0x4). For example, a name change
        // alone gives 0x1, and 0x1 & 0x6 = 0, so the box is untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            ObservableBoolean checked = viewModel == null ? null : viewModel.checked;
            updateRegistration(1, checked);
            // A null model or field shows the box unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked != null && checked.get());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A null model removes the listener; otherwise taps go to the current model's
            // onCheckBoxClick.
            this.checkBox.setOnClickListener(viewModel == null ? null : viewModel::onCheckBoxClick);
        }
    }
}
