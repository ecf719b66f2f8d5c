/*
 * Shows an OnlineDeviceItem's deviceName and address observables in two text views.
 * setOnlineModel, or a change in either observable, sets a dirty bit and requests a rebind.
 * executeBindings takes the bits out under the lock and, for each group of bits, re-registers one
 * observable and rewrites only its text view. A null model or a null observable leaves that text
 * null.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.serverlist.OnlineDeviceItem;

/**
 * Binds one found recorder: its name (binding_1) from onlineModel.deviceName and its address and
 * port (binding_2) from onlineModel.address.
 */
public class OnlineItemBindingImpl extends OnlineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView addressText;
    // 0x1 deviceName changed, 0x2 address changed, 0x4 onlineModel replaced, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnlineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, and the name and address text views in 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OnlineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for deviceName and slot 1 for address, matching the
        // updateRegistration calls below.
        super(bindingComponent, root, 2);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x8 is set, and both masks in executeBindings include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.dallatia.camviewplus.BR.onlineModel == variableId) {
            setOnlineModel((OnlineDeviceItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnlineModel(@Nullable OnlineDeviceItem OnlineModel) {
        this.mOnlineModel = OnlineModel;
        synchronized(this) {
            // Both masks include 0x4, so a new model re-registers and rewrites both text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.onlineModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) from the two registered slots count. For example,
        // an address change arrives as slot 1 and becomes 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlineDeviceItem onlineModel = mOnlineModel;
        ObservableField<String> deviceName = onlineModel != null ? onlineModel.deviceName : null;
        ObservableField<String> address = onlineModel != null ? onlineModel.address : null;
        // 0xd covers a deviceName change, a new model or a full rebind. Registering only here is
        // enough, because a new model always sets 0x4 and so reaches both blocks.
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deviceName != null ? deviceName.get() : null);
        }
        // 0xe covers an address change, a new model or a full rebind. For example, an address
        // change alone gives 0x2, which fails 0xd and passes 0xe, so only the address text is
        // rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address != null ? address.get() : null);
        }
    }
}
