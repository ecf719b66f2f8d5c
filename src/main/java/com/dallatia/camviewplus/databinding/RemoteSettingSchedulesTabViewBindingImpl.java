/*
 * Binds a schedule tab layout to a ScheduleTabViewModel. The model's sub-type text and background
 * colour go to the SchedulesTabView, and its selected flag shows or hides an image. Setting the
 * model, a full invalidation, or a change in any of the three observed LiveData values sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the values whose bits are set, re-registers their LiveData observers and pushes the results
 * to the views. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RemoteSettingSchedulesTabViewBindingImpl extends RemoteSettingSchedulesTabViewBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is looked up by id alone; mapBindings finds all three views through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Slot 0 of the mapped array, the layout root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 of the mapped array; its visibility follows the model's selected flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Bit 0x1 is the sub-type text, 0x2 the background colour, 0x4 the selected flag, 0x8 a
     * replaced model and 0x10 a full invalidation. It starts with all bits set until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RemoteSettingSchedulesTabViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root, 1 the tab view and 2 the
        // image.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemoteSettingSchedulesTabViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.dallatia.camviewplus.customwidget.schedulesview.SchedulesTabView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views were found through their tags during mapping; the tags are cleared now that
        // the references are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tabView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show the model's values, or defaults while no
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone matches every mask in executeBindings (0x19,
                // 0x1a and 0x1c), so all three values are re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model, or null, refreshes text, colour and
            // visibility together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration: 0 is
        // the sub-type, 1 the colour and 2 the selected flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMShowSubType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTabBackGroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTabSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMShowSubType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMShowSubType, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true tells the base class
        // to schedule a rebind; any other fieldId is ignored.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTabBackGroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMTabBackGroundColor, int fieldId) {
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTabSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTabSelected, int fieldId) {
        if (fieldId == com.dallatia.camviewplus.BR._all) {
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
        // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelMShowSubType = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMTabBackGroundColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTabSelected = null;
        java.lang.String viewModelMShowSubTypeGet = null;
        int viewModelIsTabSelectedViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsTabSelectedGet = null;
        int viewModelMTabBackGroundColorSafeUnboxViewModelMTabBackGroundColor = 0;
        boolean viewModelIsTabSelectedGetValue = false;
        java.lang.Integer viewModelMTabBackGroundColorGetValue = null;

        // 0x1f covers every bit a pass can react to.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mShowSubType
                        viewModelMShowSubType = viewModel.mShowSubType;
                    }
                    // Points observer slot 0 at the current LiveData, or at none when the model is
                    // null, so later value changes come back through onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelMShowSubType);


                    if (viewModelMShowSubType != null) {
                        // read viewModel.mShowSubType.getValue()
                        viewModelMShowSubTypeGet = viewModelMShowSubType.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mTabBackGroundColor
                        viewModelMTabBackGroundColor = viewModel.mTabBackGroundColor;
                    }
                    updateLiveDataRegistration(1, viewModelMTabBackGroundColor);


                    // A missing model, LiveData or value leaves the Integer null. safeUnbox turns
                    // null into 0, so the shape colour becomes 0 rather than throwing.
                    if (viewModelMTabBackGroundColor != null) {
                        // read viewModel.mTabBackGroundColor.getValue()
                        viewModelMTabBackGroundColorGetValue = viewModelMTabBackGroundColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mTabBackGroundColor.getValue())
                    viewModelMTabBackGroundColorSafeUnboxViewModelMTabBackGroundColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMTabBackGroundColorGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTabSelected
                        viewModelIsTabSelected = viewModel.getIsTabSelected();
                    }
                    updateLiveDataRegistration(2, viewModelIsTabSelected);


                    // This follows the same null chain as the colour, except that a missing value
                    // unboxes to false.
                    if (viewModelIsTabSelected != null) {
                        // read viewModel.isTabSelected.getValue()
                        viewModelIsTabSelectedGet = viewModelIsTabSelected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTabSelected.getValue())
                    viewModelIsTabSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTabSelectedGet);
                // Records in the local copy which branch was taken: 0x40 for selected, 0x20
                // otherwise.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsTabSelectedGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTabSelected.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsTabSelectedViewVISIBLEViewGONE = ((viewModelIsTabSelectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // For example, isTabSelected holding true gives View.VISIBLE. False, null or no model
        // gives View.GONE, so the image takes no layout space.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(viewModelIsTabSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tabView.setShapeColor(viewModelMTabBackGroundColorSafeUnboxViewModelMTabBackGroundColor);
        }
        // A null sub-type, from no model or no value, is passed on as null text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabView, viewModelMShowSubTypeGet);
        }
    }
}
