/*
 * Declares a level-0 row's three views and its Level0ItemViewModel, and offers two ways to obtain
 * the binding. inflate creates the row from layout_level_0, and bind attaches to a view already
 * inflated from that layout. Both use the default binding component. A subclass supplies
 * setViewModel and performs the actual view updates.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel;

/**
 * Binding for a level 0 row of the DallaTia push alarm types: the row, its name and its check box.
 */
public abstract class LayoutLevel0Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clLevel0Parent;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final CheckBox cbLevel0Check;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel; it may be null.
   */
  @Bindable
  protected Level0ItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the
   * implementation passes 2.
   */
  protected LayoutLevel0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clLevel0Parent, TextView tvLevelName, CheckBox cbLevel0Check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLevel0Parent = clLevel0Parent;
    this.tvLevelName = tvLevelName;
    this.cbLevel0Check = cbLevel0Check;
  }

  public abstract void setViewModel(@Nullable Level0ItemViewModel viewModel);

  @Nullable
  public Level0ItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the row to root, while false uses root only
    // for layout parameters.
    return ViewDataBinding.<LayoutLevel0Binding>inflateInternal(inflater, R.layout.layout_level_0, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLevel0Binding bind(@NonNull View view) {
    // The layout id tells the binding lookup which binding class to create for this view.
    return (LayoutLevel0Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_level_0);
  }
}
