package com.dallatia.camviewplus.databinding;

import android.text.InputFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;

/**
 * layout_remote_item_edit: label text, hint, the item's input length as the field's longest
 * text, the field enabled unless the item is disabled; what is typed goes back into labelValue.
 * Dirty bits: 0x1 disable, 0x2 labelValue, 0x4 viewmodel, 0x8 all.
 */
public class LayoutRemoteItemEditBindingImpl extends LayoutRemoteItemEditBinding {

  private final InverseBindingListener editTextAttrChanged = () -> {
    EditItem viewmodel = mViewmodel;
    if (viewmodel != null && viewmodel.getLabelValue() != null) {
      viewmodel.getLabelValue().setValue(editText.getText().toString());
    }
  };

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutRemoteItemEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private LayoutRemoteItemEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.editText.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    EditItem viewmodel = mViewmodel;
    if ((dirtyFlags & 0xcL) != 0 && viewmodel != null) {
      TextViewBindingAdapter.setText(labelView, viewmodel.getLabelText());
      editText.setHint(viewmodel.getHintStr());
      editText.setFilters(viewmodel.getInputLength() > 0
          ? new InputFilter[]{new InputFilter.LengthFilter(viewmodel.getInputLength())} : new InputFilter[0]);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      MutableLiveData<Boolean> disable = viewmodel != null ? viewmodel.getDisable() : null;
      updateLiveDataRegistration(0, disable);
      editText.setEnabled(!ViewDataBinding.safeUnbox(disable != null ? disable.getValue() : null));
    }
    if ((dirtyFlags & 0xeL) != 0) {
      MutableLiveData<String> value = viewmodel != null ? viewmodel.getLabelValue() : null;
      updateLiveDataRegistration(1, value);
      TextViewBindingAdapter.setText(editText, value != null ? value.getValue() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(editText, null, null, null, editTextAttrChanged);
    }
  }
}
