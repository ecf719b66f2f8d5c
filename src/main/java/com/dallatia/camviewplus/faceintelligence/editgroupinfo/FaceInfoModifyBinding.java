/*
 * Holds the views of the face-edit screen and the view model they bind to; the concrete binding
 * implements setViewModel, which stores the model in mViewModel for getViewModel to read back,
 * null until one is set.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

/**
 * Holds the views of fragment_faceinfomodify: the container of the selection view, the list of
 * the face's fields and the toolbar, all fixed at construction.
 */
public abstract class FaceInfoModifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout faceinfomodifyContainer;

  @NonNull
  public final RecyclerView faceinfomodifyRecycler;

  @NonNull
  public final RSToolbar faceinfomodifyToolbar;

  /**
   * Marked bindable so the layout's expressions can refer to this model through a generated id.
   */
  @Bindable
  protected FaceInfoModifyViewModel mViewModel;

  protected FaceInfoModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout faceinfomodifyContainer, RecyclerView faceinfomodifyRecycler, RSToolbar faceinfomodifyToolbar) {
    // The base binding takes the root view and the count of observable fields the layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.faceinfomodifyContainer = faceinfomodifyContainer;
    this.faceinfomodifyRecycler = faceinfomodifyRecycler;
    this.faceinfomodifyToolbar = faceinfomodifyToolbar;
  }

  public abstract void setViewModel(@Nullable FaceInfoModifyViewModel viewModel);

  @Nullable
  public FaceInfoModifyViewModel getViewModel() {
    return mViewModel;
  }
}
