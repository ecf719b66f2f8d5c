/*
 * Keeps one check-row layout (a ConstraintLayout holding an ImageView icon and a TextView label)
 * in step with a CheckItem view model. Setting the view model, or a change in either of its two
 * observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose inputs changed. The disable
 * value drives the icon's enabled state and the label color, labelValue drives the icon's selected
 * state, and labelText is read only when the view model is set or everything is invalidated.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemCheckBindingImpl extends LayoutRemoteItemCheckBinding {

    /**
     * Both statics stay null, so mapBindings gets no included layouts and no extra id-only views
     * to resolve.
     */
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
     * Bit meanings: 0x1 disable LiveData changed, 0x2 labelValue LiveData changed, 0x4 view model
     * replaced, 0x8 everything invalid. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutRemoteItemCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of tagged views: root at index 0, the icon at 1 and the label at 2,
        // which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are declared: slot 0 for the disable LiveData and slot 1 for
        // labelValue, matching the ids given to updateLiveDataRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkIcon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first full bind; the views show view model state only once that
        // pending pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 is in every mask executeBindings tests
                // (0xc, 0xd, 0xe), so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id this layout uses for its view model; any other id returns false
        // and leaves the binding unchanged.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // After the property notice, the rebind re-reads labelText, disable and labelValue from
        // the new object, because bit 0x4 sits in all three masks.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot: 0 is disable and 1 is labelValue. Returning true tells the
        // base class a rebind is needed, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLabelValue, int fieldId) {
        // Same rule as for disable, but the bit is 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        int labelColorGrayBGLabelColorTextDetailColorFlag = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLabelValue = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        java.lang.Boolean viewmodelLabelValueGetValue = null;
        java.lang.Boolean viewmodelDisableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLabelValueGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewbooleanFalseJavaLangBooleanFalse = false;

        // Example: if only labelValue changed, dirtyFlags is 0x2. Then 0x2 & 0xc and 0x2 & 0xd are
        // zero, so only the 0xe branch runs and updates the icon's selected state alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.labelText
                        viewmodelLabelText = viewmodel.getLabelText();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.disable
                        viewmodelDisable = viewmodel.getDisable();
                    }
                    // Re-registering on every disable pass moves the observer to the current view
                    // model's LiveData, or clears the slot when it is null, so a replaced view
                    // model stops driving this row.
                    updateLiveDataRegistration(0, viewmodelDisable);
                    if (viewmodelDisable != null) {
                        viewmodelDisableGetValue = viewmodelDisable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewbooleanFalseJavaLangBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue;
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }



                    // disabled labels are grayed out
                    labelColorGrayBGLabelColorTextDetailColorFlag = (androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.graybg) : androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.textDetail);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.labelValue
                        viewmodelLabelValue = viewmodel.getLabelValue();
                    }
                    // Slot 1 registration, kept current the same way as the disable slot.
                    updateLiveDataRegistration(1, viewmodelLabelValue);
                    if (viewmodelLabelValue != null) {
                        viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.labelValue.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelLabelValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLabelValueGetValue);
            }
        }
        // A null view model, null LiveData or null value all unbox to false, leaving the icon
        // unselected.
        if ((dirtyFlags & 0xeL) != 0) {

            checkIcon.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewmodelLabelValueGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The icon is enabled exactly when disable is false; the label color chosen above is
            // applied through BitmapBindingAdapter.setTextColor.
            checkIcon.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewbooleanFalseJavaLangBooleanFalse);
            BitmapBindingAdapter.setTextColor(this.label, labelColorGrayBGLabelColorTextDetailColorFlag);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only on a view model set or a full invalidation, because labelText is read
            // through a plain getter and is not observed. Changing it on a live item shows only
            // after setViewmodel or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewmodelLabelText);
        }
    }
}
