/*
 * Declares the typed view handles and the two bindable variables, a click listener and a
 * FileViewModel, for the file_frag layout. The setters stay abstract for a subclass to implement.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.file_frag. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A caller inflates or binds, then sets the listener and
 * the view model so the subclass can push their state into the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileViewModel;

public abstract class FileFragBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * This is the binding of an included layout rather than a plain view, so its lifecycle owner and
   * pending state have to be forwarded alongside this one, as FileFragBindingImpl does.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout bottomBar;

  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected FileViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers through
   * updateRegistration, and the view arguments arrive already cast from the mapped view array.
   */
  protected FileFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameEdit, RecyclerView fileList, ImageView addButton, RelativeLayout topBar,
      ToolbarLayoutBinding toolbar, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.fileList = fileList;
    this.addButton = addButton;
    this.topBar = topBar;
    this.toolbar = toolbar;
    this.bottomBar = bottomBar;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the stored field only, so every change must go through setClick for the subclass to
    // mark it dirty.
    return mClick;
  }

  public abstract void setViewmodel(@Nullable FileViewModel viewmodel);

  @Nullable
  public FileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FileFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FileFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileFragBinding>inflateInternal(inflater, R.layout.file_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is left to add the returned
    // root to a container.
    return ViewDataBinding.<FileFragBinding>inflateInternal(inflater, R.layout.file_frag, null, false, component);
  }

  @Deprecated
  public static FileFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the file_frag layout id to pick the binding class that wraps an already inflated view
    // instead of inflating a new one.
    return (FileFragBinding)bind(component, view, R.layout.file_frag);
  }
}
