/*
 * Holds the two views of one record type row and the row's view model. A subclass sets the model
 * and runs the bindings, while callers reach an existing row's binding through bind. Only the view
 * model is a bindable variable; the title and check box fields stay fixed once the constructor has
 * set them.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

/**
 * Base type for record_type_item, a row of the record type list of older devices: its title and
 * check box, bound to a RecordTypeItemViewModel under the name viewModel.
 */
public abstract class RecordTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    protected RecordTypeItemViewModel viewModel;

    protected RecordTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
    }

    @Nullable
    public RecordTypeItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable RecordTypeItemViewModel viewModel);

    /**
     * Binds an existing view with the default component, checks it against
     * R.layout.record_type_item, and narrows the result to this type.
     */
    public static RecordTypeItemBinding bind(@NonNull View view) {
        return (RecordTypeItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.record_type_item);
    }
}
