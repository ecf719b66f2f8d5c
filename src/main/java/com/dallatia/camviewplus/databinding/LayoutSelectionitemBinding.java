package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;

/**
 * Base type for layout_selectionitem, a row of a selection list (a face group): its text
 * (contentview) and its delete button (swip_delete), bound to a SelectionItemViewModel as viewmodel.
 */
public abstract class LayoutSelectionitemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentview;
    @NonNull
    public final TextView swipDelete;
    @Bindable
    protected SelectionItemViewModel<?> mViewmodel;

    protected LayoutSelectionitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentview, TextView swipDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentview = contentview;
        this.swipDelete = swipDelete;
    }

    public abstract void setViewmodel(@Nullable SelectionItemViewModel<?> viewmodel);
}
