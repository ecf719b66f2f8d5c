/*
 * Declares the binding for a row with a label and a button whose text shows a value. It exposes
 * the Button and the TextView, holds a bindable NotClickableButtonItem, and leaves rebinding to a
 * subclass through setViewmodel. Each static method reaches either inflateInternal or bind with
 * this layout's resource id.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.NotClickableButtonItem;

public abstract class LayoutRemoteItemNotClickableButtonBinding extends ViewDataBinding {
    /**
     * The action button.
     */
    @NonNull
    public final Button actionButton;
    /**
     * The label text.
     */
    @NonNull
    public final TextView labelText;
    /**
     * The viewmodel.
     */
    @Bindable
    protected NotClickableButtonItem viewmodel;

    protected LayoutRemoteItemNotClickableButtonBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Button actionButton,
        TextView labelText) {
        // The local field count sizes the base class's observer slots; the subclass passes 1. Both
        // views are final and set once.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    /**
     * Sets the viewmodel.
     *
     * @param viewmodel the not clickable button item.
     */
    public abstract void setViewmodel(@Nullable NotClickableButtonItem viewmodel);

    /**
     * Gets viewmodel.
     */
    @Nullable
    public NotClickableButtonItem getViewmodel() {
        // Null until setViewmodel first stores an item.
        return viewmodel;
    }

    /**
     * Inflate view hierarchy.
     */
    @NonNull
    public static LayoutRemoteItemNotClickableButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates, so the deprecated four-argument overload
        // does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view hierarchy.
     */
    @Deprecated
    @NonNull
    public static LayoutRemoteItemNotClickableButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutRemoteItemNotClickableButtonBinding) inflateInternal(
            inflater, R.layout.layout_remote_item_not_clickable_button, root, attachToRoot,
            component);
    }

    /**
     * Inflate view hierarchy.
     */
    @NonNull
    public static LayoutRemoteItemNotClickableButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view hierarchy.
     */
    @Deprecated
    @NonNull
    public static LayoutRemoteItemNotClickableButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the root is returned unattached and the caller
        // must add it to a hierarchy.
        return (LayoutRemoteItemNotClickableButtonBinding) inflateInternal(inflater, R.layout.layout_remote_item_not_clickable_button, null, false,
            component);
    }

    /**
     * Bind view hierarchy.
     */
    public static LayoutRemoteItemNotClickableButtonBinding bind(@NonNull View view) {
        // Delegates with the default component in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind view hierarchy.
     */
    @Deprecated
    public static LayoutRemoteItemNotClickableButtonBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if the library returns a binding of another class for
        // this view.
        return (LayoutRemoteItemNotClickableButtonBinding) bind(component, view,
            R.layout.layout_remote_item_not_clickable_button);
    }
}
