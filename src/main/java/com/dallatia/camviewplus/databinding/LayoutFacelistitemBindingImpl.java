/*
 * Keeps a face list row in step with five observables. Two are on the item itself (the picture and
 * the checked state) and three are on its ViewStatus (name text, name visibility and check box
 * visibility). Calling setViewmodel, or a change in any of them, marks the binding dirty and
 * requests a rebind. executeBindings then registers all five in slots 0 to 4 and rewrites every
 * view. Without an item or status, the defaults are no picture, an empty visible name, and an
 * unchecked, hidden check box.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;

/**
 * Binds a FaceListItemViewModel: its picture, its name (and the name's visibility), and the check
 * box's state and visibility (shown in edit mode). Flags: 0x1 a field, 0x2 viewmodel.
 */
public class LayoutFacelistitemBindingImpl extends LayoutFacelistitemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutFacelistitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views are collected: the root, the picture, the name and the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutFacelistitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 slots: two for the item's own observables and three for those on its status.
        super(bindingComponent, root, 5, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.CheckBox) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.faceImage.setTag(null);
        this.faceName.setTag(null);
        this.checkboxRightIcon.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row shows its defaults until a view model arrives.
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
            // Any other type throws ClassCastException; null resets the row to defaults.
            setViewmodel((FaceListItemViewModel<?>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable FaceListItemViewModel<?> viewmodel) {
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
            // All five slots share one bit, since executeBindings rewrites everything anyway.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means a change made during the bind schedules a fresh pass.
            mDirtyFlags = 0;
        }
        FaceListItemViewModel<?> item = mViewmodel;
        // The status may be null even when the item is not. The name and check box visibility then
        // fall back to defaults, while the picture and checked state still come from the item.
        FaceListItemViewModel.ViewStatus status = item == null ? null : item.viewStatus;
        // Registering null releases a slot, so observables of a replaced view model stop
        // triggering rebinds.
        updateRegistration(0, item == null ? null : item.obserBitmap);
        updateRegistration(1, item == null ? null : item.obserCheck);
        updateRegistration(2, status == null ? null : status.obserTvContent);
        updateRegistration(3, status == null ? null : status.obserTvVisibility);
        updateRegistration(4, status == null ? null : status.obserVisiblityCheckBox);
        // Passing null to setImageBitmap clears the picture.
        this.faceImage.setImageBitmap(item == null ? null : item.obserBitmap.get());
        TextViewBindingAdapter.setText(this.faceName, status == null ? null : status.obserTvContent.get());
        this.faceName.setVisibility(status == null ? View.VISIBLE : status.obserTvVisibility.get());
        this.checkboxRightIcon.setChecked(item != null && item.obserCheck.get());
        // Hidden by default, unlike the group selection row, where the check box defaults to
        // VISIBLE.
        this.checkboxRightIcon.setVisibility(status == null ? View.GONE : status.obserVisiblityCheckBox.get());
    }
}
