/*
 * Declares the typed view handles and two bindable variables, a View and a FileItemPresenter, for
 * the file_grid_item layout. The setters are abstract, left for a subclass to implement. Every
 * static factory resolves to ViewDataBinding.inflateInternal or bind with R.layout.file_grid_item.
 * DataBindingUtil.getDefaultComponent() is used when no component is given. A caller inflates or
 * binds a layout, then supplies the variables through the abstract setters.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileItemPresenter;

public abstract class FileGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView nameText;

  /**
   * A bindable variable set by the caller, separate from the inflated layout, so getView returns
   * this field and not getRoot().
   */
  @Bindable
  protected View mView;

  @Bindable
  protected FileItemPresenter mViewmodel;

  /**
   * The three views arrive already cast from the mapped view array, and _localFieldCount sizes the
   * observable slots a subclass may register.
   */
  protected FileGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView checkIcon, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewmodel(@Nullable FileItemPresenter viewmodel);

  @Nullable
  public FileItemPresenter getViewmodel() {
    // Returns the stored field only, so a new presenter must go through setViewmodel to reach the
    // views.
    return mViewmodel;
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from file_grid_item instead of inflating a new one.
   */
  public static FileGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileGridItemBinding>inflateInternal(inflater, R.layout.file_grid_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<FileGridItemBinding>inflateInternal(inflater, R.layout.file_grid_item, null, false, component);
  }

  @Deprecated
  public static FileGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FileGridItemBinding)bind(component, view, R.layout.file_grid_item);
  }
}
