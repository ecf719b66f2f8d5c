/*
 * Exposes the label and the text field of an editable setting row, plus its EditItem variable. The
 * row is only wrapped from a view inflated elsewhere, not inflated here, and the concrete subclass
 * does the binding work.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;

/**
 * Binding of layout_remote_item_edit: an EditItem's label and its text.
 */
public abstract class LayoutRemoteItemEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    @NonNull
    public final EditText editText;

    @Bindable
    protected EditItem mViewmodel;

    /**
     * Receives the views from the subclass; the field count is the number of observable values
     * that subclass watches.
     */
    protected LayoutRemoteItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelView, EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.editText = editText;
    }

    public abstract void setViewmodel(@Nullable EditItem viewmodel);

    @Nullable
    public EditItem getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default component and casts the result, so the view must come from
     * layout_remote_item_edit.
     */
    public static LayoutRemoteItemEditBinding bind(@NonNull View view) {
        return (LayoutRemoteItemEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_remote_item_edit);
    }
}
