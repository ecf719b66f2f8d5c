/*
 * Abstract base for a cruise row of the PTZ panel. It keeps the name text and the start and stop
 * icons as final fields, plus the bound cruise and row view model, whose setters a subclass
 * implements. bind attaches to an existing item_ptz_curise root using the default
 * DataBindingComponent.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel;
import com.dallatia.camviewplus.model.PtzCuriseModel;

/**
 * Base type for item_ptz_curise, a cruise of the PTZ panel: its name and start and stop, bound to
 * the cruise (item) and the rows' CruiseItemViewModel (viewModel).
 */
public abstract class ItemPtzCuriseBinding extends ViewDataBinding {
    @NonNull
    public final TextView cruiseNameText;
    @NonNull
    public final ImageView cruiseStartIv;
    @NonNull
    public final ImageView cruiseStopIv;
    /**
     * Read directly by the subclass's executeBindings and captured in the click listeners it
     * builds.
     */
    @Bindable
    protected PtzCuriseModel item;
    @Bindable
    protected CruiseItemViewModel viewModel;

    protected ItemPtzCuriseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cruiseNameText, ImageView cruiseStartIv, ImageView cruiseStopIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cruiseNameText = cruiseNameText;
        this.cruiseStartIv = cruiseStartIv;
        this.cruiseStopIv = cruiseStopIv;
    }

    public abstract void setItem(@Nullable PtzCuriseModel item);

    public abstract void setViewModel(@Nullable CruiseItemViewModel viewModel);

    public static ItemPtzCuriseBinding bind(@NonNull View view) {
        // The cast assumes the binding attached to the view came from item_ptz_curise.
        return (ItemPtzCuriseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ptz_curise);
    }
}
