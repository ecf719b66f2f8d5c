/*
 * Keeps a SelectionItem's label text and checked state in sync with the row's views. Each of these
 * ORs a bit into mDirtyFlags and requests a rebind: setting the view model, invalidating, or a
 * change notification from the observed checked flag. executeBindings later copies the bits and
 * resets them under the lock, then pushes only the values whose bits were set. The checked
 * ObservableBoolean is registered again on every pass, so observation follows whichever item is
 * current.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class LayoutRemoteItemSelectRoundBindingImpl extends LayoutRemoteItemSelectRoundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views with ids go into slots 3 to 5 of the six-slot bindings array. Slots 0 to
        // 2 hold the root, tvLabel and ivSelect, found by their layout tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_select_all, 3);
        sViewsWithIds.put(R.id.tv_selection, 4);
        sViewsWithIds.put(R.id.rv_selections, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemSelectRoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSelectRoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for viewmodel.checked.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivSelect.setTag(null);
        this.tvLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings fills every view even when no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones starting value with
                // the single bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 maps to the view model. Any other id returns false and changes
        // nothing.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SelectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SelectionItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 30 before the rebind is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Observer slot 0 is the checked ObservableBoolean registered in executeBindings;
                // no other slot exists.
                return onChangeViewmodelIsAllSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsAllSelected(androidx.databinding.ObservableBoolean ViewmodelIsAllSelected, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under one lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SelectionItem viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsAllSelected = null;
        boolean viewmodelIsAllSelectedGet = false;

        // Example: a checked toggle alone sets 0x1. That bit passes this mask but not 0x6, so only
        // ivSelect is updated and the label text is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                }
            }

                if (viewmodel != null) {
                    // read viewmodel.checked
                    viewmodelIsAllSelected = viewmodel.checked;
                }
            // With a null view model this registers null, which drops the observer on the previous
            // item's checked field.
            updateRegistration(0, viewmodelIsAllSelected);


                // A null checked field leaves the selected state false.
                if (viewmodelIsAllSelected != null) {
                    // read viewmodel.checked.get()
                    viewmodelIsAllSelectedGet = viewmodelIsAllSelected.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivSelect.setSelected(viewmodelIsAllSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes null text when the view model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewmodelLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.checked
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
