/*
 * Setters and observer callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears the bits under the lock, then writes only the views whose masks
 * match. Typing fires editTextChanged, which stores the text in labelValue. That LiveData change
 * comes back through onFieldChange as 0x2, and the rebind hands the same text to the library's
 * setText, which leaves unchanged content alone.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;

/**
 * Two-way binding of an EditItem: the field shows labelValue and writes what is typed back into
 * it; disable turns the field off; the input length caps it. Bits: 0x1 disable, 0x2 labelValue,
 * 0x4 viewmodel, 0x8 all.
 */
public class LayoutRemoteItemEditBindingImpl extends LayoutRemoteItemEditBinding {

    /**
     * Reads mViewmodel at call time instead of capturing an item, so this one listener follows
     * every item the row is rebound to. With no item or no labelValue, typed text is not stored
     * anywhere.
     */
    private final InverseBindingListener editTextChanged = () -> {
        EditItem item = mViewmodel;
        MutableLiveData<String> value = item != null ? item.getLabelValue() : null;
        if (value != null) {
            value.setValue(String.valueOf(editText.getText()));
        }
    };

    public LayoutRemoteItemEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutRemoteItemEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 for the disable LiveData, slot 1 for the labelValue LiveData.
        // Index 0 of bindings is the root, 1 the label, 2 the field.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[1], (android.widget.EditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        labelView.setTag(null);
        editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones start value, leaving only the full-rebind bit.
            mDirtyFlags = 0x8L;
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
        if (30 == variableId) {
            setViewmodel((EditItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable EditItem viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: labelValue is slot 1, so its change sets 0x2. Any other field id, or a slot
        // above 1, returns false and causes no rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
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
        EditItem item = mViewmodel;
        // The label, length cap and hint are read once and not observed, so they change only for a
        // new viewmodel (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(labelView, item != null ? item.getLabelText() : null);
            if (item != null && item.getInputLength() > 0) {
                editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(item.getInputLength())});
            } else {
                // An empty filter array removes a cap left by an earlier item when the row is
                // rebound. An input length of zero or less means no cap.
                editText.setFilters(new android.text.InputFilter[0]);
            }
            editText.setHint(item != null ? item.getHintStr() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<Boolean> disable = item != null ? item.getDisable() : null;
            updateLiveDataRegistration(0, disable);
            // safeUnbox turns a missing value into false, so the field stays enabled unless
            // disable holds true.
            editText.setEnabled(!safeUnbox(disable != null ? disable.getValue() : null));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> value = item != null ? item.getLabelValue() : null;
            updateLiveDataRegistration(1, value);
            TextViewBindingAdapter.setText(editText, value != null ? value.getValue() : null);
        }
        // Only a full rebind installs the watcher. After setViewmodel, 0x4 & 0x8 is 0, so the old
        // watcher stays, which works because editTextChanged looks up the current item itself.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, editTextChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
