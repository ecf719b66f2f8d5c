package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel;

/**
 * Base type for layout_faceintelligence, an action row of the face panel: its title, bound to a
 * FaceIntelligenceItemViewModel as viewmodel.
 */
public abstract class LayoutFaceintelligenceBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    protected FaceIntelligenceItemViewModel mViewmodel;

    protected LayoutFaceintelligenceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewmodel(@Nullable FaceIntelligenceItemViewModel viewmodel);
}
