package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;

/**
 * Base type for layout_edittexttype2, the second edit row of a MultipleItemAdapter: its label and
 * the text to edit, bound to an EditTextType2ItemViewModel as viewmodel.
 */
public abstract class LayoutEdittexttype2Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final EditText etCenter;
    @Bindable
    protected EditTextType2ItemViewModel mViewmodel;

    protected LayoutEdittexttype2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvLeft, EditText etCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeft = tvLeft;
        this.etCenter = etCenter;
    }

    public abstract void setViewmodel(@Nullable EditTextType2ItemViewModel viewmodel);
}
