/*
 * Keeps a check-box row in step with a ChannelItemModel. The box's drawable and checked state
 * follow the model's ObservableBoolean checked, the label follows its ObservableField<String>
 * name, and clicks on the box reach the model's onCheckBoxClick. setData marks bit 0x4, and
 * changes to checked and name arrive through onFieldChange as bits 0x1 and 0x2. executeBindings
 * takes and clears those shared bits under the lock, then writes only the views whose masks match.
 * A single OnClickListenerImpl is created on first need and reused for later models.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import pairchannel.ChannelItemModel;

public class LayoutPairChannelLevel1BindingImpl extends LayoutPairChannelLevel1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created on the first bind with a non-null model and then kept. Only the model it forwards to
     * changes between binds.
     */
    @Nullable
    private OnClickListenerImpl mDataOnCheckBoxClickAndroidViewViewOnClickListener;

    public LayoutPairChannelLevel1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots: 0 container, 1 nameText, 2 checkBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPairChannelLevel1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched observables: checked at slot 0, name at slot 1.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask below includes 0x8, so this forces the box, the label and the click
                // listener to be rewritten.
                mDirtyFlags = 0x8L;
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
        // Id 6 is the only variable handled. Other ids return false.
        if (6 == variableId) {
            setData((ChannelItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ChannelItemModel data) {
        // 0x4 lies in masks 0xd, 0xe and 0xc, so a new model refreshes the box, the label and the
        // listener.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 for checked, 1 for name.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-value change of checked (fieldId 0) marks 0x1, which reaches only the check box on
     * the next pass.
     */
    private boolean onChangeDataObserSelected(androidx.databinding.ObservableBoolean DataObserSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for name, marking 0x2 for the label.
     */
    private boolean onChangeDataObserLevelName(androidx.databinding.ObservableField<java.lang.String> DataObserLevelName, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps any change that arrives mid-pass for
        // the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataObserLevelNameGet = null;
        androidx.databinding.ObservableBoolean dataObserSelected = null;
        ChannelItemModel data = this.data;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableCheckBoxContextDataObserSelectedGetRCheckBoxContextDrawableIcSelectOnCheckBoxContextDrawableIcSelectOff = null;
        boolean dataObserSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        com.dallatia.camviewplus.databinding.LayoutPairChannelLevel1BindingImpl.OnClickListenerImpl dataOnCheckBoxClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: toggling checked leaves only 0x1. 0x1 & 0xd is non-zero, but 0x1 & 0xe and
            // 0x1 & 0xc are zero, so only the drawable and checked state are rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.selected
                        dataObserSelected = data.checked;
                    }
                    // Points slot 0 at the current checked observable. A null drops the watch.
                    updateRegistration(0, dataObserSelected);


                    // With no model or no observable, the state stays false and ic_select_off is
                    // used.
                    if (dataObserSelected != null) {
                        // read data.selected.get()
                        dataObserSelectedGet = dataObserSelected.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(dataObserSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read AppCompatResources.getDrawable(checkBox.getContext(), data.selected.get() ? R.drawable.ic_select_on : R.drawable.ic_select_off)
                    androidxAppcompatContentResResourcesGetDrawableCheckBoxContextDataObserSelectedGetRCheckBoxContextDrawableIcSelectOnCheckBoxContextDrawableIcSelectOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), dataObserSelectedGet ? R.drawable.ic_select_on : R.drawable.ic_select_off);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.name
                        dataObserLevelName = data.name;
                    }
                    // Slot 1 follows name, and its set() calls come back as bit 0x2.
                    updateRegistration(1, dataObserLevelName);


                    if (dataObserLevelName != null) {
                        // read data.name.get()
                        dataObserLevelNameGet = dataObserLevelName.get();
                    }
            }
            // Runs only on a new model or a full invalidate, because the listener depends on the
            // model reference, not on its observables.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null model the local stays null, so setOnClickListener below clears
                    // the box's listener.
                    if (data != null) {
                        // read (data::onCheckBoxClick)
                        dataOnCheckBoxClickAndroidViewViewOnClickListener = (mDataOnCheckBoxClickAndroidViewViewOnClickListener == null) ? (mDataOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnCheckBoxClickAndroidViewViewOnClickListener;
                        // setValue returns null only for a null value. This branch always passes a
                        // non-null model, so it gets the shared instance back.
                        dataOnCheckBoxClickAndroidViewViewOnClickListener = dataOnCheckBoxClickAndroidViewViewOnClickListener.setValue(data);
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.checkBox.setOnClickListener(dataOnCheckBoxClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The drawable is set before the checked state, and both come from the same snapshot
            // of checked.
            this.checkBox.setButtonDrawable(androidxAppcompatContentResResourcesGetDrawableCheckBoxContextDataObserSelectedGetRCheckBoxContextDrawableIcSelectOnCheckBoxContextDrawableIcSelectOff);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataObserSelectedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataObserLevelNameGet);
        }
    }
    /**
     * Static, so it holds no reference to the binding. It forwards each click to whichever model
     * setValue last stored.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChannelItemModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // The binding installs this listener only after setValue with a non-null model, so
            // value is set by the time clicks arrive.
            this.value.onCheckBoxClick(arg0); 
        }

        public OnClickListenerImpl setValue(ChannelItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Replaced with 0x8 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.selected
        flag 1 (0x2L): data.name
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
