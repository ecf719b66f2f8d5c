/*
 * Keeps a checkbox-text row in step with a CheckboxTextItem: the item's labelValue LiveData drives
 * the check icon's selected state, and its labelText sets the label. Setting the view model, a
 * labelValue change or a full invalidation ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then consumes the bits to decide which views to update. Only labelValue is
 * observed; labelText is re-read only when the view model is set or everything is invalidated.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRemoteItemCheckboxTextBindingImpl extends LayoutRemoteItemCheckboxTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit meanings: 0x1 labelValue changed, 0x2 view model replaced, 0x4 full invalidation.
     * Starting at -1 keeps hasPendingBindings true until the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutRemoteItemCheckboxTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: root at 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemCheckboxTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, for labelValue.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkIcon.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x7 and 0x6), so every view
                // is refreshed.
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
        // Only variable id 30, the view model, is accepted; other ids return false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so both the icon state and the label text are re-read
            // from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. A change with fieldId 0 sets bit 0x1 and
                // returns true to request a rebind; any other slot or id returns false.
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLabelValue, int fieldId) {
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
            // Taken and cleared under the lock, so a change made during this pass sets new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLabelValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLabelValueGetValue = false;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem viewmodel = mViewmodel;
        java.lang.Boolean viewmodelLabelValueGetValue = null;

        // Every combination of the three bits falls under 0x7, so any pending pass re-reads
        // labelValue and refreshes its registration.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewmodel != null) {
                // read viewmodel.labelValue
                viewmodelLabelValue = viewmodel.getLabelValue();
            }
            // Example: a labelValue change alone gives dirtyFlags 0x1, and 0x1 & 0x6 is zero, so
            // labelText is skipped and only the icon updates.
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.labelText
                        viewmodelLabelText = viewmodel.getLabelText();
                    }
            }
            // Re-registers slot 0 on the current LiveData, so after a view model swap the old
            // item's value no longer triggers rebinds; a null LiveData clears the slot.
            updateLiveDataRegistration(0, viewmodelLabelValue);
            if (viewmodelLabelValue != null) {
                viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
            }


            if ((dirtyFlags & 0x7L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.labelValue.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelLabelValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLabelValueGetValue);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            checkIcon.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewmodelLabelValueGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Set only on bits 0x2 or 0x4; with a null view model the text passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
    }
}
