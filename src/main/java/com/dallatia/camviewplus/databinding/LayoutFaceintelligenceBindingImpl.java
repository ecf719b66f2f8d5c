/*
 * Shows the title of a face-panel action row and sends taps on the whole row to the view model.
 * Calling setViewmodel, or a change to the title observable, marks the binding dirty and schedules
 * a rebind. executeBindings then registers the title in slot 0, copies its text into titleText and
 * replaces the root's click listener. With a null view model the title is emptied and the listener
 * removed, so the row no longer reacts to taps.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel;

/**
 * Binds a FaceIntelligenceItemViewModel: its title; a tap on the row goes to its onItemClick.
 * Flags: 0x1 title, 0x2 viewmodel.
 */
public class LayoutFaceintelligenceBindingImpl extends LayoutFaceintelligenceBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutFaceintelligenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: index 0 is the root and index 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutFaceintelligenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, used for the title.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the title starts empty and the row starts without a click
        // listener.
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
            // Any other type throws ClassCastException; null clears the title and the click
            // listener.
            setViewmodel((FaceIntelligenceItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable FaceIntelligenceItemViewModel viewmodel) {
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
            // Only the title is observed, so any field change means the text must be refreshed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change made during the bind triggers another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Held in a local so the lambda below captures this view model, not whatever mViewmodel
        // holds when the tap happens.
        FaceIntelligenceItemViewModel item = mViewmodel;
        updateRegistration(0, item == null ? null : item.title);
        // When item is non-null its title must be non-null, because get is called on it directly.
        TextViewBindingAdapter.setText(this.titleText, item == null ? null : item.title.get());
        // A new listener replaces the old one on every pass.
        getRoot().setOnClickListener(item == null ? null : v -> item.onItemClick());
    }
}
