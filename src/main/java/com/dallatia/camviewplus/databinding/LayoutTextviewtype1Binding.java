package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;

/**
 * Base type for layout_textviewtype1, a text row of a MultipleItemAdapter: its label, its text, a
 * right text and a right picture, bound to a TextViewType1ItemViewModel as viewmodel.
 */
public abstract class LayoutTextviewtype1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final ImageView ivRight;
    @Bindable
    protected TextViewType1ItemViewModel mViewmodel;

    protected LayoutTextviewtype1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvLeft, TextView tvCenter, TextView tvRight, ImageView ivRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeft = tvLeft;
        this.tvCenter = tvCenter;
        this.tvRight = tvRight;
        this.ivRight = ivRight;
    }

    public abstract void setViewmodel(@Nullable TextViewType1ItemViewModel viewmodel);
}
