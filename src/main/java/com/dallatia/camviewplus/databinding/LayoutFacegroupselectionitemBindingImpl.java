/*
 * Keeps a selectable group row in step with the observables held in its view model's ViewStatus.
 * Calling setViewmodel, or a change in any registered observable, marks the binding dirty and asks
 * for a rebind. executeBindings then clears the flags, registers the current status's five
 * observables in slots 0 to 4 and writes every view from them. The flags only tell whether a
 * rebind is pending. executeBindings never reads which bit was set and rewrites all views on every
 * pass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel;

/**
 * Binds a FaceGroupSelectionItemViewModel: the icon's visibility, the group's name and its
 * visibility, the check box's state and visibility. Flags: 0x1 a field, 0x2 viewmodel.
 */
public class LayoutFacegroupselectionitemBindingImpl extends LayoutFacegroupselectionitemBinding {

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutFacegroupselectionitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views. Index 0 is the root, and 1 to 3 are the icon, the name and
        // the check box, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutFacegroupselectionitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching registrations 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.CheckBox) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to locate each view, so they are not found again as
        // binding markers.
        this.leftIcon.setTag(null);
        this.contentview.setTag(null);
        this.checkboxRightIcon.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show their no-view-model defaults before any view
        // model is set.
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
            // A value of any other type throws ClassCastException here; null passes through and
            // clears the row.
            setViewmodel((FaceGroupSelectionItemViewModel<?>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable FaceGroupSelectionItemViewModel<?> viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding are told the viewmodel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every slot sets the same bit, whatever localFieldId or fieldId it reports. Returning
            // true tells the framework a rebind is needed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the view model is read, so a change arriving during the
            // bind sets them again and causes another pass.
            mDirtyFlags = 0;
        }
        FaceGroupSelectionItemViewModel.ViewStatus status = mViewmodel == null ? null : mViewmodel.viewStatus;
        // Registering the current status's field moves the slot's listener off whatever it watched
        // before. Null unregisters the slot, so a removed view model stops causing rebinds.
        updateRegistration(0, status == null ? null : status.obserLeftIconVisibility);
        updateRegistration(1, status == null ? null : status.obserTvCenterContent);
        updateRegistration(2, status == null ? null : status.obserTvCenterVisibility);
        updateRegistration(3, status == null ? null : status.obserCheckboxRightChecked);
        updateRegistration(4, status == null ? null : status.obserCheckboxRightIconVisiblity);
        // With no status, the icon is GONE, the name is empty but VISIBLE, and the check box is
        // unchecked but VISIBLE. A non-null status must have all five observables set, because
        // each is read without a check.
        this.leftIcon.setVisibility(status == null ? View.GONE : status.obserLeftIconVisibility.get());
        TextViewBindingAdapter.setText(this.contentview, status == null ? null : status.obserTvCenterContent.get());
        this.contentview.setVisibility(status == null ? View.VISIBLE : status.obserTvCenterVisibility.get());
        this.checkboxRightIcon.setChecked(status != null && status.obserCheckboxRightChecked.get());
        this.checkboxRightIcon.setVisibility(status == null ? View.VISIBLE : status.obserCheckboxRightIconVisiblity.get());
    }
}
