/*
 * Declares the binding for the temperature area setting fragment layout. It holds typed references
 * to the add and clear area icons, the polygon overlay view, the detail and item recycler views,
 * and the video view. The layout has no bindable variables, so the class only hands out views. The
 * static inflate and bind methods create or attach a binding for
 * R.layout.remote_setting_temperture_area_setting_fragment, with the default DataBindingComponent
 * when none is given.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.customwidget.polygon.TempertureAreSettingPolygonView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;

public abstract class RemoteSettingTempertureAreaSettingFragmentBinding extends ViewDataBinding {

    /**
     * The concrete binding fills this from the view with id iv_add_rule.
     */
    @NonNull
    public final ImageView btnAddArea;

    /**
     * Filled from the view with id iv_delete_rule.
     */
    @NonNull
    public final ImageView btnClearArea;

    @NonNull
    public final TempertureAreSettingPolygonView polygonView;

    /**
     * Filled from recycler_view_detail. The item list below comes from recycler_view_item and the
     * video view from vv_preview.
     */
    @NonNull
    public final RecyclerView rvDetailList;

    @NonNull
    public final RecyclerView rvItemList;

    @NonNull
    public final RemoteSettingVideoView videoView;

    /**
     * Subclasses pass the views they found. _localFieldCount is the number of observed fields,
     * which is zero for the concrete binding.
     */
    protected RemoteSettingTempertureAreaSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnAddArea, ImageView btnClearArea
        , com.dallatia.camviewplus.customwidget.polygon.TempertureAreSettingPolygonView polygonView
        , androidx.recyclerview.widget.RecyclerView rvDetailList
        , androidx.recyclerview.widget.RecyclerView rvItemList
        , com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddArea = btnAddArea;
        this.btnClearArea = btnClearArea;
        this.polygonView = polygonView;
        this.rvDetailList = rvDetailList;
        this.rvItemList = rvItemList;
        this.videoView = videoView;
    }

    @NonNull
    public static RemoteSettingTempertureAreaSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteSettingTempertureAreaSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RemoteSettingTempertureAreaSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root view stays detached.
        return (RemoteSettingTempertureAreaSettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.remote_setting_temperture_area_setting_fragment, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RemoteSettingTempertureAreaSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object bindingComponent) {
        return (RemoteSettingTempertureAreaSettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.remote_setting_temperture_area_setting_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view of this layout that is already inflated.
     */
    public static RemoteSettingTempertureAreaSettingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteSettingTempertureAreaSettingFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RemoteSettingTempertureAreaSettingFragmentBinding)bind(bindingComponent, view, com.dallatia.camviewplus.R.layout.remote_setting_temperture_area_setting_fragment);
    }
}
