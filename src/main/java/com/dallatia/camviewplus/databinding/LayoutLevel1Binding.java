/*
 * Declares a level-1 row's three views and its Level1ItemViewModel, and offers two ways to obtain
 * the binding. inflate creates the row from layout_level_1, and bind wraps a view already inflated
 * from that layout. Both use the default binding component. A subclass implements setViewModel and
 * writes the views.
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
import com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel;

/**
 * Binding for a level 1 row of the DallaTia push alarm types (a channel or disk state of an alarm
 * type): the row, its name and its check box.
 */
public abstract class LayoutLevel1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clLevel1Parent;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final CheckBox cbLevel1Check;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel; it may be null.
   */
  @Bindable
  protected Level1ItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the
   * implementation passes 2, for the name and the selection.
   */
  protected LayoutLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clLevel1Parent, TextView tvLevelName, CheckBox cbLevel1Check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLevel1Parent = clLevel1Parent;
    this.tvLevelName = tvLevelName;
    this.cbLevel1Check = cbLevel1Check;
  }

  public abstract void setViewModel(@Nullable Level1ItemViewModel viewModel);

  @Nullable
  public Level1ItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the row to root, while false uses root only
    // for layout parameters.
    return ViewDataBinding.<LayoutLevel1Binding>inflateInternal(inflater, R.layout.layout_level_1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLevel1Binding bind(@NonNull View view) {
    // The layout id tells the binding lookup which binding class to create for the view.
    return (LayoutLevel1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_level_1);
  }
}
