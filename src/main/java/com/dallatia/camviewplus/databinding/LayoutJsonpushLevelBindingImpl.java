/*
 * Binds a name and a check box for any of three tree-level item types, choosing the observables by
 * the view model's runtime type. setVariable stores the view model untyped, so a value of another
 * type is accepted and treated as absent. executeBindings takes and clears the dirty bits,
 * registers the name in slot 0 and the selection in slot 1, and then writes only the views whose
 * bits are set. The text is rewritten for the name, item or full-refresh bits (mask 0xd), and the
 * check box for the selection, item or full-refresh bits (mask 0xe).
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;

/**
 * Binds a row of the push subscription tree (layout_jsonpush_level_0, 1 and 2) to its level 0, 1
 * or 2 item: the name shows obserLevelName and the check box obserSelected. Dirty bits: 0x1 the
 * name, 0x2 the selection, 0x4 the item, 0x8 a full refresh.
 */
public class LayoutJsonpushLevelBindingImpl extends ViewDataBinding {

  @NonNull
  public final TextView tvLevelName;
  @NonNull
  public final CheckBox cbLevelCheck;
  @Nullable
  private Object mViewModel;

  /**
   * All bits set, so the binding counts as pending before invalidateAll narrows the flags to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutJsonpushLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 views are collected: the root, the name and the check box.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private LayoutJsonpushLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots: the name in slot 0 and the selection in slot 1.
    super(bindingComponent, root, 2);
    ((View) bindings[0]).setTag(null);
    this.tvLevelName = (TextView) bindings[1];
    this.tvLevelName.setTag(null);
    this.cbLevelCheck = (CheckBox) bindings[2];
    this.cbLevelCheck.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-refresh bit is set. It lies in both masks of executeBindings, so both views
      // are rewritten.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // Not cast: any object, including null, is stored. An unknown type leaves the text empty and
      // the box unchecked.
      this.mViewModel = variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change (BR._all) counts; any other field id is ignored and reported as
    // no change.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      // Example: a selection change arrives on slot 1 and sets 0x2. That passes the 0xe mask but
      // not 0xd, so only the check box is rewritten.
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving during the bind is kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Object viewModel = mViewModel;
    ObservableField<String> name = null;
    ObservableBoolean selected = null;
    // The first matching type wins. A null view model or one of another type leaves both name and
    // selected null.
    if (viewModel instanceof Level0JsonPushItemViewModel) {
      name = ((Level0JsonPushItemViewModel) viewModel).obserLevelName;
      selected = ((Level0JsonPushItemViewModel) viewModel).obserSelected;
    } else if (viewModel instanceof Level1JsonPushItemViewModel) {
      name = ((Level1JsonPushItemViewModel) viewModel).obserLevelName;
      selected = ((Level1JsonPushItemViewModel) viewModel).obserSelected;
    } else if (viewModel instanceof Level2JsonPushItemViewModel) {
      name = ((Level2JsonPushItemViewModel) viewModel).obserLevelName;
      selected = ((Level2JsonPushItemViewModel) viewModel).obserSelected;
    }
    // Registering null releases the slot, so observables of a replaced view model stop triggering
    // rebinds.
    updateRegistration(0, name);
    updateRegistration(1, selected);
    // 0xd is 0x1 | 0x4 | 0x8: a name change, a new item or a full refresh.
    if ((dirtyFlags & 0xdL) != 0) {
      this.tvLevelName.setText(name == null ? null : name.get());
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // With no selection observable the box shows unchecked.
      this.cbLevelCheck.setChecked(selected != null && selected.get());
    }
  }
}
