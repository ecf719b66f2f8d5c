/*
 * Keeps a SpinnerItem's label text, label visibility and label colour in sync with the spinner
 * row; the spinner view itself receives no values here. Each of these sets a bit in mDirtyFlags
 * and requests a rebind: the model setter, invalidateAll, and changes of the observed disable
 * LiveData. executeBindings drains the bits once. It rewrites text and visibility only when the
 * model changed or everything was invalidated, and recomputes the colour on any change.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemSpinnerBindingImpl extends LayoutRemoteItemSpinnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // spinner is the only view with an id, in slot 2 of three. The root and tvLabel sit in
        // slots 0 and 1 through their tags.
        sViewsWithIds.put(R.id.multi_spinner, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, 0, is reserved for viewmodel.disable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[2]
            );
        this.tvLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both masks in executeBindings include, so the first pass fills the
        // label fully.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 30 maps to the view model. Any other id returns false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 30, then schedules the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 must match updateLiveDataRegistration(0, ...) in executeBindings.
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        // Only fieldId 0 sets 0x1. Other ids return false and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Drained under the lock, so changes arriving mid-pass are kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelGetLabelText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem viewmodel = mViewmodel;
        boolean viewmodelDisableGetValue = false;
        int tvLabelViewDrawableTvLabelAndroidColorBlackViewDrawableTvLabelAndroidColorGraybg = 0;
        int viewmodelGetVisible = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Text and visibility depend only on a new model (0x2) or invalidate (0x4). A disable
            // change alone skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model, visibility stays 0, which is View.VISIBLE, and the text stays
                // null.
                if (viewmodel != null) {
                    // read viewmodel.visible
                    viewmodelGetVisible = viewmodel.getVisible();
                    // read viewmodel.labelText
                    viewmodelGetLabelText = viewmodel.getLabelText();
                }
            }

                if (viewmodel != null) {
                    // read viewmodel.disable
                    viewmodelDisable = viewmodel.getDisable();
                }
            // Observes the current item's disable, or drops the observer when there is none.
            updateLiveDataRegistration(0, viewmodelDisable);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                viewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisable != null ? viewmodelDisable.getValue() : null);
            // Records 0x10 when disabled and 0x8 otherwise. A missing LiveData or a null value
            // unboxes to false.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelDisableGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewmodel.disable.getValue() ? @color/graybg : @color/black
                tvLabelViewDrawableTvLabelAndroidColorBlackViewDrawableTvLabelAndroidColorGraybg = ((viewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvLabel, R.color.graybg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvLabel, R.color.black)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewmodelGetLabelText);
            // The int from getVisible goes straight to setVisibility, so it has to be one of
            // View's visibility constants.
            this.tvLabel.setVisibility(viewmodelGetVisible);
        }
        // Example: disable true gives graybg, while false, null or no model gives black.
        if ((dirtyFlags & 0x7L) != 0) {

            // The colour passed is a resolved colour int, not a resource id.
            BitmapBindingAdapter.setTextColor(this.tvLabel, tvLabelViewDrawableTvLabelAndroidColorBlackViewDrawableTvLabelAndroidColorGraybg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.disable
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.disable.getValue() == false
        flag 4 (0x10L): viewmodel.disable.getValue() == true
    flag mapping end*/
}
