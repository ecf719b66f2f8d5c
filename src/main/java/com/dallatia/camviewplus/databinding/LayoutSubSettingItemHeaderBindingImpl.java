/*
 * Shows an ExpandableSettingItem as a header row: its subtitle goes into subTitleText, and its
 * expanded ObservableBoolean picks between the ic_is_expanded and ic_is_unexpanded drawables for
 * arrowIcon. The binding listens to that boolean through local field slot 0, so a change it
 * reports sets dirty bit 0x1 via onFieldChange and only the arrow is redrawn. setViewmodel and
 * invalidateAll set their own bits. executeBindings drains the mask under the object lock,
 * re-registers the listener on the current model's boolean and updates only the views whose bits
 * are set.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

import settingitem.ExpandableSettingItem;

public class LayoutSubSettingItemHeaderBindingImpl extends LayoutSubSettingItemHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_item_space, 3);
        sViewsWithIds.put(R.id.iv_item_image, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSubSettingItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSubSettingItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the expanded ObservableBoolean registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.arrowIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4, which falls inside both the 0x7 and 0x6
        // masks, so the first pass sets the arrow and the subtitle.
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
        if (30 == variableId) {
            setViewmodel((ExpandableSettingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ExpandableSettingItem Viewmodel) {
        // Bit 0x2 makes the next pass re-read both the subtitle and the expanded field;
        // updateRegistration there moves slot 0 from the old model's boolean to the new one.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot ever registered, so any other id falls through and
                // reports no change.
                return onChangeViewmodelMExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMExpanded(androidx.databinding.ObservableBoolean ViewmodelMExpanded, int fieldId) {
        // 0 is the id for "all properties"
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewmodelMExpanded = null;
        boolean androidDatabindingUtilAppCompatResourcesGetDrawableArrowIconContextViewmodelMExpanded = false;
        android.graphics.drawable.Drawable androidDatabindingUtilDrawableViewmodelMExpandedAppCompatResourcesGetDrawableArrowIconContextIcIsExpandedAppCompatResourcesGetDrawableArrowIconContextIcIsUnexpanded = null;
        java.lang.String viewmodelSubTitle = null;
        ExpandableSettingItem viewmodel = mViewmodel;

        // Mask 0x7 covers a toggle (0x1), a new model (0x2) and invalidate all (0x4); a toggle
        // alone fails the 0x6 test below, so getSubTitle is skipped and the subtitle view keeps
        // its text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read Viewmodel.subTitle
                        viewmodelSubTitle = viewmodel.getSubTitle();
                    }
                    // read Viewmodel.mExpanded
                    viewmodelMExpanded = viewmodel.expanded;
                }
                // Runs even for a null model, passing null so the slot stops watching a previous
                // boolean; after that, a replaced model's toggle no longer marks this binding
                // dirty.
                updateRegistration(0, viewmodelMExpanded);


                // A null model or a null expanded field leaves the flag false, so the arrow then
                // shows ic_is_unexpanded.
                if (viewmodelMExpanded != null) {
                    // read Viewmodel.mExpanded.get()
                    androidDatabindingUtilAppCompatResourcesGetDrawableArrowIconContextViewmodelMExpanded = viewmodelMExpanded.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingUtilAppCompatResourcesGetDrawableArrowIconContextViewmodelMExpanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Viewmodel.mExpanded.get() ? @drawable/ic_is_expanded : @drawable/ic_is_unexpanded
                androidDatabindingUtilDrawableViewmodelMExpandedAppCompatResourcesGetDrawableArrowIconContextIcIsExpandedAppCompatResourcesGetDrawableArrowIconContextIcIsUnexpanded = ((androidDatabindingUtilAppCompatResourcesGetDrawableArrowIconContextViewmodelMExpanded) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowIcon.getContext(), R.drawable.ic_is_expanded)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowIcon.getContext(), R.drawable.ic_is_unexpanded)));
        }
        // Example: setting a model whose expanded is true gives mask 0x2, so the arrow gets
        // ic_is_expanded and, through the 0x6 test, the subtitle is set too.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, androidDatabindingUtilDrawableViewmodelMExpandedAppCompatResourcesGetDrawableArrowIconContextIcIsExpandedAppCompatResourcesGetDrawableArrowIconContextIcIsUnexpanded);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, viewmodelSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mExpanded
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewmodel.mExpanded.get() is false
        flag 4 (0x10L): viewmodel.mExpanded.get() is true
    flag mapping end*/
}
