package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;

/**
 * Base type for layout_edittexttype1, an edit row of a MultipleItemAdapter: its label, the text to
 * edit and a right text, bound to an EditTextType1ItemViewModel as viewmodel.
 */
public abstract class LayoutEdittexttype1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final EditText etCenter;
    @NonNull
    public final TextView tvRight;
    @Bindable
    protected EditTextType1ItemViewModel mViewmodel;

    protected LayoutEdittexttype1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvLeft, EditText etCenter, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeft = tvLeft;
        this.etCenter = etCenter;
        this.tvRight = tvRight;
    }

    public abstract void setViewmodel(@Nullable EditTextType1ItemViewModel viewmodel);
}
