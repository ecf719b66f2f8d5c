/*
 * Holds a PolicyItem for a row whose only view is a grid. Setting the item stores it and notifies
 * property 30, but sets no dirty bit and requests no rebind. That is enough here because
 * executeBindings only clears the flags and writes nothing to the views.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;

/**
 * Binding of layout_remote_item_policy_rv_item: it only keeps the item; the row shows nothing of it
 * but the grid the adapter fills.
 */
public class LayoutRemoteItemPolicyRvItemBindingImpl extends LayoutRemoteItemPolicyRvItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The grid is index 1 of the bindings array; index 0 is the root.
        sViewsWithIds.put(R.id.rv_policy, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRemoteItemPolicyRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutRemoteItemPolicyRvItemBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // No observed fields, so onFieldChange never marks anything.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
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
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        // Only listeners of property 30 learn of the new item; the views are untouched.
        notifyPropertyChanged(30);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is all a rebind does, so hasPendingBindings turns false after the first
     * one.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
