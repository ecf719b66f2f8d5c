/*
 * Drives a selectable sub-item row from a SelectableSubItem. The check box's drawable and checked
 * state follow the item's ObservableBoolean, and the subtitle label shows getSubTitle().
 * setViewmodel, or setVariable with id 30, marks bit 0x2; a change in the observable arrives
 * through onFieldChange as bit 0x1; and invalidateAll sets 0x4. executeBindings takes and clears
 * these bits under the lock and updates only the views whose masks match, while the spacer view is
 * located by id and never written.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.SelectableSubItem;

public class LayoutRecordTypeItemBindingImpl extends LayoutRecordTypeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The spacer has an id but no bound value, so mapBindings is told to place it in slot 3 by
        // looking up that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_item_space, 3);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the abstract class has no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRecordTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 root, 1 checkBox, 2 subtitleText, 3 spacer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRecordTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable, the selection state, at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x6, so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is handled. Other ids return false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.playback.SelectableSubItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.playback.SelectableSubItem viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new item refreshes both the subtitle and the check box.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelObservableSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1. That bit is in 0x7 but not in 0x6, so a selection change rewrites
     * the check box and leaves the subtitle untouched.
     */
    private boolean onChangeViewmodelObservableSelected(androidx.databinding.ObservableBoolean ViewmodelObservableSelected, int fieldId) {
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
            // Snapshot and zero under one lock, so a change made during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSubTitle = null;
        androidx.databinding.ObservableBoolean viewmodelObservableSelected = null;
        boolean viewmodelObservableSelectedGet = false;
        com.dallatia.camviewplus.playback.SelectableSubItem viewmodel = this.viewmodel;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableCheckBoxContextViewmodelObservableSelectedGetRCheckBoxContextDrawableIcSelectedCheckBoxContextDrawableIcUnselected = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // getSubTitle is a plain getter, not observed, so a changed subtitle shows only after
            // setViewmodel or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.subTitle
                        viewmodelSubTitle = viewmodel.getSubTitle();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.observableSelected
                        viewmodelObservableSelected = viewmodel.getObservableSelected();
                    }
                    // Keeps slot 0 on the current observable. A null item or a null observable
                    // drops the watch.
                    updateRegistration(0, viewmodelObservableSelected);


                    // A null item or observable leaves the state false, giving ic_unselected.
                    if (viewmodelObservableSelected != null) {
                        // read viewmodel.observableSelected.get()
                        viewmodelObservableSelectedGet = viewmodelObservableSelected.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewmodelObservableSelectedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read AppCompatResources.getDrawable(checkBox.getContext(), viewmodel.observableSelected.get() ? R.drawable.ic_selected : R.drawable.ic_unselected)
                    androidxAppcompatContentResResourcesGetDrawableCheckBoxContextViewmodelObservableSelectedGetRCheckBoxContextDrawableIcSelectedCheckBoxContextDrawableIcUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), viewmodelObservableSelectedGet ? R.drawable.ic_selected : R.drawable.ic_unselected);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkBox.setButtonDrawable(androidxAppcompatContentResResourcesGetDrawableCheckBoxContextViewmodelObservableSelectedGetRCheckBoxContextDrawableIcSelectedCheckBoxContextDrawableIcUnselected);
            // The button drawable is set before the checked state, and both use the same snapshot.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewmodelObservableSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewmodelSubTitle);
        }
    }
    /**
     * Replaced with 0x4 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.observableSelected
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
