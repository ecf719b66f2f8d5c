/*
 * Keeps the row's views in step with a RecordTypeItemViewModel by tracking which inputs changed in
 * a dirty-bit mask. setViewModel and changes of the model's observable title or checked value set
 * bits under a lock. requestRebind then leads to executeBindings, which takes and clears the mask
 * and refreshes only the views those bits touch. executeBindings also re-registers the
 * observables, so later changes come back through onFieldChange.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

/**
 * Binds a RecordTypeItemViewModel: title to the text, checked to the check box, a tap on the row
 * to onItemClick. Flags: 0x1 title, 0x2 checked, 0x4 viewModel.
 */
public class RecordTypeItemBindingImpl extends RecordTypeItemBinding {

    /**
     * Starts with every bit set; the constructor narrows it to the three real flags through
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecordTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, which the casts below rely on: 0 is the root, 1 the title
        // text, 2 the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RecordTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: slot 0 is the title observable and slot 1 the checked
        // observable.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[1], (android.widget.CheckBox) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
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
        if (29 == variableId) {
            setViewModel((RecordTypeItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecordTypeItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Any watched field other than slot 0 is the checked value; for example, a toggled
            // checked value arrives as local field 1 and sets 0x2, so the next pass refreshes only
            // the check box.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordTypeItemViewModel viewModel = this.viewModel;
        // 0x5 means the title or the whole model changed; a null model or title sets the text to
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<String> title = viewModel == null ? null : viewModel.title;
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title == null ? null : title.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ObservableBoolean checked = viewModel == null ? null : viewModel.checked;
            updateRegistration(1, checked);
            // A missing model or checked value leaves the box unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked != null && checked.get());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The lambda captures the model bound now; replacing the model sets 0x4 and installs a
            // new listener, and a null model removes the listener.
            getRoot().setOnClickListener(viewModel == null ? null : v -> viewModel.onItemClick());
        }
    }
}
