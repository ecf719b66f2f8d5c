/*
 * Keeps a picture-list thumbnail in step with three observables on its view model: the bitmap, the
 * checked state and the check box visibility. Calling setViewmodel, or a change in any of them,
 * marks the binding dirty and schedules a rebind. executeBindings then registers the three in
 * slots 0 to 2 and rewrites the picture and check box from their current values. Without a view
 * model, the picture is cleared and the check box is unchecked and hidden.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel;

/**
 * Binds a FaceThumbnailsItemViewModel: its picture, and the check box's state and visibility.
 * Flags: 0x1 a field, 0x2 viewmodel.
 */
public class LayoutFacethumbnailsitemBindingImpl extends LayoutFacethumbnailsitemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutFacethumbnailsitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are collected: the root at index 0, the picture at 1 and the check box at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutFacethumbnailsitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, one for each item field registered in executeBindings.
        super(bindingComponent, root, 3, (android.widget.ImageView) bindings[1], (android.widget.CheckBox) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.faceImage.setTag(null);
        this.checkboxRightIcon.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so an unbound thumbnail shows no picture and no check box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewmodel == variableId) {
            // A value of another type throws ClassCastException; null resets the thumbnail.
            setViewmodel((FaceThumbnailsItemViewModel<?>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable FaceThumbnailsItemViewModel<?> viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // All three slots set the same bit; returning true asks the framework to rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so an update that lands mid-bind causes one more pass.
            mDirtyFlags = 0;
        }
        FaceThumbnailsItemViewModel<?> item = mViewmodel;
        // Re-registering moves each slot to the current item's observable, and null unregisters
        // it.
        updateRegistration(0, item == null ? null : item.obserBitmap);
        updateRegistration(1, item == null ? null : item.obserCheck);
        updateRegistration(2, item == null ? null : item.obserCheckBoxVisibility);
        this.faceImage.setImageBitmap(item == null ? null : item.obserBitmap.get());
        this.checkboxRightIcon.setChecked(item != null && item.obserCheck.get());
        // A non-null item must hold all three observables, since each is read with get directly.
        this.checkboxRightIcon.setVisibility(item == null ? View.GONE : item.obserCheckBoxVisibility.get());
    }
}
