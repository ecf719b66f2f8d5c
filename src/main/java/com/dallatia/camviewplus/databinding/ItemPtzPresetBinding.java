/*
 * Abstract base for a preset row of the PTZ panel. It holds the name text and the call, set and
 * clear icons as final fields. It also holds the bound preset and row view model with getters,
 * leaving their setters to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * Binding of the item_ptz_preset layout: a preset row of the PTZ panel, its item and the row
 * model that takes its taps.
 */
public abstract class ItemPtzPresetBinding extends ViewDataBinding {
  @NonNull
  public final TextView presetNameText;

  @NonNull
  public final ImageView presetCallIv;

  @NonNull
  public final ImageView presetSetIv;

  @NonNull
  public final ImageView presetClearIv;

  /**
   * Returned as-is by getItem; only a subclass's setItem writes it.
   */
  @Bindable
  protected PtzPresetPointModel mItem;

  @Bindable
  protected PresetItemViewModel mViewModel;

  /**
   * The view fields are assigned only here, from views the subclass pulls out of its mapped
   * bindings array.
   */
  protected ItemPtzPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView presetNameText, ImageView presetCallIv, ImageView presetSetIv, ImageView presetClearIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presetNameText = presetNameText;
    this.presetCallIv = presetCallIv;
    this.presetSetIv = presetSetIv;
    this.presetClearIv = presetClearIv;
  }

  public abstract void setItem(@Nullable PtzPresetPointModel item);

  @Nullable
  public PtzPresetPointModel getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable PresetItemViewModel viewModel);

  @Nullable
  public PresetItemViewModel getViewModel() {
    return mViewModel;
  }
}
