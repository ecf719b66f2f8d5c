/*
 * Keeps a row layout in step with an ExpandableItemModel: an expand/collapse icon and two text
 * lines. A caller passes the model to setData, or to setVariable with id 6, which marks bit 0x4
 * and requests a rebind. The model's two ObservableField<String> members, name and value, are
 * watched as local fields 0 and 1, and their changes arrive through onFieldChange as bits 0x1 and
 * 0x2. executeBindings takes and clears the shared mDirtyFlags under the object lock, then writes
 * only the views whose masks overlap the bits it took.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import pairchannel.ExpandableItemModel;

public class LayoutPairChannelLevel0BindingImpl extends LayoutPairChannelLevel0Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the inflated tree and returns an array of 4 views, which the private
     * constructor picks apart by slot.
     */
    public LayoutPairChannelLevel0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPairChannelLevel0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched observables (name at slot 0, value at slot 1). Slot 0 is
        // the root, 3 the image, 2 the title and 1 the subtitle.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so before setData the row shows the null-model state:
        // collapsed icon and null texts.
        invalidateAll();
    }

    /**
     * This assigns 0x8 rather than OR-ing it in. Every mask in executeBindings contains 0x8, so
     * the next pass rewrites all three views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is handled. Any other id returns false and leaves the model unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((ExpandableItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new model refreshes the icon and both texts.
     * Listeners of property 6 are notified before the rebind is requested.
     */
    @Override
    public void setData(@Nullable ExpandableItemModel data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for name, 1 for value. Returning
     * true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataObserLevelDetailName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that set() reports, marks 0x1. Any other id returns
     * false and causes no rebind.
     */
    private boolean onChangeDataObserLevelName(androidx.databinding.ObservableField<java.lang.String> DataObserLevelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for value, marking 0x2.
     */
    private boolean onChangeDataObserLevelDetailName(androidx.databinding.ObservableField<java.lang.String> DataObserLevelDetailName, int fieldId) {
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
        // Taking and zeroing the flags under one lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same model.
        ExpandableItemModel data = this.mData;
        java.lang.String dataObserLevelDetailNameGet = null;
        java.lang.String dataObserLevelNameGet = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableImageViewContextIsExpandedRImageViewContextDrawableIcExpandedImageViewContextDrawableIcCollapsed = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelDetailName = null;
        boolean isExpanded = false;

        // Example: a set() on name leaves only 0x1. 0x1 & 0xc and 0x1 & 0xe are zero, so only
        // subtitleText is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            // isExpanded is a plain call, not an observable. A change to it shows only after
            // setData or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {
                    // With a null model isExpanded stays false, so ic_collapsed is chosen.
                    if (data != null) {
                        // read data.isExpanded()
                        isExpanded = data.isExpanded();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(isExpanded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read AppCompatResources.getDrawable(image.getContext(), isExpanded ? R.drawable.ic_expanded : R.drawable.ic_collapsed)
                    androidxAppcompatContentResResourcesGetDrawableImageViewContextIsExpandedRImageViewContextDrawableIcExpandedImageViewContextDrawableIcCollapsed = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), isExpanded ? R.drawable.ic_expanded : R.drawable.ic_collapsed);
            }
            // 0xd covers a name change (0x1), a new model (0x4) or a full invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.levelName
                        dataObserLevelName = data.name;
                    }
                    // Moves slot 0's listener onto the current name observable. With a null model
                    // or a null field, nothing is watched.
                    updateRegistration(0, dataObserLevelName);


                    if (dataObserLevelName != null) {
                        // read data.levelName.get()
                        dataObserLevelNameGet = dataObserLevelName.get();
                    }
            }
            // 0xe covers a value change (0x2), a new model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.levelDetailName
                        dataObserLevelDetailName = data.value;
                    }
                    // Slot 1 now follows value, whose changes come back as bit 0x2.
                    updateRegistration(1, dataObserLevelDetailName);


                    if (dataObserLevelDetailName != null) {
                        // read data.levelDetailName.get()
                        dataObserLevelDetailNameGet = dataObserLevelDetailName.get();
                    }
            }
        }
        // Each view is written under the same mask that computed its value, so a skipped
        // computation never leaves a null to be written.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, androidxAppcompatContentResResourcesGetDrawableImageViewContextIsExpandedRImageViewContextDrawableIcExpandedImageViewContextDrawableIcCollapsed);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // titleText shows the value field, and subtitleText below shows the name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataObserLevelDetailNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dataObserLevelNameGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.levelName
        flag 1 (0x2L): data.levelDetailName
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
