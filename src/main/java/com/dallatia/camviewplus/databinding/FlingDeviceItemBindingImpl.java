/*
 * Binds one Fire TV row to a FlingDeviceItem. Replacing the item sets 0x2, and a flip of its
 * selected ObservableBoolean, watched in slot 0, sets 0x1. executeBindings takes and clears the
 * bits under the lock. It rewrites the name only for 0x2 or 0x4, while it updates the mark and its
 * registration for any bit.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one Fire TV row: its name (binding_1) from viewModel.getName(), and the mark
 * (binding_2) shown while viewModel.selected is set.
 */
public class FlingDeviceItemBindingImpl extends FlingDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.view.View selectedMark;
    // 0x1 selected changed, 0x2 viewModel replaced, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FlingDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at 0, the name at 1 and the mark at 2. No id map or
        // includes are used, so all three are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FlingDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the item's selected flag.
        super(bindingComponent, root, 1);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.selectedMark = (android.view.View) bindings[2];
        this.selectedMark.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row is drawn even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks in executeBindings (0x6 and 0x7), so a full rebind runs
            // both branches.
            mDirtyFlags = 0x4L;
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
        if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((com.dallatia.camviewplus.live.fling.FlingDeviceItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.fling.FlingDeviceItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 marks the row dirty; any other change is reported as not
        // handled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        com.dallatia.camviewplus.live.fling.FlingDeviceItem viewModel = mViewModel;
        // Read once before the branches, so both see the same item even if setViewModel runs on
        // another thread during the pass.
        androidx.databinding.ObservableBoolean selected = viewModel != null ? viewModel.selected : null;
        if ((dirtyFlags & 0x6L) != 0) {
            // A selection flip alone (0x1) skips this branch, because 0x1 & 0x6 is 0, and the name
            // text is left as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModel != null ? viewModel.getName() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Moves the observer to the current item's flag; a null item unregisters slot 0.
            updateRegistration(0, selected);
            // GONE takes the mark out of the layout, so an unselected row does not reserve its
            // space.
            this.selectedMark.setVisibility(selected != null && selected.get() ? View.VISIBLE : View.GONE);
        }
    }
}
