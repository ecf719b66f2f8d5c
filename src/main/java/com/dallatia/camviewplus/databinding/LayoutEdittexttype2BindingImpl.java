/*
 * Binds an edit row with a label to the ViewStatus of its EditTextType2ItemViewModel in both
 * directions. executeBindings ignores which bits were set: it clears them, re-registers six
 * ViewStatus observables in slots 0 to 5, and pushes each value to the root, tvLeft or etCenter.
 * Text typed in etCenter flows back through the watcher set up in the constructor. Any observable
 * change sets 0x1 and starts another full pass.
 */
package com.dallatia.camviewplus.databinding;

import android.text.InputFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TypeItemViewModel;

/**
 * Two-way binding of an EditTextType2ItemViewModel: the row's visibility, its label with its
 * visibility, and the edit text (its text, written back as it is typed, its maximum length and
 * visibility). Flags: 0x1 a field, 0x2 viewmodel.
 */
public class LayoutEdittexttype2BindingImpl extends LayoutEdittexttype2Binding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Copies etCenter's text into etCenterTextContent after each edit; when mViewmodel is null the
     * edit is not recorded.
     */
    private final InverseBindingListener etCenterChanged = () -> {
        if (mViewmodel != null) {
            mViewmodel.viewStatus.etCenterTextContent.set(String.valueOf(etCenter.getText()));
        }
    };

    public LayoutEdittexttype2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutEdittexttype2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching updateRegistration indices 0 to 5 below.
        super(bindingComponent, root, 6, (android.widget.TextView) bindings[1], (android.widget.EditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.tvLeft.setTag(null);
        this.etCenter.setTag(null);
        setRootTag(root);
        // Installed once here, so the watcher outlives viewmodel swaps and always reads the
        // current mViewmodel.
        TextViewBindingAdapter.setTextWatcher(this.etCenter, null, null, null, etCenterChanged);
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
            setViewmodel((EditTextType2ItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable EditTextType2ItemViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no check on localFieldId or fieldId: any registered observable's change marks
        // 0x1 and returns true to request a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A missing viewmodel yields a freshly built ViewStatus on each pass, and its fields take
        // over the registrations from the previous status.
        TypeItemViewModel.ViewStatus status = mViewmodel == null ? new TypeItemViewModel.ViewStatus() : mViewmodel.viewStatus;
        updateRegistration(0, status.itemVisibility);
        updateRegistration(1, status.tvLeftTextContent);
        updateRegistration(2, status.tvLeftTextVisibility);
        updateRegistration(3, status.etCenterTextContent);
        updateRegistration(4, status.etCenterTextMaxLength);
        updateRegistration(5, status.etCenterTextVisibility);
        getRoot().setVisibility(status.itemVisibility.get());
        TextViewBindingAdapter.setText(this.tvLeft, status.tvLeftTextContent.get());
        this.tvLeft.setVisibility(status.tvLeftTextVisibility.get());
        // A limit such as 12 installs one LengthFilter(12), replacing all existing filters. A
        // limit of 0 or below skips the call, keeping any earlier filter in place.
        if (status.etCenterTextMaxLength.get() > 0) {
            this.etCenter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(status.etCenterTextMaxLength.get())});
        }
        // TextViewBindingAdapter.setText does not set unchanged text again, which keeps the
        // watcher's write-back from looping.
        TextViewBindingAdapter.setText(this.etCenter, status.etCenterTextContent.get());
        this.etCenter.setVisibility(status.etCenterTextVisibility.get());
    }
}
