/*
 * Declares the binding for the multiple-choice checkbox row: it holds the label TextView, the
 * RecyclerView for the choices and a bindable MultipleChoiceCheckboxItem. Rebinding is left to a
 * subclass through the abstract setViewmodel. Every static factory ends in one of two library
 * calls with this layout's resource id: the inflate overloads reach inflateInternal, and bind maps
 * a view that already exists.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultipleChoiceCheckboxItem;

public abstract class LayoutRemoteItemMultipleChoiceCheckboxItemBinding extends ViewDataBinding {
    /**
     * The checkbox text.
     */
    @NonNull
    public final TextView checkboxText;
    /**
     * The multiple choice list.
     */
    @NonNull
    public final RecyclerView multipleChoiceList;
    /**
     * The viewmodel.
     */
    @Bindable
    protected MultipleChoiceCheckboxItem viewmodel;

    protected LayoutRemoteItemMultipleChoiceCheckboxItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView checkboxText,
        RecyclerView multipleChoiceList) {
        // The local field count sizes the base class's observer slots; the subclass passes 1. Both
        // views are final and set once here, already located by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxText = checkboxText;
        this.multipleChoiceList = multipleChoiceList;
    }

    /**
     * Sets the viewmodel.
     *
     * @param viewmodel the multiple choice checkbox item.
     */
    public abstract void setViewmodel(@Nullable MultipleChoiceCheckboxItem viewmodel);

    /**
     * Gets viewmodel.
     */
    @Nullable
    public MultipleChoiceCheckboxItem getViewmodel() {
        // Returns what setViewmodel last stored, or null before the first call.
        return viewmodel;
    }

    /**
     * Inflate view hierarchy.
     */
    @NonNull
    public static LayoutRemoteItemMultipleChoiceCheckboxItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates, so only the deprecated
        // overload makes the library call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view hierarchy.
     */
    @Deprecated
    @NonNull
    public static LayoutRemoteItemMultipleChoiceCheckboxItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        return (LayoutRemoteItemMultipleChoiceCheckboxItemBinding) inflateInternal(
            inflater, R.layout.layout_remote_item_multiple_choice_checkbox_item, root, attachToRoot,
            component);
    }

    /**
     * Inflate view hierarchy.
     */
    @NonNull
    public static LayoutRemoteItemMultipleChoiceCheckboxItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view hierarchy.
     */
    @Deprecated
    @NonNull
    public static LayoutRemoteItemMultipleChoiceCheckboxItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is not attached to any
        // ViewGroup, and the caller adds it to a hierarchy.
        return (LayoutRemoteItemMultipleChoiceCheckboxItemBinding) inflateInternal(
            inflater, R.layout.layout_remote_item_multiple_choice_checkbox_item, null, false,
            component);
    }

    /**
     * Bind view hierarchy.
     */
    public static LayoutRemoteItemMultipleChoiceCheckboxItemBinding bind(@NonNull View view) {
        // Delegates with the default component in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind view hierarchy.
     */
    @Deprecated
    public static LayoutRemoteItemMultipleChoiceCheckboxItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library result is cast to this type; a binding of another class would throw
        // ClassCastException here.
        return (LayoutRemoteItemMultipleChoiceCheckboxItemBinding) bind(component, view,
            R.layout.layout_remote_item_multiple_choice_checkbox_item);
    }
}
