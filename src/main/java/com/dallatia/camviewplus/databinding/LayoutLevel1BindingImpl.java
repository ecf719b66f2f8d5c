/*
 * Keeps a level-1 row in step with its view model. The name comes from obserLevelName, the check
 * box shows obserSelected directly, and a tap on the box calls onCheckBoxClick. Each source sets
 * its own dirty bit, and executeBindings rewrites only the views those bits affect. A selection
 * change therefore touches just the check box, while a new view model or full refresh rewrites
 * text, state and listener.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel;

/**
 * Binds a Level1ItemViewModel to its row: the name shows obserLevelName, the check box is checked
 * when obserSelected is and a tap on it goes to onCheckBoxClick. Dirty bits: 0x1 the name, 0x2
 * the selection, 0x4 the view model, 0x8 a full refresh.
 */
public class LayoutLevel1BindingImpl extends LayoutLevel1Binding {

  /**
   * No included layouts and no id-only views, so mapBindings returns only the three tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutLevel1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 views are collected, and index 0, the root, is the LinearLayout row.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutLevel1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots: the name in slot 0 and the selection in slot 1.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        );
    this.clLevel1Parent.setTag(null);
    this.tvLevelName.setTag(null);
    this.cbLevel1Check.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Any other type throws ClassCastException; null empties the row and removes its click
      // listener.
      setViewModel((Level1ItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable Level1ItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change (BR._all) marks the binding dirty; other field ids return false.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      // Example: a name change on slot 0 sets 0x1, which passes 0xd but not 0xe, so only the text
      // is rewritten.
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change during the bind is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Level1ItemViewModel viewModel = mViewModel;
    String name = null;
    boolean full = false;
    if (viewModel != null) {
      updateRegistration(0, viewModel.obserLevelName);
      updateRegistration(1, viewModel.obserSelected);
      name = viewModel.obserLevelName.get();
      // Unlike level 0, the box state is the boolean itself, with no comparison against a selected
      // type.
      full = viewModel.obserSelected.get();
    } else {
      // Releasing both slots stops the previous view model's observables from triggering rebinds.
      updateRegistration(0, (androidx.databinding.Observable) null);
      updateRegistration(1, (androidx.databinding.Observable) null);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.tvLevelName.setText(name);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.cbLevel1Check.setChecked(full);
    }
    // 0xc is only a new view model or a full refresh. The method reference is bound to the view
    // model current at bind time.
    if ((dirtyFlags & 0xcL) != 0) {
      this.cbLevel1Check.setOnClickListener(viewModel == null ? null : viewModel::onCheckBoxClick);
    }
  }
}
