/*
 * Keeps a selection row in step with its SelectionItemViewModel's ViewStatus. Each executeBindings
 * registers three observable fields in local slots 0 to 2. A change in any of them calls
 * onFieldChange, which sets bit 0x1, and the base then asks for a rebind. setViewmodel sets 0x2.
 * Both bits lead to the same full pass, which rereads the text, the text visibility and the swipe
 * flag.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;

/**
 * Binds a SelectionItemViewModel: its text and the text's visibility to contentview; the delete
 * button shows where the row may be deleted (obserCanLeftSwip). Flags: 0x1 a field, 0x2 viewmodel.
 */
public class LayoutSelectionitemBindingImpl extends LayoutSelectionitemBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSelectionitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, contentview at 1 and swipDelete at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutSelectionitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each ViewStatus observable registered in executeBindings.
        super(bindingComponent, root, 3, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.contentview.setTag(null);
        this.swipDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 is the field bit 0x1 plus the viewmodel bit 0x2.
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
            setViewmodel((SelectionItemViewModel<?>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable SelectionItemViewModel<?> viewmodel) {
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
            mDirtyFlags |= 0x1L;
        }
        // Returns true for every field, so each registered change leads to a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Cleared first, so a change during the reads below marks the flags dirty again.
        SelectionItemViewModel.ViewStatus status = mViewmodel == null ? null : mViewmodel.viewStatus;
        // Registering null for a slot drops the listener on the previous viewmodel's field, so a
        // replaced viewmodel no longer triggers rebinds.
        updateRegistration(0, status == null ? null : status.obserTvCenterContent);
        updateRegistration(1, status == null ? null : status.obserTvCenterVisibility);
        updateRegistration(2, status == null ? null : status.obserCanLeftSwip);
        // With no viewmodel, the text is set to null and contentview is made VISIBLE.
        TextViewBindingAdapter.setText(this.contentview, status == null ? null : status.obserTvCenterContent.get());
        this.contentview.setVisibility(status == null ? View.VISIBLE : status.obserTvCenterVisibility.get());
        // The delete view shows only when obserCanLeftSwip is true; a null status hides it with
        // GONE.
        this.swipDelete.setVisibility(status != null && status.obserCanLeftSwip.get() ? View.VISIBLE : View.GONE);
    }
}
