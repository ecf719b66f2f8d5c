/*
 * Setting an item sets the only dirty bit and schedules a rebind. executeBindings then copies the
 * item's label and selected value into the check box once. No field is observed, so later changes
 * to the item reach the box only when the item is set again.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of layout_remote_item_policy_channel: the tick shows the right's name and whether it is
 * on, as the item holds them when bound.
 */
public class LayoutRemoteItemPolicyChannelBindingImpl extends LayoutRemoteItemPolicyChannelBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The check box is index 1 of the bindings array; index 0 is the root.
        sViewsWithIds.put(R.id.cb_select, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRemoteItemPolicyChannelBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutRemoteItemPolicyChannelBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 30 is the only one accepted; any other id returns false, telling the caller
        // it was not set.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem item = mViewmodel;
        // With no item, the box keeps the text and checked state it last had.
        if (item != null) {
            cbSelect.setText(item.getLabelText());
            // Boolean.TRUE.equals treats a null selected value as unchecked without unboxing it.
            cbSelect.setChecked(Boolean.TRUE.equals(item.getSelected().getValue()));
        }
    }
}
