/*
 * Binds a date-time row to a DateTimeTextItem in both directions. Outward, executeBindings shows
 * labelText in the title, the labelValue LiveData in editView and the observableLabelValue
 * ObservableField in valueView. It grays all three views when disable is true and gives the two
 * value views a border drawable when enabled is true. Inward, two InverseBindingListeners copy
 * text from editView and valueView back into labelValue and observableLabelValue. Three observed
 * slots and two state bits feed mDirtyFlags, and each rebind takes and clears those bits and
 * updates only the views whose masks they hit.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

import binding.BitmapBindingAdapter;

public class LayoutRemoteItemDateTimeTextBindingImpl extends LayoutRemoteItemDateTimeTextBinding {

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
     * Bit meanings: 0x1 observableLabelValue changed, 0x2 disable changed, 0x4 labelValue changed,
     * 0x8 view model replaced, 0x10 full invalidation. Starting at -1 keeps hasPendingBindings
     * true until the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener labelTextListener = new androidx.databinding.InverseBindingListener() {
        // Called once editView's text watcher is attached and its text changes. It reads the
        // current text and stores it into the view model's labelValue, and does nothing when the
        // view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.labelValue.getValue()
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editView);
            // localize variables for thread safety
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DateTimeTextItem viewmodel = mViewmodel;
            // viewmodel.labelValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue = null;
            // viewmodel.labelValue != null
            boolean viewmodelLabelValueJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLabelValue = viewmodel.getLabelValue();

                viewmodelLabelValueJavaLangObjectNull = (viewmodelLabelValue) != (null);
                if (viewmodelLabelValueJavaLangObjectNull) {




                    // MutableLiveData.setValue runs on the main thread. The store notifies the
                    // slot-2 observer, which marks bit 0x4, so the next pass writes the value back
                    // into editView.
                    viewmodelLabelValue.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener observableLabelListener = new androidx.databinding.InverseBindingListener() {
        // The same write-back for valueView, storing into observableLabelValue instead.
        @Override
        public void onChange() {
            // Inverse of viewmodel.observableLabelValue.get()
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueView);
            // localize variables for thread safety
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DateTimeTextItem viewmodel = mViewmodel;
            // viewmodel.observableLabelValue
            androidx.databinding.ObservableField<java.lang.String> viewmodelObservableLabelValue = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.observableLabelValue != null
            boolean viewmodelObservableLabelValueJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelObservableLabelValue = viewmodel.getObservableLabelValue();

                viewmodelObservableLabelValueJavaLangObjectNull = (viewmodelObservableLabelValue) != (null);
                if (viewmodelObservableLabelValueJavaLangObjectNull) {




                    // ObservableField.set notifies the slot-0 observer, setting bit 0x1, so the
                    // next pass writes the value into valueView again.
                    viewmodelObservableLabelValue.set(callbackArg0);
                }
            }
        }
    };

    public LayoutRemoteItemDateTimeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: root at 0, titleView at 1, editView at 2 and valueView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemDateTimeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for observableLabelValue, 1 for disable and 2 for labelValue,
        // matching onFieldChange and the registration calls.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x10, the only bit that attaches the two text watchers, so this
        // first pass is what turns on the write-back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests, so assigning it refreshes every
                // view and reattaches both watchers.
                mDirtyFlags = 0x10L;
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
        // Only variable id 30, the view model, is accepted; any other id returns false.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DateTimeTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DateTimeTextItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x18, 0x1a and 0x1c but not in the watcher-only 0x10 test.
            // Swapping the item therefore refreshes every view without reattaching the listeners,
            // which read mViewmodel at call time anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot; each handler sets its own bit only for fieldId 0 and returns true to
        // request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelObservableLabelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelObservableLabelValue(androidx.databinding.ObservableField<java.lang.String> ViewmodelObservableLabelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLabelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String viewmodelObservableLabelValueGet = null;
        int editViewTextColor = 0;
        int titleViewTextColor = 0;
        int valueViewTextColor = 0;
        android.graphics.drawable.Drawable valueViewAndroidDrawableShapeRemoteEditBroderDefault = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelObservableLabelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue = null;
        java.lang.String viewmodelLabelValueGetValue = null;
        java.lang.String viewmodelLabelText = null;
        boolean viewmodelEnabled = false;
        android.graphics.drawable.Drawable editViewAndroidDrawableShapeRemoteEditBroderDefault = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DateTimeTextItem viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = false;
        java.lang.Boolean viewmodelDisableGetValue = null;

        // Example: typing into editView sets labelValue, giving dirtyFlags 0x4. Only 0x1c matches,
        // so just editView's text is set again, while colors, backgrounds and the title stay as
        // they were.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.observableLabelValue
                        viewmodelObservableLabelValue = viewmodel.getObservableLabelValue();
                    }
                    // updateRegistration is the ObservableField form, unlike the LiveData form
                    // used for slots 1 and 2; a null field clears the slot.
                    updateRegistration(0, viewmodelObservableLabelValue);
                    if (viewmodelObservableLabelValue != null) {
                        // read viewmodel.observableLabelValue.get()
                        viewmodelObservableLabelValueGet = viewmodelObservableLabelValue.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.labelText
                        viewmodelLabelText = viewmodel.getLabelText();
                        // read viewmodel.enabled
                        viewmodelEnabled = viewmodel.enabled;
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewmodelEnabled) {
                            dirtyFlags |= 0x40L
                                    |0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L
                                    |0x2000L;
                    }
                }



                    // editable fields get a border, others none
                    editViewAndroidDrawableShapeRemoteEditBroderDefault = ((viewmodelEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(editView.getContext(), R.drawable.shape_remote_edit_broder_default)) : ((android.graphics.drawable.Drawable)(null)));
                    valueViewAndroidDrawableShapeRemoteEditBroderDefault = ((viewmodelEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(valueView.getContext(), R.drawable.shape_remote_edit_broder_default)) : ((android.graphics.drawable.Drawable)(null)));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.disable
                        viewmodelDisable = viewmodel.getDisable();
                    }
                    // Slot 1 follows the current view model's disable LiveData and clears when it
                    // is null.
                    updateLiveDataRegistration(1, viewmodelDisable);
                    if (viewmodelDisable != null) {
                        viewmodelDisableGetValue = viewmodelDisable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) {
                            dirtyFlags |= 0x100L
                                    |0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L
                                    |0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }



                    // disabled items are grayed out
                    editViewTextColor = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(editView, R.color.graybg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(editView, R.color.black)));
                    // A null view model, LiveData or value unboxes to false, so all three texts
                    // stay black.
                    titleViewTextColor = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleView, R.color.graybg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(titleView, R.color.black)));
                    valueViewTextColor = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueView, R.color.graybg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(valueView, R.color.black)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.labelValue
                        viewmodelLabelValue = viewmodel.getLabelValue();
                    }
                    // Slot 2 follows labelValue; its value goes to editView as is, so a null view
                    // model passes null text.
                    updateLiveDataRegistration(2, viewmodelLabelValue);
                    if (viewmodelLabelValue != null) {
                        // read viewmodel.labelValue.getValue()
                        viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                    }
            }
        }
        // The backgrounds and the title depend only on bits 0x8 and 0x10, because enabled and
        // labelText are not observed.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editView, editViewAndroidDrawableShapeRemoteEditBroderDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewmodelLabelText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueView, valueViewAndroidDrawableShapeRemoteEditBroderDefault);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editView, viewmodelLabelValueGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applies the three colors chosen above through BitmapBindingAdapter.setTextColor.
            BitmapBindingAdapter.setTextColor(this.editView, editViewTextColor);
            BitmapBindingAdapter.setTextColor(this.titleView, titleViewTextColor);
            BitmapBindingAdapter.setTextColor(this.valueView, valueViewTextColor);
        }
        // Watchers are attached only on full invalidation. Each passes null before, on and after
        // callbacks, so only the inverse listener reacts to edits.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, observableLabelListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // valueView shows observableLabelValue; with a null view model or a null field, null
            // is passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewmodelObservableLabelValueGet);
        }
    }
}
