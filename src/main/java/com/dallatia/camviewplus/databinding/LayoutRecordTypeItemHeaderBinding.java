/*
 * Declares the binding for layout_record_type_item_header: a check box, an icon, a divider and a
 * title label, shown for an ExpandableGroupItem. Every static inflate and bind method resolves to
 * that layout id through ViewDataBinding.inflateInternal or bind. setViewmodel is abstract, so a
 * concrete subclass decides how the item reaches the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.ExpandableGroupItem;

public abstract class LayoutRecordTypeItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected ExpandableGroupItem mViewmodel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass may watch. The four
     * views are final.
     */
    protected LayoutRecordTypeItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ImageView icon, View divider, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.icon = icon;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Nullable
    public ExpandableGroupItem getViewmodel() {
        return mViewmodel;
    }

    public abstract void setViewmodel(@Nullable ExpandableGroupItem viewmodel);

    /**
     * No parent: the root is returned unattached, built with the default component.
     */
    @NonNull
    public static LayoutRecordTypeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params, and with attachToRoot true the header is added to it.
     */
    @NonNull
    public static LayoutRecordTypeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both the inflate paths that take a component pass R.layout.layout_record_type_item_header to
     * inflateInternal, which returns this binding type.
     */
    @NonNull
    @Deprecated
    public static LayoutRecordTypeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutRecordTypeItemHeaderBinding>inflateInternal(inflater, R.layout.layout_record_type_item_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutRecordTypeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutRecordTypeItemHeaderBinding>inflateInternal(inflater, R.layout.layout_record_type_item_header, null, false, component);
    }

    /**
     * Binds an existing view. The cast requires a view inflated from
     * layout_record_type_item_header.
     */
    public static LayoutRecordTypeItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRecordTypeItemHeaderBinding bind(@NonNull View view, @Nullable Object component)
    {
        return (LayoutRecordTypeItemHeaderBinding)bind(component, view, R.layout.layout_record_type_item_header);
    }
}
