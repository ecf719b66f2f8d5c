/*
 * Declares the binding for layout_record_type_item: a check box, a spacer view and a subtitle
 * label, shown for a SelectableSubItem. Every static inflate and bind method resolves to that
 * layout id through ViewDataBinding. setViewmodel is left to the concrete subclass, which stores
 * the item and schedules a rebind.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.SelectableSubItem;

public abstract class LayoutRecordTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    /**
     * Kept as a plain View. The concrete binding finds it by id and never writes to it.
     */
    @NonNull
    public final View spaceView;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected SelectableSubItem viewmodel;

    /**
     * The three views come from the subclass's binding slots and stay fixed for the binding's
     * lifetime.
     */
    protected LayoutRecordTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, View spaceView, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.spaceView = spaceView;
        this.subtitleText = subtitleText;
    }

    @Nullable
    public SelectableSubItem getViewmodel() {
        return viewmodel;
    }

    public abstract void setViewmodel(@Nullable SelectableSubItem viewmodel);

    /**
     * Inflates with no parent, using the default component, so the root comes back unattached.
     */
    @NonNull
    public static LayoutRecordTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params, and attachToRoot decides whether the row is added to it.
     */
    @NonNull
    public static LayoutRecordTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRecordTypeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutRecordTypeItemBinding>inflateInternal(inflater, R.layout.layout_record_type_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutRecordTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutRecordTypeItemBinding>inflateInternal(inflater, R.layout.layout_record_type_item, null, false, component);
    }

    /**
     * Wraps an existing view. The cast requires that the view was inflated from
     * layout_record_type_item.
     */
    public static LayoutRecordTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRecordTypeItemBinding bind(@NonNull View view, @Nullable Object component)
    {
        return (LayoutRecordTypeItemBinding)bind(component, view, R.layout.layout_record_type_item);
    }
}
