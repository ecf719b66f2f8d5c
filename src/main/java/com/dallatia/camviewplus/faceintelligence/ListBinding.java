/*
 * Base binding for a layout with one toolbar and one list. A subclass passes both views and the
 * local field count to the constructor; the views are final and are never reassigned.
 */
package com.dallatia.camviewplus.faceintelligence;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

/**
 * Holds the views of fragment_list (ListFragment): its toolbar and its list, both fixed at
 * construction.
 */
public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final RSToolbar selectionToolbar;

  @NonNull
  public final RecyclerView selectionRecycler;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RSToolbar selectionToolbar, RecyclerView selectionRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionToolbar = selectionToolbar;
    this.selectionRecycler = selectionRecycler;
  }
}
