/*
 * Shows an ExpandableItemModel's name and value in two TextViews and keeps them current.
 * setViewModel, or a change in either observable field, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings copies the bits, clears them and updates only the texts whose bits are
 * set. A new model sets 0x4, which falls in both masks, so both texts refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pairchannel.ExpandableItemModel;

/**
 * Binds an ExpandableItemModel: name and value to the row's texts. Flags: 0x1 name, 0x2 value,
 * 0x4 viewModel.
 */
public class LayoutWirelessChannelSwitchLevel0BindingImpl extends LayoutWirelessChannelSwitchLevel0Binding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWirelessChannelSwitchLevel0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the name text and the value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutWirelessChannelSwitchLevel0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is name and slot 1 is value, matching the bits set in
        // onFieldChange.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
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
            setViewModel((ExpandableItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ExpandableItemModel viewModel) {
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
            // Slot 0 (name) sets 0x1; any other slot, here only 1 (value), sets 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a change made during the update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandableItemModel viewModel = this.viewModel;
        // 0x5 means the name changed (0x1) or a new model arrived (0x4). For example, if only the
        // value changed the flags are 0x2, and 0x2 & 0x5 = 0, so the name text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<String> name = viewModel == null ? null : viewModel.name;
            // Registering the current model's field, or null, also drops the watch on the previous
            // model's field.
            updateRegistration(0, name);
            // A null model or field clears the text.
            TextViewBindingAdapter.setText(this.nameText, name == null ? null : name.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ObservableField<String> value = viewModel == null ? null : viewModel.value;
            updateRegistration(1, value);
            TextViewBindingAdapter.setText(this.valueText, value == null ? null : value.get());
        }
    }
}
