/*
 * Keeps a text row's views in step with a TextViewType1ItemViewModel. Setting the viewmodel, or a
 * change in any watched field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then reads the item's ViewStatus and pushes every value to the views. mDirtyFlags is shared
 * state guarded by synchronizing on this: the setters set bits and executeBindings clears them.
 * The click listener is built again on each pass, so it calls the item read in that pass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TypeItemViewModel;

/**
 * Binds a TextViewType1ItemViewModel: the row's visibility, its left, centre and right texts and
 * its right picture, each with its visibility; a tap on the row goes to its onItemClick. Flags:
 * 0x1 a field, 0x2 viewmodel.
 */
public class LayoutTextviewtype1BindingImpl extends LayoutTextviewtype1Binding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTextviewtype1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views into an array by index: 0 is the root and 1 to 4
        // are the four child views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutTextviewtype1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 local fields match the nine observables registered in executeBindings, slots 0 to
        // 8.
        super(bindingComponent, root, 9, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.tvLeft.setTag(null);
        this.tvCenter.setTag(null);
        this.tvRight.setTag(null);
        this.ivRight.setTag(null);
        setRootTag(root);
        // Marks both flags dirty and asks for the first rebind, so the views get values even
        // before a viewmodel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 covers both flags this binding uses: 0x1 for a field change and 0x2 for the
            // viewmodel.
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
        // Only the viewmodel variable is handled; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.viewmodel == variableId) {
            setViewmodel((TextViewType1ItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable TextViewType1ItemViewModel viewmodel) {
        // The field is stored before the flag is raised and before notifyPropertyChanged, so
        // observers and the coming rebind read the new item.
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any registered observable sets the same bit, since executeBindings refreshes
        // every view whichever field changed.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, so a change that arrives while the views are being set
            // raises them again and schedules another pass.
            mDirtyFlags = 0;
        }
        TextViewType1ItemViewModel item = mViewmodel;
        // With no item a new ViewStatus is created, so the reads below have an object to read
        // from.
        TypeItemViewModel.ViewStatus status = item == null ? new TypeItemViewModel.ViewStatus() : item.viewStatus;
        // Each slot number ties one observable to onFieldChange; registering again moves the watch
        // to the current item's observable and drops the previous one.
        updateRegistration(0, status.itemVisibility);
        updateRegistration(1, status.tvLeftTextContent);
        updateRegistration(2, status.tvLeftTextVisibility);
        updateRegistration(3, status.tvCenterTextContent);
        updateRegistration(4, status.tvCenterTextVisibility);
        updateRegistration(5, status.tvRightTextContent);
        updateRegistration(6, status.tvRightTextVisibility);
        updateRegistration(7, status.ivRightImage);
        updateRegistration(8, status.ivRightImageVisibility);
        getRoot().setVisibility(status.itemVisibility.get());
        TextViewBindingAdapter.setText(this.tvLeft, status.tvLeftTextContent.get());
        this.tvLeft.setVisibility(status.tvLeftTextVisibility.get());
        TextViewBindingAdapter.setText(this.tvCenter, status.tvCenterTextContent.get());
        this.tvCenter.setVisibility(status.tvCenterTextVisibility.get());
        TextViewBindingAdapter.setText(this.tvRight, status.tvRightTextContent.get());
        this.tvRight.setVisibility(status.tvRightTextVisibility.get());
        this.ivRight.setImageResource(status.ivRightImage.get());
        this.ivRight.setVisibility(status.ivRightImageVisibility.get());
        // A null item clears the listener, so a tap on a row with no item does nothing.
        getRoot().setOnClickListener(item == null ? null : v -> item.onItemClick());
    }
}
